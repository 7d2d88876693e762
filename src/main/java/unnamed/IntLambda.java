/*
 * A Function2 whose behaviour kind selects. The one-argument constructor leaves changed at 0, and
 * only the restart branch reads changed.
 */
package unnamed;

import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Kind 12: the fold step that tells whether a coroutine context holds a copyable thread-context
 * element (accumulated Boolean, element). Kind 16: the save half of the saveable-registry saver
 * (scope, registry): the registry's saved values. Kind 10: restart of
 * ChatUtils.EmptyChatPlaceholder.
 */
public final class IntLambda implements Function2 {
    public final int changed;
    public final int kind;

    public IntLambda(int kind) {
        this.changed = 0;
        this.kind = kind;
    }

    public IntLambda(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 12:
                // Once any element matched, the fold stays true. Starting from false, two elements
                // where only the second is copyable give true.
                return (Boolean) first || second instanceof CopyableThreadContextElement;
            case 16:
                return ((RestorableRegistry) second).performSave();
            // Every kind except 12 and 16 is treated as the restart, so the first argument must be
            // a Composer.
            default:
                // OR-ing 1 sets the lowest changed bit for the repeated call.
                ChatUtils.EmptyChatPlaceholder(changed | 1, (Composer) first);
                return kotlin.Unit.INSTANCE;
        }
    }
}
