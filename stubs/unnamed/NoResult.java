// Stands in for kotlin.Unit under another name (see Unit).
package unnamed;

public interface NoResult extends Unit {
    NoResult INSTANCE = UnitResult.INSTANCE;
}
