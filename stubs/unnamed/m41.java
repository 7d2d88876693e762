// Stands in for foundation's KeyboardActions.
package unnamed;

public interface m41 {
}
