/*
 * Holds one conversation in final fields. The message list is kept as passed, not copied, so later
 * changes the caller makes to it show through here.
 */
package unnamed;

import java.util.List;

/** A conversation: its id, the peer's fingerprint (a group's thread: the group's id), an optional title and its messages. */
public final class ThreadRecord {
    public final String id;
    public final Fingerprint peer;
    public final String title;
    public final List messages;

    public ThreadRecord(String id, Fingerprint peer, String title, List messages) {
        this.id = id;
        this.peer = peer;
        this.title = title;
        this.messages = messages;
    }
}
