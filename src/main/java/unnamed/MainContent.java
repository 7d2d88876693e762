package unnamed;

import com.welderen.app.MainActivity;

/**
 * The root composable that MainActivity sets: onboarding until an identity exists, the main
 * screen after it.
 */
public final class MainContent implements Function2 {
    public final MainActivity activity;
    public final int kind;

    public MainContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        AppController app = activity.app;
        // The screens join here as they come into the build.
        composer.startReplaceGroup(app.identity.getValue() == null ? 1 : 2);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
