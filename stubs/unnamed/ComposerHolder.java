// Stands in for an object holding a Compose composition (as a slot-table search reads it).
package unnamed;

public final class ComposerHolder {
    public final RemeasureNode composer;

    public ComposerHolder(RemeasureNode composer) {
        this.composer = composer;
    }
}
