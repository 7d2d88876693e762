package unnamed;

// Stand-in for Compose's stringResource under the name the account and chat code use; see StringResources.
public final class ResourceText extends StringResources {
}
