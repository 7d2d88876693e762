// Stands in for a Material3 suspend lambda; kind 6 expands the sheet (the animation reaches its end at once).
package unnamed;

public final class fh1 implements Action2 {
    public final jf2 sheet;
    public final Object continuation;
    public final int kind;

    public fh1(jf2 sheet, Object continuation, int kind) {
        this.sheet = sheet;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        sheet.currentValue = kf2.Expanded;
        return kotlin.Unit.INSTANCE;
    }
}
