// Stands in for a Function1 that visits each key of an ObjectMap.
package unnamed;

public interface Visitor {
    void visit(Object key);
}
