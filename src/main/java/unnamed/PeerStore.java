/*
 * Bookkeeping for WAN messages in flight: outgoing maps a numeric id to its PunchOffer, nextId
 * hands out those ids starting at 1, and incoming collects arriving chunks, keyed by peer and
 * message id, until put can join them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/** The WAN messages under way: those sent, by id, until acknowledged; those arriving, in chunks, until whole. */
public final class PeerStore {
    public final HashMap<Integer, PunchOffer> outgoing = new HashMap<>();
    public final HashMap<String, byte[][]> incoming = new HashMap<>();
    public int nextId = 1;

    /** Keeps chunk i of count of message id from peerId; the whole message once its last chunk comes, else null. */
    public byte[] put(String peerId, int id, int count, int i, byte[] chunk) {
        // The key joins peer and id, e.g. peer "p1" and id 7 give "p1/7", so equal ids from
        // different peers stay apart.
        String key = peerId + "/" + id;
        byte[][] parts = incoming.get(key);
        // The first chunk seen fixes the chunk count; a later chunk giving a different count fails
        // the check below and is dropped.
        if (parts == null) {
            parts = new byte[count][];
            incoming.put(key, parts);
        }
        // A message already handed on keeps an empty entry, so late copies of its chunks are dropped
        if (parts.length != count || i < 0 || i >= count || parts[i] != null) {
            return null;
        }
        parts[i] = chunk;
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        // Joins the parts in index order and returns null while any slot is still empty; with
        // count 3 and chunks 0 and 2 in, slot 1 stops it.
        for (byte[] part : parts) {
            if (part == null) {
                return null;
            }
            whole.write(part, 0, part.length);
        }
        // A zero-length array replaces the parts, so later duplicates fail the length check; the
        // entry itself stays in the map.
        incoming.put(key, new byte[0][]);
        return whole.toByteArray();
    }
}
