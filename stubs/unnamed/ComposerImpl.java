package unnamed;

// Stands in for Compose's ComposerImpl, the composer every composition makes.
public final class ComposerImpl extends Composer {
    public ComposerImpl(Composition composition) {
        super(composition);
    }

    // The composer-swap state SuspendBlock (state 3) saves and restores: the change-list writer,
    // the slot reader, the node-count overrides and the provider updates. The composer
    // keeps its own writer and reader and reads none of these; a ComposerImpl-typed variable
    // reaches the fields below.
    public final ComposerChangeListWriter changeListWriter = new ComposerChangeListWriter();
    public SlotReader G;
    public int[] nodeCountOverrides;
    public ProviderUpdates providerUpdates;
}
