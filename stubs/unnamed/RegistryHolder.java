// Stand-in for the RegistryHolder of Compose's SaveableStateHolderImpl: the registry of one key, provided to that key's content.
package unnamed;

import java.util.Map;

public final class RegistryHolder implements StateRegistry {
    public final RestoredRegistry registry;

    public RegistryHolder(RestoredRegistry registry) {
        this.registry = registry;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return registry.canBeSaved(value);
    }

    @Override
    public Map performSave() {
        return registry.performSave();
    }
}
