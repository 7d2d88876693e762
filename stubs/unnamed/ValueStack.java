package unnamed;

import java.util.Arrays;

// Stand-in for Compose's Operations stack: the pushed operations and their objects, each with
// its count. run() performs them in order and empties the stack.
public final class ValueStack {
    public Phase[] P = new Phase[16];
    public int Q;
    public Object[] T = new Object[16];
    public int U;

    /** Pushes an operation and makes room for its objects. */
    public void K(Phase op) {
        if (Q == P.length) P = Arrays.copyOf(P, Q * 2);
        P[Q++] = op;
        if (U + op.c > T.length) T = Arrays.copyOf(T, (U + op.c) * 2);
        U += op.c;
    }

    void run() {
        Phase[] ops = Arrays.copyOf(P, Q);
        Object[] objects = Arrays.copyOf(T, U);
        Arrays.fill(P, null);
        Arrays.fill(T, null);
        Q = 0;
        U = 0;
        int at = 0;
        for (Phase op : ops) {
            op.run(objects, at);
            at += op.c;
        }
    }
}
