// Stands in for androidx.collection's LongSparseArray; hands on to the platform one.
package unnamed;

public final class LongKeyArray extends android.util.LongSparseArray<Object> {
    public LongKeyArray(Object unused) {
    }
}
