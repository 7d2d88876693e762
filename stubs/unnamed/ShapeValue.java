package unnamed;

// Stand-in for Compose's Shape under another name.
public interface ShapeValue extends Shape {
}
