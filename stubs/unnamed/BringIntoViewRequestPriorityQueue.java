// Stands in for Compose's BringIntoViewRequestPriorityQueue: it holds the waiting requests.
package unnamed;

public final class BringIntoViewRequestPriorityQueue {
    public final MutableVector requests = new MutableVector();
}
