// Stands in for a Material3 suspend lambda; kind 6 expands the sheet (the animation reaches its end at once).
package unnamed;

public final class SheetExpandAction implements Action2 {
    public final BottomSheetState sheet;
    public final Object continuation;
    public final int kind;

    public SheetExpandAction(BottomSheetState sheet, Object continuation, int kind) {
        this.sheet = sheet;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        sheet.currentValue = SheetValue.Expanded;
        return kotlin.Unit.INSTANCE;
    }
}
