package unnamed;

// Stand-in for Compose's stringResource under the name the onboarding screens use; see StringResources.
public final class StringHelpers extends StringResources {
}
