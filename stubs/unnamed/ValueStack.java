package unnamed;

import java.util.Arrays;

// Stand-in for Compose's Operations stack: the pushed operations and their objects, each with
// its count. run() performs them in order and empties the stack.
public final class ValueStack {
    public Phase[] opCodes = new Phase[16];
    public int opCodesSize;
    public Object[] objectArgs = new Object[16];
    public int objectArgsSize;

    /** Pushes an operation and makes room for its objects. */
    public void push(Phase op) {
        if (opCodesSize == opCodes.length) opCodes = Arrays.copyOf(opCodes, opCodesSize * 2);
        opCodes[opCodesSize++] = op;
        if (objectArgsSize + op.objects > objectArgs.length) objectArgs = Arrays.copyOf(objectArgs, (objectArgsSize + op.objects) * 2);
        objectArgsSize += op.objects;
    }

    void run() {
        Phase[] ops = Arrays.copyOf(opCodes, opCodesSize);
        Object[] objects = Arrays.copyOf(objectArgs, objectArgsSize);
        Arrays.fill(opCodes, null);
        Arrays.fill(objectArgs, null);
        opCodesSize = 0;
        objectArgsSize = 0;
        int at = 0;
        for (Phase op : ops) {
            op.run(objects, at);
            at += op.objects;
        }
    }
}
