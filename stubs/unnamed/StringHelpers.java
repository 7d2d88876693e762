package unnamed;

// Stand-in for Compose's stringResource; see StringResources.
public final class StringHelpers extends StringResources {
}
