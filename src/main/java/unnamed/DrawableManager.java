/*
 * Loads drawables for a context, reusing constant states cached per context and per resource
 * value, and then tints them. loadDrawable is the central path: a one-time vector-drawable check,
 * then getCachedDrawable (cache hit or delegate-built layered drawable), then the platform loader
 * as fallback, then tintDrawable and DrawableFixes. Tint lists come from a per-context cache
 * filled from the delegate. Color filters come from a shared cache keyed by color and mode. Both
 * per-context maps use weak context keys. While delegate is null, no layered drawables are built
 * and no theme-attribute tints are applied.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.welderen.app.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.WeakHashMap;

/**
 Caches drawables and tint lists per context and applies the default tints to them.
 */
public final class DrawableManager {
    public static final PorterDuff.Mode TINT_MODE = PorterDuff.Mode.SRC_IN;
    // Tint lists per context; weak keys so that contexts are not leaked
    public WeakHashMap tintCache;
    /**
     * Set once the vector-drawable check in loadDrawable has started or passed; it is reset to
     * false when the check fails, so the next load repeats it.
     */
    public boolean hasCheckedVector;
    /**
     * Scratch TypedValue created on first use by getCachedDrawable and overwritten on every
     * lookup.
     */
    public TypedValue tempValue;
    // Drawable constant states per context, keyed by asset cookie and data
    public final WeakHashMap drawableCache = new WeakHashMap<>(0);
    /**
     * Supplies tint lists and resource id arrays; while it is null, getCachedDrawable builds
     * nothing and tintDrawable applies no theme-color filters.
     */
    public DrawableTintHooks delegate;
    /**
     * Created lazily by getInstance while holding the class lock.
     */
    public static DrawableManager instance;
    /**
     * Shared filter cache, read and written by getPorterDuffColorFilter under the DrawableManager
     * class lock.
     */
    public static final ColorFilterCache COLOR_FILTER_CACHE = new ColorFilterCache(6);

    /**
     Returns the shared instance.
     */
    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    /**
     Returns a color filter for the given color and mode, from the cache if present.
     @param color the color of the filter
     @param mode  the mode of the filter
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        LruMap cache = COLOR_FILTER_CACHE;
        // The key is (31 + color) * 31 + mode.hashCode(); e.g. color 0 gives 961 plus the mode's
        // hash.
        int hash = (31 + color) * 31;
        PorterDuffColorFilter result = (PorterDuffColorFilter) cache.get(mode.hashCode() + hash);
        // On a miss a new filter is built and stored under the same key, so later calls with an
        // equal color and mode return that same instance.
        if (result == null) {
            result = new PorterDuffColorFilter(color, mode);
            cache.put(mode.hashCode() + hash, result);
        }
        return result;
    }

    /**
     * Stores a tint list for a resource id in the context's sparse array, creating the weak map
     * and the array on first use.
     */
    public final void addToCache(Context context, int resId, ColorStateList tintList) {
        if (tintCache == null) {
            tintCache = new WeakHashMap<>();
        }
        SparseObjectArray themeTints = (SparseObjectArray) tintCache.get(context);
        if (themeTints == null) {
            themeTints = new SparseObjectArray(0);
            tintCache.put(context, themeTints);
        }
        int size = themeTints.size;
        // Keys that do not sort after the last one go through a keyed put; the others are appended
        if (size != 0 && resId <= themeTints.keys[size - 1]) {
            themeTints.put(resId, tintList);
            return;
        }
        // Grows the arrays when they are full. bytes = (size + 1) * 4 is rounded up to the first
        // (1 << shift) - 12 that fits, then divided by 4. E.g. size 1 gives 8 bytes, rounded to
        // 20, new length 5; size 5 gives 24, rounded to 52, new length 13.
        if (size >= themeTints.keys.length) {
            int bytes = (size + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int ideal = (1 << shift) - 12;
                if (bytes <= ideal) {
                    bytes = ideal;
                    break;
                }
            }
            int newLength = bytes / 4;
            themeTints.keys = Arrays.copyOf(themeTints.keys, newLength);
            themeTints.values = Arrays.copyOf(themeTints.values, newLength);
        }
        // Appending keeps the keys ascending, because resId is larger than the last key on this
        // path.
        themeTints.keys[size] = resId;
        themeTints.values[size] = tintList;
        themeTints.size = size + 1;
    }

