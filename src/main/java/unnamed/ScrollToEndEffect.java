package unnamed;

import java.util.List;

/**
 * Effect keyed on the message count (kind 0): scrolls the message list to its last message. An
 * empty list does nothing.
 */
public final class ScrollToEndEffect implements Action2 {
    public final List members;
    public final ListScrollState listState;
    public final Object continuation;
    public final int kind;

    public ScrollToEndEffect(List members, ListScrollState listState, Object continuation, int kind) {
        this.members = members;
        this.listState = listState;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ReverseListVisitorKt.reverseListVisitor(members, listState, (kotlin.coroutines.Continuation) continuation);
    }
}
