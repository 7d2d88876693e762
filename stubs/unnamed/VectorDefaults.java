package unnamed;

// Stand-in for Compose's vector defaults under the name the text code uses; see PathDefaults.
public final class VectorDefaults extends PathDefaults {
}
