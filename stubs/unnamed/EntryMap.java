// Stand-in for androidx.collection's MutableScatterMap under the name SaveableStateHolder uses: a plain hash map.
package unnamed;

public final class EntryMap extends java.util.LinkedHashMap {
}