    /**
     * Returns a new drawable from a cached constant state, or builds one of four layered drawables
     * through the delegate and caches its state, or returns null.
     */
    public final Drawable getCachedDrawable(Context context, int resId) {
        // Drawables are cached per context so that things like configuration changes are handled
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        final TypedValue value = tempValue;
        context.getResources().getValue(resId, value, true);
        // The cache key puts the asset cookie in the upper 32 bits and ORs the resolved data into
        // the lower bits.
        long key = (((long) value.assetCookie) << 32) | value.data;
        Drawable last = null;
        Drawable.ConstantState state = null;
        // Retrieve the Drawable from the per-context cache
        synchronized (this) {
            // The lock is held only while reading the cache; building a drawable happens outside
            // it.
            final LongKeyArray cache = (LongKeyArray) drawableCache.get(context);
            if (cache != null) {
                final WeakReference wr = (WeakReference) cache.get(key);
                // Entries hold weak references, so a state may have been collected; a cleared
                // entry is removed, and this call falls through to rebuilding.
                if (wr != null) {
                    state = (Drawable.ConstantState) wr.get();
                    if (state != null) {
                        // Each hit builds a fresh drawable from the shared state, so callers do
                        // not receive the same drawable instance.
                        last = state.newDrawable(context.getResources());
                    } else {
                        // Our entry has been purged
                        cache.remove(key);
                    }
                }
            }
        }
        if (last != null) {
            return last;
        }
        // Only these four resource ids are built here; any other id returns null, and loadDrawable
        // then falls back to context.getDrawable.
        if (delegate != null) {
            if (resId == R.drawable.abc_cab_background_top_material) {
                // Both layers are loaded through getDrawable, so each one is cached and tinted on
                // its own.
                last = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg), getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (resId == R.drawable.abc_ratingbar_material) {
                last = DrawableTintHooks.createRatingDrawable(this, context, R.dimen.abc_star_big);
            } else if (resId == R.drawable.abc_ratingbar_indicator_material) {
                last = DrawableTintHooks.createRatingDrawable(this, context, R.dimen.abc_star_medium);
            } else if (resId == R.drawable.abc_ratingbar_small_material) {
                last = DrawableTintHooks.createRatingDrawable(this, context, R.dimen.abc_star_small);
            }
        }
        if (last != null) {
            // Copies the resource's changing configurations onto the drawable before its state is
            // cached.
            last.setChangingConfigurations(value.changingConfigurations);
            synchronized (this) {
                state = last.getConstantState();
                // A drawable without a constant state cannot be cached, so it is returned without
                // a cache entry.
                if (state == null) {
                    return last;
                }
                // The per-context array is read again under the lock, because another thread may
                // have created it since the lookup above.
                LongKeyArray  cache2 = (LongKeyArray) drawableCache.get(context);
                if (cache2 == null) {
                    cache2 = new LongKeyArray(null);
                    drawableCache.put(context, cache2);
                }
                cache2.put(key, new WeakReference(state));
            }
        }
        return last;
    }

    /**
     Returns a drawable cached by this manager for the given resource ID.
     @param context The current context.
     @param resId   The resource ID of the drawable to retrieve.
     */
    public final synchronized Drawable getDrawable(Context context, int resId) {
        // Passes failIfNotKnown as false, so a drawable with no matching tint rule is returned
        // rather than null.
        return loadDrawable(context, resId, false);
    }

