// Stands in for Compose's MutableIntState (see PrefsCounter, which implements it).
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
