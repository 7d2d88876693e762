// Stands in for Compose's merged lambdas giving the magnifier's source centre (kinds 3 and 5).
package unnamed;

public final class SourceCallback {
    public final ContactSource source;
    public final int kind;

    public SourceCallback(ContactSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
