package unnamed;

// Stand-in for Compose's Composer under the name ComposeContentWrapper uses.
public class ComposeHost extends ComposeScope {
    public ComposeHost(Composition composition) {
        super(composition);
    }
}
