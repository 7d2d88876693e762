// Stands in for androidx.collection's emptyObjectList.
package unnamed;

public final class EmptyValues {
    public static final ValueList EMPTY = new ValueList();
}
