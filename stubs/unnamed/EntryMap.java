// Stand-in for androidx.collection's MutableScatterMap: a plain hash map.
package unnamed;

/**
 * Iterates in insertion order, which androidx's MutableScatterMap does not promise.
 */
public final class EntryMap extends java.util.LinkedHashMap {
}
