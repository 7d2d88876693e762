package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's LayoutNode: keeps what a person sees and can do on one node, and its
// children in order. No layout or drawing is done.
public final class TreeNode {
    public String role = "box";
    public String text;
    public String label;
    public kotlin.jvm.functions.Function0<?> onClick;
    public kotlin.jvm.functions.Function0<?> onLongClick;
    public kotlin.jvm.functions.Function1<Object, ?> onValueChange;
    public boolean enabled = true;
    public Boolean checked;
    /** Semantics: content description and test tag. */
    public String description;
    public String tag;
    /** An image node's bitmap (an AndroidImageBitmap). */
    public Object image;
    /** What a back press or a tap outside does while this node (a dialog) is shown. */
    public kotlin.jvm.functions.Function0<?> onDismiss;
    /** The layout modifier last applied, and which fields it wrote. */
    public Modifier modifier;
    public boolean clickFromModifier;
    public boolean checkedFromModifier;
    public final List<TreeNode> children = new ArrayList<>();
    public TreeNode parent;
    /** The layout pass records (place order, placement); nothing is measured or drawn. */
    public final NodeLayoutState layoutState = new NodeLayoutState(this);
    public final NodeChain nodeChain = new NodeChain(this);

    public ItemVector getChildren() {
        return new ItemVector(children.toArray());
    }

    public ChildListView getChildList() {
        return new ChildListView(getChildren());
    }

    public int placeOrder() {
        return layoutState.passDelegate.index;
    }

    /** Draw order and layers: the stand-in draws nothing. */
    public void invalidateOrder() {
    }

    public void invalidateLayers() {
    }

    /** Applies a modifier: clears what the last one wrote, then lets each element write. */
    public void applyModifier(Modifier next) {
        if (clickFromModifier) {
            onClick = null;
            onLongClick = null;
            enabled = true;
        }
        if (checkedFromModifier) checked = null;
        description = null;
        tag = null;
        clickFromModifier = false;
        checkedFromModifier = false;
        modifier = next;
        for (Modifier element : Modifier.elements(next)) element.applyTo(this);
    }

    /** Prints this node and its children, one line a node, indented by depth. */
    public void print(StringBuilder out, int depth) {
        boolean shown = text != null || label != null || onClick != null || onValueChange != null || checked != null
                || description != null;
        if (shown) {
            out.append("  ".repeat(depth)).append('[').append(role).append(']');
            if (label != null) out.append(" ").append(label).append(':');
            if (text != null) out.append(" \"").append(text).append('"');
            if (description != null && text == null) out.append(" (").append(description).append(')');
            if (checked != null) out.append(checked ? " (on)" : " (off)");
            if (!enabled) out.append(" (disabled)");
            out.append('\n');
        }
        for (TreeNode child : children) {
            child.print(out, shown ? depth + 1 : depth);
        }
    }

    /** Finds the first node, depth first, whose text or label equals the given one. */
    public TreeNode find(String wanted) {
        if (wanted.equals(text) || wanted.equals(label) || wanted.equals(description) || wanted.equals(tag)) {
            return this;
        }
        for (TreeNode child : children) {
            TreeNode found = child.find(wanted);
            if (found != null) return found;
        }
        return null;
    }

    /** The node that takes a click on this one: itself or its nearest clickable ancestor. */
    public TreeNode clickable() {
        TreeNode node = this;
        while (node != null && node.onClick == null) node = node.parent;
        return node;
    }

    /** Collects the texts and labels of this node and its children. */
    public void texts(List<String> out) {
        if (text != null) out.add(text);
        if (label != null) out.add(label);
        for (TreeNode child : children) child.texts(out);
    }
}
