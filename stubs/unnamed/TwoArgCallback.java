// Stands in for kotlin's Function2 (see Function2).
package unnamed;

public interface TwoArgCallback extends Function2 {
}
