package unnamed;

// Stand-in holder of Compose's state factories under the names OnboardingScreens uses.
public final class States {
    public static MutableState mutableStateOf(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }

    public static MutableState create(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }

    public static MutableState collectAsState(Object flow, Composer composer) {
        return RuntimeSupport.collectAsState(flow, composer);
    }
}
