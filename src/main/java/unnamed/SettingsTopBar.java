/*
 * Builds the chat top bar as a composable lambda, with two nested classes handling the menu.
 * Invoke lays out a row containing a back icon, a weighted column with the title and an optional
 * timer caption, and a box holding the overflow action and its dropdown. The dropdown's open flag
 * lives in menuOpen. Item objects, one per kind, write that flag and the dialog-open states, while
 * Menu lists the entries. The caller passes in every state holder, so the dialogs read the same
 * objects this bar writes.
 */
package unnamed;

import com.welderen.app.R;

/**
 * The chat screen's top bar: back, the chat title with the disappearing-messages timer under it,
 * and an overflow menu. The menu opens, in a contact's chat (showExtra), the nickname dialog
 * (prefilled with the nickname) and the SMS number dialog; then the timer dialog, and, when the
 * thread exists, the export and delete dialogs; a contact's chat then has the entry that calls
 * onSecondaryClick (Contact info); a group's chat adds GroupScreen.menu.
 */
public final class SettingsTopBar implements Function2 {
    public static final int LABEL_BACK = R.string.common_back;
    public static final int LABEL_MORE = R.string.chat_more_options;
    public static final int LABEL_NICKNAME = R.string.chat_nickname;
    public static final int LABEL_SMS = R.string.chat_sms_number;
    public static final int LABEL_TIMER = R.string.chat_disappearing;
    public static final int LABEL_EXPORT = R.string.chat_export;
    public static final int LABEL_DELETE = R.string.chat_delete;
    public static final int LABEL_SECONDARY = R.string.chat_contact_info;

    public final ContactEntry contact;
    public final ThreadRecord thread;
    public final String title;
    public final MessageStore store;
    /**
     * The disappearing-message timer, which may be null. ChatUtils.disappearingLabelRes maps it to
     * a label resource or to null, and null hides the caption.
     */
    public final Long expirySeconds;
    public final Action0 onBack;
    /**
     * The dropdown reads this flag as a Boolean; Item kinds 0 and 1 and every menu entry write it.
     */
    public final ObservableState menuOpen;
    public final Action1 onFirstInputConfirmed;
    public final boolean showExtra;
    public final Action1 onSecondInputConfirmed;
    public final Action0 onSecondaryClick;
    public final ObservableState disappearingDialogOpen;
    /**
     * FirstInput and secondInput hold the starting text of the nickname and SMS dialogs; Item
     * fills them just before opening each dialog.
     */
    public final ObservableState firstInput;
    public final ObservableState firstDialogOpen;
    public final ObservableState secondInput;
    public final ObservableState secondDialogOpen;
    /**
     * ConfirmDialogOpen is the delete dialog's flag (Item 6), and infoDialogOpen is the export
     * dialog's flag (Item 5).
     */
    public final ObservableState confirmDialogOpen;
    public final ObservableState infoDialogOpen;

