package unnamed;

// Stand-in for Compose's stringResource; see StringResources.
public final class GroupedStrings extends StringResources {
}
