package unnamed;

// Stand-in for material3's Surface under the name ColorBox uses; see Surfaces.
public final class SurfaceLayouts extends Surfaces {
}
