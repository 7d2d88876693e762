// Stands in for Compose's AndroidClipboard: it holds its AndroidClipboardManager.
package unnamed;

public final class s6 implements iy {
    public final t6 a;

    public s6(t6 manager) {
        this.a = manager;
    }
}
