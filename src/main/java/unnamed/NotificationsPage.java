/*
 * Builds the page in one pass: a back button and title, one action row for each app that answers
 * the distributor REGISTER broadcast, a status line and a turn-off action. Each choice and the
 * turn-off action receive the same remembered PrefsCounter. Reading its count during composition
 * ties the page to it, so a change reruns infoScreen, which reads the preferences and installed
 * apps again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.welderen.app.R;

/**
 * The notifications page of settings: the UnifiedPush distributor apps on this device (a tap
 * chooses one, SuspendBlock 17), the one in use, and push off (DispatchRunnable 20).
 */
public final class NotificationsPage {
    /** Shows the page; onBack closes it. The page runs again after each choice (the counter). */
    public static void infoScreen(UnitCallback onBack, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object kept = composer.rememberedValue();
        // The counter is created once for this slot and kept across reruns, so every row and the
        // turn-off action share one instance.
        if (kept == SlotMarkers.EMPTY) {
            kept = new PrefsCounter(0);
            composer.updateRememberedValue(kept);
        }
        PrefsCounter counter = (PrefsCounter) kept;
        // The returned value is not used; the call is here for the read.
        counter.getCount();
        Widgets.textButton(onBack, null, true, null, null, null, new OnboardingLabels.Label(R.string.onb_back), composer, 0, 0);
        SettingsBody.text(composer, context.getString(R.string.settings_notifications), null, 0L);
        // optedOut in the helper's preferences overrides any saved distributor: when it is set, no
        // app is matched as chosen.
        boolean off = context.getSharedPreferences(UnifiedPushHelper.PREFS, 0).getBoolean("optedOut", false);
        String chosen = off ? null : UnifiedPush.getSavedDistributor(context, new DistributorStore(context), false);
        PackageManager pm = context.getPackageManager();
        StringBuilder chosenLabel = new StringBuilder();
        java.util.List<ResolveInfo> found = pm.queryBroadcastReceivers(new Intent("org.unifiedpush.android.distributor.REGISTER"), 0);
        for (ResolveInfo info : found) {
            String label = info.activityInfo.applicationInfo.loadLabel(pm).toString();
            // Matching is by package name. The chosen app's label is collected for the status
            // line, and several matches would each append their label.
            if (info.activityInfo.packageName.equals(chosen)) {
                chosenLabel.append(label);
            }
            SettingsBody.action(composer, label, new SuspendBlock(context, new DistributorOption(info.activityInfo.packageName), counter, 17));
        }
        // The order of checks matters: off first, then no apps found, then no match. For example,
        // a saved package that is no longer installed leaves chosenLabel empty and shows
        // push_choose.
        int status = off ? R.string.push_off_state : found.isEmpty() ? R.string.push_no_distributor
                : chosenLabel.length() == 0 ? R.string.push_choose : R.string.push_using;
        // chosenLabel is passed as the format argument; a status string without a placeholder
        // ignores it.
        SettingsBody.text(composer, context.getString(status, chosenLabel), null, 0L);
        if (!off) {
            // The turn-off action is shown only while push is on.
            SettingsBody.action(composer, context.getString(R.string.push_turn_off), new DispatchRunnable(20, context, counter));
        }
    }
}
