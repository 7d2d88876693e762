/*
 * The AtomicReference starts out holding null and is raw-typed, so readers must cast what they
 * get.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the one running job of a single-flight task (SuspendTask label 1 swaps a new one in). */
public final class JobHolder {
    public final AtomicReference job = new AtomicReference();
}
