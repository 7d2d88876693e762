// Stands in for Compose's LegacyTextFieldState (no members are called).
package unnamed;

public final class TextFieldInputState {
}
