/*
 * Stores a dialog field's text on each change; only kind 9 filters the text first.
 */
package unnamed;

/**
 * A dialog field's change callback: keeps the typed text in the state. 9, the SMS number, keeps
 * only what a phone number holds (digits, a leading +, spaces and dashes); 12 nickname and 16
 * input keep the text as typed.
 */
public final class TextStateChange implements ValueCallback {
    public final ObservableState state;
    public final int kind;

    public TextStateChange(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        // value must be a String; the cast fails on anything else.
        String text = (String) value;
        if (kind == 9) {
            StringBuilder number = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                // A + is kept only while nothing but spaces came before it. For example, "+4
                // (12)+3" becomes "+4 123": the brackets and the second + are dropped.
                if (Character.isDigit(ch) || ch == ' ' || ch == '-' || (ch == '+' && number.toString().trim().isEmpty())) {
                    number.append(ch);
                }
            }
            text = number.toString();
        }
        state.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
