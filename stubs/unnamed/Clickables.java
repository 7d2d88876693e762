package unnamed;

// Stand-in for Compose's clickable, combinedClickable, toggleable and selectable modifiers: they hand their actions to the node.
public class Clickables {
    /** A click element: the actions and whether they are enabled. */
    public static final class Element implements UiModifier {
        public final boolean enabled;
        public final kotlin.jvm.functions.Function0<?> onClick;
        public final kotlin.jvm.functions.Function0<?> onLongClick;
        public final Boolean checked;

        public Element(boolean enabled, kotlin.jvm.functions.Function0<?> onClick, kotlin.jvm.functions.Function0<?> onLongClick, Boolean checked) {
            this.enabled = enabled;
            this.onClick = onClick;
            this.onLongClick = onLongClick;
            this.checked = checked;
        }

        @Override
        public void applyTo(TreeNode node) {
            node.onClick = onClick;
            node.onLongClick = onLongClick;
            node.enabled = enabled;
            node.clickFromModifier = true;
            if (checked != null) {
                node.checked = checked;
                node.checkedFromModifier = true;
            }
        }
    }

    /** clickable(enabled, label, onClick); mask bit 1 set means enabled was left at its default, true. */
    public static UiModifier clickable(Modifier modifier, boolean enabled, Object label, kotlin.jvm.functions.Function0<?> onClick, int mask) {
        return modifier.then(new Element((mask & 1) != 0 || enabled, onClick, null, null));
    }

    /** combinedClickable(enabled, onLongClick, onClick); mask bit 1 set means enabled is true. */
    public static UiModifier combinedClickable(Modifier modifier, boolean enabled, kotlin.jvm.functions.Function0<?> onLongClick, kotlin.jvm.functions.Function0<?> onClick, int mask) {
        return modifier.then(new Element((mask & 1) != 0 || enabled, onClick, onLongClick, null));
    }

    /** toggleable: a click passes the opposite of checked to onValueChange. */
    public static UiModifier toggleable(Modifier modifier, boolean checked, boolean enabled, kotlin.jvm.functions.Function1<Boolean, ?> onValueChange) {
        return modifier.then(new Element(enabled, () -> onValueChange.invoke(!checked), null, checked));
    }

    /** selectable: shows selected as checked; a click runs onClick. */
    public static UiModifier selectable(Modifier modifier, boolean selected, boolean enabled, kotlin.jvm.functions.Function0<?> onClick) {
        return modifier.then(new Element(enabled, onClick, null, selected));
    }
}
