package unnamed;

// Stand-in for Compose's semantics blocks (merged lambdas): kind 20 marks a button.
public final class SemanticsLambda implements Action1 {
    public final int kind;

    public SemanticsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 20) {
            ((SemanticsHelpers.Receiver) receiver).role = "button";
        }
        return Unit.INSTANCE;
    }
}
