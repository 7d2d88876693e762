/*
 * Immutable invite data with a shared Base64Encoding built on Base64Codec.DEFAULT for the JSON
 * part of its text form; the class itself does no encoding or parsing.
 */
package unnamed;

/**
 * An invitation into a channel: format version, channel id, the inviter's fingerprint and armored
 * public key, and the channel name (null when it has none). Its text form is "CPCHAN1:" and the
 * JSON {v, c, f, k, n} encoded with ENCODING.
 */
public final class ChannelInvite {
    public static final Base64Encoding ENCODING = new Base64Encoding(Base64Codec.DEFAULT);

    /**
     * Stored as given; nothing here checks it against the text prefix.
     */
    public final int version;
    public final String channelId;
    public final String fingerprint;
    public final String publicKey;
    /** A field the invite code leaves out; the code always passes null. */
    public final String extra;
    /**
     * Nullable, so readers must handle a channel with no name.
     */
    public final String name;

    public ChannelInvite(int version, String channelId, String fingerprint, String publicKey, String extra, String name) {
        this.version = version;
        this.channelId = channelId;
        this.fingerprint = fingerprint;
        this.publicKey = publicKey;
        this.extra = extra;
        this.name = name;
    }
}
