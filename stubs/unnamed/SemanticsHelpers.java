package unnamed;

// Stand-in for Compose's semantics, contentDescription and testTag modifiers.
public final class SemanticsHelpers {
    /** What a semantics block may set. */
    public static final class Receiver implements PropertyReceiver {
        public String description;
        public String tag;
        public String role;
    }

    /** A semantics element: runs its block and writes the result into the node. */
    public static final class Element implements UiModifier {
        public final boolean merge;
        public final kotlin.jvm.functions.Function1<Object, ?> block;

        public Element(boolean merge, kotlin.jvm.functions.Function1<Object, ?> block) {
            this.merge = merge;
            this.block = block;
        }

        @Override
        public void applyTo(TreeNode node) {
            Receiver receiver = new Receiver();
            block.invoke(receiver);
            // Unlike Compose, neither the role nor the merge flag reaches the node, so a block
            // that only sets a role leaves the node unchanged.
            if (receiver.description != null) node.description = receiver.description;
            if (receiver.tag != null) node.tag = receiver.tag;
        }
    }

    @SuppressWarnings("unchecked")
    public static UiModifier semantics(Modifier modifier, boolean merge, kotlin.jvm.functions.Function1<?, ?> block) {
        return modifier.then(new Element(merge, (kotlin.jvm.functions.Function1<Object, ?>) block));
    }

    public static UiModifier contentDescription(Modifier modifier, String description) {
        return modifier.then(new Element(false, receiver -> ((Receiver) receiver).description = description));
    }

    public static UiModifier testTag(Modifier modifier, String tag) {
        return modifier.then(new Element(false, receiver -> ((Receiver) receiver).tag = tag));
    }
}
