/*
 * Immutable holder returned by an attachment load; both lists are raw, so callers cast the
 * elements they read.
 */
package unnamed;

import java.util.List;

/** The files that loaded within the budget, and the names of those that were too large. */
public final class AttachmentLoadResult {
    public final List loaded;
    public final List tooLarge;

    public AttachmentLoadResult(List loaded, List tooLarge) {
        this.loaded = loaded;
        this.tooLarge = tooLarge;
    }
}
