/*
 * Serves as a callback whose behaviour depends on kind. Kinds 0 and 2 build a magnifier modifier,
 * and kind 1 and the default branch store a rounded position in the shared state. A builder kind
 * creates a second MagnifierTask with the next kind and the same density and state. The
 * magnifier's position callback therefore writes into the state this task was given.
 */
package unnamed;

import android.os.Build;

public final class MagnifierTask implements Callback {
    public final int kind;
    public final Density owner;
    public final MutableState state;

    public MagnifierTask(Density owner, MutableState state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Modifier modifier = null;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        Density density = this.owner;
        switch (kind) {
            case 0: {
                ContactSource source = (ContactSource) object;
                SourceCallback sourceCallback = new SourceCallback(source, 3);
                // Kind 1 is the position writer below, handed to the magnifier as its callback.
                MagnifierTask task = new MagnifierTask(density, state, 1);
                // On unsupported platforms the call goes to throwUnsupported, and modifier is
                // still null if that call returns.
                if (MagnifierSupport.isSupported()) {
                    // API level 28 gets its own style constant; every other supported level uses
                    // the default style.
                    modifier = MagnifierSupport.create(sourceCallback, task, Build.VERSION.SDK_INT == 28 ? MagnifierStyle.PLATFORM_28 : MagnifierStyle.PLATFORM_DEFAULT);
                } else {
                    ExceptionFactory.throwUnsupported("Magnifier is only supported on API level 28 and higher.");
                }
                return modifier;
            }
            case 1: {
                PositionHolder position = (PositionHolder) object;
                int x = density.roundToPx(PositionHolder.xOf(position.offset));
                // x goes into the high 32 bits and y into the low 32, and masking y keeps a
                // negative y from setting the high bits. Example: x of 10 and y of 20 give 10 *
                // 2^32 + 20 = 42949672980.
                long packed = density.roundToPx(PositionHolder.yOf(position.offset)) & 0xFFFFFFFFL | (long) x << 32;
                state.setValue(new Constraints(packed));
                return unit;
            }
            case 2: {
                ContactSource source = (ContactSource) object;
                SourceCallback sourceCallback = new SourceCallback(source, 5);
                MagnifierTask task = new MagnifierTask(density, state, 3);
                if (MagnifierSupport.isSupported()) {
                    modifier = MagnifierSupport.create(sourceCallback, task, Build.VERSION.SDK_INT == 28 ? MagnifierStyle.PLATFORM_28 : MagnifierStyle.PLATFORM_DEFAULT);
                } else {
                    ExceptionFactory.throwUnsupported("Magnifier is only supported on API level 28 and higher.");
                }
                return modifier;
            }
            default: {
                PositionHolder position = (PositionHolder) object;
                int x = density.roundToPx(PositionHolder.xOf(position.offset));
                // Packs the rounded position as in kind 1: x in the high 32 bits and the masked y
                // in the low 32.
                long packed = density.roundToPx(PositionHolder.yOf(position.offset)) & 0xFFFFFFFFL | (long) x << 32;
                state.setValue(new Constraints(packed));
                return unit;
            }
        }
    }
}
