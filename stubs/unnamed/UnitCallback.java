// Stands in for kotlin's Function0 (see Action0). A UnitCallback is also a ContactSource and an Action0, so function objects implement this one.
package unnamed;

public interface UnitCallback extends ContactSource {
}
