package unnamed;

// Stand-in for kotlin.Unit: the one value is the real kotlin.Unit.
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
