package unnamed;

// Stand-in for ComposeUiNode's one-time node set-up (SetResolvedCompositionLocals / apply key hash); it does nothing here.
public class NodeHook implements Callback {
    @Override
    public Object invoke(Object node) {
        return Unit.INSTANCE;
    }
}
