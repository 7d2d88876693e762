package unnamed;

// Stand-in for a lazy-list parameter (alignment or arrangement); carries nothing here.
public final class Border {

}
