// Stands in for Compose's TextStyle under the shortened name cn uses.
package unnamed;

public interface kq2 {
}
