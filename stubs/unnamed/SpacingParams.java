package unnamed;

// Stand-in for a lazy-list parameter (content padding); carries nothing here.
public final class SpacingParams {

}
