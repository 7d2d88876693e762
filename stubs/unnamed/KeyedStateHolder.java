// Stand-in for Compose's SaveableStateHolder interface: content under a key keeps its saved state.
package unnamed;

public interface KeyedStateHolder {
    /** Runs content with a registry that keeps the state saved under key. */
    void provideState(Object key, ContentLambda content, Composer composer, int flags);
}
