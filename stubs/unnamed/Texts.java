package unnamed;

// Stand-in for material3's Text: a node that shows the text. Style, colour and layout values are only passed.
public class Texts {
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeightValue fontWeight, Object fontFamily,
                            long letterSpacing, TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
                            int minLines, TextAppearance style, Composer composer, int changed, int changed1, int defaults) {
        TreeNode node = NodeHelpers.open(composer, "text", modifier);
        node.text = text;
        NodeHelpers.close(composer);
    }
}
