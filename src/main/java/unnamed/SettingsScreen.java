/*
 * Renders a settings column whose content depends on the sub-screen value held in screenState.
 * invoke receives a column scope, a composer and a change mask, opens one scrollable column node,
 * and reads screenState. It maps that value through a switch table to one of five layouts (the
 * top-level category list when the value is null, then the account, more-apps, support and reset
 * sub-screens), emits that layout, and closes the node. All inputs arrive through the constructor
 * as callbacks and state holders. Rows act through small callback objects kept in the composer's
 * remembered slots, which are rebuilt only when a value they capture is reported as changed.
 */
package unnamed;

import android.content.Context;

import com.welderen.app.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds every input in a final field and does all its work in invoke. Callbacks and flags are
 * fixed for the life of an instance. The state holders are read with getValue inside invoke, so a
 * later invoke on the same instance sees their current values.
 */
public final class SettingsScreen implements ComposeLambda {
    /**
     * Before each remembered callback that captures the controller, its identity is checked with
     * changedInstance. A different controller instance rebuilds those callbacks on the next pass.
     * Callbacks that capture only state holders ignore this check.
     */
    public final WeldeRenController viewModel;
    public final Context context;
    public final String languageName;
    public final UnitCallback onAccountClick;
    public final UnitCallback onAddAccount;
    public final UnitCallback onPairWith;
    public final UnitCallback onBackup;
    public final UnitCallback onRestore;
    public final UnitCallback onImportKey;
    public final boolean showSecurity;
    /**
     * Raw list read only in the more-apps sub-screen, where each element is cast to MoreAppEntry.
     * An element of another type throws ClassCastException at that point. An empty list leaves
     * only the fixed rows that follow the loop.
     */
    public final List moreApps;
    public final UnitCallback onEdu;
    /**
     * Captured together with the context by the feedback callback on the support sub-screen. A
     * change reported for either one rebuilds that callback.
     */
    public final String feedbackEmail;
    public final UnitCallback onPrivacyPolicy;
    public final UnitCallback onTerms;
    /**
     * Holds a ScreenType or null. Null selects the top-level list. A non-null value is mapped by
     * ordinal through ScreenTypeSwitchMap, and a value that maps to no handled case reaches the
     * default branch, which throws.
     */
    public final ObservableState screenState;
    /**
     * Read as a list of AccountEntry in the account sub-screen. Its size also decides whether
     * remove buttons appear: they appear only when it holds more than one entry.
     */
    public final ObservableState accounts;
    public final ObservableState relays;
    public final ObservableState notifications;
    public final ReadableState devices;
    public final ReadableState peers;
    public final ObservableState lanDirect;
    public final ObservableState lanSkipRelay;
    public final ObservableState wanDirect;
    /**
     * Read as a Number and narrowed with intValue, so any Number subtype is accepted. A null value
     * fails the narrowing with NullPointerException.
     */
    public final ReadableState wanDirectStatus;
    public final ObservableState nostrEnabled;
    public final ObservableState showRelayEditor;
    public final ObservableState onLanguage;
    /**
     * Read as a Map keyed by the fingerprint string, with Integer values. An account with no
     * entry, or a null value, counts as zero unread.
     */
    public final ReadableState unreadCounts;
    /**
     * This and the state holders that follow are handed to per-row callbacks rather than called
     * here. Each is captured once, when its remembered slot is first filled, and is never rebuilt
     * afterwards.
     */
    public final ObservableState onRemoveAccount;
    public final ObservableState onEditProfile;
    public final ObservableState appLockEnabled;
    public final ObservableState onResetOnboarding;
    public final ObservableState onResetApp;
    public final ObservableState onSignOut;

