// Stands in for kotlin's sortWith on mutable lists; hands on to the real one.
package unnamed;

public final class ListSorting {
    public static void sortWith(java.util.List list, java.util.Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
