// Stands in for kotlin's Function2 under another name (see Function2).
package unnamed;

public interface TwoArgCallback extends Function2 {
}
