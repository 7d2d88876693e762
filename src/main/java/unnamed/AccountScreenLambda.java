/*
 * Runs one of 29 behaviours on a shared ObservableState, picked by the kind fixed at construction.
 * Kind 0 turns two PixelRects into a packed pair of fractions and writes it to the state, and kind
 * 17 writes a PairCompleted value. Every other kind takes a Composer and an Integer of change
 * bits. When the composer's shouldExecute check passes, it emits UI: a text button or floating
 * button whose click action is created once and cached in the composer, a column with a label,
 * spacer and text field bound to the state, or a title chosen from the state's current screen
 * value. Otherwise it calls skipToGroupEnd, and normal paths return VoidResult.INSTANCE.
 */
package unnamed;

import com.welderen.app.R;

/**
 * The branch that runs is fixed when the instance is built, not chosen per call, and the instance
 * holds nothing beyond the selector and the shared state.
 */
public final class AccountScreenLambda implements BiValueCallback {
    /**
     * Branch selector, read once per invoke: 0 through 27 pick their own case, and any other
     * value, negative ones included, falls to the default screen-title branch.
     */
    public final int kind;
    /**
     * Shared by every branch. Kinds 0 and 17 write it; others read it as a String, PairScreen or
     * ScreenType, or hand it to cached click and change actions. What it holds must therefore
     * match the kind.
     */
    public final ObservableState state;

