/*
 * Parses one relay event into the fields read later. The relay URL and the event are kept as
 * given, and the mailbox is the second element of the first tags entry whose first element is t.
 * The payload is the event's content, decoded from Base64.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** One event a relay delivered: the relay, the event, its mailbox (first t tag) and its payload (the Base64 content). */
public final class WireMessage {
    public final String relayUrl;
    public final JSONObject event;
    public final String mailbox;
    public final byte[] payload;

    public WireMessage(String relayUrl, JSONObject event) {
        this.relayUrl = relayUrl;
        this.event = event;
        String tag = null;
        JSONArray tags = event.optJSONArray("tags");
        // The loop stops at the first t entry. With no tags array, or no such entry, the mailbox
        // stays null.
        for (int i = 0; tags != null && tag == null && i < tags.length(); i++) {
            JSONArray t = tags.optJSONArray(i);
            if (t != null && "t".equals(t.optString(0))) {
                tag = t.optString(1);
            }
        }
        this.mailbox = tag;
        this.payload = Base64Codec.decode(Base64Codec.DEFAULT, event.optString("content"));
    }
}
