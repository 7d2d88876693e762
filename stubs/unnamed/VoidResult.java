// Stands in for kotlin.Unit under another name (see Unit).
package unnamed;

public interface VoidResult extends UnitValue {
    VoidResult INSTANCE = UnitResult.INSTANCE;
}
