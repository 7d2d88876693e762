package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * Delegates every conversion to [delegate] and tracks a closed flag
 * that suspending callers can wait for through a mutex.
 */
internal class BufferedDensity(
    private val delegate: DensityConverter,
) : DensityConverter {

    private val mutex = Mutex()
    private var closed = false
    private var pending = false

    override fun b(): Float = delegate.b()

    override fun d0(f: Long): Float = delegate.d0(f)

    override fun s0(i: Int): Float = delegate.s0(i)

    override fun v0(f: Float): Float = delegate.v0(f)

    override fun x(f: Float): Float = delegate.x(f)

    override fun k(): Float = delegate.k()

    override fun Y(v: Long): Long = delegate.Y(v)

    override fun u(f: Float): Long = delegate.u(f)

    override fun o0(f: Float): Long = delegate.o0(f)

    override fun I(j: Long): Float = delegate.I(j)

    override fun O(f: Float): Int = delegate.O(f)

    override fun v(j: Long): Long = delegate.v(j)

    /**
     * Waits for the mutex unless a flag is already set.
     *
     * Returns whether this scope has been closed.
     */
    suspend fun flush(): Boolean {
        // With neither flag set, lock-then-unlock waits for the current holder; after arm() that
        // lasts until reset() or another unlock.
        if (!closed && !pending) {
            // Blocks until reset() releases the mutex taken by arm().
            mutex.lock()
            mutex.unlock()
        }
        return closed
    }

    /**
     * Marks this scope closed and releases a waiting caller.
     */
    fun reset() {
        closed = true
        // Unlocking an unlocked kotlinx Mutex throws, so reset() without a prior arm() only sets
        // the flag.
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    /**
     * Takes the mutex and clears both flags.
     */
    suspend fun arm() {
        // A second arm() suspends here until the mutex is released.
        mutex.lock()
        closed = false
        pending = false
    }
}
