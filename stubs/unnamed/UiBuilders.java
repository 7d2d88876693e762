package unnamed;

// Stand-in for Compose's clickable modifiers and Image, and kotlinx's resumeCancellableWith.
public final class UiBuilders extends Clickables {
    /** An image: a node that keeps its bitmap and shows its description. */
    public static void image(Object bitmap, String description, Modifier modifier, Composer composer, int changed, int defaults) {
        TreeNode node = NodeHelpers.open(composer, "image", modifier);
        node.image = bitmap;
        if (description != null) node.description = description;
        NodeHelpers.close(composer);
    }

    /** Resumes the continuation with a value. */
    @SuppressWarnings("unchecked")
    public static void resumeWith(Object continuation, Object value) {
        ((kotlin.coroutines.Continuation<Object>) continuation).resumeWith(value);
    }
}
