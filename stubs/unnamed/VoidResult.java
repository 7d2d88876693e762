// Stands in for kotlin.Unit (see Unit).
package unnamed;

public interface VoidResult extends UnitValue {
    VoidResult INSTANCE = UnitResult.INSTANCE;
}
