/*
 * A composable content lambda that draws a list of pairs of string resource ids. For each pair it
 * draws the title, then the text, then a spacer of height 12.
 */
package unnamed;

import java.util.List;

/** Body of the security guide: each item's title and text (string resource ids), in order. */
public final class ListContentLambda implements ContentLambda {
    public final int kind;
    public final List items;

    public ListContentLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public kotlin.Unit invoke(Object padding, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The whole loop sits in one replace group, so adding or removing items changes the slots
        // inside that group only.
        c.startReplaceGroup(-1206532458);
        for (Object item : items) {
            // Each item must be an OrderedPair of two Integer ids, or the casts throw.
            OrderedPair pair = (OrderedPair) item;
            ComposeSupport.text(c, StringResources.stringResource((Integer) pair.first, c));
            ComposeSupport.text(c, StringResources.stringResource((Integer) pair.second, c));
            Spacers.spacer(c, Sizes.height(EmptyModifier.INSTANCE, 12.0F));
        }
        c.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    }
}
