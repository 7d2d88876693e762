/*
 * Holds the small composable helpers the dialogs share. Label turns a resource id or a plain
 * string into text and can be called two ways: as dialog content with (composer, flags), or as
 * row-scoped content whose scope is dropped. The static helpers wrap the text, button and switch
 * calls with their fixed default arguments. confirmContent and dismissContent are two Labels made
 * once and reused by every dialog.
 */
package unnamed;

import com.welderen.app.R;

/** Shared pieces of the dialogs: the OK and Cancel button texts, the text content they use, and the modifier step. */
public abstract class ComposeSupport {
    /** A button or dialog text: a string resource when res is not 0, else the given text. */
    public static final class Label implements Function2, ContentLambda {
        public final int res;
        public final String text;

        public Label(int res, String text) {
            this.res = res;
            this.text = text;
        }

        /** As a dialog title or text: called with the composer and the flags. */
        @Override
        public kotlin.Unit invoke(Object composer, Object changed) {
            Composer c = (Composer) composer;
            // A res of 0 means there is no resource. For example, Label(0, "Retry") shows Retry,
            // while Label(R.string.common_ok, null) looks its text up through the composer and
            // never reads text.
            String shown = res != 0 ? StringResources.stringResource(res, c) : text;
            Texts.text(shown, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            return kotlin.Unit.INSTANCE;
        }

        /** As button content or a field label: called with the row scope first. */
        @Override
        public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
            // The scope argument is ignored, so both entry points draw the same text.
            return invoke(composer, changed);
        }
    }

    public static final ContentLambda confirmContent = new Label(R.string.common_ok, null);
    public static final ContentLambda dismissContent = new Label(R.string.common_cancel, null);

    /** One line of plain text. */
    static void text(Composer composer, String text) {
        Texts.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    /** One line of text from a string resource. */
    static void text(Composer composer, int res) {
        text(composer, StringResources.stringResource(res, composer));
    }

    /** A text button; enabled as given. */
    static void button(Composer composer, UnitCallback onClick, boolean enabled, ContentLambda label) {
        Buttons.textButton(onClick, null, enabled, null, null, null, label, composer, 6, 0x3a);
    }

    /** A switch showing checked; a change goes to onCheckedChange. */
    static void toggle(Composer composer, boolean checked, Callback onCheckedChange) {
        Switches.toggle(checked, onCheckedChange, null, false, null, composer, 0);
    }

    /** The modifier as the node gets it (the same step as ModifierMaterializer.materialize). */
    public static ModifierChain materialize(Composer composer, Object modifier) {
        // The cast through Object lets the materializer's result be handed on as a ModifierChain;
        // a result of any other type fails here with ClassCastException.
        return (ModifierChain) (Object) ModifierMaterializer.materialize(composer, (UiModifier) modifier);
    }
}
