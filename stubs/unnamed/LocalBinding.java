package unnamed;

// Stand-in for Compose's ProvidedValue: a local bound to a value, and whether it replaces a
// value provided further up.
public class LocalBinding {
    public final ProvidableLocal local;
    public final Object value;
    public final boolean canOverride;

    public LocalBinding(ProvidableLocal local, Object value, boolean canOverride) {
        this.local = local;
        this.value = value;
        this.canOverride = canOverride;
    }
}
