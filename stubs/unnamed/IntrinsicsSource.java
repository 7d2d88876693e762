// Stands in for Compose's ParagraphIntrinsics: a text's narrowest and widest widths.
package unnamed;

public interface IntrinsicsSource {
    float minWidth();

    float maxWidth();

    boolean hasStaleFonts();
}
