package unnamed;

// Stand-in for Compose's vector PathBuilder; see PathBuilder.
public final class IconPathBuilder extends PathBuilder {
}
