// Stand-in for Compose's TextLayoutResult: the layout input (the text and its plain string) and the laid-out paragraphs (their height, and the character at a point).
package unnamed;

public final class TextContext {
    public final Input a;
    public final Paragraphs b;

    public TextContext(String text, float height) {
        this.a = new Input(new Text(text));
        this.b = new Paragraphs(height);
    }

    /** The layout input. */
    public static final class Input {
        public final Text a;

        public Input(Text text) {
            this.a = text;
        }
    }

    /** The annotated text, with its plain string. */
    public static final class Text {
        public final String b;

        public Text(String text) {
            this.b = text;
        }
    }

    /** The laid-out paragraphs. */
    public static final class Paragraphs {
        public final float e;

        public Paragraphs(float height) {
            this.e = height;
        }

        /** The character offset at the packed position; the stand-in lays out nothing, so it is the start. */
        public int g(long position) {
            return 0;
        }
    }
}
