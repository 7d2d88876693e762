package unnamed;

// Stand-in for ComposeUiNode.Companion's constructor and setters.
public class NodeSetters {
    public static final NodeFactory constructor = new NodeFactory();
    public static final NodeSetter setMeasurePolicy = new NodeSetter(NodeSetter.MEASURE_POLICY);
    /**
     * Unlike Compose's setters, which store the value on the node, the locals and key-hash setters
     * here change nothing.
     */
    public static final NodeSetter setLocalMap = new NodeSetter(NodeSetter.LOCALS);
    public static final NodeSetter setKeyHash = new NodeSetter(NodeSetter.KEY_HASH);
    public static final NodeSetter setModifier = new NodeSetter(NodeSetter.MODIFIER);
    public static final KeyHashApplier initNode = new KeyHashApplier();

    public static final NodeFactory CONSTRUCTOR = constructor;
    public static final NodeSetter SET_MEASURE_POLICY = setMeasurePolicy;
    public static final NodeSetter SET_LOCALS = setLocalMap;
    public static final NodeSetter SET_LOCAL_MAP = setLocalMap;
    public static final NodeSetter SET_KEY_HASH = setKeyHash;
    public static final NodeSetter SET_MODIFIER = setModifier;
    public static final KeyHashApplier INIT = initNode;
    public static final KeyHashApplier APPLY_KEY_HASH = initNode;
    public static final KeyHashApplier SET_DEFAULTS = initNode;

    public static final NodeSetter setPolicy = setMeasurePolicy;
    public static final NodeSetter setLocals = setLocalMap;
    public static final KeyHashApplier onAttach = initNode;
}
