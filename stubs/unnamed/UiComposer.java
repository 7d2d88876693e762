package unnamed;

// Stand-in for Compose's Composer under the name the settings and chat screens use.
public class UiComposer extends Composer {
    public UiComposer(Composition composition) {
        super(composition);
    }
}
