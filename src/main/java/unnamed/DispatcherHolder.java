/*
 * Holds two shared IndexedAction constants, created with arguments 4 and 5.
 */
package unnamed;

public final class DispatcherHolder {
    public static final IndexedAction ioPool = new IndexedAction(4);
    public static final IndexedAction computePool = new IndexedAction(5);
}
