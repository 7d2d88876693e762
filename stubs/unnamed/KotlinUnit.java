// Stands in for kotlin.Unit (see Unit).
package unnamed;

public interface KotlinUnit extends VoidResult {
    KotlinUnit INSTANCE = UnitResult.INSTANCE;
}
