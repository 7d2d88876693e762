/*
 * Composable text field that takes a plain String and feeds a TextFieldValue-based field. It
 * remembers a TextFieldValue state, rebuilds the value handed down from the current string on
 * every pass, derives IME options from keyboardOptions and singleLine, and wraps onValueChange in
 * a remembered TextFieldValueChange built on that state and the last text. When nothing changed
 * the body is skipped, and the end of the restart group stores a BasicTextFieldRestart holding
 * every argument for a later rerun.
 */
package unnamed;

public abstract class BasicTextFieldKt {
    public static final int a;

    static {
        a = 0;
        DpSize.of(40.0F, 40.0F);
    }

    /**
     * Parameters are compared in this fixed order to build the change flags, and the restart block
     * passes them back in the same order.
     */
    public static final void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle style, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, CursorBrush cursorBrush, TextFieldDecorationBox decorationBox, ComposerImpl composer, int changed) {
        // This group key must stay the same across compositions so the composer matches the stored
        // group.
        composer.startRestartGroup(2026950908);
        // Change flags for each argument, packed two or three bits apiece.
        int dirtyBase = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(onValueChange) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | (composer.changedBoolean(enabled) ? 2048 : 1024);
        // A constant false takes a slot here, so the flags for later arguments sit at fixed
        // shifts.
        int dirty = dirtyBase | (composer.changedBoolean(false) ? 16384 : 8192) | (composer.changed(style) ? 131072 : 65536) | (composer.changed(keyboardOptions) ? 1048576 : 524288)
                | (composer.changed(keyboardActions) ? 8388608 : 4194304) | (composer.changedBoolean(singleLine) ? 67108864 : 33554432) | (composer.changedInt(maxLines) ? 536870912 : 268435456);
        // onTextLayout and decorationBox are not compared; their slots get fixed bits instead.
        int dirty1 = 0x30000 | (composer.changedInt(minLines) ? 4 : 2) | (composer.changed(visualTransformation) ? 32 : 16) | 0x180 | (composer.changed(interactionSource) ? 2048 : 1024)
                | (composer.changed(cursorBrush) ? 16384 : 8192);
        Function1 textLayout;
        // Decides from the low bit and the masked flag words whether to run the body; when it does
        // not, the else branch skips the group and reuses onTextLayout.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            composer.startDefaults();
            EmptyValue empty = EmptyHolder.EMPTY;
            // When the caller's low bit is set and defaults are still valid, the default block is
            // skipped and onTextLayout is kept; otherwise the remembered NoOpTextLayoutCallback is
            // used.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                textLayout = onTextLayout;
            } else {
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = new NoOpTextLayoutCallback(2);
                    composer.updateRememberedValue(rememberedValue);
                }
                textLayout = (Function1) rememberedValue;
            }
            composer.endDefaults();
            // Created once from the first value; later passes only read it, so what edits stored
            // in it carries over while its text is replaced below.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = StateFactories.mutableStateOf(new TextFieldValue(value, 0L, 6));
                composer.updateRememberedValue(rememberedValue);
            }
            ObservableState textFieldValueState = (ObservableState) rememberedValue;
            TextFieldValue currentValue = (TextFieldValue) textFieldValueState.getValue();
            long selection = currentValue.b;
            TextRange composition = currentValue.c;
            // The value handed down always takes its text from the current string, so a string
            // changed by the caller replaces the text while the other parts carry over.
            AnnotatedText text = new AnnotatedText(value);
            TextFieldValue textFieldValue = new TextFieldValue(text, selection, composition);
            boolean valueChanged = composer.changed(textFieldValue);
            Object sideEffect = composer.rememberedValue();
            // A new DispatchRunnable is remembered whenever the combined value changes, and
            // pushRootValue registers it with the composer.
            if (valueChanged || sideEffect == empty) {
                sideEffect = new DispatchRunnable(6, textFieldValue, textFieldValueState);
                composer.updateRememberedValue(sideEffect);
            }
            ComposeUtil.pushRootValue((ContactSource) sideEffect, composer);
            // 4 is the flag set above when value was reported changed, so a new string resets
            // lastTextValue.
            boolean textChanged = (dirty & 0xe) == 4;
            Object rememberedLastText = composer.rememberedValue();
            if (textChanged || rememberedLastText == empty) {
                rememberedLastText = StateFactories.mutableStateOf(value);
                composer.updateRememberedValue(rememberedLastText);
            }
            ObservableState lastTextValue = (ObservableState) rememberedLastText;
            int keyboardTypeValue = keyboardOptions.keyboardType;
            KeyboardType keyboardType = new KeyboardType(keyboardTypeValue);
            // Example: keyboardType 0 gives keyboardType null, so resolvedKeyboardType is 1; any
            // other value passes through unchanged.
            if (keyboardTypeValue == 0) {
                keyboardType = null;
            }
            int resolvedKeyboardType = keyboardType != null ? keyboardType.value : 1;
            LocaleList hintLocales = LocaleList.EMPTY;
            ImeOptions imeOptions = new ImeOptions(singleLine, 0, true, resolvedKeyboardType, 1, hintLocales);
            boolean multiLine = !singleLine;
            // Single-line fields are pinned to one line both ways; multi-line ones use the limits
            // as given, e.g. minLines 2 and maxLines 5 give lowerLines 2 and upperLines 5.
            int lowerLines = singleLine ? 1 : minLines;
            int upperLines = singleLine ? 1 : maxLines;
            // The non-short-circuit | keeps composer.changed called on every pass, so the slot it
            // reads stays in place; 32 is the flag for a changed onValueChange.
            boolean lastTextChanged = composer.changed(lastTextValue) | (dirty & 0x70) == 32;
            Object rememberedOnChange = composer.rememberedValue();
            if (lastTextChanged || rememberedOnChange == empty) {
                rememberedOnChange = new TextFieldValueChange(onValueChange, textFieldValueState, lastTextValue, 0);
                composer.updateRememberedValue(rememberedOnChange);
            }
            Function1 onValueChangeWrapper = (Function1) rememberedOnChange;
            int shifted = dirty1 << 9;
            // The two flag words repack this function's flags into the positions basicTextField
            // reads; reordering either parameter list means changing these shifts too.
            ValueTextField.basicTextField(textFieldValue, onValueChangeWrapper, modifier, style, visualTransformation, textLayout, interactionSource, cursorBrush, multiLine, upperLines, lowerLines, imeOptions, keyboardActions, enabled, decorationBox, composer,
                    dirty & 0x380 | dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted | shifted & 0x1c00000,
                    dirty >> 15 & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | 0x30000);
        } else {
            composer.skipToGroupEnd();
            textLayout = onTextLayout;
        }
        ScopeRecorder scope = composer.endRestartGroup();
        // A non-null scope means the group can be rerun; the restart block stored into it carries
        // all arguments, with textLayout in place of onTextLayout.
        if (scope != null) {
            scope.d = new BasicTextFieldRestart(value, onValueChange, modifier, enabled, style, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, textLayout, interactionSource, cursorBrush, decorationBox, changed);
        }
    }
}
