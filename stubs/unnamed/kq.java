// Stands in for Compose's BringIntoViewRequestPriorityQueue: it holds the waiting requests.
package unnamed;

public final class kq {
    public final fk1 a = new fk1();
}
