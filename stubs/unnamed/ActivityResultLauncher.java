// Stands in for androidx.activity.result.ActivityResultLauncher (see ResultLauncher, which implements it).
package unnamed;

public interface ActivityResultLauncher {

    void launch(Object input);
}
