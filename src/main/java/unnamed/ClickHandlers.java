/*
 * Holds an enter and an exit callback as a node element. create builds a HandlerNode carrying
 * both, and update copies them onto an existing node so that node can be reused.
 */
package unnamed;

final class ClickHandlers extends NodeElement {
    public final Callback onEnter;
    public final Callback onExit;

    public ClickHandlers(Callback onEnter, Callback onExit) {
        this.onEnter = onEnter;
        this.onExit = onExit;
    }

    @Override
    public final Node create() {
        HandlerNode node = new HandlerNode();
        node.onEnter = this.onEnter;
        node.onExit = this.onExit;
        return node;
    }

    @Override
    public final void update(Node node) {
        // The cast requires a node that came from create; any other Node throws
        // ClassCastException.
        HandlerNode handlerNode = (HandlerNode) node;
        handlerNode.onEnter = this.onEnter;
        handlerNode.onExit = this.onExit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClickHandlers)) {
            return false;
        }
        ClickHandlers that = (ClickHandlers) o;
        // Compares callbacks by reference, so elements holding distinct callback instances never
        // compare equal.
        return this.onEnter == that.onEnter && this.onExit == that.onExit;
    }

    @Override
    public final int hashCode() {
        Callback callback = this.onEnter;
        // Combines the hashes as onEnter times 31 plus onExit, with null counting as 0; hashes 2
        // and 5 give 67.
        int result = (callback != null ? callback.hashCode() : 0) * 31;
        Callback callback2 = this.onExit;
        return result + (callback2 != null ? callback2.hashCode() : 0);
    }
}
