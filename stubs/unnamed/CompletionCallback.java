// Stands in for kotlinx.coroutines' internal completion handler (no members are called).
package unnamed;

public interface CompletionCallback {
}
