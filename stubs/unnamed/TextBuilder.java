// Stands in for Compose's AnnotatedString.Builder, seeded with a string; result is what it built.
package unnamed;

public final class TextBuilder {
    public AnnotatedString result;

    public TextBuilder(AnnotatedString seed) {
        this.result = seed;
    }
}
