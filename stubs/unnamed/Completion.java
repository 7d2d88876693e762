// Stands in for a completion callback that is told once the pending work is done.
package unnamed;

public interface Completion {
    void complete();
}
