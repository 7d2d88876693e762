// Stands in for Compose's TwoWayConverter (see TwoWayConverter).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueConverter extends TwoWayConverter {
    public ValueConverter(Function1<Object, Object> toVector, Function1<Object, Object> fromVector) {
        super(toVector, fromVector);
    }
}
