// Stands in for the node ClickHandlers makes: it holds the enter and exit callbacks.
package unnamed;

public final class HandlerNode extends Node {
    public Callback onEnter;
    public Callback onExit;
}
