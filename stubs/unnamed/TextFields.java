package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for material3's OutlinedTextField: a field node with its value, its label (the words the
// label block shows) and the change action that typing calls.
public class TextFields {
    /** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, ...); enabled defaults to true. */
    public static void textField(String value, Callback onValueChange, Modifier modifier, boolean enabled, Object readOnly, Object textStyle,
                                 Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object keyboardOptions,
                                 Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource,
                                 Object colors, Composer composer, int changed, int changed1, int defaults) {
        // The placeholder and the leading and trailing icon blocks are never composed here, while
        // material3's field composes any icon block it is given.
        field(composer, modifier, value, onValueChange, label, (defaults & 8) != 0 || enabled);
    }

    /** The field node. The label block is composed inside it, and its words become the node's label. */
    static void field(Composer composer, Modifier modifier, String value, Callback onValueChange, Object label, boolean enabled) {
        TreeNode node = NodeHelpers.open(composer, "field", modifier);
        node.text = value;
        node.onValueChange = onValueChange;
        node.enabled = enabled;
        int before = node.children.size();
        Surfaces.run(label, null, composer);
        List<String> words = new ArrayList<>();
        while (node.children.size() > before) {
            node.children.remove(before).texts(words);
        }
        node.label = words.isEmpty() ? null : String.join(" ", words);
        NodeHelpers.close(composer);
    }
}
