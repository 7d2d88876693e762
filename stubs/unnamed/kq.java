// Stands in for Compose's BringIntoViewRequestPriorityQueue under its shortened name: the waiting requests in a.
package unnamed;

public final class kq {
    public final fk1 a = new fk1();
}
