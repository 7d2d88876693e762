package unnamed;

// Stand-in for Compose's vector defaults; see PathDefaults.
public final class VectorDefaults extends PathDefaults {
}
