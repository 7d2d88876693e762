// Stands in for appcompat's ResourceManagerHooks (the tint tables) and its static tint helpers.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public abstract class DrawableTintHooks {
    public int[] controlNormalIds = new int[0];
    public int[] controlActivatedIds = new int[0];
    public int[] backgroundMultiplyIds = new int[0];

    public abstract ColorStateList getTintList(Context context, int resId);

    /** No star bitmaps are drawn here, so there is no rating drawable. */
    public static Drawable createRatingDrawable(DrawableManager manager, Context context, int sizeRes) {
        return null;
    }

    public static void setColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(DrawableManager.getPorterDuffColorFilter(color, mode));
    }

    public static boolean arrayContains(int value, int[] array) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
