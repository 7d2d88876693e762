package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The messages of the active identity: threads by id, and the disappearing-message timer of each
 * conversation by peer key (KeyHelpers.peerKey), in seconds.
 */
public final class MessageStore {
    /** Disappearing-message timers offered, in seconds: 1 hour, 6 hours, 1 day, 1 week, 4 weeks. */
    public static final List DISAPPEARING_OPTIONS = Collections.unmodifiableList(Arrays.asList(3600L, 21600L, 86400L, 604800L, 2419200L));

    public final Identity identity;
    public final Fingerprint localAddress;
    /** Map of thread id to ThreadRecord. */
    public final MutableStateFlow threads = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    /** Map of peer key to timer seconds. */
    public final MutableStateFlow expiryState = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    /** Map of channel id to its GroupRecord. */
    public final MutableStateFlow channelConfigs = StateFlowKt.MutableStateFlow(Collections.emptyMap());

    public MessageStore(Identity identity) {
        this.identity = identity;
        this.localAddress = identity.fingerprint;
    }

    /** The thread with this contact, or null when there is none yet. */
    public ThreadRecord threadOf(ContactEntry contact) {
        for (Object item : ((Map) threads.getValue()).values()) {
            ThreadRecord thread = (ThreadRecord) item;
            if (thread.peer != null && contact.fingerprint != null && thread.peer.value.equals(contact.fingerprint.value)) {
                return thread;
            }
        }
        return null;
    }

    private void putThread(ThreadRecord thread) {
        Map all = new LinkedHashMap((Map) threads.getValue());
        all.put(thread.id, thread);
        threads.setValue(Collections.unmodifiableMap(all));
    }

    /** Marks the thread's incoming messages read. */
    public synchronized void markThreadRead(String threadId) {
        ThreadRecord thread = (ThreadRecord) ((Map) threads.getValue()).get(threadId);
        if (thread == null) {
            return;
        }
        List messages = new ArrayList();
        boolean changed = false;
        for (Object item : thread.members) {
            ChatMessage message = (ChatMessage) item;
            if (message.direction == MessageDirection.INCOMING && !message.read) {
                message = new ChatMessage(message.text, message.attachments, message.direction, message.sentAt, message.expiresAt, true, message.viaLan);
                changed = true;
            }
            messages.add(message);
        }
        if (changed) {
            putThread(new ThreadRecord(thread.id, thread.peer, thread.title, messages));
        }
    }

    /** Removes the thread with its messages. */
    public synchronized void removeChannel(String threadId) {
        Map all = new LinkedHashMap((Map) threads.getValue());
        if (all.remove(threadId) != null) {
            threads.setValue(Collections.unmodifiableMap(all));
        }
    }

    /** Sets the contact's disappearing-message timer in seconds; null turns it off. */
    public synchronized void setDisappearingTimer(ContactEntry contact, Long seconds) {
        Map timers = new LinkedHashMap((Map) expiryState.getValue());
        String key = KeyHelpers.peerKey(identity.publicKey, contact.fingerprint.value);
        if (seconds == null) {
            timers.remove(key);
        } else {
            timers.put(key, seconds);
        }
        expiryState.setValue(Collections.unmodifiableMap(timers));
    }

    /** Removes one message from the contact's thread. */
    public synchronized void deleteMessage(ContactEntry contact, ChatMessage message) {
        ThreadRecord thread = threadOf(contact);
        if (thread == null) {
            return;
        }
        List messages = new ArrayList(thread.members);
        if (messages.remove(message)) {
            putThread(new ThreadRecord(thread.id, thread.peer, thread.title, messages));
        }
    }

    /**
     * Adds an outgoing message to the contact's thread (made on the first message, keyed by the
     * contact's fingerprint). Each picked attachment is written to its own folder below
     * FileHelper.dir; one that cannot be written is left out. The contact's timer, if set, gives
     * the expiry.
     */
    public synchronized void sendMessage(ContactEntry contact, String text, List attachments) {
        long now = System.currentTimeMillis() / 1000L;
        Long timer = (Long) ((Map) expiryState.getValue()).get(KeyHelpers.peerKey(identity.publicKey, contact.fingerprint.value));
        List stored = new ArrayList();
        for (Object item : attachments) {
            PickedAttachment picked = (PickedAttachment) item;
            String folder = UUID.randomUUID().toString();
            File file = FileHelper.resolve(folder, picked.name);
            if (file == null) {
                continue;
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(picked.data);
            } catch (IOException e) {
                continue;
            }
            stored.add(new MessageAttachment(picked.name, picked.mimeType, picked.data.length, folder));
        }
        ChatMessage message = new ChatMessage(text, stored, MessageDirection.OUTGOING, now, timer == null ? 0L : now + timer, false, false);
        ThreadRecord thread = threadOf(contact);
        List messages = thread == null ? new ArrayList() : new ArrayList(thread.members);
        messages.add(message);
        putThread(thread == null ? new ThreadRecord(contact.fingerprint.value, contact.fingerprint, null, messages) : new ThreadRecord(thread.id, thread.peer, thread.title, messages));
    }
}
