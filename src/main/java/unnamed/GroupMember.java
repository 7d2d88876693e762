/*
 * Immutable holder for one member entry; GroupRecord.canInvite reads only its fingerprint and
 * isAdmin fields.
 */
package unnamed;

/** A member of a group: key fingerprint, armored public key, name (may be null), admin flag. */
public final class GroupMember {
    public final Fingerprint fingerprint;
    public final String armoredPublicKey;
    public final String name;
    public final boolean isAdmin;

    public GroupMember(Fingerprint fingerprint, String armoredPublicKey, String name, boolean isAdmin) {
        this.fingerprint = fingerprint;
        this.armoredPublicKey = armoredPublicKey;
        this.name = name;
        this.isAdmin = isAdmin;
    }
}
