// Stands in for Compose's merged placement lambda (kind 7: places the measured item at the origin).
package unnamed;

public final class PlaceAction implements Callback {
    public final int kind;
    public final Object item;
    public final Object owner;

    public PlaceAction(int kind, Object item, Object owner) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 7:
                PlacementContext.place((PlacementContext) scope, (LazyItemInfo) item, 0L);
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
