package unnamed;

import com.welderen.app.MainActivity;
import com.welderen.app.R;

/**
 * The root composable that MainActivity sets: onboarding until it is finished, the main screen
 * after it. Kind 0 is the root, kind 1 the main screen.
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
        if (kind == 0) {
            ReadableState onboarded = RuntimeSupport.collectAsState(app.onboarded, composer);
            if (!Boolean.TRUE.equals(onboarded.getValue())) {
                composer.startReplaceGroup(1);
                OnboardingScreens.onboardingContent(app, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2);
                new MainContent(activity, 1).invoke(composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            // The main screen: the screens of contacts, chats and settings join here as they come
            // into the build.
            Texts.text(StringResources.get(R.string.app_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
