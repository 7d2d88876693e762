package unnamed;

// Stand-in for Compose's ColorFilter.
public final class TintFilter {

}
