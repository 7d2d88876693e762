// Stands in for the compiler's switch map over SelectionHandle: start 1, end 2, cursor 3.
package unnamed;

public final class SelectionHandleMap {
    public static final int[] $SwitchMap$unnamed$SelectionHandle = new int[SelectionHandle.values().length];

    static {
        $SwitchMap$unnamed$SelectionHandle[SelectionHandle.SelectionStart.ordinal()] = 1;
        $SwitchMap$unnamed$SelectionHandle[SelectionHandle.SelectionEnd.ordinal()] = 2;
        $SwitchMap$unnamed$SelectionHandle[SelectionHandle.Cursor.ordinal()] = 3;
    }

    private SelectionHandleMap() {
    }
}
