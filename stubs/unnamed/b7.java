// Stands in for the bounds provider a bring-into-view request passes, under its shortened name.
package unnamed;

public final class b7 {
}
