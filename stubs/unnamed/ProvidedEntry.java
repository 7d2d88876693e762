// Stand-in for Compose's ProvidedValue (see LocalBinding); provides() makes these.
package unnamed;

public class ProvidedEntry extends LocalBinding {
    public ProvidedEntry(ProvidableLocal local, Object value, boolean canOverride) {
        super(local, value, canOverride);
    }
}
