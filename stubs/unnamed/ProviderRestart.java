package unnamed;

// Stand-in for the restart blocks of Compose's local providers (kind 3: one binding, 4: several)
// and of the chat's saveable root (kind 1). The stand-in re-runs whole compositions, so they are
// kept but not run.
public final class ProviderRestart implements Function2 {
    public final Object content;
    public final Object value;
    public final int changed;
    public final int kind;

    public ProviderRestart(int changed, int kind, Object value, Object content) {
        this.changed = changed;
        this.kind = kind;
        this.value = value;
        this.content = content;
    }

    public ProviderRestart(Object content, int changed, int kind) {
        this(changed, kind, null, content);
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind == 3) {
            EffectHelpers.provideLocal((LocalBinding) value, (kotlin.jvm.functions.Function2) content, (Composer) composer, changed | 1);
        } else if (kind == 4) {
            RuntimeSupport.provide((LocalBinding[]) value, (kotlin.jvm.functions.Function2) content, (Composer) composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}
