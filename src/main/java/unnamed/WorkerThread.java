/*
 * A plain Thread that runs the Runnable it is given and adds no behaviour of its own.
 */
package unnamed;

/** The thread the WAN receive loop runs on. */
public final class WorkerThread extends Thread {
    public WorkerThread(Runnable body) {
        super(body);
    }
}
