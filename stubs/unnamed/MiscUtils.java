// Stands in for kotlin's compareValues and BouncyCastle's ArmoredOutputStream.clearHeaders as one holder.
package unnamed;

import org.bouncycastle.bcpg.ArmoredOutputStream;

public final class MiscUtils {
    private MiscUtils() {
    }

    /** Null-safe comparison; null is less than any value. */
    public static int compareValues(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }

    /** Drops the armor headers (such as Version) before anything is written. */
    public static void clearArmorHeaders(ArmoredOutputStream armored) {
        armored.clearHeaders();
    }
}
