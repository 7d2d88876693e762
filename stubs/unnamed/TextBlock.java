package unnamed;

// Stand-in for material3's Text; see Texts.
public final class TextBlock extends Texts {
}