    /**
     * Arguments arrive state first and kind second, the reverse of the field order; nothing else
     * happens here.
     */
    public AccountScreenLambda(ObservableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Arguments are untyped: kind 0 expects two PixelRects, kind 17 a ContactEntry and an Integer,
     * and every other kind a Composer and an Integer. A mismatch fails at the cast with
     * ClassCastException, and a null second argument fails when unboxed to int.
     */
    @Override
    public Object invoke(Object first, Object second) {
        // Fields and singletons are copied to locals so every case uses the same values: modifier
        // is the base for spacers and columns, empty is the marker compared against remembered
        // values, and unit is the normal return value.
        int kind = this.kind;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        EmptyValue empty = SlotMarkers.EMPTY;
        VoidResult unit = VoidResult.INSTANCE;
        ObservableState state = this.state;
        switch (kind) {
            case 0:
                {
                    // The first argument is the viewport and the second is the item whose overlap
                    // with it is measured.
                    PixelRect viewport = (PixelRect) first;
                    PixelRect item = (PixelRect) second;
                    int itemLeft = item.left;
                    int itemBottom = item.bottom;
                    int itemRight = item.right;
                    int itemTop = item.top;
                    int viewportRight = viewport.right;
                    int viewportTop = viewport.top;
                    int viewportBottom = viewport.bottom;
                    int viewportLeft = viewport.left;
                    // Fractions of the item's width and height at which the centre of its overlap with the viewport lies
                    float fractionY = 1.0F;
                    float fractionX;
                    // An item whose left edge is at or beyond the viewport's right edge lies
                    // wholly to the right and gets 0 in the outer else.
                    if (itemLeft < viewportRight) {
                        // An item ending at or before the viewport's left edge lies wholly to the
                        // left and gets 1, as if the overlap centre sat on its right edge.
                        if (itemRight <= viewportLeft) {
                            fractionX = 1.0F;
                        } else if (item.width() != 0) {
                            // Example: viewport 0..100 and item 50..150 give max 50 and min 100, a
                            // midpoint of (100 + 50) / 2 = 75, an offset of 75 - 50 = 25, and 25 /
                            // 100 = 0.25.
                            int max = Math.max(viewportLeft, itemLeft);
                            // The sum and halving are integer arithmetic, so an odd sum is
                            // truncated before the float cast: viewport 0..100 against item 0..51
                            // gives (51 + 0) / 2 = 25, so 25/51 and not 25.5/51.
                            fractionX = (float) ((Math.min(viewport.right, itemRight) + max) / 2 - itemLeft) / item.width();
                        } else {
                            fractionX = 0.0F;
                        }
                    } else {
                        fractionX = 0.0F;
                    }
                    // The vertical axis is set up differently. fractionY starts at 1, so an item
                    // whose bottom is at or above the viewport top keeps 1 with no else branch,
                    // while an item whose top is at or below the viewport bottom gets 0.
                    if (itemTop < viewportBottom) {
                        if (itemBottom > viewportTop) {
                            if (item.height() != 0) {
                                int max = Math.max(viewportTop, itemTop);
                                // Example: viewport top 0, bottom 200 and item top 0, bottom 100
                                // give max 0, min 100, midpoint 50, and 50 / 100 = 0.5.
                                fractionY = (float) ((Math.min(viewportBottom, itemBottom) + max) / 2 - itemTop) / item.height();
                            } else {
                                // A zero-height item gives 0, as in the zero-width case.
                                fractionY = 0.0F;
                            }
                        }
                    } else {
                        fractionY = 0.0F;
                    }
                    // Both fractions are packed into one long, and the wrapped PackedFloats
                    // replaces whatever the state held; the old value is never read.
                    long packed = PackUtil.packFloats(fractionX, fractionY);
                    state.setValue(new PackedFloats(packed));
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // Guard used by every Composer branch. The first argument is bit 0 of changed,
                    // and the second says whether bits 0-1 differ from 2: changed 2 passes 0 and
                    // false, changed 3 passes 1 and true. The body runs only when shouldExecute
                    // returns true.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // rememberedValue returns the empty marker when this slot holds nothing
                        // yet. The DialogStateAction is therefore built and stored once, and later
                        // passes reuse that same instance.
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            action = new DialogStateAction(state, 14);
                            composer.updateRememberedValue(action);
                        }
                        // The cached action is the click handler and confirmContent is the button
                        // content. The other nulls, false and numeric arguments are the same in
                        // every text-button branch.
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, ComposeSupport.confirmContent, composer, 805306374, 510);
                    } else {
                        // When the guard fails, the composer skips to the end of this group and
                        // nothing is emitted.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // Same shape as kind 1, with a DialogStateAction of kind 15 and the
                            // dismiss content.
                            action = new DialogStateAction(state, 15);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, ComposeSupport.dismissContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // Same button shape, with a ChatStateAction of kind 5 and the chat
                            // cancel content.
                            action = new ChatStateAction(state, 5);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, ChatComposables.cancelButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Builds a column holding a body text, a spacer and a number field; its
                        // measure policy comes from top arrangement and start alignment.
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(ChatUtils.ARRANGE_TOP, Alignments.START, composer, 0);
                        // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its
                        // halves: 0x1_0000_0002 becomes 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocalMap();
                        ModifierChain materialized = ComposeSupport.materialize(composer, modifier);
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        // startNode comes before the create-or-reuse choice. While the composer is
                        // inserting, a new node is built from the factory; otherwise the existing
                        // node is reused.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The node is configured in a fixed order (measure policy, locals, key
                        // hash, init, modifier), all before any child is emitted.
                        NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, policy);
                        NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
                        NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                        NodeUpdater.initialize(composer, NodeSetters.INIT);
                        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        Texts.text(StringResources.stringResource(R.string.chat_sms_number_body, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 0, 0, 262142);
                        // Leaves 12 units of vertical space between the body text and the field.
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        // The state must hold a String here, or the cast fails; its current value
                        // is what the field shows.
                        String value = (String) state.getValue();
                        // Only this field gets keyboard settings; every other text field in this
                        // class passes null in that position.
                        KeyboardSettings keyboard = new KeyboardSettings(4, 123);
                        Object onChange = composer.rememberedValue();
                        // The change handler is cached like the button actions: a TextStateChange
                        // of kind 9 bound to the state.
                        if (onChange == empty) {
                            onChange = new TextStateChange(state, 9);
                            composer.updateRememberedValue(onChange);
                        }
                        TextFields.textField(value, (ValueCallback) onChange, null, false, null, null, ChatComposables.smsNumberLabel, null, null, null, keyboard, null, true, 0, 0,
                                null, null, composer, 12582960, 12779520, 8224636);
                        // Closes the node group opened by startNode. Every column branch pairs the
                        // two, and dropping either one would leave the composer's groups
                        // unbalanced.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // ChatStateAction of kind 0 paired with the chat confirm content.
                            action = new ChatStateAction(state, 0);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, ChatComposables.confirmButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // ChatStateAction of kind 2 paired with the remove content.
                            action = new ChatStateAction(state, 2);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, ChatComposables.removeButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // ChatStateAction of kind 1 paired with the done content.
                            action = new ChatStateAction(state, 1);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, ChatComposables.doneButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Same column as kind 4, but with the nickname body text, a
                        // TextStateChange of kind 12 and no keyboard settings.
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(ChatUtils.ARRANGE_TOP, Alignments.START, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocalMap();
                        ModifierChain materialized = ComposeSupport.materialize(composer, modifier);
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, policy);
                        NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
                        NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                        NodeUpdater.initialize(composer, NodeSetters.INIT);
                        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        Texts.text(StringResources.stringResource(R.string.chat_nickname_body, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 0, 0, 262142);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        String value = (String) state.getValue();
                        Object onChange = composer.rememberedValue();
                        if (onChange == empty) {
                            onChange = new TextStateChange(state, 12);
                            composer.updateRememberedValue(onChange);
                        }
                        TextFields.textField(value, (ValueCallback) onChange, null, false, null, null, ChatComposables.nicknameLabel, null, null, null, null, null, true, 0, 0,
                                null, null, composer, 12582960, 12582912, 8257404);
                        // Closes the column node opened for this branch.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Extended floating button with the theme accent as container colour and
                        // the light palette colour for content.
                        long containerColor = ThemeColors.ACCENT;
                        long contentColor = Palette.LIGHT;
                        // changed(state) is checked before rememberedValue. Here the cached
                        // ChatStateAction of kind 11 is rebuilt on the first pass and also
                        // whenever the composer reports that the state changed.
                        boolean stateChanged = composer.changed(state);
                        Object action = composer.rememberedValue();
                        if (stateChanged || action == empty) {
                            action = new ChatStateAction(state, 11);
                            composer.updateRememberedValue(action);
                        }
                        ChatUtils.ExtendedFab((UnitCallback) action, null, false, null, containerColor, contentColor, null, composer, 14155830);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // ChatStateAction of kind 23 paired with the dialog cancel content.
                            action = new ChatStateAction(state, 23);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, DialogComposables.cancelButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // ChatStateAction of kind 26 paired with the dialog confirm content.
                            action = new ChatStateAction(state, 26);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, DialogComposables.confirmButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // A bare text field with no surrounding column, so there is no startNode
                        // and no closing endGroup. The state must hold a String, and edits go
                        // through a TextStateChange of kind 16.
                        String value = (String) state.getValue();
                        Object onChange = composer.rememberedValue();
                        if (onChange == empty) {
                            onChange = new TextStateChange(state, 16);
                            composer.updateRememberedValue(onChange);
                        }
                        TextFields.textField(value, (ValueCallback) onChange, null, false, null, null, DialogComposables.inputLabel, null, null, null, null, null, true, 0, 0,
                                null, null, composer, 12582960, 12582912, 8257404);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // ChatStateAction of kind 20 paired with the dialog close content.
                            action = new ChatStateAction(state, 20);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, DialogComposables.closeButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // ToggleStateAction of kind 3 is the cached handler here, paired with
                            // the account dialog action content.
                            action = new ToggleStateAction(state, 3);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, AccountDialogLabels.actionButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Wraps content in a surface. The content is a composable lambda under a
                        // fixed key, built from a PairContentLambda of kind 4 that shares this
                        // state.
                        Surfaces.surface(null, 0L, 0L, null, ObjectUtil.composableLambda(1509112935, new PairContentLambda(state, 4), composer), composer, 196608);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The state must hold a PairScreen. Its concrete subtype, tested in a
                        // fixed instanceof order, picks both a group key and a title string
                        // resource.
                        PairScreen value = (PairScreen) state.getValue();
                        int groupKey;
                        int titleRes;
                        if (value instanceof PairStart) {
                            groupKey = 579952475;
                            titleRes = R.string.pair_title;
                        } else if (value instanceof PairMyCode) {
                            groupKey = 579955261;
                            titleRes = R.string.pair_my_code;
                        } else if (value instanceof PairCreateInvite) {
                            groupKey = 579958313;
                            titleRes = R.string.pair_create_invite_title;
                        } else if (value instanceof PairEnterInvite) {
                            groupKey = 579961704;
                            titleRes = R.string.pair_enter_invite_title;
                        } else if (value instanceof PairCompleted) {
                            groupKey = 579964892;
                            titleRes = R.string.pair_paired;
                        } else {
                            // Any other subtype, and null (which fails every instanceof), opens
                            // and closes an empty group before Errors.throwDefaultException is
                            // called.
                            if (!(value instanceof PairVerify)) {
                                composer.startGroup(579951025);
                                composer.endGroup(false);
                                Errors.throwDefaultException();
                                return null;
                            }
                            groupKey = 579967708;
                            titleRes = R.string.pair_verify;
                        }
                        // groupedString receives each branch's own key along with the resource id,
                        // so each title variant is read under a different key.
                        Texts.text(ResourceText.groupedString(composer, groupKey, titleRes, composer, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    ContactEntry contact = (ContactEntry) first;
                    int index = (Integer) second;
                    // Not a Composer branch. The caller's ContactEntry and index are stored
                    // together as a PairCompleted value, the subtype that kind 16 titles with
                    // pair_paired.
                    state.setValue(new PairCompleted(contact, index));
                    return unit;
                }
            case 18:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // SettingsStateAction of kind 2 paired with the account content.
                            action = new SettingsStateAction(state, 2);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, SettingsComposables.accountButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // SettingsStateAction of kind 3 paired with the more-from content.
                            action = new SettingsStateAction(state, 3);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, SettingsComposables.moreFromButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // SettingsStateAction of kind 28 paired with the support content.
                            action = new SettingsStateAction(state, 28);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, SettingsComposables.supportButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // SettingsStateAction of kind 12 paired with the reset content.
                            action = new SettingsStateAction(state, 12);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, SettingsComposables.resetButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // SettingsStateAction of kind 13 paired with the settings cancel
                            // content.
                            action = new SettingsStateAction(state, 13);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, SettingsComposables.cancelButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // This button uses a ResetStateAction of kind 0, not a
                            // SettingsStateAction, with the confirm-reset content.
                            action = new ResetStateAction(state, 0);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, SettingsComposables.confirmResetButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // SettingsStateAction of kind 29 paired with the back content.
                            action = new SettingsStateAction(state, 29);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, SettingsComposables.backButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Column like kind 4, for the profile body text and name field;
                        // baseModifier is the same EmptyModifier singleton as the hoisted
                        // modifier.
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(ChatUtils.ARRANGE_TOP, Alignments.START, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocalMap();
                        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                        ModifierChain materialized = ComposeSupport.materialize(composer, baseModifier);
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, policy);
                        NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
                        NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                        NodeUpdater.initialize(composer, NodeSetters.INIT);
                        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        Texts.text(StringResources.stringResource(R.string.settings_profile_body, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                        // Unlike kinds 4 and 8, the gap comes from PaddingModifiers.padding on the
                        // base modifier rather than from SizeModifiers.height.
                        Spacers.spacer(composer, PaddingModifiers.padding(baseModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13));
                        String value = (String) state.getValue();
                        Object onChange = composer.rememberedValue();
                        if (onChange == empty) {
                            // Edits go through a ProfileTextChange of kind 7 rather than a
                            // TextStateChange.
                            onChange = new ProfileTextChange(state, 7);
                            composer.updateRememberedValue(onChange);
                        }
                        TextFields.textField(value, (ValueCallback) onChange, null, false, null, null, SettingsComposables.profileNameLabel, null, null, null, null, null, true, 0, 0,
                                null, null, composer, 12582960, 12582912, 8257404);
                        // Closes the column node opened for the profile branch.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // ToggleStateAction of kind 28 paired with the save content.
                            action = new ToggleStateAction(state, 28);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, SettingsComposables.saveButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.rememberedValue();
                        if (action == empty) {
                            // SettingsStateAction of kind 14 paired with the settings close
                            // content.
                            action = new SettingsStateAction(state, 14);
                            composer.updateRememberedValue(action);
                        }
                        Buttons.textButton((UnitCallback) action, null, false, null, null, null, SettingsComposables.closeButtonContent, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Reached for every kind outside 0..27; the state must hold a ScreenType
                        // or null.
                        ScreenType value = (ScreenType) state.getValue();
                        int index;
                        // A null screen maps to -1, which selects the general settings title.
                        if (value == null) {
                            index = -1;
                        } else {
                            // The switch map turns the enum ordinal into the index tested below,
                            // where 1 to 4 select the account, more-from, support and reset
                            // titles.
                            index = ScreenTypeSwitchMap.$SwitchMap$unnamed$ScreenType[value.ordinal()];
                        }
                        int groupKey;
                        int titleRes;
                        if (index != -1) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index != 4) {
                                            // Any index other than -1 to 4, such as 0, opens and
                                            // closes an empty group and then calls
                                            // Errors.throwDefaultException.
                                            composer.startGroup(-2043977332);
                                            composer.endGroup(false);
                                            Errors.throwDefaultException();
                                            return null;
                                        }
                                        groupKey = -2043963563;
                                        titleRes = R.string.settings_reset;
                                    } else {
                                        groupKey = -2043966633;
                                        titleRes = R.string.settings_support;
                                    }
                                } else {
                                    groupKey = -2043969831;
                                    titleRes = R.string.settings_more_from;
                                }
                            } else {
                                groupKey = -2043972873;
                                titleRes = R.string.settings_account;
                            }
                        } else {
                            groupKey = -2043975947;
                            titleRes = R.string.settings_title;
                        }
                        // Renders the title the same way as kind 16, using the key and resource
                        // chosen above.
                        Texts.text(ResourceText.groupedString(composer, groupKey, titleRes, composer, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
