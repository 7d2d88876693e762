package unnamed;

// Stand-in for material3's colour-scheme key; ColorRole implements it.
public interface ColorToken {
}
