// Stands in for Compose's TwoWayConverter: a value to its animation vector and back.
package unnamed;

import kotlin.jvm.functions.Function1;

public class TwoWayConverter implements ProductSpec {
    public final Function1<Object, Object> toVector;
    public final Function1<Object, Object> fromVector;

    public TwoWayConverter(Function1<Object, Object> toVector, Function1<Object, Object> fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
