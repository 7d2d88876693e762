package unnamed;

// Stand-in for Compose's rememberSaveable and two chat icons.
public final class UiSupport {
    public static VectorIcon swapIconCache;
    private static VectorIcon read;

    /** Remembers the value made by init; the stand-in keeps it in memory only. */
    public static Object rememberSaveable(Object[] inputs, Object saver, kotlin.jvm.functions.Function0<?> init, Composer composer, int changed) {
        // Inputs are ignored; Compose's rememberSaveable starts anew when they change.
        Object value = composer.rememberedValue();
        if (value == SlotMarkers.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    public static VectorIcon readIcon() {
        if (read == null) read = SharedUi.icon("Filled.DoneAll");
        return read;
    }
}
