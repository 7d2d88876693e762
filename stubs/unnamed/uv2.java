// Stands in for the animation holder whose target (e) the content-in-view node sets, under its shortened name.
package unnamed;

public final class uv2 {
    public float e;
}
