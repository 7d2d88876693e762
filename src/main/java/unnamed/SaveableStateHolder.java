/*
 * Gives composed content a restorable state registry per key. On the first composition for a key,
 * provideState builds a RegistryHolder from that key's entry in savedValues, remembers it,
 * provides it through two locals around content, and remembers an effect keyed on this, the key
 * and that holder. Dirty bits decide whether the body runs or the group is skipped, and the
 * restart lambda lets the composer rerun the call with the same arguments.
 */
package unnamed;

import java.util.Map;

public final class SaveableStateHolder implements KeyedStateHolder {
    public static final KeyRecord SAVER = new KeyRecord(14, new SaveLambda(27), new RestoreLambda(15));

    public final EntryMap saveableRegistry;
    public final PredicateLambda valueSaver;
    /**
     * Maps each key to its map of saved values; read only when that key's holder is first created.
     */
    public final Map savedValues;
    public StateRegistry registry;

    public SaveableStateHolder(Map savedValues) {
        this.savedValues = savedValues;
        this.saveableRegistry = new EntryMap();
        // Checks whether a key's type is allowed before any state is built for it.
        this.valueSaver = new PredicateLambda(26, this);
    }

    @Override
    public final void provideState(final Object key, final ContentLambda content,
                                   Composer composer, final int flags) {
        RegistryHolder holderState;
        int dirty = flags;

        composer.startGroup(533563200);
        // Each pair of bits (6 for key, 48 for content, 384 for this) is filled from changed()
        // only when the caller left it zero; the higher bit means changed and the lower bit means
        // same.
        if ((flags & 6) == 0) {
            dirty |= (composer.changed(key) ? 4 : 2);
        }

        if ((flags & 48) == 0) {
            dirty |= (composer.changed(content) ? 32 : 16);
        }

        if ((flags & 384) == 0) {
            dirty |= (composer.changed(this) ? 256 : 128);
        }

        // 0x92 is the three "same" bits (2, 16, 128) with bit value 1 clear, so the test is false
        // only when key, content and this all report unchanged and bit 1 of flags is clear; flags
        // 0 with nothing changed gives dirty 0x92.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 0x92)) {

            composer.startKeyedGroup(key);
            Object slot = composer.rememberedValue();

            if (slot == SlotMarkers.EMPTY) {
                final PredicateLambda saver = this.valueSaver;
                if (!(Boolean) saver.invoke(key)) {
                    Checks.fail("Type of the key ", key, " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }

                // Map.get gives null when nothing was saved for this key, and that null is passed
                // to RestoredRegistry as is.
                final Map keyValues = (Map) this.savedValues.get(key);
                final RestoredRegistry source = new RestoredRegistry(keyValues, saver);
                final RegistryHolder newHolder = new RegistryHolder(source);

                composer.updateRememberedValue(newHolder);
                slot = newHolder;
            }

            holderState = (RegistryHolder) slot;

            final ProvidedEntry registryEntry = SaveableLocals.REGISTRY.provides(holderState);
            final ProvidedEntry ownerEntry = OwnerLocals.OWNER.provides(holderState);

            // Masking with 112 passes on only content's change bits.
            ComposeUtil.provideLocals(
                    new ProvidedEntry[]{
                            registryEntry, ownerEntry,
                    },
                    (Function2) content::invoke,
                    composer,
                    (dirty & 112) | 8
            );

            // Bitwise | makes all three changed() calls run, rather than stopping at the first
            // true.
            boolean changed = composer.changed(this) |
                    composer.changed(key) | composer.changed(holderState);
            Object effect = composer.rememberedValue();

            if (changed || effect == SlotMarkers.EMPTY) {
                Object created = new EffectLambda(this, key, holderState, 13);

                composer.updateRememberedValue(created);
                effect = created;
            }

            ComposeUtil.rememberCallback(Unit.INSTANCE, (Callback) effect, composer);
            // Leave reuse mode once the reused group has been closed
            if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                composer.reusingGroup = -1;
                composer.reusing = false;
            }

            composer.endGroup(false);
        } else {
            composer.skipGroup();
        }

        final ScopeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(this, key, content, flags, 12);
        }
    }
}
