/*
 * Drives the real MainActivity under Robolectric from a script of text steps and prints what a
 * user would see after each one. start() prepares the device first: the relay URL, a secure screen
 * lock, and a registered push distributor wired to the app's UpPushService binder. It then runs
 * each step through run(), which finds nodes in the composed tree with node() and last(). After
 * every step, print() answers pending distributor REGISTER broadcasts and prints the screen along
 * with new toasts, started share or lock activities and notifications. The counters and lastToast
 * keep each of these from being handled or printed twice. A restart step replaces controller, so
 * every lookup reads the current activity through it.
 */
package com.welderen.app;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import com.welderen.app.push.UpPushService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ComposeHostView;
import unnamed.HttpRelayStub;
import unnamed.PushDistributor;
import unnamed.QrCamera;
import unnamed.TreeNode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs MainActivity in Robolectric and prints the screen, then runs the steps of the
 * file named by -Dsteps, one a line, printing the screen after each:
 * click TEXT | long TEXT | type LABEL = TEXT | paste LABEL | switch LABEL | back | wait [MS] | restart | scan TEXT | pick FILE...
 * | save FILE | grant | deny | unlock | cancel
 * (paste puts the clipboard's text into the field; switch flips the switch after the label; scan
 * puts TEXT, or with none the QR image on the screen, in front of the camera stand-in; the scan
 * screen's Scan button reads it; pick answers the open photo or file picker with the files; save
 * answers the open save picker (Save as) with FILE, where the app writes the attachment; a
 * click finds an open dialog's text first; grant and deny answer the open permission request;
 * unlock and cancel the screen-lock request).
 * Run it with: mvn -q test -Dtest=StartApp [-Dsteps=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public final class StartApp {
    /**
     * Replaced by the restart step, so code must always go through it rather than keep an earlier
     * activity.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The toast already printed; it is compared by identity, so a toast that is still the latest
     * after the next step is not printed again.
     */
    private Toast lastToast;
    private PushDistributor distributor;
    /**
     * Counts of broadcasts and notifications already handled; print() resumes from them, so each
     * one is answered or reported exactly once.
     */
    private int broadcastsSeen;
    private int notificationsSeen;

    @Before
    public void installKeystore() {
        // The host's keystore: Robolectric has no Android Keystore.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void start() throws Exception {
        // With no -Dsteps the list stays empty and only the starting screen is printed.
        String file = System.getProperty("steps", "");
        List<String> steps = file.isEmpty() ? new ArrayList<>() : Files.readAllLines(Paths.get(file));
        // The app's HTTP relay: a loopback stand-in for this run, set where the app reads it.
        HttpRelayStub relay = new HttpRelayStub();
        // Written before the activity is built, so the app reads this relay URL from its first
        // start.
        RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl).commit();
        // The device has a screen lock, which the app lock asks to confirm.
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        // A distributor app on the device (the stand-in): it answers the app's REGISTER with an endpoint.
        ComponentName receiver = new ComponentName("org.example.distributor", "org.example.distributor.Register");
        // Registering a receiver with the REGISTER filter lets the app's lookup for a distributor
        // find one.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addReceiverIfNotPresent(receiver);
        packages.addIntentFilterForReceiver(receiver, new IntentFilter("org.unifiedpush.android.distributor.REGISTER"));
        Intent bind = new Intent("org.unifiedpush.android.connector.PUSH_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The distributor reaches the app through the binder that UpPushService returns for a
        // PUSH_EVENT intent, and hands out an endpoint under the relay's /up/device path.
        distributor = new PushDistributor(Robolectric.buildService(UpPushService.class).create().get().onBind(bind), relay.baseUrl + "/up/device");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        print("start");
        for (String step : steps) {
            step = step.trim();
            // Blank lines and lines starting with # are skipped, so a script can carry notes.
            if (step.isEmpty() || step.startsWith("#")) continue;
            try {
                run(step);
            } catch (RuntimeException | IOException e) {
                System.out.println("!! " + step + ": " + e.getMessage());
                break;
            }
            print(step);
        }
        // Tears the activity down through its full lifecycle so the run ends the same way a
        // restart does.
        controller.pause().stop().destroy();
    }

    private void run(String step) throws InterruptedException, IOException {
        // Splits only at the first space: the verb, then the rest as one trimmed argument, so
        // texts may contain spaces.
        String[] parts = step.split(" ", 2);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        switch (parts[0]) {
            case "click": {
                TreeNode target = node(arg).clickable();
                // A disabled target raises an error rather than doing nothing quietly, which stops
                // the script at that step.
                if (!target.enabled) throw new IllegalStateException("disabled: " + arg);
                target.onClick.invoke();
                break;
            }
            case "long": {
                TreeNode node = node(arg);
                while (node.onLongClick == null) node = node.parent;
                node.onLongClick.invoke();
                break;
            }
            case "type": {
                // Splits once on " = ", so "type Name = a = b" sets field Name to "a = b". A step
                // without " = " clears the field.
                String[] field = arg.split(" = ", 2);
                TreeNode node = node(field[0].trim());
                while (node.onValueChange == null) node = node.parent;
                node.onValueChange.invoke(field.length > 1 ? field[1] : "");
                break;
            }
            case "paste": {
                // The field's paste action: the clipboard's text goes into the field.
                ClipData clip = ((ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                TreeNode node = node(arg);
                while (node.onValueChange == null) node = node.parent;
                // An empty clipboard puts an empty string into the field.
                node.onValueChange.invoke(clip == null ? "" : clip.getItemAt(0).getText().toString());
                break;
            }
            case "back":
                controller.get().onBackPressed();
                break;
            case "push": {
                // The distributor forwards a silent wake sent to the endpoint.
                android.content.SharedPreferences keys = controller.get().getSharedPreferences("cp.unifiedpush", 0);
                try {
                    distributor.deliver(PushDistributor.encrypt(keys.getString("p256dh", null), keys.getString("auth", null), "{\"silent\":1}".getBytes()));
                } catch (Exception e) {
                    throw new IllegalStateException("no push endpoint: " + e.getMessage());
                }
                break;
            }
            case "wait":
                // A real sleep, 500 ms by default, gives the app's background threads time to
                // work; the looper run after the switch then handles what they posted.
                Thread.sleep(arg.isEmpty() ? 500 : Long.parseLong(arg));
                break;
            case "scan":
                // With no argument, the last node in the tree that has an image is taken and
                // Screen.qrText reads it.
                QrCamera.show(arg.isEmpty() ? Screen.qrText(last(host().composition.root, n -> n.image != null)) : arg);
                break;
            case "pick": {
                // The picker app shares copies of the named files with the open picker.
                List<File> picked = new ArrayList<>();
                // Paths may be separated by any run of spaces. Each file is copied into
                // cache/picked under its own name, replacing any older copy, so two paths with the
                // same file name end up sharing one copy.
                for (String path : arg.split(" +")) {
                    File copy = new File(controller.get().getCacheDir(), "picked/" + new File(path).getName());
                    copy.getParentFile().mkdirs();
                    Files.copy(Paths.get(path), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    picked.add(copy);
                }
                Screen.pick(controller.get(), picked.toArray(new File[0]));
                break;
            }
            case "save":
                Screen.save(controller.get(), new File(arg));
                break;
            case "switch":
                Screen.switchAfter(node(arg)).onClick.invoke();
                break;
            case "grant":
            case "deny":
                Screen.answerPermission(controller.get(), parts[0].equals("grant"));
                break;
            case "unlock":
            case "cancel":
                Screen.answerScreenLock(controller.get(), parts[0].equals("unlock"));
                break;
            case "restart":
                // The activity is destroyed and built anew within the same application, so
                // preferences and files written before survive.
                controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(MainActivity.class).setup();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        // Runs work posted during the step before the next step or print looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TreeNode node(String text) {
        // An open dialog is on top: its texts are found first, its buttons below its title.
        TreeNode root = host().composition.root;
        // The last dialog in tree order counts as the one on top.
        TreeNode dialog = last(root, n -> "dialog".equals(n.role));
        TreeNode node = dialog == null ? null : last(dialog, n -> text.equals(n.text) || text.equals(n.label));
        // Without a dialog match, the search falls back to the whole tree's own find.
        if (node == null) node = root.find(text);
        if (node == null) throw new IllegalStateException("not on the screen: " + text);
        return node;
    }

    /** The last node, depth first, that passes the test, or null. */
    private static TreeNode last(TreeNode node, Predicate<TreeNode> test) {
        // Visits a node before its children and lets every later match replace the earlier one, so
        // the result is the last match in that order. If a parent and its child both match, the
        // child wins.
        TreeNode found = test.test(node) ? node : null;
        for (TreeNode child : node.children) {
            TreeNode inChild = last(child, test);
            if (inChild != null) found = inChild;
        }
        return found;
    }

    private ComposeHostView host() {
        // Locates the compose host inside the current activity's window, which changes on restart.
        return ComposeHostView.find(controller.get().getWindow().getDecorView());
    }

    private void print(String step) throws Exception {
        // Runs pending work first so the broadcasts, screen and notifications read below are up to
        // date.
        shadowOf(Looper.getMainLooper()).idle();
        // The distributor app answers a REGISTER sent to it.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (; broadcastsSeen < sent.size(); broadcastsSeen++) {
            Intent intent = sent.get(broadcastsSeen);
            // Only REGISTER intents addressed to the distributor's package get an answer; every
            // other broadcast is just counted.
            if ("org.unifiedpush.android.distributor.REGISTER".equals(intent.getAction()) && "org.example.distributor".equals(intent.getPackage())) {
                distributor.register();
                // Lets the app handle the distributor's reply before the screen is printed.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        System.out.println("== " + step + " ==");
        String screen = host().screen();
        System.out.print(screen.isEmpty() ? "(nothing on the screen)\n" : screen);
        // What shows outside the screen's tree: a new toast, and a share sheet or screen lock the app opened.
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity removes each intent it returns, so every started activity is
        // reported once; intents of other kinds are dropped without printing.
        for (Intent started; (started = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) System.out.println("[share sheet] " + started.getCharSequenceExtra(Intent.EXTRA_TITLE));
            if (KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL.equals(started.getAction())) System.out.println("[screen lock] unlock or cancel");
        }
        List<Notification> posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (; notificationsSeen < posted.size(); notificationsSeen++) {
            Notification n = posted.get(notificationsSeen);
            System.out.println("[notification] " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }
}
