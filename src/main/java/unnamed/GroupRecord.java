/*
 * Immutable channel settings as found in the store's channelConfigs map; members is a raw List
 * whose items are cast to GroupMember when read.
 */
package unnamed;

import java.util.List;

/**
 * A channel's settings: its name (may be null), whether invites are on, and its members
 * (GroupMember). Admins may invite.
 */
public final class GroupRecord {
    public final String name;
    public final boolean invitesEnabled;
    public final List members;

    public GroupRecord(String name, boolean invitesEnabled, List members) {
        this.name = name;
        this.invitesEnabled = invitesEnabled;
        this.members = members;
    }

    /** Whether the member with this fingerprint is an admin of the channel. */
    public boolean canInvite(Fingerprint fingerprint) {
        // Linear scan over members; an empty list gives false, and invitesEnabled plays no part in
        // the answer.
        for (Object item : members) {
            GroupMember member = (GroupMember) item;
            if (member.isAdmin && member.fingerprint.equals(fingerprint)) {
                return true;
            }
        }
        return false;
    }
}
