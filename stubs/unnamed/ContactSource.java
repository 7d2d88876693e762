// Stands in for kotlin's Function0 (see Action0).
package unnamed;

public interface ContactSource extends Function0 {
}
