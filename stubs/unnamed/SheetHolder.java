// Stands in for a material3 bottom-sheet holder as the sheet lambdas read it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SheetHolder {
    public final Sheet sheet = new Sheet();

    /** The sheet: whether each value may be shown (anchors) and the value shown now. */
    public static final class Sheet {
        public final Map anchors = new HashMap();
        public Object currentValue = SheetValue.Hidden;
    }
}
