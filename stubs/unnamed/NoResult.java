// Stands in for kotlin.Unit (see Unit).
package unnamed;

public interface NoResult extends Unit {
    NoResult INSTANCE = UnitResult.INSTANCE;
}
