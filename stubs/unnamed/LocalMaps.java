package unnamed;

// Stand-in for Compose's helpers that build a map of provided values.
public final class LocalMaps {
    /**
     * The values the bindings provide, as a map. A binding that may not replace a value already
     * in parent keeps the previous map's value, if it has one, and is left out otherwise.
     */
    public static LocalMap fromBindings(LocalBinding[] bindings, LocalMap parent, LocalMap previous) {
        LocalMap result = LocalMap.EMPTY;
        for (LocalBinding binding : bindings) {
            ProvidableLocal local = binding.local;
            if (binding.canOverride || !parent.containsKey(local)) {
                result = result.withValue(local, binding.value);
            } else if (previous.containsKey(local)) {
                result = result.withValue(local, previous.read(local));
            }
        }
        return result;
    }
}
