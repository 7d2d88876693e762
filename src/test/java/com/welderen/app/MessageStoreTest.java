package com.welderen.app;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ContactEntry;
import unnamed.Fingerprint;
import unnamed.Identity;
import unnamed.MessageStore;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class MessageStoreTest {
    private static final Fingerprint PEER = new Fingerprint("0123456789ABCDEF0123456789ABCDEF01234567");
    private static final String STRANGER = "89ABCDEF0123456789ABCDEF0123456789ABCDEF";

    @Before
    public void installKeystore() {
        // The host's keystore: Robolectric has no Android Keystore.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void refreshFilesAStoredEnvelopeAndHoldsOneThatKeepsFailing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WeldeRenController app = new WeldeRenController(context);
        app.createIdentity("Alice");
        String own = ((Identity) app.identity.getValue()).fingerprint.value;
        List requests = new ArrayList();
        requests.add(new ContactEntry(PEER, new ArmoredKey(PEER, "armored key of the peer"), "Bob", TrustLevel.UNVERIFIED, null, null));
        app.contacts.requests.setValue(requests);
        app.contacts.accept(PEER);

        MessageStore store = app.messageStore();
        store.refreshInterval = 0;
        store.maxAttempts = 3;
        store.store.add(envelope("m1", PEER.value, own, "hello"));
        store.store.add(envelope("m2", STRANGER, own, "from nobody we know"));

        // The contact's envelope is filed into its thread; the stranger's fails and stays.
        refresh(store);
        ThreadRecord thread = (ThreadRecord) ((Map) store.threads.getValue()).get(PEER.value);
        assertEquals("hello", ((ChatMessage) thread.members.get(0)).text);
        assertEquals(1, store.store.loadAll().size());

        refresh(store);
        assertEquals(1, store.store.loadAll().size());
        assertTrue(store.held.isEmpty());

        // The third failed open is the last: the envelope leaves the inbox and is held.
        refresh(store);
        assertTrue(store.store.loadAll().isEmpty());
        assertEquals(1, store.held.size());
        assertTrue(store.cacheMap.isEmpty());
        assertEquals(1, ((Map) store.threads.getValue()).size());
    }

    private static byte[] envelope(String id, String thread, String to, String text) throws Exception {
        JSONObject json = new JSONObject().put("v", 1).put("type", "text").put("message_id", id).put("thread_id", thread).put("to", to)
                .put("sent_at", System.currentTimeMillis() / 1000L).put("expires_at", 0L).put("text", text)
                .put("parts", new JSONArray().put(new JSONObject().put("kind", "text")));
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void refresh(MessageStore store) throws Exception {
        Job job = store.refresh();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
    }
}
