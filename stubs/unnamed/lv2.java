// Stands in for kotlin.Unit under its shortened name (see Unit); a is the one shared object.
package unnamed;

public interface lv2 extends VoidResult {
    lv2 a = UnitResult.INSTANCE;
}
