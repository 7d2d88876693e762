// Stands in for Compose's LookaheadPassDelegate (the stand-in has no lookahead).
package unnamed;

public final class AheadPassDelegate {
    public boolean needsRemeasure;

    public void setNeedsRemeasure(boolean needsRemeasure) {
        this.needsRemeasure = needsRemeasure;
    }
}
