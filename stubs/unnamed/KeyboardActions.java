// Stands in for foundation's KeyboardActions.
package unnamed;

public interface KeyboardActions {
}
