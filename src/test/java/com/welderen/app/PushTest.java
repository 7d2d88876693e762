/*
 * Covers UnifiedPush: a PushDistributor wraps the binder of UpPushService together with ENDPOINT,
 * and its register, deliver, fail and unregister calls play the distributor's side. The service
 * keeps the endpoint and its Web Push keys in "cp.unifiedpush", and sends them to the relay's push
 * gateway when cp.gatewayPush is on; HttpRelayStub records gateway registrations in pushes and
 * mailbox posts in inboxes. Other tests check that an encrypted wake-up makes the app fetch
 * waiting envelopes and notify, that a start without push schedules a background check, and the
 * settings page that picks a distributor or turns push off.
 */
package com.welderen.app;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.WorkManager;

import com.welderen.app.push.UpPushService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ContactEntry;
import unnamed.DefaultEnvelopeHandler;
import unnamed.HttpRelayStub;
import unnamed.MessageDirection;
import unnamed.MessageStore;
import unnamed.PushDistributor;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.UnifiedPushHelper;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The distributor stand-in binds the push service; the relay with its push gateway is the HTTP relay stand-in. */
@RunWith(RobolectricTestRunner.class)
public final class PushTest {
    /**
     * The endpoint the distributor hands out on register().
     */
    private static final String ENDPOINT = "https://push.example/up/7f3a";
    private HttpRelayStub relay;
    private Application app;
    private SharedPreferences push;
    private PushDistributor distributor;

