package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

// Stand-in for the scope rememberCoroutineScope returns, on the composition's apply context. MAIN
// is that context: a dispatcher that runs coroutines on the main looper.
public final class CoroutineHolder extends CoroutineScopeHolder implements CoroutineScope {
    public static final MainContext MAIN = new MainContext();

    public CoroutineHolder(CompositionParent parent) {
        super(parent);
    }

    /** Runs each dispatched block on the main looper, in order. */
    public static final class MainContext extends CoroutineDispatcher implements CompositionParent {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            handler.post(block);
        }

        @Override
        public String toString() {
            return "Main";
        }
    }
}
