// Stands in for androidx.activity.result.ActivityResultLauncher (see ResultLauncher, which implements it).
package unnamed;

public interface jc1 {
    void a(Object input);

    void launch(Object input);
}
