// Stands in for Compose's MultiParagraphIntrinsics lazy widths: kind 0 the widest min width, kind 1 the widest max width.
package unnamed;

import java.util.ArrayList;

public final class ParagraphLambda implements Thunk {
    public final ContactStore intrinsics;
    public final int kind;

    public ParagraphLambda(ContactStore intrinsics, int kind) {
        this.intrinsics = intrinsics;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        float width = 0f;
        for (Object o : (ArrayList) intrinsics.fifth) {
            IntrinsicsSource paragraph = ((ParagraphEntry) o).intrinsics;
            width = Math.max(width, kind == 0 ? paragraph.minWidth() : paragraph.maxWidth());
        }
        return Float.valueOf(width);
    }
}
