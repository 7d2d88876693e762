package unnamed;

// Stand-in for Compose's Composer under the name StyleResolver uses.
public class RenderContext extends ComposeHost {
    public RenderContext(Composition composition) {
        super(composition);
    }
}
