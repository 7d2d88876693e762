// Stands in for the bring-into-view bounds holder under its shortened name.
package unnamed;

public final class uq {
}
