/*
 * Callback interface receiving the count of connected WAN peers on each peer state change.
 */
package unnamed;

/** Told the number of WAN peers connected whenever a peer's state changes. */
public interface PeerCountListener {
    void onCountChanged(int count);
}
