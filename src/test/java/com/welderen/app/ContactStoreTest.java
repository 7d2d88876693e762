package com.welderen.app;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ArmoredKey;
import unnamed.Contact;
import unnamed.ContactEntry;
import unnamed.ContactStore;
import unnamed.Fingerprint;
import unnamed.Identity;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class ContactStoreTest {
    private static final Fingerprint PEER = new Fingerprint("0123456789ABCDEF0123456789ABCDEF01234567");

    @Before
    public void installKeystore() {
        // The host's keystore: Robolectric has no Android Keystore.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void acceptedContactIsSavedTrimmedReloadedAndRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WeldeRenController app = new WeldeRenController(context);
        app.createIdentity("Alice");
        String profile = ((Identity) app.identity.getValue()).fingerprint.value;

        // A contact request is accepted through the controller and lands in the contact file.
        List requests = new ArrayList();
        requests.add(new ContactEntry(PEER, new ArmoredKey(PEER, "armored key of the peer"), "Bob", TrustLevel.UNVERIFIED, null, null));
        app.contacts.requests.setValue(requests);
        app.contacts.accept(PEER);
        ContactStore store = app.contacts.store;
        store.setNickname(PEER, "  Bobby  ");
        store.setSmsNumber(PEER, "+4912345");
        store.setSmsNumber(PEER, "   ");
        assertEquals(1, ((List) app.contacts.list.getValue()).size());

        ContactStore reloaded = new ContactStore(context.getFilesDir());
        reloaded.loadContacts(profile);
        Contact contact = reloaded.findContact(PEER);
        assertEquals("Bobby", contact.nickname);
        assertNull(contact.smsNumber);
        assertEquals("Bob", contact.name);
        assertEquals("armored key of the peer", contact.publicKey.armored);

        app.contacts.remove(PEER);
        reloaded.loadContacts(profile);
        assertNull(reloaded.findContact(PEER));
    }

    @Test
    public void legacyFileMovesToTheProfileFileOnce() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File legacy = new File(dir, "welderen-contacts.json");
        Files.write(legacy.toPath(), ("[{\"fingerprint\":\"" + PEER.value.toLowerCase() + "\",\"armored\":\"k\",\"trust\":\"verified\"}]")
                .getBytes(StandardCharsets.UTF_8));

        ContactStore store = new ContactStore(dir);
        store.loadContacts("P1");
        assertFalse(legacy.exists());
        assertTrue(new File(dir, "welderen-contacts-P1.json").exists());
        assertEquals(TrustLevel.VERIFIED, store.findContact(PEER).trust);
    }
}
