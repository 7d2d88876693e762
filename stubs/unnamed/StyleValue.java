package unnamed;

// Stand-in for Compose's Shape as StyleResolver returns it.
public interface StyleValue extends Shape {
}
