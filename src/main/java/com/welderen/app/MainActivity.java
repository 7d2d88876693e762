/*
 * Hosts the app's composed content and ties the shared controller's session timer, app lock,
 * notification-permission prompt and local network discovery to the activity lifecycle. The
 * constructor registers two result launchers before the activity starts. onCreate builds the
 * controller, applies the saved language, sets up edge-to-edge drawing and installs the content
 * view. onStart may ask for the device screen lock and for notification permission, and onResume
 * clears the pause mark and recomputes the hint flag. onStop pauses the session and stops
 * discovery, and outside configuration changes it resets the timer that onStart's lock check
 * reads.
 */
package com.welderen.app;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlinx.coroutines.Job;
import unnamed.WeldeRenController;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ComposableLambda;
import unnamed.ComposeHostView;
import unnamed.ComposeLayout;
import unnamed.DarkModeCheck;
import unnamed.EdgeToEdge;
import unnamed.EdgeToEdgeApi26;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeApplier;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeView;
import unnamed.EmptyLists;
import unnamed.EmptySetValue;
import unnamed.LanDiscovery;
import unnamed.LifecycleContainer;
import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.LocaleSupport;
import unnamed.LocaleTags;
import unnamed.MainContent;
import unnamed.ObservableState;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ResultObserver;
import unnamed.ResultRegistry;
import unnamed.RuntimeSupport;
import unnamed.SavedStateOwners;
import unnamed.Session;
import unnamed.ViewModelOwners;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created in onCreate. Every lifecycle method reads it through a null check that throws if
     * onCreate has not run yet.
     */
    public WeldeRenController app;
    /**
     * Launcher for the notification permission request, registered by hand in the constructor.
     * onStart launches it only while the cp.askedNotifications preference is still unset.
     */
    public final ResultLauncher permissionRequester;
    /**
     * Whether the notification hint shows. It starts false and is recomputed from
     * shouldShowNotificationHint on every onResume.
     */
    public final ObservableState hintVisible;
    /** With the app lock on: true while the device's screen lock is not yet confirmed, and no screen shows. */
    public final ObservableState locked;
    /**
     * onStart compares its key with the registry's launched keys, so a second confirmation is not
     * launched while one is still pending.
     */
    public final ResultLauncher unlockRequester;

    public MainActivity() {
        // Registers the notification permission request with the activity's result registry.
        ResultContract contract = new ResultContract(5);
        ResultCallback callback = new ResultCallback(2, this);
        ResultRegistry registry = this.activityResultRegistry;
        // Each registration takes the next value of the shared counter, so no two launchers share
        // a key.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.keyToContainers;
        LifecycleTracker lifecycle = this.lifecycleRegistry;
        // Registration is refused once the lifecycle has reached STARTED or any later state.
        if (lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.currentState
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.registerKey(key);
        // Reuses the key's container if one exists, else makes one bound to this activity's
        // lifecycle. The observer is then attached to that lifecycle and also kept in the
        // container's list.
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        ResultObserver observer = new ResultObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        // The launcher holds the same registry, key and contract as the observer, so a launch's
        // result is routed back to the callback.
        this.permissionRequester = new ResultLauncher(registry, key, contract, 0);
        this.hintVisible = RuntimeSupport.mutableStateOf(Boolean.FALSE);
        this.locked = RuntimeSupport.mutableStateOf(Boolean.FALSE);
        // Registers the screen-lock confirmation the app lock asks for.
        this.unlockRequester = registerForActivityResult(new ResultContract(3), new ResultCallback(3, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();
        // A new controller is built on every onCreate, including when the activity is recreated.
        WeldeRenController controller = new WeldeRenController(Objects.requireNonNull(getApplicationContext()));
        this.app = controller;

        // The language tag is stored under cp.lang. It falls back to en both when the key is
        // missing and when the stored value is null.
        String savedLang = controller.prefs.getString("cp.lang", "en");
        if (savedLang == null) {
            savedLang = "en";
        }
        LocaleSupport.setApplicationLocales(LocaleTags.parse(savedLang));
        // The timer is reset only on a first creation, not when the activity is restored from
        // saved state.
        if (savedInstanceState == null) {
            WeldeRenController controller2 = this.app;
            if (controller2 == null) {
                Checks.throwUninitialized("app");
                throw null;
            }
            controller2.timer.reset();
        }
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        DarkModeCheck darkScrim = new DarkModeCheck(4);
        BarStyle detectDark = new BarStyle(0, 0, darkScrim);
        DarkModeCheck lightScrim = new DarkModeCheck(4);
        BarStyle defaultStyle = new BarStyle(EdgeToEdge.defaultLightScrim, EdgeToEdge.defaultDarkScrim, lightScrim);
        // Picks the implementation for the running API level once and caches it in the static
        // EdgeToEdge.impl for later calls. For example, on API 31 the chain skips the 35 test and
        // picks EdgeToEdgeApi30.
        EdgeToEdgeImpl impl = EdgeToEdge.impl;
        if (impl == null) {
            impl = Build.VERSION.SDK_INT >= 35 ? new EdgeToEdgeApi35() : Build.VERSION.SDK_INT >= 30 ? new EdgeToEdgeApi30() : Build.VERSION.SDK_INT >= 29 ? new EdgeToEdgeApi29() : Build.VERSION.SDK_INT >= 28 ? new EdgeToEdgeApi28() : Build.VERSION.SDK_INT >= 26 ? new EdgeToEdgeApi26() : new EdgeToEdgeBase();
            EdgeToEdge.impl = impl;
        }
        EdgeToEdgeApplier applier = new EdgeToEdgeApplier(impl, detectDark, defaultStyle, this, decor, 1);
        // Adds the hidden helper view only if the decor view does not carry one yet.
        int index = 0;
        while (true) {
            // Reaching the end without finding a tagged child means none exists. A GONE,
            // non-drawing view tagged with impl is then appended, and that tag is what this loop
            // looks for on a later onCreate.
            if (index >= decor.getChildCount()) {
                Context context = decor.getContext();
                View transparentView = new EdgeToEdgeView(applier, context);
                transparentView.setTag(impl);
                transparentView.setVisibility(View.GONE);
                transparentView.setWillNotDraw(true);
                decor.addView(transparentView);
                break;
            }
            View child = decor.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            // A child whose tag is an EdgeToEdgeImpl marks the helper view as present, so none is
            // added.
            if (child.getTag() instanceof EdgeToEdgeImpl) {
                break;
            }
            index++;
        }
        // Applies the bar styles now rather than waiting for the helper view.
        applier.run();
        Window window = getWindow();
        impl.adjustCutoutMode(window);
        ComposableLambda content = new ComposableLambda(-1686131184, new MainContent(this, 0), true);
        View decorView = getWindow().getDecorView();
        ViewGroup viewGroup = decorView.findViewById(android.R.id.content);
        ComposeHostView existingView = null;
        // If the first child of android.R.id.content is already a ComposeHostView, only its
        // content is replaced, so no second host view is added.
        if (viewGroup.getChildCount() > 0) {
            View childAt = viewGroup.getChildAt(0);
            if (childAt instanceof ComposeHostView) {
                existingView = (ComposeHostView) childAt;
            }
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView2 = getWindow().getDecorView();
        // Sets this activity as the view-tree lifecycle, ViewModel store and saved-state owner on
        // the decor view, each only where none is found yet. This happens before setContentView
        // attaches the host view, so the host can look them up from the tree.
        if (RuntimeSupport.findLifecycleOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelOwners.findViewModelStoreOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwners.findSavedStateRegistryOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ComposeLayout.defaultLayoutParams);
    }

    @Override
    public final void onResume() {
        super.onResume();
        WeldeRenController controller = this.app;
        if (controller == null) {
            Checks.throwUninitialized("app");
            throw null;
        }
        // Clears the pause timestamp on each return to the foreground.
        controller.timer.pausedAt = 0L;
        boolean show = shouldShowNotificationHint();
        this.hintVisible.setValue(Boolean.valueOf(show));
    }

    @Override
    public final void onStart() {
        super.onStart();
        WeldeRenController controller = this.app;
        if (controller == null) {
            Checks.throwUninitialized("app");
            throw null;
        }
        // With the app lock on, a start or a return from the background (the timer was reset)
        // hides the app until the screen lock is confirmed; a device with no screen lock is not locked.
        if (controller.timer.startedAt == 0L && controller.appLock.current() && !activityResultRegistry.launchedKeys.contains(unlockRequester.key)) {
            Intent confirm = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).createConfirmDeviceCredentialIntent(null, null);
            if (confirm != null) {
                locked.setValue(Boolean.TRUE);
                unlockRequester.launch(confirm);
            }
        }
        // The timer starts after the lock check, so that check sees the zero start time left by
        // the reset in onStop or onCreate.
        controller.timer.start();
        WeldeRenController controller2 = this.app;
        if (controller2 == null) {
            Checks.throwUninitialized("app");
            throw null;
        }
        controller2.refresh();
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is made only
        // when a push endpoint exists.
        if (Build.VERSION.SDK_INT >= 33) {
            WeldeRenController controller3 = this.app;
            if (controller3 == null) {
                Checks.throwUninitialized("app");
                throw null;
            }
            if (controller3.push.endpoint.getValue() != null) {
                SharedPreferences prefs = getSharedPreferences("cp.prefs", 0);
                // checkSelfPermission returns 0 when the permission is granted, so non-zero means
                // not granted. The asked flag is saved before launching, so the prompt is launched
                // at most once even if no result ever arrives.
                if (!prefs.getBoolean("cp.askedNotifications", false)
                        && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                    prefs.edit().putBoolean("cp.askedNotifications", true).apply();
                    this.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
            }
        }
    }

    @Override
    public final void onStop() {
        WeldeRenController controller = this.app;
        if (controller == null) {
            Checks.throwUninitialized("app");
            throw null;
        }
        // Marks the controller as not in the foreground before the session is paused.
        controller.visible = false;
        Session session = (Session) controller.activeSession.getValue();
        if (session != null) {
            session.pause();
        }
        // Cancels the invite collector and clears the field, whether or not one was running.
        Job inviteCollector = controller.inviteCollector;
        if (inviteCollector != null) {
            inviteCollector.cancel(null);
        }
        controller.inviteCollector = null;
        // Shuts down local network discovery and releases its resources.
        LanDiscovery discovery = controller.discovery;
        // The discovery fields are changed under the discovery monitor. The started flag lets the
        // teardown run only once, however often onStop is called.
        synchronized (discovery) {
            if (discovery.started) {
                discovery.started = false;
                Job advertiseJob = discovery.advertiseJob;
                if (advertiseJob != null) {
                    advertiseJob.cancel(null);
                }
                discovery.advertiseJob = null;
                Job resolveJob = discovery.resolveJob;
                if (resolveJob != null) {
                    resolveJob.cancel(null);
                }
                discovery.resolveJob = null;
                // Each release step swallows its own failure, so one failed step does not skip the
                // others. For example, unregistering a listener the system no longer holds would
                // otherwise throw. Each field is nulled either way.
                if (discovery.registrationListener != null) {
                    try {
                        discovery.nsdManager.unregisterService(discovery.registrationListener);
                    } catch (Throwable ignored) {
                    }
                }
                discovery.registrationListener = null;
                if (discovery.discoveryListener != null) {
                    try {
                        discovery.nsdManager.stopServiceDiscovery(discovery.discoveryListener);
                    } catch (Throwable ignored2) {
                    }
                }
                discovery.discoveryListener = null;
                try {
                    ServerSocket serverSocket = discovery.serverSocket;
                    if (serverSocket != null) {
                        serverSocket.close();
                    }
                } catch (Throwable ignored3) {
                }
                discovery.serverSocket = null;
                try {
                    WifiManager.MulticastLock multicastLock = discovery.multicastLock;
                    if (multicastLock != null) {
                        multicastLock.release();
                    }
                } catch (Throwable ignored4) {
                }
                discovery.multicastLock = null;
                // The name maps are guarded by discovery.lock rather than by the discovery
                // monitor.
                synchronized (discovery.lock) {
                    discovery.pendingNames.clear();
                    discovery.resolvedByName.clear();
                    discovery.resolvedInfos.clear();
                    discovery.registeredNames.clear();
                }
                // Publishes an empty service list and an empty peer set, so observers see nothing
                // once discovery has stopped.
                discovery._services.setValue(EmptyLists.INSTANCE);
                discovery._peers.setValue(EmptySetValue.INSTANCE);
            }
        }
        // The timer is reset only on a real stop, not on a configuration change such as a
        // rotation. That reset is what makes onStart's lock check treat the next start as a return
        // from the background.
        if (!isChangingConfigurations()) {
            WeldeRenController controller2 = this.app;
            if (controller2 == null) {
                Checks.throwUninitialized("app");
                throw null;
            }
            controller2.timer.reset();
        }
        // super.onStop runs only after all teardown has finished.
        super.onStop();
    }

    /**
     * Returns true only on API 33 or higher, with a push endpoint set, the hint not dismissed, the
     * permission already asked for once and still not granted. For example, a user who denied the
     * prompt launched from onStart sees the hint on the next onResume.
     */
    public final boolean shouldShowNotificationHint() {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        WeldeRenController controller = this.app;
        if (controller == null) {
            Checks.throwUninitialized("app");
            throw null;
        }
        if (controller.push.endpoint.getValue() == null) {
            return false;
        }
        SharedPreferences prefs = getSharedPreferences("cp.prefs", 0);
        if (prefs.getBoolean("cp.notifHintDismissed", false)) {
            return false;
        }
        return prefs.getBoolean("cp.askedNotifications", false) && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0;
    }
}
