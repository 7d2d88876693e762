/*
 * Two fixed trust levels, each carrying the key string it is stored under.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** How far a contact's key is trusted; key is how the contact file stores it. */
public enum TrustLevel {
    UNVERIFIED("unverified"),
    VERIFIED("verified");

    /**
     * entries lists the levels in declaration order and cannot be modified.
     */
    public static final List entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;

    TrustLevel(String key) {
        this.key = key;
    }
}
