/*
 * Coroutine effect body. invoke ignores its scope and the stored continuation, and passes the
 * continuation it is given to ReverseListVisitorKt.scrollToLastItem with the message list and the
 * scroll state. Whatever that returns, a suspension marker included, goes straight back to the
 * caller.
 */
package unnamed;

import java.util.List;

/**
 * Effect keyed on the message count (kind 0): scrolls the message list to its last message. An
 * empty list does nothing.
 */
public final class ScrollToEndEffect implements Action2 {
    public final List messages;
    public final ListScrollState listState;
    public final Object continuation;
    public final int kind;

    public ScrollToEndEffect(List messages, ListScrollState listState, Object continuation, int kind) {
        this.messages = messages;
        this.listState = listState;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ReverseListVisitorKt.scrollToLastItem(messages, listState, (kotlin.coroutines.Continuation) continuation);
    }
}
