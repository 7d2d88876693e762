// Stands in for androidx.collection's MutableObjectList under another name.
package unnamed;

public final class ValueList extends ObjectArrayList {
}
