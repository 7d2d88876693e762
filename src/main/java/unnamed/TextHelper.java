/*
 * Static helpers shared by composable screens and Android text views. EducationContent and
 * getShareIcon build UI pieces: a scaffold listing five title and body string pairs, and a share
 * vector icon that is built once and then cached. collectFiltered walks a node's descendants into
 * a filtered menu whose separators are tidied. The TextView helpers derive layout parameters or
 * set padding and spacing from font metrics, with SDK-dependent paths. The composer helpers apply
 * a block only under insertion or change conditions.
 */
package unnamed;

import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import com.welderen.app.R;

import java.util.List;

public abstract class TextHelper {
    /**
     * Cache for getShareIcon; it stays empty until the first call builds the icon.
     */
    public static VectorIcon _shareIcon;

    /**
     * Runs the body only when shouldExecute allows it and otherwise skips the group. Either way a
     * restart block is set, so the screen can recompose with the same source.
     */
    public static final void EducationContent(ContactSource source, Composer composer, final int changed) {
        composer.startRestartGroup(-209654952);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The list content lambda receives the five pairs in this order, each a title resource
            // followed by a body resource.
            List<OrderedPair> items = ChatUtils.listOfArray(new OrderedPair(Integer.valueOf(R.string.edu_keys_title), Integer.valueOf(R.string.edu_keys_body)), new OrderedPair(Integer.valueOf(R.string.edu_e2e_title), Integer.valueOf(R.string.edu_e2e_body)), new OrderedPair(Integer.valueOf(R.string.edu_verify_title), Integer.valueOf(R.string.edu_verify_body)), new OrderedPair(Integer.valueOf(R.string.edu_practices_title), Integer.valueOf(R.string.edu_practices_body)), new OrderedPair(Integer.valueOf(R.string.edu_more_title), Integer.valueOf(R.string.edu_more_body)));
            ScaffoldLayouts.scaffold(null, AddressUtil.composableLambda(-1593356772, new ScreenLambda(source, 23), composer), null, null, null, 0, 0L, 0L, null, AddressUtil.composableLambda(987741031, new ListContentLambda(1, items), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenLambda(changed, 24, source);
        }
    }

    /**
     * The visitor adds components to the builder and registers filters through addFilter. The
     * builder's components are then filtered into a new list that is wrapped in MenuData.
     */
    public static final MenuData collectFiltered(Ticker node) {
        MenuBuilder builder = new MenuBuilder();
        MethodReference addFilter = new MethodReference(1, builder, MenuBuilder.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 0, 3);
        NodeVisitor collect = new NodeVisitor(5, builder);
        NodeVisitor visitor = new NodeVisitor(collect, addFilter);
        NodeTraversal.traverseDescendants(node, MenuKeys.traverseKey, visitor);
        ObjectArrayList filtered = new ObjectArrayList();
        ObjectArrayList components = builder.components;
        Object[] content = components.content;
        int count = components.size;
        Object none = null;
        int index = 0;
        // separators at the start and directly after another separator are dropped
        int atStart = 1;
        MenuComponent previous = null;
        MenuComponent separator;
        while (true) {
            separator = MenuSeparator.separator;
            if (index >= count) {
                break;
            }
            // Trace with no filters: [sep, A, sep, sep, B, sep] skips the first sep, keeps A,
            // keeps one sep, drops the second, keeps B and keeps the last sep. The trailing
            // removal then leaves [A, sep, B].
            MenuComponent component = (MenuComponent) content[index];
            handled: {
                if (atStart == 0 || component != separator) {
                    rejected: {
                        if (component != separator || previous != separator) {
                            if (component != separator) {
                                // Filters apply only to non-separator components. A rejected
                                // component is dropped and ends the leading run, but it does not
                                // become previous.
                                ObjectArrayList filters = builder.filters;
                                Object[] filterContent = filters.content;
                                int filterCount = filters.size;
                                for (int k = 0; k < filterCount; k++) {
                                    if (!(Boolean) ((Callback) filterContent[k]).invoke(component)) {
                                        break rejected;
                                    }
                                }
                            }
                            filtered.add(component);
                            atStart = 0;
                            previous = component;
                            break handled;
                        }
                    }
                    atStart = 0;
                }
            }
            index++;
        }
        // a trailing separator is removed
        if ((MenuComponent) (!filtered.isEmpty() ? filtered.content[filtered.size - 1] : none) == separator) {
            filtered.removeAt(filtered.size - 1);
        }
        // The list view is created on first use and stored on the list.
        ObjectListView listView = filtered.listView;
        if (listView == null) {
            listView = new ObjectListView(0, filtered);
            filtered.listView = listView;
        }
        return new MenuData(listView);
    }

    /**
     * Builds the icon on a 24 by 24 viewport as one closed path filled with solid black; later
     * calls return the cached icon.
     */
    public static final VectorIcon getShareIcon() {
        VectorIcon cached = _shareIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = PathDefaults.defaultFillType;
        SolidBrush fill = new SolidBrush(ColorValue.black);
        PathBuilder path = new PathBuilder();
        path.moveTo(18.0f, 16.08f);
        path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
        path.lineTo(8.91f, 12.7f);
        path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
        path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
        path.lineToRelative(7.05f, -4.11f);
        path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
        path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
        path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
        path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
        path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
        path.lineTo(8.04f, 9.81f);
        path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
        path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
        path.lineToRelative(7.12f, 4.16f);
        path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
        path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
        path.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
        path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, fill);
        return _shareIcon = builder.build();
    }

