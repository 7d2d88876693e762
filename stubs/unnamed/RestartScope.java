package unnamed;

// Stand-in for Compose's RecomposeScope: keeps the block that re-runs a restartable group.
// Callers set it through any of these fields; the stand-in re-runs the whole content instead.
public class RestartScope {
    public kotlin.jvm.functions.Function2 block;
    public kotlin.jvm.functions.Function2 update;
    public kotlin.jvm.functions.Function2 updateBlock;
    public kotlin.jvm.functions.Function2 d;
}
