/*
 * Both invoke forms end in a new FabIconContent with expanded set to true, so this content never
 * shows the collapsed layout; the row scope argument is dropped.
 */
package unnamed;

/**
 * ChatUtils.FAB_CONTENT (kind 0): row content showing the FAB's add icon and label.
 */
public final class ExtraIndexedContent implements Function2, ContentLambda {
    public final int kind;

    public ExtraIndexedContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return new FabIconContent(true).invoke(composer, changed);
    }
}
