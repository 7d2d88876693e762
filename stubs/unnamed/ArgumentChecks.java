// Stands in for kotlin's require failures under another name (see Checks).
package unnamed;

public abstract class ArgumentChecks extends Checks {
}
