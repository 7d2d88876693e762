package unnamed;

// Stand-in for material3's colour-scheme key under the name the chat code uses; ColorRole implements it.
public interface ColorToken {
}
