// Stand-in for merged restore lambdas of Compose savers. Kind 15: the restore half of SaveableStateHolder.SAVER, a holder with the saved values.
package unnamed;

import java.util.Map;

public final class RestoreLambda implements Action1 {
    public final int kind;

    public RestoreLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return new SaveableStateHolder((Map) saved);
    }
}
