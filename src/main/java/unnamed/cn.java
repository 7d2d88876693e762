package unnamed;

public abstract class cn {
    public static final int a;

    static {
        a = 0;
        kl2.a(40.0F, 40.0F);
    }

    public static final void a(String str, gt0 onClick, rh modifier, boolean enabled, kq2 style, n41 spacing, m41 arrangement, boolean singleLine, int maxLines, int minLines, py2 alignment, gt0 callback, fj1 border, ih2 theme, h10 density, y20 composer, int changed) {
        composer.Z(2026950908);
        // Change flags for each argument, packed two or three bits apiece.
        int dirtyBase = changed | (composer.f(str) ? 4 : 2) | (composer.h(onClick) ? 32 : 16) | (composer.f(modifier) ? 256 : 128) | (composer.g(enabled) ? 2048 : 1024);
        int dirty = dirtyBase | (composer.g(false) ? 16384 : 8192) | (composer.f(style) ? 131072 : 65536) | (composer.f(spacing) ? 1048576 : 524288)
                | (composer.f(arrangement) ? 8388608 : 4194304) | (composer.g(singleLine) ? 67108864 : 33554432) | (composer.d(maxLines) ? 536870912 : 268435456);
        int dirty1 = 0x30000 | (composer.d(minLines) ? 4 : 2) | (composer.f(alignment) ? 32 : 16) | 0x180 | (composer.f(border) ? 2048 : 1024)
                | (composer.f(theme) ? 16384 : 8192);
        gt0 layoutCallback;
        if (composer.Q(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            composer.V();
            r20 empty = s20.a;
            if ((changed & 1) != 0 && !composer.A()) {
                composer.T();
                layoutCallback = callback;
            } else {
                Object rememberedValue = composer.N();
                if (rememberedValue == empty) {
                    rememberedValue = new ge(2);
                    composer.i0(rememberedValue);
                }
                layoutCallback = (gt0) rememberedValue;
            }
            composer.q();
            Object rememberedValue = composer.N();
            if (rememberedValue == empty) {
                rememberedValue = oc2.h(new bp2(str, 0L, 6));
                composer.i0(rememberedValue);
            }
            ii2 mutableState = (dk1) rememberedValue;
            bp2 sectionState = (bp2) mutableState.getValue();
            long selection = sectionState.b;
            bq2 composition = sectionState.c;
            fe text = new fe(str);
            bp2 sectionState2 = new bp2(text, selection, composition);
            boolean stateChanged = composer.f(sectionState2);
            Object rememberedValue1 = composer.N();
            if (stateChanged || rememberedValue1 == empty) {
                rememberedValue1 = new DispatchRunnable(6, sectionState2, mutableState);
                composer.i0(rememberedValue1);
            }
            ComposeUtil.pushRootValue((ContactSource) rememberedValue1, composer);
            boolean z3 = (dirty & 0xe) == 4;
            Object rememberedValue2 = composer.N();
            if (z3 || rememberedValue2 == empty) {
                rememberedValue2 = oc2.h(str);
                composer.i0(rememberedValue2);
            }
            dk1 mutableState2 = (dk1) rememberedValue2;
            Object defaultOptions = hy0.g;
            int spacingValue = spacing.a;
            o41 normalSpacingValue = new o41(spacingValue);
            if (spacingValue == 0) {
                normalSpacingValue = null;
            }
            int resolvedValue = normalSpacingValue != null ? normalSpacingValue.a : 1;
            zb1 direction = zb1.c;
            hy0 layoutSpec = new hy0(singleLine, 0, true, resolvedValue, 1, direction);
            boolean z4 = !singleLine;
            int lowerLines = singleLine ? 1 : minLines;
            int upperLines = singleLine ? 1 : maxLines;
            boolean z5 = composer.f(mutableState2) | (dirty & 0x70) == 32;
            Object rememberedValue3 = composer.N();
            if (z5 || rememberedValue3 == empty) {
                rememberedValue3 = new an(onClick, mutableState, mutableState2, 0);
                composer.i0(rememberedValue3);
            }
            gt0 line = (gt0) rememberedValue3;
            int shifted = dirty1 << 9;
            ga0.d(sectionState2, line, modifier, style, alignment, layoutCallback, border, theme, z4, upperLines, lowerLines, layoutSpec, arrangement, enabled, density, composer,
                    dirty & 0x380 | dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted | shifted & 0x1c00000,
                    dirty >> 15 & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | 0x30000);
        } else {
            composer.T();
            layoutCallback = callback;
        }
        m12 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new bn(str, onClick, modifier, enabled, style, spacing, arrangement, singleLine, maxLines, minLines, alignment, layoutCallback, border, theme, density, changed);
        }
    }
}
