package unnamed;

// Stand-in for Compose's Composer under the name the theme and animation helpers use.
public class ComposeScope extends UiComposer {
    public ComposeScope(Composition composition) {
        super(composition);
    }
}
