// Stands in for the options a lifecycle-bound task is registered with.
package unnamed;

public final class TaskOptions {
}
