// Stands in for kotlin.Unit: the one "no result" value. UnitValue, VoidResult and UnitResult are the same object.
package unnamed;

/**
 * Callers declare variables and return types of each of these types, so they are interfaces in
 * one chain and every INSTANCE holds the single UnitResult object. (Interfaces, so that making
 * the object does not first run their field initializers.)
 */
public interface Unit {
    Unit INSTANCE = UnitResult.INSTANCE;
}
