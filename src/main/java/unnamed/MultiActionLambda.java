/*
 * Callback that runs one of three actions chosen by mode, each fed by the same stored long value:
 * mode 0 draws a circle in a draw-cache scope, mode 1 resumes a pending request's target with its
 * callback's result, and every other mode stores a cursor selection handle at that position.
 */
package unnamed;

public final class MultiActionLambda implements Callback {
    public final int mode;
    public final long value;


    public MultiActionLambda(final int mode, final long value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object arg) {
        switch (mode) {
            case 0: {
                final DrawCacheScope scope = (DrawCacheScope) arg;
                final long size = scope.target.size();
                // The width sits in the high 32 bits as raw float bits, so a width of 100.0 gives
                // a radius of 50.0.
                final int widthBits = (int) (size >> 32);
                final float radius = Float.intBitsToFloat(widthBits) / 2.0f;

                CirclePath center = ShapeFactory.createCircle(scope, radius);
                final LongValueLambda offsetProvider = new LongValueLambda(5, value);
                return scope.drawWith(new DrawLambda(radius, center, offsetProvider, 0));
            }

            case 1: {
                final PendingRequest request = (PendingRequest) arg;

                // When either the callback or the target is null, nothing runs and only Unit is
                // returned.
                if (request.callback != null) {
                    if (request.target != null) {
                        final long frameTime = value;
                        final Resumable target = request.target;

                        Object value;
                        try {
                            value = request.callback.invoke(frameTime);
                        } catch (Throwable error) {
                            value = kotlin.ResultKt.createFailure(error);
                        }

                        target.resumeWith(value);
                    }
                }

                return Unit.INSTANCE;
            }

            default: {
                final PropertyReceiver receiver = (PropertyReceiver) arg;
                final PropertyKey key = PropertyKeys.SELECTION_HANDLE;
                final HandleAnchor anchor = HandleAnchor.Middle;

                final SelectionHandle selection = SelectionHandle.Cursor;
                final long position = value;

                receiver.set(key, new HandleInfo(selection, position, anchor, true));
                return Unit.INSTANCE;
            }
        }
    }
}
