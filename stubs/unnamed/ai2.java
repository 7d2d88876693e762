// Stands in for the job launch returns (kotlinx.coroutines.StandaloneCoroutine); DeferredTask is one.
package unnamed;

public interface ai2 extends h31 {
}
