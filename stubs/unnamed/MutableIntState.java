// Stands in for Compose's MutableIntState (see PrefsCounter, which implements it).
package unnamed;

public interface MutableIntState {
    int getCount();

    void setCount(int value);

}
