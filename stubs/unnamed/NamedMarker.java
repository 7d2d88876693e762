// Stands in for kotlinx.coroutines.internal.Symbol: a named marker value compared by identity.
package unnamed;

public final class NamedMarker {
    public final String name;
    public final int kind;

    public NamedMarker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
