/*
 * Starts the main activity under Robolectric and works its Compose screen by visible text. Every
 * query first idles the main looper so queued UI work is done before the tree is read. click and
 * type climb from a text node to the ancestor that handles clicks or value changes and call its
 * callbacks directly. The static helpers play the system's part for requests the activity started
 * for a result, such as pickers, permission and screen-lock prompts, by taking the request off the
 * ShadowActivity and feeding back a result intent. qrText reads a shown QR code from its pixels.
 */
package com.welderen.app;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AndroidImageBitmap;
import unnamed.AndroidKeyStoreProvider;
import unnamed.ComposeHostView;
import unnamed.TreeNode;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts MainActivity as the host does and acts on its screen by text. */
final class Screen {
    /**
     * Set by start; every instance method reads it, so start must run before any other call.
     */
    ActivityController<MainActivity> controller;

    Screen start() {
        // The keystore provider is installed before each build, restarts included, so the activity
        // always finds it.
        AndroidKeyStoreProvider.install();
        // setup takes the activity through create, start, postCreate, resume and visible in one
        // call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return this;
    }

    Screen restart() {
        // The old activity goes through pause, stop and destroy before a new one is built, so the
        // app sees a full restart while preferences and files stay.
        controller.pause().stop().destroy();
        return start();
    }

    MainActivity activity() {
        return controller.get();
    }

    void idle() {
        // Runs the tasks queued on the main looper, so recomposition and posted callbacks happen
        // before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    TreeNode node(String text) {
        idle();
        // ComposeHostView.find locates the host inside the decor view, and root.find returns null
        // when no node shows the text.
        TreeNode node = ComposeHostView.find(activity().getWindow().getDecorView()).composition.root.find(text);
        // The message lists every text on screen so a failed lookup shows what was there instead.
        if (node == null) throw new AssertionError("not on the screen: " + text + "\n" + texts());
        return node;
    }

    boolean shows(String text) {
        idle();
        return ComposeHostView.find(activity().getWindow().getDecorView()).composition.root.find(text) != null;
    }

    Screen click(String text) {
        TreeNode target = node(text).clickable();
        // Calling onClick directly would bypass the enabled state, so a disabled target fails the
        // test here instead.
        if (!target.enabled) throw new AssertionError("disabled: " + text);
        target.onClick.invoke();
        idle();
        return this;
    }

    Screen type(String label, String text) {
        TreeNode node = node(label);
        while (node.onValueChange == null) node = node.parent;
        node.onValueChange.invoke(text);
        idle();
        return this;
    }

    /** Waits up to ten seconds for background work to put the text on the screen. */
    Screen waitFor(String text) throws InterruptedException {
        // 200 tries of 50 ms give the ten seconds; each shows call idles the main looper, so
        // results posted back by background threads are applied between sleeps.
        for (int i = 0; i < 200 && !shows(text); i++) Thread.sleep(50);
        // After a timeout this call throws the AssertionError with the screen's texts, so a wait
        // that never succeeds fails the test.
        node(text);
        return this;
    }

    List<String> texts() {
        List<String> out = new ArrayList<>();
        ComposeHostView.find(activity().getWindow().getDecorView()).composition.root.texts(out);
        return out;
    }

    /**
     * The text of the QR code an image node shows, read from its bitmap's pixels with zxing, as a
     * camera would; the pixels are the code as drawn, so they are read as a pure code.
     */
    static String qrText(TreeNode image) {
        if (image == null) throw new IllegalStateException("no image on the screen");
        // The image node must hold an AndroidImageBitmap; any other kind fails at this cast.
        Bitmap bitmap = ((AndroidImageBitmap) image.image).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the ARGB pixels row by row with a stride of width into the flat array zxing
        // reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // PURE_BARCODE tells zxing the image is the code alone, unrotated and without a border
            // scene, so it reads the modules directly; any decode failure becomes the
            // IllegalStateException below with its cause.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            throw new IllegalStateException("no QR code in the image", e);
        }
    }

    /** The picker app's answer to the picker the activity opened: the files (in the app's cache) as content uris. */
    static void pick(Activity activity, File... files) {
        ShadowActivity shadow = shadowOf(activity);
        // The request is removed from the started-for-result queue; null means the activity opened
        // nothing.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) throw new IllegalStateException("no picker is open");
        // At least one file is needed: the first becomes the clip's first item and the rest are
        // appended, each as a FileProvider content uri, so each file must lie in a path that
        // provider serves.
        ClipData clip = ClipData.newRawUri(null, FileProvider.getUriForFile(activity, files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(FileProvider.getUriForFile(activity, files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        // The result goes back against the same intent the activity started, with RESULT_OK as a
        // user's choice would.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /** The system's create-document picker the activity opened: the user chose this file, whose Uri goes back. */
    static void save(Activity activity, File file) {
        Intent request = open(activity, Intent.ACTION_CREATE_DOCUMENT, "save picker").intent;
        // The chosen file goes back as a file scheme Uri in the result's data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The switch shown after this label among its siblings. */
    static TreeNode switchAfter(TreeNode label) {
        List<TreeNode> siblings = label.parent.children;
        // Searches forward from the label, skipping siblings that are not switches; a label
        // missing from the list gives indexOf -1, so the search then covers every sibling.
        for (int i = siblings.indexOf(label) + 1; i < siblings.size(); i++) {
            if ("switch".equals(siblings.get(i).role)) return siblings.get(i);
        }
        throw new IllegalStateException("no switch after " + label.text);
    }

    /** The system's permission dialog: grants or denies the open permission request and hands the answer back as the dialog does. */
    static void answerPermission(Activity activity, boolean grant) {
        Intent request = open(activity, PackageManager.ACTION_REQUEST_PERMISSIONS, "permission request").intent;
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // The shadow application records the answer too, so later permission checks agree with the
        // result delivered below.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        int[] results = new int[permissions.length];
        // Every requested permission gets the same answer, one result per name, in request order.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /** The device's screen-lock screen, which the activity asked to confirm: confirmed or cancelled. */
    static void answerScreenLock(Activity activity, boolean confirmed) {
        Intent request = open(activity, KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, "screen lock request").intent;
        // The screen-lock answer carries no data; only the result code tells confirmed from
        // cancelled.
        shadowOf(activity).receiveResult(request, confirmed ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    /** Takes the next request the activity started for a result; it must have this action. */
    private static ShadowActivity.IntentForResult open(Activity activity, String action, String what) {
        // Peeking first leaves a request with the wrong action in the queue when this throws; only
        // a matching one is taken.
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        if (request == null || !action.equals(request.intent.getAction())) throw new IllegalStateException("no " + what + " is open");
        return shadowOf(activity).getNextStartedActivityForResult();
    }
}
