// Stands in for the interface ThrowHelpers answers: whether error checks are off.
package unnamed;

public interface ErrorPolicy {
    boolean isDisabled();
}
