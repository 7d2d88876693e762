package unnamed;

// Stand-in for material3's Surface under the name the chat code uses; see Surfaces.
public final class SurfaceViews extends Surfaces {
}
