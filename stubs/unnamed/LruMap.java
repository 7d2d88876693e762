// Stands in for androidx.collection's LruCache; hands on to the platform one.
package unnamed;

public class LruMap extends android.util.LruCache<Object, Object> {
    public LruMap(int maxSize) {
        super(maxSize);
    }
}
