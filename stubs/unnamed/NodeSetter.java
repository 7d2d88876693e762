package unnamed;

// Stand-in for ComposeUiNode's property setters: each writes one value into a node.
public final class NodeSetter implements Function2 {
    public static final int MEASURE_POLICY = 0;
    public static final int LOCALS = 1;
    public static final int KEY_HASH = 2;
    public static final int MODIFIER = 3;

    public final int kind;

    public NodeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object value) {
        TreeNode node = (TreeNode) target;
        switch (kind) {
            case MEASURE_POLICY:
                // The layout kind names the node.
                if (value instanceof ColumnMeasurePolicy) node.role = "column";
                else if (value instanceof RowMeasurePolicy) node.role = "row";
                else if (value instanceof BoxPolicy) node.role = "box";
                else if (value instanceof ItemMeasurePolicy) node.role = "list";
                break;
            case MODIFIER:
                node.applyModifier((Modifier) value);
                break;
            default:
                // Locals and the key hash change nothing a person sees.
                break;
        }
        return Unit.INSTANCE;
    }
}
