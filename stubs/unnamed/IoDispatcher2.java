// Stands in for kotlinx.coroutines' Dispatchers.IO, handed on to the real one.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher2 {
    public static final CoroutineDispatcher instance = Dispatchers.getIO();

    private IoDispatcher2() {
    }
}
