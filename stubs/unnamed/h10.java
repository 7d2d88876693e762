// Stands in for foundation's text field decoration box under its shortened name.
package unnamed;

public interface h10 {
}
