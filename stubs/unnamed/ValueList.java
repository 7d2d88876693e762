// Stands in for androidx.collection's MutableObjectList.
package unnamed;

public final class ValueList extends ObjectArrayList {
}
