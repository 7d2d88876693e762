package unnamed;

// Stand-in for Compose's object keys of the provider groups.
public final class GroupKeys {
    /** The provider group, the provided-map group and the provider-maps group. */
    public static final Object b = new Object();
    public static final Object c = new Object();
    public static final Object d = new Object();
}
