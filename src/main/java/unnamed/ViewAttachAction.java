/*
 * When invoked, adds a hosted view to its container with its own layout params, then binds the
 * stored content, state, tag and callback to it.
 */
package unnamed;

public final class ViewAttachAction extends LambdaBase implements Callback{
    public final HostedView view;
    public final ContactSource content;
    public final ViewState state;
    public final String tag;
    public final Timeline callback;

    public ViewAttachAction(HostedView view, ContactSource content, ViewState state, String tag, Timeline callback) {
        super(1);
        this.view = view;
        this.content = content;
        this.state = state;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        view.container.addView(view, view.layoutParams);
        view.bind(content, state, tag, callback);
        // The returned ViewDisposer is built around the same view that was just added.
        return new ViewDisposer(3, view);
    }
    
}
