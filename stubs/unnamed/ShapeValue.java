package unnamed;

// Stand-in for Compose's Shape.
public interface ShapeValue extends Shape {
}
