// Stands in for androidx.customview.poolingcontainer's PoolingContainerListenerHolder.
package unnamed;

/**
 * The per-view holder kept in the view's tag under pooling_container_listener_holder_tag.
 */
public final class PoolingListenerHolder {
    /**
     * Unlike androidx's holder, keeps no listeners.
     */
    public PoolingListenerHolder() {
    }
}
