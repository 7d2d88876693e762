/*
 * Holds the keyboard flag, message list and list state captured when the effect was created. When
 * the effect runs, it forwards them to conditionalInvoker with the coroutine continuation it
 * receives.
 */
package unnamed;

import java.util.List;

/**
 * Effect keyed on the keyboard's visibility (kind 0): when the keyboard opens, scrolls the message
 * list to its last message so it stays above the keyboard.
 */
public final class KeyboardScrollEffect implements Action2 {
    public final boolean keyboardVisible;
    public final List messages;
    public final ListScrollState listState;
    public final Object continuation;
    public final int kind;

    public KeyboardScrollEffect(boolean keyboardVisible, List messages, ListScrollState listState, Object continuation, int kind) {
        this.keyboardVisible = keyboardVisible;
        this.messages = messages;
        this.listState = listState;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The continuation forwarded is the one passed at call time, not the stored field. 0 is a
        // fixed argument, and the result is returned unchanged so a suspension passes back to the
        // caller.
        return ConditionalInvokerKt.conditionalInvoker(keyboardVisible, messages, listState, 0, (kotlin.coroutines.Continuation) continuation);
    }
}
