// Stands in for the input of SuspendBlock state 18 under its shortened name (what it is is unclear).
package unnamed;

public final class s5 {
}
