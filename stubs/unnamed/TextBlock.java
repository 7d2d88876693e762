package unnamed;

// Stand-in for material3's Text under the name the chat code uses; see Texts.
public final class TextBlock extends Texts {
}
