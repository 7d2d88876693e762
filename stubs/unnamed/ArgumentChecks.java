// Stands in for kotlin's require failures (see Checks).
package unnamed;

public abstract class ArgumentChecks extends Checks {
}
