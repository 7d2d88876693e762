// Stands in for the androidx picker contracts: a ResultContract.
package unnamed;

public final class PickerContract extends ResultContract {
    public PickerContract(int kind) {
        super(kind);
    }
}
