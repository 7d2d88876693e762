package unnamed;

// Stand-in for a lazy-list parameter; carries nothing here.
public final class ScrollParams {

}
