package unnamed;

// Stand-in for Compose's object keys of the provider groups.
public final class GroupKeys {
    /** The provider group, the provided-map group and the provider-maps group. */
    public static final Object PROVIDER = new Object();
    public static final Object PROVIDER_VALUES = new Object();
    public static final Object PROVIDER_MAPS = new Object();
}
