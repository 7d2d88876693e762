package unnamed;

// Stand-in for material3's Surface; see Surfaces.
public final class SurfaceLayouts extends Surfaces {
}
