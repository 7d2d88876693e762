// Stands in for kotlin.Unit under another name (see Unit).
package unnamed;

public interface UnitValue extends Unit {
    UnitValue INSTANCE = UnitResult.INSTANCE;
}
