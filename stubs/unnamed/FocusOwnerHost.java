// Stands in for Compose's FocusOwner: its active focus target, if any.
package unnamed;

public interface FocusOwnerHost {
    FocusePolicy activeTarget();
}
