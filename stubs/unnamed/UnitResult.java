// Stands in for kotlin.Unit (see Unit); the class of the one object all the aliases share.
package unnamed;

public final class UnitResult implements VoidResult, NoResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
