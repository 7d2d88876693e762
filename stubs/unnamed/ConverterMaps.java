// Stands in for Compose's visibility threshold map: each converter's smallest visible change.
package unnamed;

import java.util.Map;

public final class ConverterMaps {
    public static final Map defaults = Map.of(AnimationSpecs.floatConverter, 0.01f, AnimationSpecs.dpConverter, new DpValue(0.1f));
}
