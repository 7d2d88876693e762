package unnamed;

// Stand-in for material3's TextField and activity-compose's BackHandler; see TextFields and
// BackHandlers.
public final class InputWidgets extends TextFields {
    /** TextField(value, onValueChange, modifier, enabled, textStyle, label, ...); enabled defaults to true. */
    public static void textField(String value, Callback onValueChange, Modifier modifier, boolean enabled, Object textStyle, Object label,
                                 Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix,
                                 Object supportingText, boolean singleLine, int maxLines, int minLines, Object keyboardOptions,
                                 Object colors, Composer composer, int changed, int changed1, int defaults) {
        // Only value, onValueChange, modifier, label and enabled are used; material3 also applies
        // the style, icons, line limits and colors.
        field(composer, modifier, value, onValueChange, label, (defaults & 8) != 0 || enabled);
    }

    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0<?> onBack, Composer composer, int changed, int defaults) {
        BackHandlers.handle(enabled, onBack, composer, changed, defaults);
    }
}
