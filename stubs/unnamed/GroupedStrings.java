package unnamed;

// Stand-in for Compose's stringResource under the name the chat code use; see StringResources.
public final class GroupedStrings extends StringResources {
}
