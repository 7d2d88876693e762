package com.welderen.app;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ComposeHostView;
import unnamed.HttpRelayStub;
import unnamed.QrCamera;
import unnamed.TreeNode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs MainActivity in Robolectric and prints the screen, then runs the steps of the
 * file named by -Dsteps, one a line, printing the screen after each:
 * click TEXT | long TEXT | type LABEL = TEXT | back | wait [MS] | restart | scan TEXT
 * (scan puts TEXT in front of the camera stand-in; the scan screen's Scan button reads it).
 * Run it with: mvn -q test -Dtest=StartApp [-Dsteps=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public final class StartApp {
    private ActivityController<MainActivity> controller;

    @Before
    public void installKeystore() {
        // The host's keystore: Robolectric has no Android Keystore.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void start() throws Exception {
        String file = System.getProperty("steps", "");
        List<String> steps = file.isEmpty() ? new ArrayList<>() : Files.readAllLines(Paths.get(file));
        // The app's HTTP relay: a loopback stand-in for this run, set where the app reads it.
        HttpRelayStub relay = new HttpRelayStub();
        RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        print("start");
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            try {
                run(step);
            } catch (RuntimeException e) {
                System.out.println("!! " + step + ": " + e.getMessage());
                break;
            }
            print(step);
        }
        controller.pause().stop().destroy();
    }

    private void run(String step) throws InterruptedException {
        String[] parts = step.split(" ", 2);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        switch (parts[0]) {
            case "click": {
                TreeNode target = node(arg).clickable();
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
                String[] field = arg.split(" = ", 2);
                TreeNode node = node(field[0].trim());
                while (node.onValueChange == null) node = node.parent;
                node.onValueChange.invoke(field.length > 1 ? field[1] : "");
                break;
            }
            case "back":
                controller.get().onBackPressed();
                break;
            case "wait":
                Thread.sleep(arg.isEmpty() ? 500 : Long.parseLong(arg));
                break;
            case "scan":
                QrCamera.show(arg);
                break;
            case "restart":
                controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(MainActivity.class).setup();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TreeNode node(String text) {
        TreeNode node = host().composition.root.find(text);
        if (node == null) throw new IllegalStateException("not on the screen: " + text);
        return node;
    }

    private ComposeHostView host() {
        return ComposeHostView.find(controller.get().getWindow().getDecorView());
    }

    private void print(String step) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + step + " ==");
        String screen = host().screen();
        System.out.print(screen.isEmpty() ? "(nothing on the screen)\n" : screen);
    }
}
