package unnamed;

// Stand-in holder of the Compose locals ComposeUtil reads: LocalDensity (the theme or host
// provides it), and whether overscroll is off (true: no overscroll effect).
public final class CompositionLocals {
    public static final EasingSpec LocalDensity = new EasingSpec(() -> {
        throw new IllegalStateException("CompositionLocal LocalDensity not present");
    });
    public static final EasingSpec LocalOverscrollDisabled = new EasingSpec(() -> Boolean.TRUE);
}
