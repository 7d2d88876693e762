// Stands in for the stdlib's throw helpers: the app's ThrowHelpers.
package unnamed;

public class ExceptionFactory extends ThrowHelpers {
    ExceptionFactory() {
    }
}
