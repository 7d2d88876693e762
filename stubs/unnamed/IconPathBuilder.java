package unnamed;

// Stand-in for Compose's vector PathBuilder under the name the settings and text code use; see PathBuilder.
public final class IconPathBuilder extends PathBuilder {
}
