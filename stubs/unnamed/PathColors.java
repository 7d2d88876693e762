package unnamed;

// Stand-in for Compose's vector defaults under the name ComposeUtil uses; see PathDefaults.
public final class PathColors extends PathDefaults {
}
