/*
 * Runnable for the scheduler: when run, it asks the manager's stateHolder to connect to peerId,
 * and it holds nothing beyond those two.
 */
package unnamed;

/** Starts a WAN connect attempt to a peer on the hole-punching manager's scheduler. */
public final class ScheduleTask implements Runnable {
    public final HolePunchCoordinator manager;
    public final String peerId;

    public ScheduleTask(HolePunchCoordinator manager, String peerId) {
        this.manager = manager;
        this.peerId = peerId;
    }

    @Override
    public void run() {
        manager.stateHolder.connect(peerId);
    }
}