    /**
     * On SDK 28 and above the platform supplies the parameters. Below it they are rebuilt from a
     * copy of the view's paint, its break strategy, its hyphenation frequency and a direction
     * heuristic.
     */
    public static TextMetricsParams createStaticLayoutBuilder(AppTextView view) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return new TextMetricsParams(PlatformHelpers.textMetricsParams(view));
        }
        TextPaint textPaint = new TextPaint(view.getPaint());
        TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = view.getBreakStrategy();
        int hyphenationFrequency = view.getHyphenationFrequency();
        // Password text is always measured left to right.
        if (!(view.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            if (sdk < 28 || (view.getInputType() & 15) != 3) {
                int directionVisual = view.getLayoutDirection() == 1 ? 1 : 0;
                // ANY_RTL, LTR, RTL, LOCALE and FIRST_STRONG_RTL map to their heuristics, and
                // FIRST_STRONG_LTR keeps the initial value. Anything else follows the layout
                // direction, where RTL gives FIRSTSTRONG_RTL.
                switch (view.getTextDirection()) {
                    case 2:
                        textDir = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        textDir = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        textDir = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        textDir = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        break;
                    case 7:
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        textDir = directionVisual != 0 ? TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                }
            } else {
                byte directionality = Character.getDirectionality(PlatformHelpers.digitStrings(DecimalFormatSymbols.getInstance(view.getTextLocale()))[0].codePointAt(0));
                textDir = (directionality == 1 || directionality == 2) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            }
        } else {
            textDir = TextDirectionHeuristics.LTR;
        }
        return new TextMetricsParams(textPaint, textDir, breakStrategy, hyphenationFrequency);
    }

    /**
     * nextSpanTransition from -1 counts a span starting at offset 0, and it returns the length
     * only when no span of the type starts or ends before it. Empty text gives 0 == 0, so the
     * result is false.
     */
    public static final boolean hasSpanOfType(Spanned spanned, Class type) {
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }

    /**
     * Maps a single-bit value from 1 to 512 to its bit position, for example 64 to 6. Any other
     * value goes to throwIllegalArgumentWithMessage, and 0 is returned only if that call comes
     * back.
     */
    public static int typeToIndex(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 4) {
            return 2;
        }
        if (i == 8) {
            return 3;
        }
        if (i == 16) {
            return 4;
        }
        if (i == 32) {
            return 5;
        }
        if (i == 64) {
            return 6;
        }
        if (i == 128) {
            return 7;
        }
        if (i == 256) {
            return 8;
        }
        if (i == 512) {
            return 9;
        }
        ExceptionFactory.throwIllegalArgumentWithMessage(Formatting.concat(i, "type needs to be >= FIRST and <= LAST, type="));
        return 0;
    }

    /**
     * The block runs with the value only while the composer is inserting.
     */
    public static final void sideEffectIfInserting(Composer composer, final Integer value, final Function2 block) {
        if (composer.inserting) {
            composer.apply(block, value);
        }
    }

    /**
     * Applies a wrapper around the callback on every call, whether or not the composer is
     * inserting.
     */
    public static final void sideEffectOnce(Composer composer, final Callback callback) {
        composer.apply(new EffectLambda(27, callback), Unit.INSTANCE);
    }

    /**
     * While inserting, the block always runs. Otherwise it runs only when currValue differs from
     * the remembered value, for example remembered 3 and current 4. The new value is remembered
     * before the block is applied.
     */
    public static final void updateIfChanged(final Composer composer, final Function2 block, final Object currValue) {
        boolean changed;
        if (!composer.inserting) {
            changed = !AddressUtil.areEqual(composer.rememberedValue(), currValue);
        } else {
            changed = true;
        }
        if (changed) {
            composer.updateRememberedValue(currValue);
            composer.apply(block, currValue);
        }
    }

    /**
     * Negative values go to throwEmptyIllegalArgument. Below SDK 28 the top padding becomes the
     * target plus the font top (top with font padding, ascent without), applied only when the
     * target is larger. With top -20, a target of 30 gives padding 10, and a target of 15 leaves
     * the padding unchanged.
     */
    public static void setFirstBaselineTopPadding(TextView view, int firstBaselineTopPadding) {
        int fontTop;
        if (!(firstBaselineTopPadding >= 0)) {
            ExceptionFactory.throwEmptyIllegalArgument();
        } else if (Build.VERSION.SDK_INT >= 28) {
            PlatformHelpers.setFirstBaselineToTopHeight(view, firstBaselineTopPadding);
        } else {
            Paint.FontMetricsInt metrics = view.getPaint().getFontMetricsInt();
            if (view.getIncludeFontPadding()) {
                fontTop = metrics.top;
            } else {
                fontTop = metrics.ascent;
            }
            if (firstBaselineTopPadding > Math.abs(fontTop)) {
                view.setPadding(view.getPaddingLeft(), firstBaselineTopPadding + fontTop, view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }

    /**
     * The same rule holds on every SDK: the bottom padding becomes the target minus the font
     * bottom, which is descent when font padding is off. With bottom 6, a target of 10 gives
     * padding 4.
     */
    public static void setLastBaselineBottomPadding(TextView view, int lastBaselineBottomPadding) {
        int fontBottom;
        if (!(lastBaselineBottomPadding >= 0)) {
            ExceptionFactory.throwEmptyIllegalArgument();
            return;
        }
        Paint.FontMetricsInt metrics = view.getPaint().getFontMetricsInt();
        if (view.getIncludeFontPadding()) {
            fontBottom = metrics.bottom;
        } else {
            fontBottom = metrics.descent;
        }
        if (lastBaselineBottomPadding > Math.abs(fontBottom)) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), lastBaselineBottomPadding - fontBottom);
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's line spacing, and the difference is added as
     * extra spacing. A target of 40 over 32 adds 8, and a smaller target gives negative extra
     * spacing.
     */
    public static void setLineHeightPx(TextView view, int lineHeightPx) {
        if (!(lineHeightPx >= 0)) {
            ExceptionFactory.throwEmptyIllegalArgument();
            return;
        }
        int lineHeight = view.getPaint().getFontMetricsInt(null);
        if (lineHeightPx != lineHeight) {
            view.setLineSpacing(lineHeightPx - lineHeight, 1.0f);
        }
    }

    /**
     * On SDK 26 and above, a wrapper is replaced by the callback it wraps; other callbacks pass
     * through.
     */
    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        return callback instanceof CallbackWrapper && Build.VERSION.SDK_INT >= 26 ? ((CallbackWrapper) callback).wrapped : callback;
    }

    /**
     * Wraps only on SDK 26 and 27, never wraps a wrapper twice, and passes null through unchanged.
     */
    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView view) {
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27) {
            return callback;
        }
        if (!(callback instanceof CallbackWrapper) && callback != null) {
            return new CallbackWrapper(callback, view);
        }
        return callback;
    }
}