    /**
     * Stores every argument without checks. The device list, peer set, WAN status and unread-count
     * states arrive as ObservableState but are held as ReadableState, so this class only reads them.
     * onBackup, onRestore, onImportKey, onEdu, onPrivacyPolicy and onTerms may be null; a null
     * hides its item.
     */
    public SettingsScreen(WeldeRenController viewModel, Context context, String languageName, UnitCallback onAccountClick,
            UnitCallback onAddAccount, UnitCallback onPairWith, UnitCallback onBackup, UnitCallback onRestore,
            UnitCallback onImportKey, boolean showSecurity, List moreApps, UnitCallback onEdu, String feedbackEmail,
            UnitCallback onPrivacyPolicy, UnitCallback onTerms, ObservableState screenState, ObservableState accounts,
            ObservableState relays, ObservableState notifications, ObservableState devices, ObservableState peers,
            ObservableState lanDirect, ObservableState lanSkipRelay, ObservableState wanDirect,
            ObservableState wanDirectStatus, ObservableState nostrEnabled, ObservableState showRelayEditor, ObservableState onLanguage,
            ObservableState unreadCounts, ObservableState onRemoveAccount, ObservableState onEditProfile,
            ObservableState appLockEnabled, ObservableState onResetOnboarding, ObservableState onResetApp,
            ObservableState onSignOut) {
        this.viewModel = viewModel;
        this.context = context;
        this.languageName = languageName;
        this.onAccountClick = onAccountClick;
        this.onAddAccount = onAddAccount;
        this.onPairWith = onPairWith;
        this.onBackup = onBackup;
        this.onRestore = onRestore;
        this.onImportKey = onImportKey;
        this.showSecurity = showSecurity;
        this.moreApps = moreApps;
        this.onEdu = onEdu;
        this.feedbackEmail = feedbackEmail;
        this.onPrivacyPolicy = onPrivacyPolicy;
        this.onTerms = onTerms;
        this.screenState = screenState;
        this.accounts = accounts;
        this.relays = relays;
        this.notifications = notifications;
        this.devices = devices;
        this.peers = peers;
        this.lanDirect = lanDirect;
        this.lanSkipRelay = lanSkipRelay;
        this.wanDirect = wanDirect;
        this.wanDirectStatus = wanDirectStatus;
        this.nostrEnabled = nostrEnabled;
        this.showRelayEditor = showRelayEditor;
        this.onLanguage = onLanguage;
        this.unreadCounts = unreadCounts;
        this.onRemoveAccount = onRemoveAccount;
        this.onEditProfile = onEditProfile;
        this.appLockEnabled = appLockEnabled;
        this.onResetOnboarding = onResetOnboarding;
        this.onResetApp = onResetApp;
        this.onSignOut = onSignOut;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // The three parameters are typed Object to match ComposeLambda and are cast here. A wrong
        // scope or composer type throws ClassCastException, and a null mask throws
        // NullPointerException on unboxing, before anything is emitted.
        ColumnContext columnScope = (ColumnContext) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        HorizontalArrangement start = LayoutKit.ARRANGE_START;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        HorizontalAlignment alignStart = Alignments.start;
        VerticalArrangement top = LayoutKit.top;
        // When neither bit 2 nor bit 4 of the mask is set, the caller gave no answer about the
        // scope, so the composer is asked and exactly one of the two bits is added. Example: an
        // incoming 0 with an unchanged scope becomes 2. An incoming 18 already has bit 2, since 18
        // & 6 is 2, so it passes unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(columnScope) ? 4 : 2;
        }
        // The second argument is false only when bits 16 and 2 are set and bit 1 is clear, that is
        // when (changed & 0x13) equals 18. Example: 18 gives 18 & 19 = 18, which yields false and
        // lets the composer decide to skip. A mask of 2 gives 2, which yields true. When
        // shouldExecute returns false, the else branch calls skipToGroupEnd instead of emitting.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The column fills its parent, is scoped to the incoming column, and gets the scroll
            // state that rememberScroll returns from the composer. The modifier chain is built
            // before the node opens.
            UiModifier applyFormModifiers = LayoutKit.applyFormModifiers(
                    ModifierKit.scoped(modifier, columnScope).then(Sizes.fillMaxSize), LayoutKit.rememberScroll(composer));
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, alignStart, composer, 0);
            // Every node in this method is emitted the same way. Read the compound key hash,
            // current locals and materialized modifier first. Then open a reusable node, creating
            // it while the composer is inserting and reusing the existing one otherwise. Finally
            // push policy, locals and modifier through updateIfChanged, set the key hash only on
            // insert, and run onAttach once.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, applyFormModifiers);
            NodeFactory factory = NodeOps.constructor;
            // This outer node stays open through the whole switch. Every case emits its rows into
            // it, and the endNode after the switch closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeOps.setPolicy, columnPolicy);
            TextHelper.updateIfChanged(composer, NodeOps.setLocals, localMap);
            TextHelper.sideEffectIfInserting(composer, hashCode, NodeOps.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeOps.onAttach);
            TextHelper.updateIfChanged(composer, NodeOps.setModifier, materialized);
            // The screen value is read on each pass, so the branch taken always follows the value
            // current at that moment.
            ObservableState screenState = this.screenState;
            ScreenType screenType = (ScreenType) screenState.getValue();
            int screen;
            // A null value has no ordinal to look up, so it is given -1, which selects the
            // top-level list case.
            if (screenType == null) {
                screen = -1;
            } else {
                screen = ScreenTypeSwitchMap.$SwitchMap$unnamed$ScreenType[screenType.ordinal()];
            }
            WeldeRenController viewModel = this.viewModel;
            Context context = this.context;
            ObservableState accounts = this.accounts;
            // Sentinel held by a remembered slot before anything was stored in it. Comparing
            // against it makes each callback below get built on first composition.
            EmptyValue empty = SlotMarkers.EMPTY;
            switch (screen) {
                case -1: {
                    // No sub-screen selected: the top-level category list.
                    composer.startReplaceGroup(1013503696);
                    SpacerKit.spacer(composer, ModifierKit.paddingDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13));
                    VectorIcon accountIcon = AccountIcons.account();
                    String accountTitle = StringResources.stringResource(R.string.settings_account, composer);
                    String accountSubtitle = StringResources.stringResource(R.string.settings_account_sub, composer);
                    // AccountsOpener captures the controller, accounts and screenState, but only
                    // the controller's identity is checked. The two state holders are fields of
                    // this instance and are captured as they stood when the slot was filled.
                    boolean changedAccount = composer.changedInstance(viewModel);
                    Object openAccounts = composer.rememberedValue();
                    if (changedAccount || openAccounts == empty) {
                        openAccounts = new AccountsOpener(viewModel, accounts, screenState, 1);
                        composer.updateRememberedValue(openAccounts);
                    }
                    SettingsScreens.iconRow(accountIcon, accountTitle, accountSubtitle, false, (UnitCallback) openAccounts,
                            composer, 0, 8);
                    VectorIcon relayIcon = RelayIcons.relay();
                    String relayTitle = StringResources.stringResource(R.string.settings_relay, composer);
                    String relaySubtitle = StringResources.stringResource(R.string.settings_relay_sub, composer);
                    // StateCallback receives one state holder and an integer tag, and each row
                    // here passes its own tag (18, 22, 23, 24, 25, 15, 16). Nothing else is
                    // captured, so these callbacks are built only when their slot is still empty.
                    Object openRelays = composer.rememberedValue();
                    if (openRelays == empty) {
                        openRelays = new StateCallback(this.relays, 18);
                        composer.updateRememberedValue(openRelays);
                    }
                    SettingsScreens.iconRow(relayIcon, relayTitle, relaySubtitle, false, (UnitCallback) openRelays,
                            composer, 24576, 8);
                    VectorIcon notificationsIcon = ClickKit.notificationsIcon();
                    String notificationsTitle = StringResources.stringResource(R.string.settings_notifications, composer);
                    // The notifications subtitle comes from NotificationLabels.summary, not from a
                    // fixed string resource, so its text can vary from pass to pass.
                    String notificationsSubtitle = NotificationLabels.summary(composer);
                    Object openNotifications = composer.rememberedValue();
                    if (openNotifications == empty) {
                        openNotifications = new StateCallback(notifications, 22);
                        composer.updateRememberedValue(openNotifications);
                    }
                    SettingsScreens.iconRow(notificationsIcon, notificationsTitle, notificationsSubtitle, false,
                            (UnitCallback) openNotifications, composer, 24576, 8);
                    // Both casts run with no null check: the device state must hold a List and
                    // the peer state a Set, or this throws. The two sizes are passed separately and
                    // can differ.
                    int deviceCount = ((List) devices.getValue()).size();
                    int peerCount = ((Set) peers.getValue()).size();
                    ObservableState lanDirect = this.lanDirect;
                    // Each Boolean state is unboxed directly. A null value in lanDirect,
                    // lanSkipRelay, wanDirect or nostrEnabled throws NullPointerException as soon
                    // as the top-level list is drawn.
                    boolean lanDirectOn = (Boolean) lanDirect.getValue();
                    ObservableState lanSkipRelay = this.lanSkipRelay;
                    boolean lanSkipRelayOn = (Boolean) lanSkipRelay.getValue();
                    // Each SettingToggle captures the controller, the state it belongs to and a
                    // distinct tag: 2 for lanDirect, 3 for lanSkipRelay, 4 for wanDirect, 5 for
                    // nostrEnabled, and 1 for appLockEnabled on the account sub-screen. Each
                    // changedInstance call here reads its own answer, so the calls are not shared
                    // between toggles.
                    boolean changedLanDirect = composer.changedInstance(viewModel);
                    Object toggleLanDirect = composer.rememberedValue();
                    if (changedLanDirect || toggleLanDirect == empty) {
                        toggleLanDirect = new SettingToggle(viewModel, lanDirect, 2);
                        composer.updateRememberedValue(toggleLanDirect);
                    }
                    Callback lanDirectToggle = (Callback) toggleLanDirect;
                    boolean changedSkipRelay = composer.changedInstance(viewModel);
                    Object toggleSkipRelay = composer.rememberedValue();
                    if (changedSkipRelay || toggleSkipRelay == empty) {
                        toggleSkipRelay = new SettingToggle(viewModel, lanSkipRelay, 3);
                        composer.updateRememberedValue(toggleSkipRelay);
                    }
                    // Counts and flags are recomputed on every pass, and only the two toggle
                    // callbacks are remembered. Example: with three devices, two peers, lanDirect
                    // on and lanSkipRelay off, the card receives 3, 2, true, false and the two
                    // toggles.
                    SettingsScreens.toggleSettingCard(deviceCount, peerCount, lanDirectOn, lanSkipRelayOn, lanDirectToggle,
                            (Callback) toggleSkipRelay, composer, 0);
                    ObservableState wanDirect = this.wanDirect;
                    boolean wanDirectOn = (Boolean) wanDirect.getValue();
                    int wanStatus = ((Number) this.wanDirectStatus.getValue()).intValue();
                    boolean changedWanDirect = composer.changedInstance(viewModel);
                    Object toggleWanDirect = composer.rememberedValue();
                    if (changedWanDirect || toggleWanDirect == empty) {
                        toggleWanDirect = new SettingToggle(viewModel, wanDirect, 4);
                        composer.updateRememberedValue(toggleWanDirect);
                    }
                    SettingsScreens.toggleCard(wanDirectOn, wanStatus, (Callback) toggleWanDirect, composer, 0);
                    ObservableState nostrEnabled = this.nostrEnabled;
                    boolean nostrOn = (Boolean) nostrEnabled.getValue();
                    // The relay count comes from RelaySettings.getNostrRelays for the context on
                    // every pass, not from the relays state. It can therefore differ from what
                    // that state holds.
                    int relayCount = RelaySettings.getNostrRelays(context).size();
                    boolean changedNostr = composer.changedInstance(viewModel);
                    Object toggleNostr = composer.rememberedValue();
                    if (changedNostr || toggleNostr == empty) {
                        toggleNostr = new SettingToggle(viewModel, nostrEnabled, 5);
                        composer.updateRememberedValue(toggleNostr);
                    }
                    Callback nostrToggle = (Callback) toggleNostr;
                    Object openRelayEditor = composer.rememberedValue();
                    if (openRelayEditor == empty) {
                        openRelayEditor = new StateCallback(showRelayEditor, 23);
                        composer.updateRememberedValue(openRelayEditor);
                    }
                    SettingsScreens.choiceCard(nostrOn, relayCount, nostrToggle, (UnitCallback) openRelayEditor, composer,
                            3072);
                    // privacyCard gets a replace group with a fixed key of its own, so its slots
                    // are grouped apart from the rows around it. networkCard, just after it, has
                    // no such wrapper.
                    composer.startReplaceGroup(1015100785);
                    SettingsScreens.privacyCard(viewModel, composer, 0);
                    composer.endReplaceGroup();
                    SettingsScreens.networkCard(viewModel, composer, 0);
                    VectorIcon languageIcon = LayoutKit.languageIcon();
                    String languageTitle = StringResources.stringResource(R.string.settings_language, composer);
                    Object openLanguage = composer.rememberedValue();
                    if (openLanguage == empty) {
                        openLanguage = new StateCallback(onLanguage, 24);
                        composer.updateRememberedValue(openLanguage);
                    }
                    UnitCallback languageAction = (UnitCallback) openLanguage;
                    // The subtitle is the languageName passed to the constructor, not a string
                    // resource, so the row shows whatever name the caller supplied.
                    SettingsScreens.iconRow(languageIcon, languageTitle, this.languageName, false, languageAction, composer,
                            24576, 8);
                    VectorIcon moreIcon = IconKit.moreIcon();
                    String moreTitle = StringResources.stringResource(R.string.settings_more_from, composer);
                    String moreSubtitle = StringResources.stringResource(R.string.settings_more_sub, composer);
                    Object openMore = composer.rememberedValue();
                    if (openMore == empty) {
                        // This callback, like the support (tag 15) and reset (tag 16) rows below,
                        // captures screenState itself. screenState is the same holder whose value
                        // selects the branch of this switch.
                        openMore = new StateCallback(screenState, 25);
                        composer.updateRememberedValue(openMore);
                    }
                    SettingsScreens.iconRow(moreIcon, moreTitle, moreSubtitle, false, (UnitCallback) openMore, composer,
                            24576, 8);
                    // The info icon is built once and cached.
                    VectorIcon infoIcon = IconKit.cachedInfoIcon;
                    // On the 24 by 24 viewport, the path first draws a circle of radius 10 centred
                    // at (12,12). It starts at (12,2) and passes (2,12), (12,22) and (22,12). Then
                    // it draws a bar spanning x 11 to 13 and y 11 to 17, and a square spanning x
                    // 11 to 13 and y 7 to 9. The built icon is written to the static IconKit
                    // field, so later passes read it from there.
                    if (infoIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathDefaults.defaultFillType;
                        SolidBrush fill = new SolidBrush(BaseColors.defaultFill);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(12.0F, 2.0F);
                        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(13.0F, 17.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(6.0F);
                        path.close();
                        path.moveTo(13.0F, 9.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.lineTo(11.0F, 7.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        infoIcon = builder.build();
                        IconKit.cachedInfoIcon = infoIcon;
                    }
                    String supportTitle = StringResources.stringResource(R.string.settings_support, composer);
                    String supportSubtitle = StringResources.stringResource(R.string.settings_support_sub, composer);
                    Object openSupport = composer.rememberedValue();
                    if (openSupport == empty) {
                        openSupport = new StateCallback(screenState, 15);
                        composer.updateRememberedValue(openSupport);
                    }
                    SettingsScreens.iconRow(infoIcon, supportTitle, supportSubtitle, false, (UnitCallback) openSupport,
                            composer, 24576, 8);
                    VectorIcon resetIcon = ResetIcons.reset();
                    String resetTitle = StringResources.stringResource(R.string.settings_reset, composer);
                    String resetSubtitle = StringResources.stringResource(R.string.settings_reset_sub, composer);
                    Object openReset = composer.rememberedValue();
                    if (openReset == empty) {
                        openReset = new StateCallback(screenState, 16);
                        composer.updateRememberedValue(openReset);
                    }
                    // This row passes true as its fourth argument, where every other iconRow in
                    // this list passes false, along with different trailing integers.
                    SettingsScreens.iconRow(resetIcon, resetTitle, resetSubtitle, true, (UnitCallback) openReset, composer,
                            27648, 0);
                    SpacerKit.spacer(composer, ModifierKit.paddingDefault(modifier, 0.0F, 0.0F, 0.0F, 24.0F, 7));
                    composer.endReplaceGroup();
                    break;
                }
                case 1: {
                    composer.startReplaceGroup(1016177694);
                    // The active fingerprint is read once per pass. Each entry's key string is
                    // compared to it with equals, so a null active value marks no row as active.
                    final String activeFingerprint = viewModel.getActiveFingerprint();
                    composer.startReplaceGroup(-1629787265);
                    // The loop is wrapped in one replace group. Each entry emits a row node, an
                    // inner text column node, trailing indicators and a divider, so the number of
                    // emitted items follows the list size.
                    for (AccountEntry accountEntry : (List<AccountEntry>) accounts.getValue()) {
                        Fingerprint fingerprint = accountEntry.fingerprint;
                        Fingerprint shownFingerprint = accountEntry.fingerprint;
                        String key = fingerprint.value;
                        FillModifier fillMaxWidth = Sizes.fillMaxWidth;
                        boolean inactive = !key.equals(activeFingerprint);
                        // The select callback is rebuilt when the controller, the key or
                        // onAccountClick changes. The changed checks are joined with the
                        // non-short-circuit | so that each check runs on every pass and records
                        // its value even when an earlier check already returned true.
                        boolean changedKey = composer.changedInstance(viewModel) | composer.changed(key);
                        UnitCallback onAccountClick = this.onAccountClick;
                        boolean changedClick = changedKey | composer.changed(onAccountClick);
                        Object selectAccount = composer.rememberedValue();
                        if (changedClick || selectAccount == empty) {
                            selectAccount = new SuspendBlock(viewModel, key, onAccountClick, 21);
                            composer.updateRememberedValue(selectAccount);
                        }
                        // The second argument to clickable is true only for rows whose key differs
                        // from the active fingerprint. The row is then padded 20 horizontally and
                        // 11 vertically.
                        UiModifier rowModifier = ModifierKit.padding(
                                ClickKit.clickable(fillMaxWidth, inactive, null, (ContactSource) selectAccount, 14), 20.0F, 11.0F);
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap rowLocals = composer.currentLocalMap();
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        NodeFactory rowFactory = NodeOps.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = NodeOps.setPolicy;
                        TextHelper.updateIfChanged(composer, setPolicy, rowPolicy);
                        NodeSetter setLocals = NodeOps.setLocals;
                        TextHelper.updateIfChanged(composer, setLocals, rowLocals);
                        Integer rowHashValue = rowHash;
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        TextHelper.sideEffectIfInserting(composer, rowHashValue, setKeyHash);
                        NodeHook onAttach = NodeOps.onAttach;
                        TextHelper.sideEffectOnce(composer, onAttach);
                        NodeSetter setModifier = NodeOps.setModifier;
                        TextHelper.updateIfChanged(composer, setModifier, rowMaterialized);
                        // A weight of 1 with fill true lets the text column take the width left
                        // over after the trailing status items in the row.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy textColumnPolicy = ColumnPolicies.columnPolicy(top, alignStart, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap columnLocals = composer.currentLocalMap();
                        UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        TextHelper.updateIfChanged(composer, setPolicy, textColumnPolicy);
                        TextHelper.updateIfChanged(composer, setLocals, columnLocals);
                        // applyKeyHash performs the key-hash and attach steps that the other nodes
                        // here spell out inline.
                        NodeHelpers.applyKeyHash(columnHash, composer, setKeyHash, composer, onAttach);
                        TextHelper.updateIfChanged(composer, setModifier, columnMaterialized);
                        String name = accountEntry.displayName;
                        // With no display name, the first 8 characters of the fingerprint are cut
                        // into chunks of 4 and joined with a space. Example: a value starting
                        // A1B2C3D4 shows as "A1B2 C3D4".
                        if (name == null) {
                            name = SetJsonHelper.joinToString(Splitter.chunked(4, Splitter.take(8, shownFingerprint.value)), " ",
                                    null, null, null, 62);
                        }
                        LocalKey typography = TypographyLocals.current;
                        TextAppearance titleStyle = ((TypeScale) composer.consume(typography)).titleStyle;
                        LocalKey colors = ColorTokens.fastSpec;
                        Texts.text(name, null, ((ColorSet) composer.consume(colors)).textPrimary, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                        // The caption always shows this grouped fingerprint. An account with no
                        // display name therefore shows the same text as both title and caption.
                        String grouped = SetJsonHelper.joinToString(Splitter.chunked(4, Splitter.take(8, shownFingerprint.value)),
                                " ", null, null, null, 62);
                        TextAppearance captionStyle = ((TypeScale) composer.consume(typography)).captionStyle;
                        Texts.text(grouped, null, ((ColorSet) composer.consume(colors)).textSecondary, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        // Closes the inner text column node. The row node stays open until its
                        // trailing items are emitted.
                        composer.end(true);
                        // The active row shows the active label and an 18-unit check icon in the
                        // highlight colour. It gets no unread dot and no remove button.
                        if (key.equals(activeFingerprint)) {
                            composer.startReplaceGroup(-1552650117);
                            String activeLabel = StringResources.stringResource(R.string.accounts_active, composer);
                            TextAppearance activeStyle = ((TypeScale) composer.consume(typography)).captionStyle;
                            long highlight = Palette.highlight;
                            Texts.text(activeLabel, null, highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, activeStyle,
                                    composer, 384, 0, 131066);
                            SpacerKit.spacer(composer, Sizes.width(modifier, 8.0F));
                            IconViews.icon(EcKeyCodec.checkIcon(), null, Sizes.size(modifier, 18.0F), highlight, composer, 3504,
                                    0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1552117971);
                            // A missing key or a null count counts as 0. Only a positive count
                            // draws the 10-unit circular dot, followed by an 8-unit gap.
                            Integer unread = (Integer) ((Map) unreadCounts.getValue()).get(key);
                            if ((unread != null ? unread.intValue() : 0) > 0) {
                                composer.startReplaceGroup(-1552065643);
                                Boxes.box(Backgrounds.background(ShapeKit.clip(Sizes.size(modifier, 10.0F), CircleShapes.CIRCLE),
                                        Palette.highlight, ModifierKit.backgroundShape), composer, 0);
                                SpacerKit.spacer(composer, Sizes.width(modifier, 8.0F));
                            } else {
                                // The empty path opens a group under a different key and ends it
                                // straight away, so both paths leave exactly one group for the
                                // next pass to match.
                                composer.startReplaceGroup(-1566982874);
                            }
                            composer.end(false);
                            // The remove button needs more than one account in the list. Example:
                            // with two accounts, the inactive one shows the button; with one
                            // account left, no row can show it, because that account is either
                            // active or alone.
                            if (((List) accounts.getValue()).size() > 1) {
                                composer.startReplaceGroup(-1551763331);
                                boolean changedEntry = composer.changed(accountEntry);
                                Object removeAccount = composer.rememberedValue();
                                if (changedEntry || removeAccount == empty) {
                                    // The remove callback captures this entry and the
                                    // onRemoveAccount holder. It is rebuilt when composer.changed
                                    // reports a different entry in this slot.
                                    removeAccount = new ClickAction(24, accountEntry, onRemoveAccount);
                                    composer.updateRememberedValue(removeAccount);
                                }
                                IconKit.iconButton((ContactSource) removeAccount, null, false, null, null,
                                        ShapeKit.removeIconContent, composer, 1572864, 62);
                            } else {
                                composer.startReplaceGroup(-1566982874);
                            }
                            composer.end(false);
                            // The first end closes the remove-button group. The second closes the
                            // group opened for inactive rows. The active path closes its own group
                            // inside its branch.
                            composer.end(false);
                        }
                        // Closes the row node. The divider that follows is emitted outside the row
                        // and is indented 20 on the start side.
                        composer.end(true);
                        ModifierKit.divider(ModifierKit.paddingDefault(modifier, 20.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L,
                                composer, 6, 6);
                    }
                    composer.end(false);
                    // A section header with empty text separates the account list from the
                    // add-account row, and again below it from the profile rows.
                    SettingsScreens.sectionHeader("", composer, 6);
                    String addLabel = StringResources.stringResource(R.string.accounts_add, composer);
                    UnitCallback onAddAccount = this.onAddAccount;
                    boolean changedAdd = composer.changed(onAddAccount);
                    Object addAccount = composer.rememberedValue();
                    if (changedAdd || addAccount == empty) {
                        addAccount = new ForwardAction(onAddAccount, 4);
                        composer.updateRememberedValue(addAccount);
                    }
                    SettingsScreens.settingsRow(addLabel, false, (UnitCallback) addAccount, composer, 0, 2);
                    SettingsScreens.sectionHeader("", composer, 6);
                    String editLabel = StringResources.stringResource(R.string.settings_edit_profile, composer);
                    Object editProfile = composer.rememberedValue();
                    if (editProfile == empty) {
                        editProfile = new StateCallback(onEditProfile, 17);
                        composer.updateRememberedValue(editProfile);
                    }
                    SettingsScreens.settingsRow(editLabel, false, (UnitCallback) editProfile, composer, 384, 2);
                    // onPairWith is passed straight to settingsRow. It is not among the nullable
                    // callbacks wrapped in conditional groups.
                    SettingsScreens.settingsRow(StringResources.stringResource(R.string.settings_pair_with, composer), false, this.onPairWith,
                            composer, 0, 2);
                    UnitCallback onBackup = this.onBackup;
                    // Each optional row follows the same shape: a keyed group holding the row when
                    // the callback is set, or an empty group under the shared key 1003076877 when
                    // it is null. Backup closes its group inside each branch, while restore and
                    // import close theirs after the if. Each opens and closes one group either
                    // way.
                    if (onBackup != null) {
                        composer.startReplaceGroup(-1629690370);
                        SettingsScreens.settingsRow(StringResources.stringResource(R.string.settings_backup, composer), false, onBackup,
                                composer, 0, 2);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1003076877);
                        composer.end(false);
                    }
                    UnitCallback onRestore = this.onRestore;
                    if (onRestore != null) {
                        composer.startReplaceGroup(-1629686624);
                        SettingsScreens.settingsRow(StringResources.stringResource(R.string.settings_restore, composer), false, onRestore,
                                composer, 0, 2);
                    } else {
                        composer.startReplaceGroup(1003076877);
                    }
                    composer.end(false);
                    UnitCallback onImportKey = this.onImportKey;
                    if (onImportKey != null) {
                        composer.startReplaceGroup(-1629682846);
                        SettingsScreens.settingsRow(StringResources.stringResource(R.string.settings_import_key, composer), false,
                                onImportKey, composer, 0, 2);
                    } else {
                        composer.startReplaceGroup(1003076877);
                    }
                    composer.end(false);
                    // The security section adds a header and one row node. The row holds a
                    // weighted label and a switch showing appLockEnabled, toggled through
                    // SettingToggle tag 1. The row node closes before the divider, and the
                    // endReplaceGroup after the if closes whichever group was opened.
                    if (this.showSecurity) {
                        composer.startReplaceGroup(1019587756);
                        SettingsScreens.sectionHeader(StringResources.stringResource(R.string.settings_security, composer), composer, 0);
                        UiModifier lockRowModifier = ModifierKit.padding(Sizes.fillMaxWidth, 20.0F, 6.0F);
                        RowPolicy lockRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48);
                        int lockRowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap lockRowLocals = composer.currentLocalMap();
                        UiModifier lockRowMaterialized = ModifierMaterializer.materialize(composer, lockRowModifier);
                        NodeFactory lockRowFactory = NodeOps.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(lockRowFactory);
                        } else {
                            composer.useNode();
                        }
                        TextHelper.updateIfChanged(composer, NodeOps.setPolicy, lockRowPolicy);
                        TextHelper.updateIfChanged(composer, NodeOps.setLocals, lockRowLocals);
                        TextHelper.sideEffectIfInserting(composer, lockRowHash, NodeOps.setKeyHash);
                        TextHelper.sideEffectOnce(composer, NodeOps.onAttach);
                        TextHelper.updateIfChanged(composer, NodeOps.setModifier, lockRowMaterialized);
                        String lockLabel = StringResources.stringResource(R.string.settings_app_lock, composer);
                        TextAppearance lockStyle = ((TypeScale) composer.consume(TypographyLocals.current)).titleStyle;
                        Texts.text(lockLabel, new WeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                lockStyle, composer, 0, 0, 131068);
                        ObservableState appLockEnabled = this.appLockEnabled;
                        // Unboxed directly, so a null app-lock value throws NullPointerException
                        // only when showSecurity is true.
                        boolean appLockOn = (Boolean) appLockEnabled.getValue();
                        boolean changedLock = composer.changedInstance(viewModel);
                        Object toggleAppLock = composer.rememberedValue();
                        if (changedLock || toggleAppLock == empty) {
                            toggleAppLock = new SettingToggle(viewModel, appLockEnabled, 1);
                            composer.updateRememberedValue(toggleAppLock);
                        }
                        Switches.toggle(appLockOn, (Callback) toggleAppLock, null, false, null, composer, 0);
                        composer.endNode();
                        ModifierKit.divider(ModifierKit.paddingDefault(modifier, 20.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L,
                                composer, 6, 6);
                    } else {
                        composer.startReplaceGroup(1003076877);
                    }
                    composer.endReplaceGroup();
                    SpacerKit.spacer(composer, ModifierKit.paddingDefault(modifier, 0.0F, 0.0F, 0.0F, 24.0F, 7));
                    composer.endReplaceGroup();
                    break;
                }
                case 2: {
                    composer.startReplaceGroup(1020654032);
                    SettingsScreens.sectionHeader(StringResources.stringResource(R.string.settings_more_apps, composer), composer, 0);
                    composer.startReplaceGroup(-1629641557);
                    // moreApps is iterated inside one replace group. Each entry becomes a
                    // clickable column with its name in title style and its description in body
                    // style, followed by a divider.
                    for (MoreAppEntry moreAppEntry : (List<MoreAppEntry>) moreApps) {
                        FillModifier fillMaxWidth = Sizes.fillMaxWidth;
                        // The row callback captures the context and the entry. It is rebuilt when
                        // either check reports a change, and both checks always run because of the
                        // non-short-circuit |.
                        boolean changedApp = composer.changedInstance(context) | composer.changed(moreAppEntry);
                        Object openApp = composer.rememberedValue();
                        if (changedApp || openApp == empty) {
                            openApp = new ClickAction(25, moreAppEntry, context);
                            composer.updateRememberedValue(openApp);
                        }
                        UiModifier appModifier = ModifierKit.padding(
                                ClickKit.clickable(fillMaxWidth, false, null, (ContactSource) openApp, 15), 20.0F, 10.0F);
                        ColumnPolicy appPolicy = ColumnPolicies.columnPolicy(top, alignStart, composer, 0);
                        int appHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap appLocals = composer.currentLocalMap();
                        UiModifier appMaterialized = ModifierMaterializer.materialize(composer, appModifier);
                        NodeFactory appFactory = NodeOps.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(appFactory);
                        } else {
                            composer.useNode();
                        }
                        TextHelper.updateIfChanged(composer, NodeOps.setPolicy, appPolicy);
                        TextHelper.updateIfChanged(composer, NodeOps.setLocals, appLocals);
                        TextHelper.sideEffectIfInserting(composer, appHash, NodeOps.setKeyHash);
                        TextHelper.sideEffectOnce(composer, NodeOps.onAttach);
                        TextHelper.updateIfChanged(composer, NodeOps.setModifier, appMaterialized);
                        String appName = moreAppEntry.name;
                        LocalKey typography = TypographyLocals.current;
                        Texts.text(appName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typography)).titleStyle, composer, 0, 0, 131070);
                        String appDescription = moreAppEntry.description;
                        TextAppearance bodyStyle = ((TypeScale) composer.consume(typography)).bodyStyle;
                        Texts.text(appDescription, null, ((ColorSet) composer.consume(ColorTokens.fastSpec)).textSecondary, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        composer.end(true);
                        ModifierKit.divider(ModifierKit.paddingDefault(modifier, 20.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L,
                                composer, 6, 6);
                    }
                    composer.end(false);
                    // After the list comes one fixed clickable column built the same way. Its
                    // LinkOpener carries tag 1, and the two open-source rows below carry tags 2
                    // and 3. All three are rebuilt when the context instance changes.
                    FillModifier fillMaxWidth = Sizes.fillMaxWidth;
                    boolean changedFamily = composer.changedInstance(context);
                    Object openFamily = composer.rememberedValue();
                    if (changedFamily || openFamily == empty) {
                        openFamily = new LinkOpener(context, 1);
                        composer.updateRememberedValue(openFamily);
                    }
                    UiModifier familyModifier = ModifierKit.padding(
                            ClickKit.clickable(fillMaxWidth, false, null, (ContactSource) openFamily, 15), 20.0F, 10.0F);
                    ColumnPolicy familyPolicy = ColumnPolicies.columnPolicy(top, alignStart, composer, 0);
                    int familyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap familyLocals = composer.currentLocalMap();
                    UiModifier familyMaterialized = ModifierMaterializer.materialize(composer, familyModifier);
                    NodeFactory familyFactory = NodeOps.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(familyFactory);
                    } else {
                        composer.useNode();
                    }
                    TextHelper.updateIfChanged(composer, NodeOps.setPolicy, familyPolicy);
                    TextHelper.updateIfChanged(composer, NodeOps.setLocals, familyLocals);
                    TextHelper.sideEffectIfInserting(composer, familyHash, NodeOps.setKeyHash);
                    TextHelper.sideEffectOnce(composer, NodeOps.onAttach);
                    TextHelper.updateIfChanged(composer, NodeOps.setModifier, familyMaterialized);
                    String familyTitle = StringResources.stringResource(R.string.settings_pony_family, composer);
                    LocalKey typography = TypographyLocals.current;
                    Texts.text(familyTitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TypeScale) composer.consume(typography)).titleStyle, composer, 0, 0, 131070);
                    String familySubtitle = StringResources.stringResource(R.string.settings_pony_family_sub, composer);
                    TextAppearance bodyStyle = ((TypeScale) composer.consume(typography)).bodyStyle;
                    Texts.text(familySubtitle, null, ((ColorSet) composer.consume(ColorTokens.fastSpec)).textSecondary, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    composer.end(true);
                    ModifierKit.divider(ModifierKit.paddingDefault(modifier, 20.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer,
                            6, 6);
                    SettingsScreens.sectionHeader(StringResources.stringResource(R.string.settings_open_source, composer), composer, 0);
                    String repoLabel = StringResources.stringResource(R.string.settings_source_repo, composer);
                    boolean changedRepo = composer.changedInstance(context);
                    Object openRepo = composer.rememberedValue();
                    if (changedRepo || openRepo == empty) {
                        openRepo = new LinkOpener(context, 2);
                        composer.updateRememberedValue(openRepo);
                    }
                    SettingsScreens.settingsRow(repoLabel, false, (UnitCallback) openRepo, composer, 0, 2);
                    String coreLabel = StringResources.stringResource(R.string.settings_source_core, composer);
                    boolean changedCore = composer.changedInstance(context);
                    Object openCore = composer.rememberedValue();
                    if (changedCore || openCore == empty) {
                        openCore = new LinkOpener(context, 3);
                        composer.updateRememberedValue(openCore);
                    }
                    SettingsScreens.settingsRow(coreLabel, false, (UnitCallback) openCore, composer, 0, 2);
                    SpacerKit.spacer(composer, ModifierKit.paddingDefault(modifier, 0.0F, 0.0F, 0.0F, 24.0F, 7));
                    composer.end(false);
                    break;
                }
                // The support sub-screen shows an optional onEdu row, the feedback row, and
                // optional privacy-policy and terms rows. Each optional row leaves one group
                // whether or not its callback is set.
                case 3: {
                    composer.startReplaceGroup(1022372734);
                    UnitCallback onEdu = this.onEdu;
                    if (onEdu != null) {
                        composer.startReplaceGroup(-1629587305);
                        SettingsScreens.settingsRow(StringResources.stringResource(R.string.edu_title, composer), false, onEdu, composer, 0,
                                2);
                    } else {
                        composer.startReplaceGroup(1003076877);
                    }
                    composer.end(false);
                    String feedbackLabel = StringResources.stringResource(R.string.settings_send_feedback, composer);
                    boolean changedContext = composer.changedInstance(context);
                    String feedbackEmail = this.feedbackEmail;
                    // The feedback callback captures the context and the email string and is
                    // rebuilt when either is reported changed. A null email is captured as is.
                    boolean changedFeedback = changedContext | composer.changed(feedbackEmail);
                    Object sendFeedback = composer.rememberedValue();
                    if (changedFeedback || sendFeedback == empty) {
                        sendFeedback = new ClickAction(26, context, feedbackEmail);
                        composer.updateRememberedValue(sendFeedback);
                    }
                    SettingsScreens.settingsRow(feedbackLabel, false, (UnitCallback) sendFeedback, composer, 0, 2);
                    UnitCallback onPrivacyPolicy = this.onPrivacyPolicy;
                    if (onPrivacyPolicy != null) {
                        composer.startReplaceGroup(-1629580569);
                        SettingsScreens.settingsRow(StringResources.stringResource(R.string.settings_privacy_policy, composer), false,
                                onPrivacyPolicy, composer, 0, 2);
                    } else {
                        composer.startReplaceGroup(1003076877);
                    }
                    composer.end(false);
                    UnitCallback onTerms = this.onTerms;
                    if (onTerms != null) {
                        composer.startReplaceGroup(-1629576612);
                        SettingsScreens.settingsRow(StringResources.stringResource(R.string.settings_terms, composer), false, onTerms,
                                composer, 0, 2);
                    } else {
                        composer.startReplaceGroup(1003076877);
                    }
                    composer.end(false);
                    SpacerKit.spacer(composer, ModifierKit.paddingDefault(modifier, 0.0F, 0.0F, 0.0F, 24.0F, 7));
                    composer.end(false);
                    break;
                }
                // The reset sub-screen shows three rows. Reset-app and sign-out pass true as
                // settingsRow's second argument, with trailing 432 and 0. Reset-onboarding passes
                // false with 384 and 2. An empty section header sits before sign-out.
                case 4: {
                    composer.startReplaceGroup(1022936810);
                    String resetOnboardingLabel = StringResources.stringResource(R.string.settings_reset_onboarding, composer);
                    Object resetOnboarding = composer.rememberedValue();
                    if (resetOnboarding == empty) {
                        // Tags 19, 20 and 21 pair each row with its own state holder:
                        // onResetOnboarding, onResetApp and onSignOut. Each callback is built
                        // once, while its slot is empty.
                        resetOnboarding = new StateCallback(onResetOnboarding, 19);
                        composer.updateRememberedValue(resetOnboarding);
                    }
                    SettingsScreens.settingsRow(resetOnboardingLabel, false, (UnitCallback) resetOnboarding, composer, 384, 2);
                    String resetAppLabel = StringResources.stringResource(R.string.settings_reset_app, composer);
                    Object resetApp = composer.rememberedValue();
                    if (resetApp == empty) {
                        resetApp = new StateCallback(onResetApp, 20);
                        composer.updateRememberedValue(resetApp);
                    }
                    SettingsScreens.settingsRow(resetAppLabel, true, (UnitCallback) resetApp, composer, 432, 0);
                    SettingsScreens.sectionHeader("", composer, 6);
                    String signOutLabel = StringResources.stringResource(R.string.settings_sign_out, composer);
                    Object signOut = composer.rememberedValue();
                    if (signOut == empty) {
                        signOut = new StateCallback(onSignOut, 21);
                        composer.updateRememberedValue(signOut);
                    }
                    SettingsScreens.settingsRow(signOutLabel, true, (UnitCallback) signOut, composer, 432, 0);
                    SpacerKit.spacer(composer, ModifierKit.paddingDefault(modifier, 0.0F, 0.0F, 0.0F, 24.0F, 7));
                    composer.end(false);
                    break;
                }
                // Reached when a non-null ScreenType maps to no handled case. An empty group is
                // opened and closed first, then throwDefaultException runs. The null return is
                // reached only if that call comes back.
                default:
                    composer.startReplaceGroup(-1629868261);
                    composer.end(false);
                    Errors.throwDefaultException();
                    return null;
            }
            // Closes the outer column node opened before the switch. Every case that breaks out
            // reaches this call.
            composer.endNode();
        } else {
            // Taken when shouldExecute returned false. The composer keeps the output from the
            // previous pass for this group, and no state is read.
            composer.skipToGroupEnd();
        }
        // Returns the shared unit instance on both the emitting and the skipping path.
        // ComposeLambda's invoke must return an Object.
        return UnitResult.INSTANCE;
    }
}
