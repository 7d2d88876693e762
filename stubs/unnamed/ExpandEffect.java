// Stands in for material3's sheet expand effect (kind 7: show the sheet expanded; animations end at once here).
package unnamed;

public final class ExpandEffect implements Action2 {
    public final SheetHolder holder;
    public final Object continuation;
    public final int kind;

    public ExpandEffect(SheetHolder holder, Object continuation, int kind) {
        this.holder = holder;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 7:
                holder.sheet.currentValue = SheetValue.Expanded;
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
