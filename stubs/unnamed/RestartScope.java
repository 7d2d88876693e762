package unnamed;

// Stand-in for Compose's RecomposeScope: the block that re-runs a restartable group.
public final class RestartScope {
    public Function2 block;
}
