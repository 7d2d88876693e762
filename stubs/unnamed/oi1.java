// Stands in for the block Compose runs inside a composer swap, under its shortened name.
package unnamed;

public interface oi1 {
}
