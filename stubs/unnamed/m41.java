// Stands in for foundation's KeyboardActions under its shortened name.
package unnamed;

public interface m41 {
}
