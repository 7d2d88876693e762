// Stands in for BasicTextField(String)'s change lambda: keeps the new value and passes changed text on.
package unnamed;

public final class TextFieldValueChange implements Function1 {
    public final Function1 onValueChange;
    public final ii2 state;
    public final dk1 lastText;
    public final int kind;

    public TextFieldValueChange(Function1 onValueChange, ii2 state, dk1 lastText, int kind) {
        this.onValueChange = onValueChange;
        this.state = state;
        this.lastText = lastText;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        bp2 next = (bp2) value;
        state.setValue(next);
        String text = next.text.getText();
        boolean changed = !text.equals(lastText.getValue());
        lastText.setValue(text);
        if (changed) {
            onValueChange.invoke(text);
        }
        return kotlin.Unit.INSTANCE;
    }
}
