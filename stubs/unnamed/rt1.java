// Stands in for Compose's MutableIntState under its shortened name (see PrefsCounter, which implements it): g reads, h writes.
package unnamed;

public interface rt1 {
    int getCount();

    void setCount(int value);

    default int g() {
        return getCount();
    }

    default void h(int value) {
        setCount(value);
    }
}
