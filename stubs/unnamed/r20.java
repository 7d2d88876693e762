package unnamed;

// Stand-in for the type of Compose's Composer.Empty under the name cn uses.
public interface r20 extends EmptyValue {
}