    public SettingsTopBar(ContactEntry contact, ThreadRecord thread, String title, MessageStore store, Long expirySeconds, Action0 onBack, ObservableState menuOpen,
            Action1 onFirstInputConfirmed, boolean showExtra, Action1 onSecondInputConfirmed, Action0 onSecondaryClick, ObservableState disappearingDialogOpen, ObservableState firstInput,
            ObservableState firstDialogOpen, ObservableState secondInput, ObservableState secondDialogOpen, ObservableState confirmDialogOpen, ObservableState infoDialogOpen) {
        this.contact = contact;
        this.thread = thread;
        this.title = title;
        this.store = store;
        this.expirySeconds = expirySeconds;
        this.onBack = onBack;
        this.menuOpen = menuOpen;
        this.onFirstInputConfirmed = onFirstInputConfirmed;
        this.showExtra = showExtra;
        this.onSecondInputConfirmed = onSecondInputConfirmed;
        this.onSecondaryClick = onSecondaryClick;
        this.disappearingDialogOpen = disappearingDialogOpen;
        this.firstInput = firstInput;
        this.firstDialogOpen = firstDialogOpen;
        this.secondInput = secondInput;
        this.secondDialogOpen = secondDialogOpen;
        this.confirmDialogOpen = confirmDialogOpen;
        this.infoDialogOpen = infoDialogOpen;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        SettingsBody.beginRow(composer, LayoutModifiers.paddingAll(SizeModifiers.FILL_MAX_WIDTH, 4.0F));
        // The back icon's click runs onBack directly, not through an Item, so pressing it never
        // touches menuOpen.
        IconView.icon(ChatUtils.getArrowBack(), ResourceText.stringResource(LABEL_BACK, composer), UiBuilders.clickable(LayoutModifiers.paddingAll(EmptyModifier.INSTANCE, 12.0F), false, null, onBack, 15), 0L, composer, 0, 0);
        // Weight 1 with fill set makes the title column take all the space between the back icon
        // and the overflow box.
        SettingsBody.beginColumn(composer, new WeightModifier(1.0F, true));
        SettingsBody.text(composer, title, ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).body, 0L);
        Integer timerLabel = ChatUtils.disappearingLabelRes(expirySeconds);
        // The caption appears only when a label exists, prefixed with a stopwatch character. Both
        // branches open a replace group (key 1 or 2) so slot positions stay the same; endGroup
        // then closes whichever group was opened.
        if (timerLabel != null) {
            composer.startReplaceGroup(1);
            SettingsBody.text(composer, "\u23f1 " + ResourceText.stringResource(timerLabel, composer), ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).caption,
                    ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).onSurfaceVariant);
        } else {
            composer.startReplaceGroup(2);
        }
        composer.endGroup(false);
        // Closes the title column.
        SettingsBody.endNode(composer);
        // The overflow button and its menu share one box.
        SettingsBody.beginRow(composer, EmptyModifier.INSTANCE);
        // The overflow action uses Item 0, which only opens the menu; Item 1 is the dropdown's
        // dismiss callback and only closes it.
        SettingsBody.action(composer, ResourceText.stringResource(LABEL_MORE, composer), new Item(0, this));
        MenuViews.dropdownMenu((Boolean) menuOpen.getValue(), new Item(1, this), null, 0L, null, null, null, 0L, 0.0F,
                CoreHelpers.rememberLambda(-1200734721, new Menu(this), composer), composer, 48);
        // The first endNode closes the overflow box and the second closes the outer row, matching
        // the two begin calls in reverse order.
        SettingsBody.endNode(composer);
        SettingsBody.endNode(composer);
        return kotlin.Unit.INSTANCE;
    }

    /** The overflow menu's entries. */
    public static final class Menu implements Function2, ContentLambda {
        public final SettingsTopBar bar;

        public Menu(SettingsTopBar bar) {
            this.bar = bar;
        }

        @Override
        public Object invoke(Object columnScope, Object composer, Object changed) {
            return invoke(composer, changed);
        }

        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = (Composer) c;
            SettingsTopBar bar = this.bar;
            // The nickname and SMS entries appear only when showExtra is set; without it the list
            // starts at the timer. Each optional part has its own pair of replace-group keys (1–2,
            // 3–4, 5–6), so the entries keep stable slots.
            if (bar.showExtra) {
                composer.startReplaceGroup(1);
                SettingsBody.action(composer, ResourceText.stringResource(LABEL_NICKNAME, composer), new Item(2, bar));
                SettingsBody.action(composer, ResourceText.stringResource(LABEL_SMS, composer), new Item(3, bar));
            } else {
                composer.startReplaceGroup(2);
            }
            composer.endGroup(false);
            SettingsBody.action(composer, ResourceText.stringResource(LABEL_TIMER, composer), new Item(4, bar));
            // Export and delete appear only once a thread exists; a chat without a thread shows
            // the timer entry and whatever GroupScreen.menu adds.
            if (bar.thread != null) {
                composer.startReplaceGroup(3);
                SettingsBody.action(composer, ResourceText.stringResource(LABEL_EXPORT, composer), new Item(5, bar));
                SettingsBody.action(composer, ResourceText.stringResource(LABEL_DELETE, composer), new Item(6, bar));
            } else {
                composer.startReplaceGroup(4);
            }
            composer.endGroup(false);
            if (bar.showExtra) {
                composer.startReplaceGroup(5);
                SettingsBody.action(composer, ResourceText.stringResource(LABEL_SECONDARY, composer), new Item(7, bar));
            } else {
                composer.startReplaceGroup(6);
            }
            composer.endGroup(false);
            // Runs last for every chat and receives the whole bar; GroupScreen decides which
            // entries it adds.
            GroupScreen.menu(bar, composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * 0 opens the menu, 1 closes it; the entries close it and then: 2 nickname dialog, 3 SMS
     * number dialog, 4 timer dialog, 5 export dialog, 6 delete dialog, 7 onSecondaryClick.
     */
    public static final class Item implements Action0 {
        public final int kind;
        public final SettingsTopBar bar;

        public Item(int kind, SettingsTopBar bar) {
            this.kind = kind;
            this.bar = bar;
        }

        @Override
        public Object invoke() {
            SettingsTopBar bar = this.bar;
            // Kind 0 only opens the menu and returns early. Every other kind closes it first, so
            // kind 1 is nothing but the close, and each entry hides the menu before its dialog
            // opens.
            if (kind == 0) {
                bar.menuOpen.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            bar.menuOpen.setValue(Boolean.FALSE);
            switch (kind) {
                case 2: {
                    // The dialog starts from contact.customName(), or from an empty string when no
                    // nickname is set, so the field never starts as null. Contact must be non-null
                    // here; this entry only exists when showExtra is set.
                    String nickname = bar.contact.customName();
                    bar.firstInput.setValue(nickname != null ? nickname : "");
                    bar.firstDialogOpen.setValue(Boolean.TRUE);
                    break;
                }
                case 3:
                    // Likewise, the SMS dialog starts from the stored number, or from an empty
                    // string when none is set.
                    bar.secondInput.setValue(bar.contact.smsNumber != null ? bar.contact.smsNumber : "");
                    bar.secondDialogOpen.setValue(Boolean.TRUE);
                    break;
                case 4:
                    bar.disappearingDialogOpen.setValue(Boolean.TRUE);
                    break;
                case 5:
                    bar.infoDialogOpen.setValue(Boolean.TRUE);
                    break;
                case 6:
                    bar.confirmDialogOpen.setValue(Boolean.TRUE);
                    break;
                case 7:
                    // Kind 7 opens none of this bar's dialogs; it only calls onSecondaryClick
                    // after the menu has closed.
                    bar.onSecondaryClick.invoke();
                    break;
                // Unknown kinds, and kind 1, do nothing beyond closing the menu.
                default:
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
