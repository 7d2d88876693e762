// Stands in for foundation's BasicTextField(TextFieldValue): a field node with the text and its change action.
package unnamed;

public final class ValueTextField {
    public static void basicTextField(TextFieldValue value, Function1 onValueChange, Modifier modifier, TextStyle style, VisualTransformation transformation, Function1 onTextLayout, MutableInteractionSource interactions, CursorBrush cursor,
                         boolean multiLine, int maxLines, int minLines, ImeOptions ime, KeyboardActions actions, boolean enabled, TextFieldDecorationBox decoration, ComposerImpl composer, int changed, int changed1) {
        // Typing gives the whole new text; the selection goes to its end.
        Callback typed = new Callback() {
            @Override
            public Object invoke(Object text) {
                return onValueChange.invoke(new TextFieldValue((String) text, (long) ((String) text).length() * 0x100000001L, 0));
            }
        };
        // Style, transformation, keyboard options, line limits and decoration are ignored here,
        // unlike BasicTextField, which applies them.
        TextFields.field(composer, modifier, value.text.getText(), typed, null, enabled);
    }
}
