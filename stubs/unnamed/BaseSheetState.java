// Stands in for the base of a material3 sheet state (no members are called).
package unnamed;

public abstract class BaseSheetState {
}
