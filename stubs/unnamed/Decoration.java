package unnamed;

// Stand-in for a lazy-list parameter (fling behaviour); carries nothing here.
public final class Decoration {

}
