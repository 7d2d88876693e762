/*
 * Builds the group UI as composable functions that read remembered state and hand clicks to Action
 * objects holding whatever each click needs. newGroup keeps an open flag and, while open, a typed
 * name and a set of selected fingerprint strings; each composition rebuilds the member list from
 * the live contact list and that set. menu looks the open chat's id up in the store's channel
 * configs and draws nothing for a non-group. Actions 3 and 4 start their store work in the store's
 * coroutine scope and run their UI callback at once, without waiting.
 */
package unnamed;

import com.welderen.app.MainActivity;
import com.welderen.app.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Groups on the screen: the main screen's New group (a name and a switch for each contact, then
 * Create group, which makes it and opens its chat), and the group entries of a group chat's menu:
 * the invite code (SuspendBlock 12) with Copy, Leave group and, for an admin, Rotate key
 * (ConditionalInvoker mode 1). A group's chat is opened with its id in the contact's place.
 */
public final class GroupScreen {
    private GroupScreen() {
    }

    /** The main screen's New group; chat is the open conversation's state. */
    public static void newGroup(MainActivity activity, MutableState chat, Composer composer) {
        // Outer group around the whole New group section, closed by the last endReplaceGroup.
        composer.startReplaceGroup(-1405);
        // Remembered false, so New group starts collapsed and only the open action shows.
        MutableState open = AppHelpers.remember(composer, Boolean.FALSE);
        // The form's own group: closing it forgets what was typed and switched on.
        composer.startReplaceGroup(Boolean.TRUE.equals(open.getValue()) ? -1406 : -1407);
        if (!Boolean.TRUE.equals(open.getValue())) {
            // Action kind 0 flips the open flag, so the form appears on the next composition.
            SettingsBody.action(composer, StringResources.stringResource(R.string.group_new, composer), new Action(0, open, null, null));
        } else {
            MutableState name = AppHelpers.remember(composer, "");
            // Holds fingerprint value strings, not ContactEntry objects, so membership is tested
            // by string.
            MutableState selected = AppHelpers.remember(composer, new HashSet());
            InputWidgets.textField((String) name.getValue(), (Callback) AppHelpers.rememberSetter(composer, name), Sizes.fillMaxWidth, false, null,
                    new OnboardingLabels.Label(R.string.group_name), null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
            // Rebuilt on every composition from the contacts whose fingerprint is in selected;
            // Create receives the list from the latest composition.
            List members = new ArrayList();
            // collectAsState subscribes to the contact list, so contacts added while the form is
            // open show up.
            for (Object item : (List) RuntimeSupport.collectAsState(activity.app.contacts.list, composer).getValue()) {
                ContactEntry contact = (ContactEntry) item;
                boolean checked = ((Set) selected.getValue()).contains(contact.fingerprint.value);
                if (checked) {
                    members.add(contact);
                }
                // One Selection serves both the row click and the switch, so either flips the same
                // entry in selected.
                ContactController.Selection toggle = new ContactController.Selection(selected, contact.fingerprint.value);
                // Kind 1 carries checked as drawn, and its invoke passes the opposite value to the
                // Selection.
                SettingsBody.beginRow(composer, UiBuilders.clickable(EmptyModifier.INSTANCE, false, null, new Action(1, toggle, checked, null), 15));
                String value = contact.fingerprint.value;
                // Name shown: custom name, else contact name, else the first eight fingerprint
                // digits in two groups, so a value starting ABCD1234 shows as ABCD 1234.
                SettingsBody.text(composer, contact.customName() != null ? contact.customName() : contact.name != null ? contact.name : value.substring(0, 4) + " " + value.substring(4, 8), null, 0L);
                Switches.toggle(checked, toggle, null, false, null, composer, 0);
                SettingsBody.endNode(composer);
            }
            // The name is read at composition and each keystroke recomposes, so the action holds
            // the current text; chat is where the new group's id is written.
            SettingsBody.action(composer, StringResources.stringResource(R.string.group_create, composer), new Action(2, activity.app, new Object[] {name.getValue(), members, open}, chat));
            SettingsBody.action(composer, StringResources.stringResource(R.string.group_cancel, composer), new Action(0, open, null, null));
        }
        // The first end closes the open/closed group, the second the outer one.
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** A group chat's menu entries (none for a contact's chat). */
    public static void menu(SettingsTopBar bar, Composer composer) {
        // A group chat's id sits in the contact's fingerprint slot, so it doubles as the key into
        // channelConfigs; no record there means a contact's chat.
        String groupId = bar.contact.fingerprint.value;
        GroupRecord group = (GroupRecord) ((Map) bar.store.channelConfigs.getValue()).get(groupId);
        composer.startReplaceGroup(group == null ? -1406 : -1407);
        if (group != null) {
            // Starts null; the SuspendBlock receives this state, and while it stays null the code
            // text and Copy are left out.
            MutableState code = AppHelpers.remember(composer, null);
            SettingsBody.action(composer, StringResources.stringResource(R.string.group_invite_code, composer), new SuspendBlock(bar.store, groupId, code, 12));
            composer.startReplaceGroup(code.getValue() == null ? -1408 : -1409);
            if (code.getValue() != null) {
                SettingsBody.text(composer, (String) code.getValue(), null, 0L);
                // The controller comes from the composition's context, which is cast to
                // MainActivity.
                WeldeRenController app = ((MainActivity) composer.consume(AndroidLocals.LOCAL_CONTEXT)).app;
                SettingsBody.action(composer, StringResources.stringResource(R.string.group_copy, composer), new PairContentLambda.Step(null, app, code, new MutableState(null), 3));
            }
            composer.endReplaceGroup();
            // Kind 3 launches the leave and then runs onBack at once, without waiting for it to
            // finish.
            SettingsBody.action(composer, StringResources.stringResource(R.string.group_leave, composer), new Action(3, bar.store, groupId, bar.onBack));
            // Admin check for the local address; it runs twice, once for the group key and once
            // for the branch, with the same answer both times.
            composer.startReplaceGroup(group.canInvite(bar.store.localAddress) ? -1410 : -1411);
            if (group.canInvite(bar.store.localAddress)) {
                // Kind 4 passes SettingsTopBar.Item mode 1 as the callback run after the rotation
                // is launched.
                SettingsBody.action(composer, StringResources.stringResource(R.string.group_rotate, composer), new Action(4, bar.store, groupId, new SettingsTopBar.Item(1, bar)));
            }
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    /**
     * The clicks: 0 opens or closes New group; 1 flips a contact's switch; 2 makes the group of
     * the name and the contacts switched on, closes New group and opens the group's chat; 3 leaves
     * the group and closes its chat; 4 rotates its key and closes the menu.
     */
    public static final class Action implements UnitCallback {
        /**
         * What the three slots hold depends on kind: 0 the open state; 1 the Selection and the
         * checked value drawn; 2 the controller, an array of name, member list and open state, and
         * the open chat state; 3 and 4 the MessageStore, the group id and the callback run after
         * launching.
         */
        public final int kind;
        public final Object first;
        public final Object second;
        public final Object third;

        public Action(int kind, Object first, Object second, Object third) {
            this.kind = kind;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public kotlin.Unit invoke() {
            // A null open value counts as false, so the first click opens.
            if (kind == 0) {
                ((MutableState) first).setValue(!Boolean.TRUE.equals(((MutableState) first).getValue()));
            } else if (kind == 1) {
                ((ContactController.Selection) first).invoke(!(Boolean) second);
            } else if (kind == 2) {
                // The name typed and the contacts switched on, then the form's open state.
                Object[] form = (Object[]) second;
                // messageStore() may give null; then Create does nothing and the form stays open.
                MessageStore store = ((WeldeRenController) first).messageStore();
                // Trimmed, so a name of only spaces becomes empty and nothing is created, while "
                // Team " becomes "Team".
                String name = ((String) form[0]).trim();
                if (!name.isEmpty() && store != null) {
                    // createGroup returns the new id, wrapped as a Fingerprint so the group opens
                    // like a contact's chat.
                    String groupId = store.createGroup(name, (List) form[1]);
                    ((MutableState) form[2]).setValue(Boolean.FALSE);
                    ((MutableState) third).setValue(new Fingerprint(groupId));
                }
            } else {
                // Kinds 3 and 4 share this path: conditionalInvoker gets true for a leave and
                // false for a rotate, plus the group id and mode 1.
                MessageStore store = (MessageStore) first;
                // Launched in the store's scope, so the work is not tied to this click; the UI
                // callback below runs straight away.
                BuildersKt.launch(store.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (s, continuation) -> ConditionalInvokerKt.conditionalInvoker(kind == 3, store, second, 1, continuation));
                ((Action0) third).invoke();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
