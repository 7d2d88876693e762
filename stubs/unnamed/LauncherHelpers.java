package unnamed;

// Stand-in for activity-compose's rememberLauncherForActivityResult.
public final class LauncherHelpers {
    public static ActivityLauncher rememberLauncher(ResultContract contract, Object unused, kotlin.jvm.functions.Function1 onResult, Composer composer,
                                                    int changed, int defaults) {
        return ComposeHelpers.rememberLauncher(contract, onResult, composer);
    }
}
