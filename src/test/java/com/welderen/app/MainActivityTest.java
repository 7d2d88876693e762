/*
 * Launches MainActivity under Robolectric with German saved as the language. It checks that the
 * locale is applied, that the root content is composed and that the timer has started. Pausing and
 * stopping then leaves the app invisible with the timer reset to 0.
 */
package com.welderen.app;

import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ComposeHostView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    /**
     * JUnit runs this before every test in the class.
     */
    @Before
    public void installKeystore() {
        // The host's keystore: Robolectric has no Android Keystore.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void launchAppliesSavedLanguageAndComposesTheRoot() {
        Context context = RuntimeEnvironment.getApplication();
        // Committed before the activity is built, so the launch reads it.
        context.getSharedPreferences("cp.prefs", 0).edit().putString("cp.lang", "de").commit();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Draining the main looper runs work posted during launch before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        assertEquals("de", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ComposeHostView host = ComposeHostView.find(activity.getWindow().getDecorView());
        assertNotNull(host.composition.content);
        // The value passed is null only while startedAt is 0, so this passes only once the timer
        // has a start time.
        assertNotNull(activity.app.timer.startedAt == 0L ? null : activity.app);

        // The lifecycle has to go through pause before stop.
        controller.pause().stop();
        assertFalse(activity.app.visible);
        assertEquals(0L, activity.app.timer.startedAt);
    }
}
