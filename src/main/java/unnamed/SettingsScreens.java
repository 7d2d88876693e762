/*
 * Builds the settings screens as composable functions: a top-level mainSettings list plus the
 * cards, rows, headers, sub-screens and dialogs it is assembled from, and two plain helpers,
 * saveRelays and openUrl. Every composable here opens a restart group, folds a per-parameter
 * change state into a dirty mask, runs its body only when some slot reads other than "same" or bit
 * 0 forces it, and finally stores its arguments in a restart block. UI state lives in values held
 * by the composer, mostly boolean flags that open a dialog or replace the main list with a
 * sub-screen. Each rememberedValue call is paired with the updateRememberedValue at the same
 * position on the first composition, so the order of those calls inside a function has to stay
 * fixed. Persisted settings are read from and written to the "cp.prefs" shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welderen.app.R;

import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class SettingsScreens {
    /**
     * Nine pairs of a language code and its display name. mainSettings scans them in this order
     * and takes the first whose code equals the stored "cp.lang" value, so a duplicated code would
     * make the later entry unreachable.
     */
    public static final List LANGUAGES = ChatUtils.listOfArray(new LanguageOption[]{new LanguageOption("en", "English"), new LanguageOption("es", "Español"), new LanguageOption("de", "Deutsch"), new LanguageOption("fr", "Français"), new LanguageOption("pt", "Português"), new LanguageOption("it", "Italiano"), new LanguageOption("zh", "中文"), new LanguageOption("ja", "日本語"), new LanguageOption("ru", "Русский")});

    /**
     * Draws a tappable card whose content is an icon, a title, a subtitle and an optional
     * highlight. The whole card invokes onClick; highlighted is optional and falls back to false
     * when bit 8 of defaults is set.
     */
    public static final void iconRow(IconImage icon, String title, String subtitle, boolean highlighted, UnitCallback onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-631649745);
        // Three bits per parameter after bit 0: 2 or 4 for icon, 16 or 32 for title, 128 or 256
        // for subtitle, where the lower value means the composer saw the same value as last time.
        // Caller bits in changed are OR-ed in unchecked for these three parameters.
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128);
        // Bit 8 of defaults marks highlighted (the fourth parameter) as not supplied by the
        // caller.
        int highlightedDefault = defaults & 8;
        if (highlightedDefault != 0) {
            // A defaulted parameter gets 0xc00, both bits of its slot, so it always reads as
            // unchanged; its value is replaced by false only inside the body.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(highlighted) ? 2048 : 1024;
        }
        // onClick is compared only when the caller left its slot (bits 13 to 15) at zero, meaning
        // the caller did not already know its state.
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // The body is skipped only when bit 0 is clear and each slot's "same" bit is set; with
        // every parameter unchanged dirty holds 2 + 16 + 128 + 1024 + 8192 = 9362, which is
        // exactly the value tested.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The default is applied here and not earlier so the restart block below still
            // receives the argument the caller actually passed.
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            // The card background is the theme's card colour at 40% alpha. Shifting dirty right by
            // 12 and masking with 0xe moves onClick's slot down to bits 1 to 3, the slot of
            // clickableCard's first parameter, which is onClick.
            Surfaces.clickableCard(onClick, Paddings.paddingSymmetric(Modifiers.BASE, 16.0F, 5.0F), false, null, ComposeUtil.resolveColorScheme(ColorValue.withAlpha(0.4F, ((ColorSet) composer.consume(ColorTokens.LOCAL_COLORS)).cardBackground), composer), null,
                    ObjectUtil.composableLambda(1711065060, new IconRowContent(highlighted, icon, title, subtitle, 0), composer), composer, dirty >> 12 & 0xe | 0x6000030);
        } else {
            // Nothing changed, so the composer keeps the previously emitted content of this group
            // as it is.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no state was read inside the group; only a non-null
        // scope needs a block that can run this function again on its own.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IconRowUpdate(icon, title, subtitle, highlighted, onClick, changed, defaults);
        }
    }

    /**
     * Draws a card with two switches, one tied to deviceCount and firstChecked, the other to
     * peerCount and secondChecked, each reporting through its own callback.
     */
    public static final void toggleSettingCard(int deviceCount, int peerCount, boolean firstChecked, boolean secondChecked, Callback onFirstChanged, Callback onSecondChanged, Composer composer, int changed) {
        composer.startRestartGroup(1828498160);
        int dirty = changed | (composer.changedInt(deviceCount) ? 4 : 2) | (composer.changedInt(peerCount) ? 32 : 16) | (composer.changedBoolean(firstChecked) ? 256 : 128) | (composer.changedBoolean(secondChecked) ? 2048 : 1024)
                | (composer.changedInstance(onFirstChanged) ? 16384 : 8192) | (composer.changedInstance(onSecondChanged) ? 131072 : 65536);
        // Six slots, all compared here; the all-unchanged value is 2 + 16 + 128 + 1024 + 8192 +
        // 65536 = 74898 (0x12492).
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Surfaces.card(Paddings.paddingSymmetric(Modifiers.BASE, 16.0F, 5.0F), null, ComposeUtil.resolveColorScheme(((ColorSet) composer.consume(ColorTokens.LOCAL_COLORS)).cardBackground, composer), null,
                    ObjectUtil.composableLambda(-999667614, new ToggleRowContent(firstChecked, deviceCount, onFirstChanged, peerCount, secondChecked, onSecondChanged), composer), composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableBlock(deviceCount, peerCount, firstChecked, secondChecked, onFirstChanged, onSecondChanged, changed);
        }
    }

    /**
     * Draws a card with a switch bound to checked and onCheckedChange, a relay count and an
     * onClick action.
     */
    public static final void choiceCard(boolean checked, int relayCount, Callback onCheckedChange, UnitCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(2040645019);
        // Only checked, relayCount and onCheckedChange are compared by the composer; onClick's
        // slot comes solely from the caller's changed bits.
        int dirty = (composer.changedBoolean(checked) ? 4 : 2) | changed | (composer.changedInt(relayCount) ? 32 : 16) | (composer.changedInstance(onCheckedChange) ? 256 : 128);
        // 0x493 tests bit 0 and the "same" bit of four slots; 1170 is 2 + 16 + 128 + 1024.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Surfaces.card(Paddings.paddingSymmetric(Modifiers.BASE, 16.0F, 5.0F), null, ComposeUtil.resolveColorScheme(((ColorSet) composer.consume(ColorTokens.LOCAL_COLORS)).cardBackground, composer), null,
                    ObjectUtil.composableLambda(837236457, new ChoiceCardContent(onClick, checked, onCheckedChange, relayCount), composer), composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original changed bits so a later recomposition of this
            // scope starts from the caller's view of each parameter.
            scope.block = new ChoiceCardUpdate(checked, relayCount, onCheckedChange, onClick, changed);
        }
    }

    /**
     * Sub-screen for editing the relay list. It keeps the list and the text being typed as
     * remembered state, works out on each composition whether the typed text may be added, and
     * hands both to its content under a top bar that calls onBack.
     */
    public static final void relayEditor(WeldeRenController viewModel, UnitCallback onBack, Composer composer, int changed) {
        composer.startRestartGroup(1335368701);
        int dirty;
        // When the caller already set viewModel's slot (bits 1 to 2) the value is trusted;
        // otherwise the instance is compared here.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        // Starts false on every composition and turns true only when the validation block below
        // reaches its last check.
        boolean canAdd = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // The relay list is read from RelaySettings once, when this slot is first filled;
            // later changes to storage are not seen until the slot is forgotten.
            Object relaysHolder = composer.rememberedValue();
            EmptyValue empty = SlotMarkers.EMPTY;
            if (relaysHolder == empty) {
                relaysHolder = StateFactory.mutable(RelaySettings.getNostrRelays(context));
                composer.updateRememberedValue(relaysHolder);
            }
            ObservableState relays = (ObservableState) relaysHolder;
            Object inputHolder = composer.rememberedValue();
            if (inputHolder == empty) {
                // The typed text starts empty on the first composition and then survives
                // recompositions in this slot.
                inputHolder = StateFactory.mutable("");
                composer.updateRememberedValue(inputHolder);
            }
            ObservableState input = (ObservableState) inputHolder;
            // Leading and trailing whitespace is removed before validation, and this trimmed text
            // is also what is handed to the content.
            String candidate = StringUtil.trimmed((String) input.getValue()).toString();
            // A new relay must be a ws/wss URL with a host and not already in the list
            validation: {
                URI uri;
                try {
                    // java.net.URI throws on input such as text with a space between two
                    // characters; the break then leaves canAdd false.
                    uri = new URI(StringUtil.trimmed(candidate).toString());
                } catch (Exception e) {
                    break validation;
                }
                String scheme = uri.getScheme();
                String lowerScheme;
                if (scheme != null) {
                    // Lowercasing with Locale.ROOT lets a scheme typed as "WSS" or "Ws" pass the
                    // comparison below independent of the device language.
                    lowerScheme = scheme.toLowerCase(Locale.ROOT);
                    lowerScheme.getClass();
                } else {
                    lowerScheme = null;
                }
                // Only the two schemes "wss" and "ws" continue; "http", "https" or any other
                // scheme leaves canAdd false.
                if (ObjectUtil.areEqual(lowerScheme, "wss") || ObjectUtil.areEqual(lowerScheme, "ws")) {
                    String host = uri.getHost();
                    // The host must be present and non-empty, and the duplicate test compares
                    // whole strings, so an entry differing from an existing one only in letter
                    // case or a trailing slash still counts as new.
                    if (host != null && host.length() != 0 && !((List) relays.getValue()).contains(candidate)) {
                        canAdd = true;
                    }
                }
            }
            // The top bar gets onBack; the content receives canAdd, the trimmed candidate, the
            // list state and the input state so it can render the list and the add control.
            Surfaces.scaffold(null, ObjectUtil.composableLambda(-1354702399, new SettingsSubScreenBar(onBack, 28), composer), null, null, null, 0, 0L, 0L, null,
                    ObjectUtil.composableLambda(2048648012, new RelayEditorContent(canAdd, viewModel, candidate, relays, input), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RelayEditorUpdate(viewModel, onBack, changed, 6);
        }
    }

    /**
     * Replaces the relay list in three places in order: the given state object, the
     * "cp.nostrRelays" preference, and the controller's relay client when relays are enabled.
     */
    public static final void saveRelays(WeldeRenController viewModel, ObservableState relaysState, List relays) {
        // The state is updated first so the screen reflects the new list even though the
        // preference write is asynchronous.
        relaysState.setValue(relays);
        viewModel.getClass();
        relays.getClass();
        Context context = viewModel.context;
        context.getClass();
        // Mode 0 is Context.MODE_PRIVATE. The list is stored as one comma-joined string; apply()
        // queues the write in the background and does not report failure.
        context.getApplicationContext().getSharedPreferences("cp.prefs", 0).edit()
                .putString("cp.nostrRelays", ListUtil.join(relays, ",", null, null, null, 62)).apply();
        // Restart the relay client with the new list when it is enabled
        if (RelaySettings.isNostrEnabled(context)) {
            // The client is touched only while isNostrEnabled is true; an empty list stops it, and
            // a non-empty list is passed to start, so removing the last relay stops the client
            // rather than starting it with nothing.
            boolean empty = relays.isEmpty();
            RelayClient client = viewModel.relayClient;
            if (empty) {
                client.stop();
                return;
            }
            client.start(relays);
        }
    }

    /**
     * Sub-screen with its own scaffold, a confirmation dialog and a follow-up notice dialog.
     * firstRun is optional (bit 4 of defaults, falling back to false) and is passed into the
     * content and both dialog lambdas.
     */
    public static final void settingsScreen(WeldeRenController viewModel, UnitCallback onBack, boolean firstRun, Composer composer, int changed, int defaults) {
        // getClass is used only as a null check, so a null viewModel or onBack throws
        // NullPointerException before any group is opened.
        viewModel.getClass();
        onBack.getClass();
        composer.startRestartGroup(-1820066752);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        int firstRunDefault = defaults & 4;
        if (firstRunDefault != 0) {
            // 0x180 marks firstRun's slot as unchanged; the false default is applied inside the
            // body.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(firstRun) ? 256 : 128;
        }
        // 0x93 tests bit 0 and the "same" bits of three slots; 146 is 2 + 16 + 128, all three
        // parameters unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (firstRunDefault != 0) {
                firstRun = false;
            }
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object scopeValue = composer.rememberedValue();
            EmptyValue empty = SlotMarkers.EMPTY;
            if (scopeValue == empty) {
                // The coroutine holder is created once per slot, so launched work shares one scope
                // across recompositions.
                scopeValue = ComposeUtil.rememberCoroutineHolder(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) scopeValue;
            Object identityHolder = composer.rememberedValue();
            if (identityHolder == empty) {
                // Seeded with the stored relay base URL only when a custom one exists, otherwise
                // with "", which keeps the field empty for a default setup.
                identityHolder = StateFactory.mutable(RelaySettings.hasCustomRelayBaseUrl(context) ? RelaySettings.getRelayBaseUrl(context) : "");
                composer.updateRememberedValue(identityHolder);
            }
            ObservableState identity = (ObservableState) identityHolder;
            Object revealHolder = composer.rememberedValue();
            if (revealHolder == empty) {
                revealHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(revealHolder);
            }
            ObservableState reveal = (ObservableState) revealHolder;
            Object statusHolder = composer.rememberedValue();
            if (statusHolder == empty) {
                // status starts as null, meaning nothing has been reported yet; its non-null
                // values are written by the content lambda.
                statusHolder = StateFactory.mutable(null);
                composer.updateRememberedValue(statusHolder);
            }
            ObservableState status = (ObservableState) statusHolder;
            Object confirmHolder = composer.rememberedValue();
            if (confirmHolder == empty) {
                confirmHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(confirmHolder);
            }
            ObservableState showConfirm = (ObservableState) confirmHolder;
            Object noticeHolder = composer.rememberedValue();
            if (noticeHolder == empty) {
                noticeHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(noticeHolder);
            }
            ObservableState showNotice = (ObservableState) noticeHolder;
            // Recomputed on every composition from the current text, so typing into identity
            // immediately changes what the content receives as validity.
            boolean validIdentity = RelaySettings.isValidRelayUrl((String) identity.getValue());
            // The content lambda captures every state object so it can both read and set them;
            // dialogs below react to the flags it sets.
            Surfaces.scaffold(null, ObjectUtil.composableLambda(-1408081660, new SettingsSubScreenBar(onBack, 29), composer), null, null, null, 0, 0L, 0L, null,
                    ObjectUtil.composableLambda(741551055, new SettingsScreenContent(context, validIdentity, scopeHolder, firstRun, viewModel, identity, status, reveal, showConfirm, showNotice), composer), composer, 805306416, 509);
            // The confirmation dialog is composed only while showConfirm holds true.
            if ((Boolean) showConfirm.getValue()) {
                composer.startReplaceGroup(-1934572082);
                Object dismissHolder = composer.rememberedValue();
                ObservableState confirmRef;
                if (dismissHolder == empty) {
                    // The dismiss callback captures only the flag state, so it is remembered once
                    // with no key.
                    dismissHolder = new SettingsDismiss(confirmRef = showConfirm, 26);
                    composer.updateRememberedValue(dismissHolder);
                } else {
                    confirmRef = showConfirm;
                }
                UnitCallback onDismiss = (UnitCallback) dismissHolder;
                ObservableState noticeRef;
                // The confirm button lambda is built on each composition, capturing the current
                // context, firstRun and onBack together with the confirm, identity and notice
                // states.
                ContentLambda confirmButton = ObjectUtil.composableLambda(-94286125, new NetworkLambda(context, firstRun, onBack, confirmRef, identity, noticeRef = showNotice), composer);
                ContentLambda dismissButton = ObjectUtil.composableLambda(-523944431, new ToggleLambda(confirmRef, 26), composer);
                ContentLambda title = SettingsStrings.settingsConfirmTitle;
                ContentLambda text = ObjectUtil.composableLambda(-1168431890, new DebugLambda(firstRun, 3), composer);
                showNotice = noticeRef;
                Dialogs.show(onDismiss, confirmButton, null, dismissButton, title, text, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            } else {
                // The else branch opens an empty group so the composer sees a group at this
                // position whether or not the dialog is shown.
                composer.startReplaceGroup(-1988372830);
                composer.end(false);
            }
            if ((Boolean) showNotice.getValue()) {
                composer.startReplaceGroup(-1933841753);
                // Equals 1 when onBack's slot reads "different" (32); the notice dismiss callback
                // captures onBack, so it is rebuilt in that case instead of keeping a stale one.
                int backChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object dismissHolder = composer.rememberedValue();
                ObservableState noticeRef;
                if (backChanged == 0 && dismissHolder != empty) {
                    noticeRef = showNotice;
                } else {
                    dismissHolder = new UnitCallbackHolder(onBack, noticeRef = showNotice, 11);
                    composer.updateRememberedValue(dismissHolder);
                }
                Dialogs.show((UnitCallback) dismissHolder, ObjectUtil.composableLambda(431415242, new DebugToggleLambda(onBack, noticeRef, 3), composer), null, null, SettingsStrings.settingsNoticeTitle, SettingsStrings.settingsNoticeText, null, 0L, 0L, 0L,
                        0L, null, composer, 1769520, 16284);
            } else {
                composer.startReplaceGroup(-1988372830);
            }
            // One end call closes whichever of the two groups opened above.
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsScreenUpdate(viewModel, onBack, firstRun, changed, defaults);
        }
    }

    /**
     * Card that starts a confirm flow on tap. A confirmation dialog leads to work that uses the
     * controller, tracked by a busy flag, and a final "done" dialog.
     */
    public static final void privacyCard(WeldeRenController viewModel, Composer composer, int changed) {
        composer.startRestartGroup(-1265685087);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2);
        // Only one parameter: 3 tests bit 0 and viewModel's "same" bit, and 2 means unchanged with
        // no forced run.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object scopeValue = composer.rememberedValue();
            EmptyValue empty = SlotMarkers.EMPTY;
            if (scopeValue == empty) {
                scopeValue = ComposeUtil.rememberCoroutineHolder(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) scopeValue;
            Object confirmHolder = composer.rememberedValue();
            if (confirmHolder == empty) {
                confirmHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(confirmHolder);
            }
            ObservableState showConfirm = (ObservableState) confirmHolder;
            Object busyHolder = composer.rememberedValue();
            if (busyHolder == empty) {
                busyHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(busyHolder);
            }
            ObservableState busy = (ObservableState) busyHolder;
            Object doneHolder = composer.rememberedValue();
            if (doneHolder == empty) {
                doneHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(doneHolder);
            }
            ObservableState showDone = (ObservableState) doneHolder;
            Object clickHolder = composer.rememberedValue();
            if (clickHolder == empty) {
                // The tap callback captures only the busy and confirm states, so it is created
                // once and the card never receives a new instance.
                clickHolder = new PrivacyLambda(busy, showConfirm, 19);
                composer.updateRememberedValue(clickHolder);
            }
            // The row content reads busy, so it redraws when the work starts or ends.
            Surfaces.clickableCard((UnitCallback) clickHolder, Paddings.paddingSymmetric(Modifiers.BASE, 16.0F, 5.0F), false, null, ComposeUtil.resolveColorScheme(ColorValue.withAlpha(0.4F, ((ColorSet) composer.consume(ColorTokens.LOCAL_COLORS)).cardBackground), composer), null,
                    ObjectUtil.composableLambda(-1915596148, new PrivacyRowContent(busy, 0), composer), composer, 100663350);
            ObservableState doneRef;
            if ((Boolean) showConfirm.getValue()) {
                composer.startReplaceGroup(-504527361);
                Object dismissHolder = composer.rememberedValue();
                if (dismissHolder == empty) {
                    dismissHolder = new PrivacyToggleLambda(showConfirm, 29);
                    composer.updateRememberedValue(dismissHolder);
                }
                // The confirm button gets the coroutine holder, the controller and the three flags
                // it may switch: closing the confirmation, marking busy and opening the done
                // dialog.
                Dialogs.show((UnitCallback) dismissHolder, ObjectUtil.composableLambda(968894510, new PrivacyDetailsContent(scopeHolder, viewModel, showConfirm, busy, doneRef = showDone, 6), composer), null,
                        ObjectUtil.composableLambda(-1598927824, new ToggleLambda(showConfirm, 18), composer), SettingsStrings.privacyConfirmTitle, SettingsStrings.privacyConfirmText, null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                        16276);
                composer.end(false);
            } else {
                // doneRef is assigned in both branches so the done dialog below reads the same
                // state object either way.
                doneRef = showDone;
                composer.startReplaceGroup(-545869023);
                composer.end(false);
            }
            // Shown after the done flag is set; its dismiss and its button each receive the same
            // state.
            if ((Boolean) doneRef.getValue()) {
                composer.startReplaceGroup(-503666522);
                Object dismissHolder = composer.rememberedValue();
                ObservableState doneDismissRef;
                if (dismissHolder == empty) {
                    dismissHolder = new SettingsDismiss(doneDismissRef = doneRef, 0);
                    composer.updateRememberedValue(dismissHolder);
                } else {
                    doneDismissRef = doneRef;
                }
                Dialogs.show((UnitCallback) dismissHolder, ObjectUtil.composableLambda(-1988144681, new ToggleLambda(doneDismissRef, 19), composer), null, null, SettingsStrings.privacyDoneTitle, SettingsStrings.privacyDoneText, null, 0L, 0L, 0L, 0L,
                        null, composer, 1769526, 16284);
            } else {
                composer.startReplaceGroup(-545869023);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Shares the PrivacyUpdate type with networkCard; only the final argument differs (6
            // here, 5 there).
            scope.block = new PrivacyUpdate(viewModel, changed, 6);
        }
    }

    /**
     * Draws a section title in upper case with the theme's header style and muted colour, or only
     * vertical space when the title is empty.
     */
    public static final void sectionHeader(String title, Composer composer, int changed) {
        composer.startRestartGroup(-576570738);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int length = title.length();
            ModifierRoot base = ModifierRoot.INSTANCE;
            // An empty title produces a spacer with 12 of top padding instead of text, so sections
            // still stay apart.
            if (length > 0) {
                composer.startReplaceGroup(-1044549245);
                // Locale.ROOT keeps the upper-casing independent of the device language; for
                // example "general" always becomes "GENERAL".
                String upper = title.toUpperCase(Locale.ROOT);
                upper.getClass();
                TextStyleSpec style = ((AppTypography) composer.consume(TypographyLocals.LOCAL)).headerStyle;
                long color = ((ColorSet) composer.consume(ColorTokens.LOCAL_COLORS)).mutedText;
                // Padding is 20 at the start, 18 above and 6 below, giving the header more space
                // above than below.
                Texts.text(upper, Paddings.paddingEach(base, 20.0F, 18.0F, 0.0F, 6.0F, 4), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
                        48, 0, 131064);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1044279297);
                Spacers.spacer(composer, Paddings.paddingEach(base, 0.0F, 12.0F, 0.0F, 0.0F, 13));
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderUpdate(title, changed, 3);
        }
    }

    /**
     * One tappable settings line: a label, coloured with the accent colour when accent is true,
     * followed by a divider. accent falls back to false when bit 2 of defaults is set.
     */
    public static final void settingsRow(String label, boolean accent, UnitCallback onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(280984817);
        int dirty = (composer.changed(label) ? 4 : 2) | changed;
        int accentDefault = defaults & 2;
        if (accentDefault != 0) {
            // 0x30 fills accent's slot so it reads unchanged; false is substituted only inside the
            // body.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(accent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, every slot unchanged, as in settingsScreen.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (accentDefault != 0) {
                accent = false;
            }
            VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
            // The clickable modifier is applied first and the 20 by 13 padding after it, so the
            // padded area is part of the tap target.
            UiModifier modifier = Paddings.paddingSymmetric(Clickables.clickable(Modifiers.BASE, false, null, onClick, 15), 20.0F, 13.0F);
            RowPolicy policy = RowLayouts.rowPolicy(ChatUtils.ARRANGE_START, alignment, composer, 48);
            // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its two halves;
            // the node stores this as its key hash.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            // The row node is emitted inline: a new node is created while the composer is
            // inserting, otherwise the existing node at this position is reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash, defaults and modifier are pushed into the node
            // before its children are emitted.
            Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, policy);
            Updaters.set(composer, UiNodeSetters.SET_LOCALS, locals);
            Updaters.setKeyHash(composer, hashCode, UiNodeSetters.SET_KEY_HASH);
            Updaters.apply(composer, UiNodeSetters.SET_DEFAULTS);
            Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
            TextStyleSpec style = ((AppTypography) composer.consume(TypographyLocals.LOCAL)).bodyStyle;
            long color;
            // Each colour lookup sits in its own replace group with a distinct key, so switching
            // accent swaps the group rather than confusing the two reads.
            if (accent) {
                composer.startReplaceGroup(1918991674);
                color = ((ColorSet) composer.consume(ColorTokens.LOCAL_COLORS)).accent;
            } else {
                composer.startReplaceGroup(1918992862);
                color = ((ColorSet) composer.consume(ColorTokens.LOCAL_COLORS)).text;
            }
            composer.end(false);
            // dirty & 0xe hands label's slot state on as the text's first parameter, which is
            // label itself.
            Texts.text(label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0, 131066);
            ModifierRoot base = ModifierRoot.INSTANCE;
            Spacers.spacer(composer, Modifiers.width(base, 8.0F));
            // end(true) closes the node started above; the spacer is its last child.
            composer.end(true);
            // The divider follows the row rather than sitting inside it, inset by 20 at the start
            // to line up with the label.
            Paddings.divider(Paddings.paddingEach(base, 20.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer, 6, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsScreenUpdate(label, accent, onClick, changed, defaults);
        }
    }

    /**
     * Top-level settings screen. It gathers controller flows, stored preferences and many dialog
     * flags, then either shows one of three sub-screens in place of the list or draws the list
     * with its dialogs. onBackup through onAddAccount are optional: the first six fall back to
     * null, onAddAccount to a remembered no-op.
     */
    public static final void mainSettings(WeldeRenController viewModel, boolean showAdvanced, UnitCallback onPrimary, UnitCallback onBack, UnitCallback onBackup, UnitCallback onRestore, UnitCallback onImportKey, UnitCallback onPrivacyPolicy, UnitCallback onTerms, UnitCallback onEducation,
            UnitCallback onAddAccount, Composer composer, int changed, int changed1, int defaults) {
        // getClass acts as a null check on viewModel, onPrimary and onBack, so a null for any of
        // them throws before the restart group opens.
        viewModel.getClass();
        LanDiscovery discovery = viewModel.discovery;
        onPrimary.getClass();
        onBack.getClass();
        composer.startRestartGroup(-2057283826);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(showAdvanced) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onPrimary) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        // Bits 0x10 through 0x400 of defaults mark onBackup, onRestore, onImportKey,
        // onPrivacyPolicy, onTerms, onEducation and onAddAccount, the fifth to eleventh
        // parameters.
        int backupDefault = defaults & 0x10;
        UnitCallback backupAction;
        if (backupDefault != 0) {
            // A defaulted slot is filled with both of its bits so it reads unchanged; the null
            // value is put in only when the body runs.
            dirty |= 0x6000;
            backupAction = onBackup;
        } else if ((changed & 0x6000) == 0) {
            backupAction = onBackup;
            dirty |= composer.changedInstance(onBackup) ? 16384 : 8192;
        } else {
            backupAction = onBackup;
        }
        int restoreDefault = defaults & 0x20;
        UnitCallback restoreAction;
        if (restoreDefault != 0) {
            dirty |= 0x30000;
            restoreAction = onRestore;
        } else if ((0x30000 & changed) == 0) {
            restoreAction = onRestore;
            dirty |= composer.changedInstance(onRestore) ? 131072 : 65536;
        } else {
            restoreAction = onRestore;
        }
        int importKeyDefault = defaults & 0x40;
        if (importKeyDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onImportKey) ? 1048576 : 524288;
        }
        int privacyPolicyDefault = defaults & 0x80;
        if (privacyPolicyDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onPrivacyPolicy) ? 8388608 : 4194304;
        }
        int termsDefault = defaults & 0x100;
        if (termsDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onTerms) ? 67108864 : 33554432;
        }
        int educationDefault = defaults & 0x200;
        if (educationDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onEducation) ? 536870912 : 268435456;
        }
        // onAddAccount is the eleventh parameter. Bit 0 and ten slots of three bits fill 31 bits of
        // dirty, so its slot lives in dirty1. A defaulted onAddAccount fills that slot with 6.
        int addAccountDefault = defaults & 0x400;
        int dirty1;
        if (addAccountDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onAddAccount) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        UnitCallback finalRestore;
        UnitCallback finalImportKey;
        UnitCallback finalPrivacyPolicy;
        UnitCallback finalTerms;
        UnitCallback finalEducation;
        UnitCallback finalAddAccount;
        // The body runs unless all ten slots in dirty read "same" with bit 0 clear (306783378 =
        // 0x12492492), or the onAddAccount slot in dirty1 reads other than 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            // From here on the *Action locals hold what the content actually receives: the
            // caller's callback, or null where the parameter was defaulted.
            if (backupDefault != 0) {
                backupAction = null;
            }
            if (restoreDefault != 0) {
                restoreAction = null;
            }
            UnitCallback importKeyAction;
            if (importKeyDefault != 0) {
                importKeyAction = null;
            } else {
                importKeyAction = onImportKey;
            }
            UnitCallback privacyPolicyAction;
            if (privacyPolicyDefault != 0) {
                privacyPolicyAction = null;
            } else {
                privacyPolicyAction = onPrivacyPolicy;
            }
            UnitCallback termsAction;
            if (termsDefault != 0) {
                termsAction = null;
            } else {
                termsAction = onTerms;
            }
            UnitCallback educationAction;
            if (educationDefault != 0) {
                educationAction = null;
            } else {
                educationAction = onEducation;
            }
            EmptyValue empty = SlotMarkers.EMPTY;
            UnitCallback addAccountAction;
            // A defaulted onAddAccount becomes a remembered no-op rather than null, so the same
            // instance is passed on every composition.
            if (addAccountDefault != 0) {
                Object noOpHolder = composer.rememberedValue();
                if (noOpHolder == empty) {
                    noOpHolder = new NoOpCallback(23);
                    composer.updateRememberedValue(noOpHolder);
                }
                addAccountAction = (UnitCallback) noOpHolder;
            } else {
                addAccountAction = onAddAccount;
            }
            Object match = null;
            // The context is consumed from the composition locals and used below for preferences
            // and RelaySettings.
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // These four collect calls turn controller and discovery streams into state, so new
            // values trigger recomposition of this function.
            ReadableState displayName = StateFactory.collect(viewModel.displayName, composer);
            ObservableState unreadCounts = StateFactory.collect(viewModel.unreadCounts, composer);
            ObservableState devices = StateFactory.collect(discovery.getServices(), composer);
            ObservableState discoveryState = StateFactory.collect(discovery.getPeers(), composer);
            Object lanDirectHolder = composer.rememberedValue();
            if (lanDirectHolder == empty) {
                context.getClass();
                // Each stored toggle is read once, when its slot is first filled; later edits to
                // "cp.prefs" by other code are not seen until the slot is forgotten.
                lanDirectHolder = StateFactory.mutable(context.getApplicationContext().getSharedPreferences("cp.prefs", 0)
                        .getBoolean("cp.lanDirect", false));
                composer.updateRememberedValue(lanDirectHolder);
            }
            ObservableState lanDirect = (ObservableState) lanDirectHolder;
            Object skipRelayHolder = composer.rememberedValue();
            if (skipRelayHolder == empty) {
                context.getClass();
                skipRelayHolder = StateFactory.mutable(context.getApplicationContext().getSharedPreferences("cp.prefs", 0)
                        .getBoolean("cp.lanSkipRelay", false));
                composer.updateRememberedValue(skipRelayHolder);
            }
            ObservableState lanSkipRelay = (ObservableState) skipRelayHolder;
            ObservableState wanDirectStatus = StateFactory.collect(viewModel.wanDirectState, composer);
            Object wanDirectHolder = composer.rememberedValue();
            if (wanDirectHolder == empty) {
                context.getClass();
                wanDirectHolder = StateFactory.mutable(context.getApplicationContext().getSharedPreferences("cp.prefs", 0)
                        .getBoolean("cp.wanDirect", false));
                composer.updateRememberedValue(wanDirectHolder);
            }
            ObservableState wanDirect = (ObservableState) wanDirectHolder;
            Object nostrHolder = composer.rememberedValue();
            if (nostrHolder == empty) {
                // The relay-enabled flag is likewise read once from RelaySettings.
                nostrHolder = StateFactory.mutable(RelaySettings.isNostrEnabled(context));
                composer.updateRememberedValue(nostrHolder);
            }
            ObservableState nostrEnabled = (ObservableState) nostrHolder;
            Object editProfileDialogHolder = composer.rememberedValue();
            if (editProfileDialogHolder == empty) {
                editProfileDialogHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(editProfileDialogHolder);
            }
            ObservableState showEditProfileDialog = (ObservableState) editProfileDialogHolder;
            Object languageDialogHolder = composer.rememberedValue();
            if (languageDialogHolder == empty) {
                languageDialogHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(languageDialogHolder);
            }
            ObservableState showLanguageDialog = (ObservableState) languageDialogHolder;
            Object logoutDialogHolder = composer.rememberedValue();
            if (logoutDialogHolder == empty) {
                logoutDialogHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(logoutDialogHolder);
            }
            ObservableState showLogoutDialog = (ObservableState) logoutDialogHolder;
            Object resetOnboardingDialogHolder = composer.rememberedValue();
            if (resetOnboardingDialogHolder == empty) {
                resetOnboardingDialogHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(resetOnboardingDialogHolder);
            }
            ObservableState showResetOnboardingDialog = (ObservableState) resetOnboardingDialogHolder;
            Object resetAppDialogHolder = composer.rememberedValue();
            if (resetAppDialogHolder == empty) {
                resetAppDialogHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(resetAppDialogHolder);
            }
            ObservableState showResetAppDialog = (ObservableState) resetAppDialogHolder;
            Object appLockHolder = composer.rememberedValue();
            if (appLockHolder == empty) {
                // The app lock value is snapshotted from the controller once.
                appLockHolder = StateFactory.mutable(viewModel.appLock.current());
                composer.updateRememberedValue(appLockHolder);
            }
            ObservableState appLock = (ObservableState) appLockHolder;
            Object settingsScreenHolder = composer.rememberedValue();
            if (settingsScreenHolder == empty) {
                settingsScreenHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(settingsScreenHolder);
            }
            ObservableState showSettingsScreen = (ObservableState) settingsScreenHolder;
            Object relayEditorHolder = composer.rememberedValue();
            if (relayEditorHolder == empty) {
                relayEditorHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(relayEditorHolder);
            }
            ObservableState showRelayEditor = (ObservableState) relayEditorHolder;
            Object infoScreenHolder = composer.rememberedValue();
            if (infoScreenHolder == empty) {
                infoScreenHolder = StateFactory.mutable(Boolean.FALSE);
                composer.updateRememberedValue(infoScreenHolder);
            }
            ObservableState showInfoScreen = (ObservableState) infoScreenHolder;
            Object openPageHolder = composer.rememberedValue();
            if (openPageHolder == empty) {
                openPageHolder = StateFactory.mutable(null);
                composer.updateRememberedValue(openPageHolder);
            }
            ObservableState openPage = (ObservableState) openPageHolder;
            Object currentSettingsHolder = composer.rememberedValue();
            if (currentSettingsHolder == empty) {
                // The account list is snapshotted once; the remove-account dialog receives this
                // state so it can update it.
                currentSettingsHolder = StateFactory.mutable(viewModel.accountEntries());
                composer.updateRememberedValue(currentSettingsHolder);
            }
            ObservableState currentSettings = (ObservableState) currentSettingsHolder;
            Object pendingProfileHolder = composer.rememberedValue();
            if (pendingProfileHolder == empty) {
                pendingProfileHolder = StateFactory.mutable(null);
                composer.updateRememberedValue(pendingProfileHolder);
            }
            ObservableState pendingProfile = (ObservableState) pendingProfileHolder;
            // Sub-screens replace the main list while they are open
            if ((Boolean) showSettingsScreen.getValue()) {
                composer.startReplaceGroup(642935516);
                Object closeHolder = composer.rememberedValue();
                if (closeHolder == empty) {
                    closeHolder = new SettingsDismiss(showSettingsScreen, 1);
                    composer.updateRememberedValue(closeHolder);
                }
                // 0x30 marks onBack as unchanged because closeHolder is a remembered instance,
                // viewModel's slot is passed on from dirty, and defaults 4 leaves firstRun at
                // false.
                settingsScreen(viewModel, (UnitCallback) closeHolder, false, composer, 0x30 | dirty & 0xe, 4);
                composer.end(false);
                // Returning early skips the common tail, so the restart group is closed and its
                // block set here; without that the group would stay open.
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new MainSettingsUpdate(viewModel, showAdvanced, onPrimary, onBack, backupAction, restoreAction, importKeyAction, privacyPolicyAction, termsAction, educationAction, addAccountAction, changed, changed1, defaults, 0);
                    return;
                }
                return;
            }
            // An empty group with the shared key keeps the structure alike on the path that does
            // not show this sub-screen.
            composer.startReplaceGroup(636524468);
            composer.end(false);
            // The relay editor is checked after the settings sub-screen, so if both flags are true
            // the settings sub-screen wins.
            if ((Boolean) showRelayEditor.getValue()) {
                composer.startReplaceGroup(643052944);
                Object closeHolder = composer.rememberedValue();
                if (closeHolder == empty) {
                    closeHolder = new SettingsDismiss(showRelayEditor, 7);
                    composer.updateRememberedValue(closeHolder);
                }
                // Same argument pattern as settingsScreen: viewModel's slot passed through, onBack
                // marked unchanged.
                relayEditor(viewModel, (UnitCallback) closeHolder, composer, dirty & 0xe | 0x30);
                composer.end(false);
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new MainSettingsUpdate(viewModel, showAdvanced, onPrimary, onBack, backupAction, restoreAction, importKeyAction, privacyPolicyAction, termsAction, educationAction, addAccountAction, changed, changed1, defaults, 2);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(636524468);
            composer.end(false);
            if ((Boolean) showInfoScreen.getValue()) {
                composer.startReplaceGroup(643186120);
                Object backHolder = composer.rememberedValue();
                if (backHolder == empty) {
                    backHolder = new SettingsDismiss(showInfoScreen, 8);
                    composer.updateRememberedValue(backHolder);
                }
                // The back handler and the info screen's close action are two separate remembered
                // callbacks on the same flag.
                BackHandlers.handle(false, (UnitCallback) backHolder, composer, 48, 1);
                Object closeHolder = composer.rememberedValue();
                if (closeHolder == empty) {
                    closeHolder = new SettingsDismiss(showInfoScreen, 9);
                    composer.updateRememberedValue(closeHolder);
                }
                NotificationsPage.infoScreen((UnitCallback) closeHolder, composer, 6);
                composer.end(false);
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new MainSettingsUpdate(viewModel, showAdvanced, onPrimary, onBack, backupAction, restoreAction, importKeyAction, privacyPolicyAction, termsAction, educationAction, addAccountAction, changed, changed1, defaults, 3);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(636524468);
            composer.end(false);
            // The list of eight entries is rebuilt on each composition because its subtitles are
            // looked up as string resources through the composer.
            MoreAppEntry[] projects = new MoreAppEntry[8];
            MoreAppEntry project = new MoreAppEntry("Alder", StringResources.stringResource(R.string.settings_sub_pgpony, composer), "https://alder.example");
            MoreAppEntry project2 = new MoreAppEntry("Birch", StringResources.stringResource(R.string.settings_sub_agepony, composer), "https://birch.example");
            MoreAppEntry project3 = new MoreAppEntry("Cedar", StringResources.stringResource(R.string.settings_sub_quorumpony, composer), "https://cedar.example");
            MoreAppEntry project4 = new MoreAppEntry("Dogwood", StringResources.stringResource(R.string.settings_sub_burnpony, composer), "https://dogwood.example");
            MoreAppEntry project5 = new MoreAppEntry("Elm", StringResources.stringResource(R.string.settings_sub_relaypony, composer), "https://elm.example");
            MoreAppEntry project6 = new MoreAppEntry("Fir", StringResources.stringResource(R.string.settings_sub_scrubpony, composer), "https://fir.example");
            MoreAppEntry project7 = new MoreAppEntry("Gum", StringResources.stringResource(R.string.settings_sub_vaultpony, composer), "https://gum.example");
            MoreAppEntry project8 = new MoreAppEntry("Hazel", StringResources.stringResource(R.string.settings_sub_passpony, composer), "https://hazel.example");
            projects[0] = project;
            projects[1] = project2;
            projects[2] = project3;
            projects[3] = project4;
            projects[4] = project5;
            projects[5] = project6;
            projects[6] = project7;
            projects[7] = project8;
            List projectList = ChatUtils.listOfArray(projects);
            String feedbackSubject = StringResources.stringResource(R.string.feedback_subject, composer);
            // True whenever openPage holds any value, and the back handler below receives it
            // together with a callback bound to openPage.
            boolean pageOpen = openPage.getValue() != null;
            Object closePageHolder = composer.rememberedValue();
            if (closePageHolder == empty) {
                closePageHolder = new SettingsDismiss(openPage, 10);
                composer.updateRememberedValue(closePageHolder);
            }
            BackHandlers.handle(pageOpen, (UnitCallback) closePageHolder, composer, 48, 0);
            // For example a stored "de" matches the third entry and gives "Deutsch", while a
            // stored "nl" matches nothing and falls through to the "English" default below.
            Iterator iterator = SettingsScreens.LANGUAGES.iterator();
            while (iterator.hasNext()) {
                Object next;
                Object candidate = next = iterator.next();
                Object code = ((LanguageOption) next).first;
                SharedPreferences prefs = viewModel.prefs;
                String current = "en";
                // The stored code is read on each pass of the loop, and a null result is replaced
                // by "en".
                String stored = prefs.getString("cp.lang", "en");
                if (stored != null) {
                    current = stored;
                }
                if (ObjectUtil.areEqual(code, current)) {
                    match = candidate;
                    break;
                }
            }
            LanguageOption language = (LanguageOption) match;
            String languageName;
            // Both a missing match and an entry whose name is null lead to "English".
            if (language == null || (languageName = (String) language.second) == null) {
                languageName = "English";
            }
            ObservableState currentSettingsRef;
            // The content lambda receives every callback and state created above; the finalXxx
            // assignments inside the argument list are what the closing restart block uses on this
            // path.
            Surfaces.scaffold(null, ObjectUtil.composableLambda(-1502366774, new DebugToggleLambda(openPage, onBack, 2), composer), null, null, null, 0, 0L, 0L, null,
                    ObjectUtil.composableLambda(-1974829281,
                    new SettingsScreen(viewModel, context, languageName, onBack, finalAddAccount = addAccountAction, onPrimary, backupAction, finalRestore = restoreAction, finalImportKey = importKeyAction, showAdvanced, projectList, finalEducation = educationAction,
                    feedbackSubject, finalPrivacyPolicy = privacyPolicyAction, finalTerms = termsAction, openPage, currentSettingsRef = currentSettings, showSettingsScreen, showInfoScreen, devices, discoveryState, lanDirect, lanSkipRelay, wanDirect, wanDirectStatus, nostrEnabled, showRelayEditor,
                    showLanguageDialog, unreadCounts, pendingProfile, showEditProfileDialog, appLock, showResetOnboardingDialog, showResetAppDialog, showLogoutDialog), composer), composer, 805306416, 509);
            if ((Boolean) showEditProfileDialog.getValue()) {
                composer.startReplaceGroup(656939487);
                // The draft is remembered inside this dialog's group, so every opening starts from
                // the current display name, or from "" when that is null.
                Object draftHolder = composer.rememberedValue();
                if (draftHolder == empty) {
                    String value = (String) displayName.getValue();
                    draftHolder = StateFactory.mutable(value == null ? "" : value);
                    composer.updateRememberedValue(draftHolder);
                }
                ObservableState nameDraft = (ObservableState) draftHolder;
                Object dismissHolder = composer.rememberedValue();
                ObservableState dialogRef;
                if (dismissHolder == empty) {
                    dismissHolder = new SettingsDismiss(dialogRef = showEditProfileDialog, 11);
                    composer.updateRememberedValue(dismissHolder);
                } else {
                    dialogRef = showEditProfileDialog;
                }
                Dialogs.show((UnitCallback) dismissHolder, ObjectUtil.composableLambda(-1645571966, new SaveLambda(viewModel, nameDraft, dialogRef, 11), composer), null,
                        ObjectUtil.composableLambda(-1515707388, new ToggleLambda(dialogRef, 24), composer), SettingsStrings.editProfileTitle, ObjectUtil.composableLambda(826573127, new ToggleLambda(nameDraft, 25), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(636524468);
                composer.end(false);
            }
            // The language dialog's content gets the controller and the dialog flag so that
            // picking a language can close it.
            if ((Boolean) showLanguageDialog.getValue()) {
                composer.startReplaceGroup(658102979);
                Object dismissHolder = composer.rememberedValue();
                ObservableState dialogRef;
                if (dismissHolder == empty) {
                    dismissHolder = new SettingsDismiss(dialogRef = showLanguageDialog, 27);
                    composer.updateRememberedValue(dismissHolder);
                } else {
                    dialogRef = showLanguageDialog;
                }
                Dialogs.show((UnitCallback) dismissHolder, ObjectUtil.composableLambda(1975328545, new ToggleLambda(dialogRef, 27), composer), null, null, SettingsStrings.languageTitle,
                        ObjectUtil.composableLambda(152506342, new RelayLambda(viewModel, dialogRef, 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
                composer.end(false);
            } else {
                composer.startReplaceGroup(636524468);
                composer.end(false);
            }
            // Unlike the other dialogs, logout dismissal uses FlagResetLambda; its confirm content
            // also receives onBack.
            if ((Boolean) showLogoutDialog.getValue()) {
                composer.startReplaceGroup(659396392);
                Object dismissHolder = composer.rememberedValue();
                ObservableState dialogRef;
                if (dismissHolder == empty) {
                    dismissHolder = new FlagResetLambda(dialogRef = showLogoutDialog, 1);
                    composer.updateRememberedValue(dismissHolder);
                } else {
                    dialogRef = showLogoutDialog;
                }
                Dialogs.show((UnitCallback) dismissHolder, ObjectUtil.composableLambda(1301261760, new NavigatingDialogContent(onBack, viewModel, dialogRef, 0), composer), null,
                        ObjectUtil.composableLambda(1431126338, new ToggleLambda(dialogRef, 20), composer), SettingsStrings.logoutTitle, SettingsStrings.logoutText, null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                        16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(636524468);
                composer.end(false);
            }
            // The reset-onboarding confirm content gets the controller and its flag, and no
            // navigation callback.
            if ((Boolean) showResetOnboardingDialog.getValue()) {
                composer.startReplaceGroup(660108214);
                Object dismissHolder = composer.rememberedValue();
                ObservableState dialogRef;
                if (dismissHolder == empty) {
                    dismissHolder = new SettingsDismiss(dialogRef = showResetOnboardingDialog, 4);
                    composer.updateRememberedValue(dismissHolder);
                } else {
                    dialogRef = showResetOnboardingDialog;
                }
                Dialogs.show((UnitCallback) dismissHolder, ObjectUtil.composableLambda(627194975, new RelayLambda(viewModel, dialogRef, 1), composer), null,
                        ObjectUtil.composableLambda(757059553, new ToggleLambda(dialogRef, 21), composer), SettingsStrings.resetOnboardingTitle, SettingsStrings.resetOnboardingText, null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                        16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(636524468);
                composer.end(false);
            }
            // Reset-app confirm content gets onBack as well as the controller, like the logout
            // dialog.
            if ((Boolean) showResetAppDialog.getValue()) {
                composer.startReplaceGroup(660800165);
                Object dismissHolder = composer.rememberedValue();
                ObservableState dialogRef;
                if (dismissHolder == empty) {
                    dismissHolder = new SettingsDismiss(dialogRef = showResetAppDialog, 5);
                    composer.updateRememberedValue(dismissHolder);
                } else {
                    dialogRef = showResetAppDialog;
                }
                Dialogs.show((UnitCallback) dismissHolder, ObjectUtil.composableLambda(-46871810, new NavigatingDialogContent(onBack, viewModel, dialogRef, 1), composer), null,
                        ObjectUtil.composableLambda(82992768, new ToggleLambda(dialogRef, 22), composer), SettingsStrings.resetAppTitle, SettingsStrings.resetAppText, null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                        16276);
            } else {
                composer.startReplaceGroup(636524468);
            }
            // One end call closes whichever group the branch above opened.
            composer.end(false);
            // A non-null pending profile doubles as the "show remove-account dialog" flag and as
            // the account to remove.
            Profile profile = (Profile) pendingProfile.getValue();
            if (profile == null) {
                composer.startReplaceGroup(661507925);
                composer.end(false);
            } else {
                composer.startReplaceGroup(661507926);
                Object dismissHolder = composer.rememberedValue();
                ObservableState profileRef;
                if (dismissHolder == empty) {
                    dismissHolder = new SettingsDismiss(profileRef = pendingProfile, 6);
                    composer.updateRememberedValue(dismissHolder);
                } else {
                    profileRef = pendingProfile;
                }
                // The confirm content receives the profile, the controller, onBack, the pending
                // state and the account list state so it can remove the entry and clear the
                // dialog.
                Dialogs.show((UnitCallback) dismissHolder, ObjectUtil.composableLambda(-1270987556, new PrivacyDetailsContent(profile, viewModel, onBack, profileRef, currentSettingsRef, 7), composer), null,
                        ObjectUtil.composableLambda(1420520858, new ToggleLambda(profileRef, 23), composer), SettingsStrings.removeAccountTitle, SettingsStrings.removeAccountText, null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                        16276);
                composer.end(false);
            }
        } else {
            // When the body is skipped, the restart block receives the raw parameters. The null
            // defaults and the no-op add-account action are substituted only when the body runs.
            composer.skipToGroupEnd();
            finalImportKey = onImportKey;
            finalPrivacyPolicy = onPrivacyPolicy;
            finalEducation = onEducation;
            finalAddAccount = onAddAccount;
            finalRestore = restoreAction;
            finalTerms = onTerms;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The trailing 1 is the only difference from the three early-return blocks, which pass
            // 0, 2 and 3.
            scope.block = new MainSettingsUpdate(viewModel, showAdvanced, onPrimary, onBack, backupAction, finalRestore, finalImportKey, finalPrivacyPolicy, finalTerms, finalEducation, finalAddAccount, changed, changed1, defaults, 1);
        }
    }

    /**
     * Opens url with a VIEW intent. Any exception from parsing or starting the activity, such as
     * no app being able to handle the link, is caught and ignored, so the caller never learns
     * whether it opened.
     */
    public static final void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {}
    }

    /**
     * Card for a messaging mode setting. The current mode comes from RelaySettings, an activity
     * result launcher is set up with a callback, and both go to the card content together with the
     * controller and context.
     */
    public static final void networkCard(WeldeRenController viewModel, Composer composer, int changed) {
        composer.startRestartGroup(-832576364);
        int dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object modeHolder = composer.rememberedValue();
            EmptyValue empty = SlotMarkers.EMPTY;
            if (modeHolder == empty) {
                // The mode is read from storage only when the slot is first filled.
                modeHolder = StateFactory.mutable(RelaySettings.isSmsEnabled(context));
                composer.updateRememberedValue(modeHolder);
            }
            ObservableState mode = (ObservableState) modeHolder;
            ResultContract contract = new ResultContract(4);
            // Unlike most remembered callbacks here, this one is rebuilt when the viewModel
            // instance changes, so the result callback never holds an old controller.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object callbackHolder = composer.rememberedValue();
            if (viewModelChanged || callbackHolder == empty) {
                callbackHolder = new SmsPermissionCallback(viewModel, mode, 0);
                composer.updateRememberedValue(callbackHolder);
            }
            // The launcher is remembered by the helper and passed to the content, which can launch
            // it; the result goes to the callback with the controller and the mode state.
            ActivityLauncher launcher = ComposeHelpers.rememberLauncher(contract, (Callback) callbackHolder, composer);
            Surfaces.card(Paddings.paddingSymmetric(Modifiers.BASE, 16.0F, 5.0F), null, ComposeUtil.resolveColorScheme(((ColorSet) composer.consume(ColorTokens.LOCAL_COLORS)).cardBackground, composer), null,
                    ObjectUtil.composableLambda(1643988870, new NetworkContent(viewModel, context, launcher, mode, 1), composer), composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PrivacyUpdate(viewModel, changed, 5);
        }
    }

    /**
     * Card with one switch bound to checked and onCheckedChange, plus an integer status shown by
     * its content.
     */
    public static final void toggleCard(boolean checked, int status, Callback onCheckedChange, Composer composer, int changed) {
        composer.startRestartGroup(2131508394);
        int dirty = (composer.changedBoolean(checked) ? 4 : 2) | changed | (composer.changedInt(status) ? 32 : 16) | (composer.changedInstance(onCheckedChange) ? 256 : 128);
        // 146 is 2 + 16 + 128, all three parameters unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Surfaces.card(Paddings.paddingSymmetric(Modifiers.BASE, 16.0F, 5.0F), null, ComposeUtil.resolveColorScheme(((ColorSet) composer.consume(ColorTokens.LOCAL_COLORS)).cardBackground, composer), null,
                    ObjectUtil.composableLambda(1868316792, new ToggleCardContent(status, onCheckedChange, checked), composer), composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleCardUpdate(checked, status, onCheckedChange, changed);
        }
    }
}
