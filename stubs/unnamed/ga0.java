// Stands in for foundation's BasicTextField(TextFieldValue): a field node with the text and its change action.
package unnamed;

public final class ga0 {
    public static void d(bp2 value, gt0 onValueChange, rh modifier, kq2 style, py2 transformation, gt0 onTextLayout, fj1 interactions, ih2 cursor,
                         boolean multiLine, int maxLines, int minLines, hy0 ime, m41 actions, boolean enabled, h10 decoration, y20 composer, int changed, int changed1) {
        // Typing gives the whole new text; the selection goes to its end.
        Callback typed = new Callback() {
            @Override
            public Object invoke(Object text) {
                return onValueChange.invoke(new bp2((String) text, (long) ((String) text).length() * 0x100000001L, 0));
            }
        };
        TextFields.field(composer, modifier, value.text.getText(), typed, null, enabled);
    }
}
