// Stands in for kotlin.Unit (see Unit).
package unnamed;

public interface UnitValue extends Unit {
    UnitValue INSTANCE = UnitResult.INSTANCE;
}
