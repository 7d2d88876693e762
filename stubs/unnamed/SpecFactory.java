package unnamed;

// Stand-in for the merged default-value lambdas of Compose's locals and lazy defaults. Kind 10
// (tonal elevation on) gives true; kind 9 (the colour scheme) gives the default scheme; the others
// stand for values the theme always provides, and give null here.
public final class SpecFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public SpecFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
                // The colour scheme local (ColorTokens.fastSpec): the same defaults as ThemeColors.LOCAL_COLORS.
                return ThemeColors.defaults();
            case 10:
                return Boolean.TRUE;
            default:
                return null;
        }
    }
}
