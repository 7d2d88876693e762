package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

// Stand-in for Compose's Composition and Recomposer: runs the content into a tree of groups and
// nodes, and runs it again on the main thread when a state it read has changed.
public final class Composition {
    private static final Set<Composition> active = Collections.newSetFromMap(new WeakHashMap<>());
    private static Composition composing;

    public final TreeNode root = new TreeNode();
    public final Composer composer = new ComposerImpl(this);
    /** The locals every group sees unless a provider replaces them; the host adds its Context. */
    public LocalMap locals = LocalMap.EMPTY;
    public android.content.Context context;
    public Function2 content;
    private final Set<Object> reads = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean scheduled;
    private boolean disposed;

    public Composition() {
        root.role = "root";
    }

    public void setContent(Function2 content) {
        this.content = content;
        synchronized (active) {
            active.add(this);
        }
        compose();
    }

    /** Runs the content once, now, on the calling thread. */
    public void compose() {
        if (disposed || content == null) return;
        Composition outer = composing;
        synchronized (reads) {
            reads.clear();
        }
        composing = this;
        try {
            composer.composeRoot(content, root);
        } finally {
            composing = outer;
        }
        composer.dispatchRemembered();
        composer.runSideEffects();
    }

    public void dispose() {
        disposed = true;
        synchronized (active) {
            active.remove(this);
        }
        composer.disposeAll();
    }

    /** The composition running now on this thread, or null. */
    static Composition current() {
        return composing;
    }

    static void recordRead(Object state) {
        Composition c = composing;
        if (c != null && Looper.myLooper() == Looper.getMainLooper()) {
            synchronized (c.reads) {
                c.reads.add(state);
            }
        }
    }

    /** Schedules every composition that read the state to run again. */
    static void invalidate(Object state) {
        List<Composition> all;
        synchronized (active) {
            all = new ArrayList<>(active);
        }
        for (Composition c : all) {
            boolean read;
            synchronized (c.reads) {
                read = c.reads.contains(state);
            }
            if (read) c.schedule();
        }
    }

    private void schedule() {
        synchronized (this) {
            if (scheduled) return;
            scheduled = true;
        }
        main.post(() -> {
            synchronized (this) {
                scheduled = false;
            }
            // Reruns the whole content. Compose's Recomposer reruns only the invalidated restart
            // scopes, on the next frame.
            compose();
        });
    }
}
