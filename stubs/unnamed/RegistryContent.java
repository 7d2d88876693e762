// Stand-in for the content of Compose's LazySaveableStateHolderProvider (kind 18): runs the caller's content with the registry as its holder.
package unnamed;

public final class RegistryContent implements Action2 {
    public final int kind;
    public final CachedLambda content;
    public final RestorableRegistry registry;

    public RegistryContent(int kind, CachedLambda content, RestorableRegistry registry) {
        this.kind = kind;
        this.content = content;
        this.registry = registry;
    }

    /** (composer, changed). */
    @Override
    public Object invoke(Object composer, Object changed) {
        content.invoke(registry, composer, 6);
        return kotlin.Unit.INSTANCE;
    }
}