    @Before
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        relay = new HttpRelayStub();
        app = RuntimeEnvironment.getApplication();
        // Gateway push is on for every test; one test turns it off again.
        app.getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl)
                .putBoolean("cp.gatewayPush", true).commit();
        push = app.getSharedPreferences("cp.unifiedpush", 0);
        // The bind intent carries the connector's PUSH_EVENT action and this package, and onBind's
        // binder is what the distributor calls.
        Intent bind = new Intent("org.unifiedpush.android.connector.PUSH_EVENT").setPackage(app.getPackageName());
        distributor = new PushDistributor(Robolectric.buildService(UpPushService.class).create().get().onBind(bind), ENDPOINT);
    }

    @After
    public void stop() {
        relay.stop();
    }

    @Test
    public void newEndpointIsStoredAndSentToTheGateway() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registration posts work to the main looper, which idle() runs before the checks.
        distributor.register();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ENDPOINT, push.getString("endpoint", null));
        assertEquals(ENDPOINT, activity.app.push.endpoint.getValue());
        // The gateway receives the endpoint with the p256dh and auth values the app stored, the
        // Web Push keys later used to encrypt to it.
        JSONObject sent = new JSONObject(relay.pushes.get(ENDPOINT));
        assertEquals(ENDPOINT, sent.getString("endpoint"));
        assertEquals(push.getString("p256dh", null), sent.getString("p256dh"));
        assertEquals(push.getString("auth", null), sent.getString("auth"));
        // acceptedEndpoint is set only after the gateway took the endpoint.
        assertEquals(ENDPOINT, push.getString("acceptedEndpoint", null));

        // With an endpoint, the next start asks once for the notification permission.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(app.getSharedPreferences("cp.prefs", 0).getBoolean("cp.askedNotifications", false));
    }

    @Test
    public void encryptedMessageMakesTheWorkerFileAWaitingEnvelope() throws Exception {
        // The running app: Alice's identity with Bob as her contact, and Bob's envelope waiting in her inbox.
        WeldeRenController controller = new WeldeRenController(app);
        // Bob is created first and Alice second, so Alice is the active identity; both stores are
        // kept for the test.
        controller.createIdentity("Bob");
        MessageStore bob = controller.messageStore();
        controller.createIdentity("Alice");
        MessageStore alice = controller.messageStore();
        List requests = new ArrayList();
        // Bob enters as a contact request and is accepted, which makes him Alice's contact.
        requests.add(new ContactEntry(bob.localAddress, new ArmoredKey(bob.localAddress, bob.identity.publicKey), "Bob", TrustLevel.UNVERIFIED, null, null));
        controller.contacts.requests.setValue(requests);
        controller.contacts.accept(bob.localAddress);
        ContactEntry me = new ContactEntry(alice.localAddress, new ArmoredKey(alice.localAddress, alice.identity.publicKey), null, TrustLevel.UNVERIFIED, null, null);
        // An envelope Bob made for Alice is put straight into Alice's store, as if fetched and not
        // yet opened.
        alice.store.add(bob.envelopeFor(me, new ChatMessage("pushed", new ArrayList(), MessageDirection.OUTGOING, System.currentTimeMillis() / 1000L, 0L, false, false)));

        distributor.register();
        SharedPreferences prefs = app.getSharedPreferences("cp.prefs", 0);
        // An unencrypted payload must not start a check: cp.lastCheck stays 0.
        distributor.deliver("{\"silent\":0}".getBytes(StandardCharsets.UTF_8));
        assertEquals(0L, prefs.getLong("cp.lastCheck", 0L));

        // Encrypted with the stored keys, the same kind of payload starts the background check.
        distributor.deliver(PushDistributor.encrypt(push.getString("p256dh", null), push.getString("auth", null),
                "{\"silent\":1}".getBytes(StandardCharsets.UTF_8)));
        // Waits up to 10 s until the waiting envelopes are gone and cp.lastCheck is set.
        for (long end = System.currentTimeMillis() + 10000; (!alice.store.loadAll().isEmpty() || prefs.getLong("cp.lastCheck", 0L) == 0L) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        // The thread is keyed by Bob's address value, and its first message is the one from the
        // envelope.
        ThreadRecord thread = (ThreadRecord) ((Map) alice.threads.getValue()).get(bob.localAddress.value);
        assertEquals("pushed", ((ChatMessage) thread.messages.get(0)).text);
        assertTrue(prefs.getLong("cp.lastCheck", 0L) > 0L);
    }

    @Test
    public void aCustomRelayWithoutGatewayPushKeepsTheEndpointOnTheDevice() throws Exception {
        // With gateway push off, the endpoint is kept on the device, nothing reaches the gateway
        // and acceptedEndpoint stays null.
        app.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.gatewayPush", false).commit();
        distributor.register();

        assertEquals(ENDPOINT, push.getString("endpoint", null));
        assertTrue(relay.pushes.isEmpty());
        assertNull(push.getString("acceptedEndpoint", null));
    }

    @Test
    public void unregistrationClearsTheEndpoint() throws Exception {
        distributor.register();
        // Unregistering clears the endpoint and keys; a new controller sees no endpoint, so it
        // reads the stored state.
        distributor.unregister();

        assertNull(push.getString("endpoint", null));
        assertNull(push.getString("p256dh", null));
        assertNull(new WeldeRenController(app).push.endpoint.getValue());
    }

    @Test
    public void choosingADistributorAndTurningPushOffFromSettings() throws Exception {
        // A distributor app on the device: it receives the UnifiedPush REGISTER broadcast.
        ComponentName receiver = new ComponentName("org.example.distributor", "org.example.distributor.Register");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addReceiverIfNotPresent(receiver);
        packages.addIntentFilterForReceiver(receiver, new IntentFilter("org.unifiedpush.android.distributor.REGISTER"));
        Screen screen = toMainScreen();
        screen.click("Settings").click("Notifications");
        assertTrue(screen.shows(app.getString(R.string.push_choose)));

        // Choosing it stores it, registers instance "default" and sends REGISTER with its token
        screen.click("org.example.distributor");
        SharedPreferences connector = app.getSharedPreferences("unifiedpush.connector", 0);
        assertEquals("org.example.distributor", connector.getString("unifiedpush.distributor", null));
        // The connector keeps the token for instance "default" under this key, and the REGISTER
        // broadcast must carry the same token.
        String token = connector.getString("default/unifiedpush.connector", null);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The REGISTER broadcast is the last one sent.
        Intent register = sent.get(sent.size() - 1);
        assertEquals("org.example.distributor", register.getPackage());
        assertEquals(token, register.getStringExtra("token"));
        assertTrue(screen.shows(app.getString(R.string.push_using, "org.example.distributor")));

        // The distributor's endpoint goes to the relay's push gateway, which takes it
        distributor.register();
        assertTrue(relay.pushes.containsKey(ENDPOINT));
        assertEquals(ENDPOINT, push.getString("acceptedEndpoint", null));

        // Push off forgets the endpoint and the connector records; the page says so, and the gateway drops it
        screen.click(app.getString(R.string.push_turn_off));
        // Waits up to 10 s for pendingClear to go, the point at which the gateway has been told to
        // drop the endpoint.
        for (int i = 0; i < 200 && push.getString("pendingClear", null) != null; i++) Thread.sleep(50);
        assertFalse(relay.pushes.containsKey(ENDPOINT));
        assertTrue(push.getBoolean("optedOut", false));
        assertNull(push.getString("endpoint", null));
        assertNull(connector.getString("default/unifiedpush.connector", null));
        assertNull(connector.getString("unifiedpush.distributor", null));
        assertTrue(screen.shows(app.getString(R.string.push_off_state)));
        assertFalse(screen.shows(app.getString(R.string.push_turn_off)));
        // Back closes the page
        screen.click("Back");
        assertTrue(screen.shows("Local network"));
    }

    @Test
    public void aStartWithoutPushSchedulesTheBackgroundCheck() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // A start with no push endpoint enqueues the unique work named BACKGROUND_CHECK.
        assertTrue(WorkManager.getInstance(app).uniqueWork.containsKey(UnifiedPushHelper.BACKGROUND_CHECK));
    }

    @Test
    public void aFailedRegistrationLeavesTheCheckScheduledWhichFetchesAndTells() throws Exception {
        MessageStore bob = waitingInTheBackground();
        distributor.fail(2);
        // A failed registration must leave the background check scheduled, and the check still
        // fetches and notifies.
        assertTrue(WorkManager.getInstance(app).uniqueWork.containsKey(UnifiedPushHelper.BACKGROUND_CHECK));
        assertToldOf(bob, "while you were away");
    }

    @Test
    public void aSilentWakeInTheBackgroundFetchesAndTells() throws Exception {
        MessageStore bob = waitingInTheBackground();
        // A silent encrypted wake while the app is in the background fetches the message and
        // notifies.
        distributor.deliver(PushDistributor.encrypt(push.getString("p256dh", null), push.getString("auth", null),
                "{\"silent\":1}".getBytes(StandardCharsets.UTF_8)));
        assertToldOf(bob, "while you were away");
    }

    /**
     * Alice's app, with Bob as her contact and push on, is sent to the background; Bob's message
     * then waits on the relay. Returns Bob's store.
     */
    private MessageStore waitingInTheBackground() throws Exception {
        // Bob first and Alice second, so Alice is active, with Bob accepted as her contact.
        WeldeRenController controller = new WeldeRenController(app);
        controller.createIdentity("Bob");
        MessageStore bob = controller.messageStore();
        controller.createIdentity("Alice");
        MessageStore alice = controller.messageStore();
        List requests = new ArrayList();
        requests.add(new ContactEntry(bob.localAddress, new ArmoredKey(bob.localAddress, bob.identity.publicKey), "Bob", TrustLevel.UNVERIFIED, null, null));
        controller.contacts.requests.setValue(requests);
        controller.contacts.accept(bob.localAddress);
        distributor.register();
        // The permission is granted so the notification can be posted; setup, pause and stop put
        // the activity in the background.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        bob.sendMessage(new ContactEntry(alice.localAddress, new ArmoredKey(alice.localAddress, alice.identity.publicKey), null, TrustLevel.UNVERIFIED, null, null),
                "while you were away", new ArrayList());
        // Waits up to 5 s until Alice's inbox, keyed by her lowercase address, holds Bob's
        // message.
        for (int i = 0; i < 100 && !relay.inboxes.containsKey(alice.localAddress.value.toLowerCase()); i++) Thread.sleep(50);
        return bob;
    }

    /** Waits for the new-message notification, and finds the message in the running app's thread with the sender. */
    private void assertToldOf(MessageStore from, String text) throws InterruptedException {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Waits up to 10 s for a notification; its text is the push_body string, not the message.
        for (int i = 0; i < 200 && shadowOf(manager).getAllNotifications().isEmpty(); i++) Thread.sleep(50);
        Notification told = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.push_body), shadowOf(told).getContentText());
        // The message is read from DefaultEnvelopeHandler.store, the store the background fetch
        // filled.
        ThreadRecord thread = (ThreadRecord) ((Map) DefaultEnvelopeHandler.store.threads.getValue()).get(from.localAddress.value);
        assertEquals(text, ((ChatMessage) thread.messages.get(0)).text);
    }

    /** Creates an identity and finishes onboarding, ending on the main screen. */
    private static Screen toMainScreen() throws Exception {
        Screen screen = new Screen();
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        return screen;
    }

    @Test
    public void notificationHintShowsUntilDismissed() throws Exception {
        Screen screen = toMainScreen();
        distributor.register();
        // The next start asks for the permission, which stays denied: the hint shows.
        screen.restart();
        String hint = app.getString(R.string.push_hint);
        assertTrue(screen.shows(hint));

        // Dismissing hides the hint and stores cp.notifHintDismissed, so it stays hidden.
        screen.click(app.getString(R.string.push_hint_dismiss));
        assertFalse(screen.shows(hint));
        assertTrue(app.getSharedPreferences("cp.prefs", 0).getBoolean("cp.notifHintDismissed", false));
    }
}
