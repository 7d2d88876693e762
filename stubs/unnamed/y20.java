package unnamed;

// Stands in for Compose's ComposerImpl, the composer every composition makes.
public final class y20 extends RenderContext {
    public y20(Composition composition) {
        super(composition);
    }

    // The composer-swap state SuspendBlock (state 3) saves and restores: the change-list writer,
    // the slot reader, the node-count overrides and the provider updates. The composer
    // keeps its own (Composer.M and Composer.G) and reads none of these; through a y20-typed
    // variable these names reach the fields below.
    public final t20 M = new t20();
    public SlotReader G;
    public int[] o;
    public ProviderUpdates v;
}
