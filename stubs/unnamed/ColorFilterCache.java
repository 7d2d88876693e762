// Stands in for appcompat's colour-filter LRU cache.
package unnamed;

public final class ColorFilterCache extends LruMap {
    public ColorFilterCache(int maxSize) {
        super(maxSize);
    }
}
