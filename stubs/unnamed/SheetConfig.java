// Stands in for a material3 sheet's settings (no members are called).
package unnamed;

public final class SheetConfig {
}
