// Stands in for androidx.collection's emptyObjectIntMap.
package unnamed;

public final class EmptyTables {
    public static final ObjectIntTable objectInt = new ObjectIntTable();
}