    /**
     * Resolves a drawable through the cache, the delegate or the platform loader, then tints and
     * fixes it; returns null only when nothing could be loaded or failIfNotKnown rejects it.
     */
    public final synchronized Drawable loadDrawable(Context context, int resId, boolean failIfNotKnown) {
        if (!hasCheckedVector) {
            // The flag is set before the nested getDrawable call, so that nested load skips this
            // check instead of recursing without end.
            hasCheckedVector = true;
            Drawable test = getDrawable(context, R.drawable.abc_vector_test);
            // The test resource must inflate to the platform VectorDrawable class; a null result
            // or any other class fails the check.
            if (test == null || !"android.graphics.drawable.VectorDrawable".equals(test.getClass().getName())) {
                hasCheckedVector = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. " +
                        "Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable drawable = getCachedDrawable(context, resId);
        if (drawable == null) {
            // Resources that getCachedDrawable did not produce come from the platform loader.
            drawable = context.getDrawable(resId);
        }
        if (drawable != null) {
            // Tint it if needed
            drawable = tintDrawable(context, resId, failIfNotKnown, drawable);
        }
        if (drawable != null) {
            // See if we need to 'fix' the drawable
            DrawableFixes.fix(drawable);
        }
        return drawable;
    }

    /**
     * Checks the cache first; on a miss it asks the delegate and caches a non-null answer, so a
     * null answer is asked for again on the next call.
     */
    public final synchronized ColorStateList getTintList(Context context, int resId) {
        // Try the color cache first
        ColorStateList tint = (tintCache != null)
                ? (tintCache.get(context) != null
                ? (ColorStateList) ((SparseObjectArray) tintCache.get(context)).get(resId)
                : null)
                : null;
        if (tint == null) {
            // ...if that failed, ask the delegate to create it
            if (delegate != null) {
                tint = delegate.getTintList(context, resId);
            }
            if (tint != null) {
                // ...and if the delegate provided one, add it to the cache
                addToCache(context, resId, tint);
            }
        }
        return tint;
    }

    /**
     * Applies the first rule that matches: a tint list, then per-layer filters for the seek bar
     * and rating bars, then a single color filter chosen by id. With failIfNotKnown true, a
     * drawable matching none of these yields null.
     */
    public final Drawable tintDrawable(Context context, int resId, boolean failIfNotKnown, Drawable drawable) {
        final ColorStateList tintList = getTintList(context, resId);
        if (tintList != null) {
            // Mutating first keeps the tint from spreading to other drawables that share the same
            // constant state.
            drawable = drawable.mutate();
            drawable.setTintList(tintList);
            PorterDuff.Mode tintMode = null;
            // The switch thumb is tinted with MULTIPLY; every other id keeps the drawable's
            // default tint mode.
            if (delegate != null && resId == R.drawable.abc_switch_thumb_material) {
                tintMode = PorterDuff.Mode.MULTIPLY;
            }
            if (tintMode != null) {
                drawable.setTintMode(tintMode);
            }
            return drawable;
        }
        if (delegate != null) {
            if (resId == R.drawable.abc_seekbar_track_material) {
                // This branch relies on the resource inflating to a LayerDrawable. The background
                // and secondary layers get colorControlNormal, and the progress layer gets
                // colorControlActivated.
                LayerDrawable ld = (LayerDrawable) drawable;
                Drawable drawableBg = ld.findDrawableByLayerId(android.R.id.background);
                DrawableTintHooks.setColorFilter(drawableBg, ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal), CompatDrawableManager.DEFAULT_MODE);
                Drawable secD = ld.findDrawableByLayerId(android.R.id.secondaryProgress);
                DrawableTintHooks.setColorFilter(secD, ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal), CompatDrawableManager.DEFAULT_MODE);
                Drawable priD = ld.findDrawableByLayerId(android.R.id.progress);
                DrawableTintHooks.setColorFilter(priD, ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), CompatDrawableManager.DEFAULT_MODE);
                return drawable;
            } else if (resId == R.drawable.abc_ratingbar_material || resId == R.drawable.abc_ratingbar_indicator_material || resId == R.drawable.abc_ratingbar_small_material) {
                // For the three rating bars the background uses the disabled variant of
                // colorControlNormal, and the other two layers use colorControlActivated.
                LayerDrawable ld = (LayerDrawable) drawable;
                Drawable drawableBg = ld.findDrawableByLayerId(android.R.id.background);
                DrawableTintHooks.setColorFilter(drawableBg, ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorControlNormal), CompatDrawableManager.DEFAULT_MODE);
                Drawable secD = ld.findDrawableByLayerId(android.R.id.secondaryProgress);
                DrawableTintHooks.setColorFilter(secD, ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), CompatDrawableManager.DEFAULT_MODE);
                Drawable priD = ld.findDrawableByLayerId(android.R.id.progress);
                DrawableTintHooks.setColorFilter(priD, ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), CompatDrawableManager.DEFAULT_MODE);
                return drawable;
            }
        }
        // Defaults are colorControlNormal, DEFAULT_MODE and an alpha of -1, which means the alpha
        // is left unchanged.
        boolean tinted = false;
        PorterDuff.Mode tintMode = CompatDrawableManager.DEFAULT_MODE;
        int alpha = -1;
        int colorAttrId = R.attr.colorControlNormal;
        if (delegate != null) {
            // The first match wins, in this order: controlNormalIds, controlActivatedIds,
            // backgroundMultiplyIds, the divider id, then the dialog background id.
            if (DrawableTintHooks.arrayContains(resId, delegate.controlNormalIds)) {
                tinted = true;
            } else if (DrawableTintHooks.arrayContains(resId, delegate.controlActivatedIds)) {
                colorAttrId = R.attr.colorControlActivated;
                tinted = true;
                alpha = -1;
            } else if (DrawableTintHooks.arrayContains(resId, delegate.backgroundMultiplyIds)) {
                colorAttrId = android.R.attr.colorBackground;
                tintMode = PorterDuff.Mode.MULTIPLY;
                tinted = true;
                alpha = -1;
            } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                colorAttrId = android.R.attr.colorForeground;
                // Math.round(40.8F) is 41, which is applied as the divider's alpha.
                alpha = Math.round(40.8F);
                tinted = true;
            } else if (resId == R.drawable.abc_dialog_material_background) {
                colorAttrId = android.R.attr.colorBackground;
                tinted = true;
                alpha = -1;
            }
        }
        if (tinted) {
            Drawable mutated = drawable.mutate();
            final int color = ThemeColors.getThemeAttrColor(context, colorAttrId);
            PorterDuffColorFilter filter;
            // The filter lookup holds the CompatDrawableManager class lock, in addition to the
            // lock that getPorterDuffColorFilter takes on DrawableManager.class.
            synchronized (CompatDrawableManager.class) {
                filter = getPorterDuffColorFilter(color, tintMode);
            }
            mutated.setColorFilter(filter);
            if (alpha != -1) {
                mutated.setAlpha(alpha);
            }
            return drawable;
        }
        // No rule matched: with failIfNotKnown the caller gets null, otherwise the drawable comes
        // back untouched.
        if (failIfNotKnown) {
            return null;
        }
        return drawable;
    }
}
