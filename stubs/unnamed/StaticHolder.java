package unnamed;

// Stand-in for a Compose static-value holder that is only created, never read.
public final class StaticHolder {
}
