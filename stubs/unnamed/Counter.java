// Stands in for an atomic int counter (atomicfu's AtomicInt); hands on to AtomicInteger.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class Counter extends AtomicInteger {
}
