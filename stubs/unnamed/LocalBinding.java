package unnamed;

// Stand-in for Compose's ProvidedValue: a local bound to a value, and whether it replaces a
// value provided further up.
public class LocalBinding {
    public final ProvidableLocal f;
    public final Object value;
    public final boolean e;

    public LocalBinding(ProvidableLocal local, Object value, boolean canOverride) {
        this.f = local;
        this.value = value;
        this.e = canOverride;
    }
}
