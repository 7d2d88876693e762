// Stands in for BasicTextField(String)'s change lambda: keeps the new value and passes changed text on.
package unnamed;

public final class TextFieldValueChange implements Function1 {
    public final Function1 onValueChange;
    public final ObservableState state;
    public final ObservableState lastText;
    public final int kind;

    public TextFieldValueChange(Function1 onValueChange, ObservableState state, ObservableState lastText, int kind) {
        this.onValueChange = onValueChange;
        this.state = state;
        this.lastText = lastText;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        TextFieldValue next = (TextFieldValue) value;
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
