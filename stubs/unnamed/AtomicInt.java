// Stands in for the AtomicInteger subclass (atomicfu's AtomicInt).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicInt extends AtomicInteger {
}
