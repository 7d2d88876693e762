// Stands in for the layout modifier node MeasureLambda measures for (no members are called).
package unnamed;

public class OwnerNode extends Node {
}
