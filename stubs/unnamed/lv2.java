// Stands in for kotlin.Unit (see Unit).
package unnamed;

public interface lv2 extends VoidResult {
    lv2 a = UnitResult.INSTANCE;
}
