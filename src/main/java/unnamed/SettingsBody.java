/*
 * Builds the chat body by driving the composer directly. beginNode opens a layout node and endNode
 * closes it, so every begin call needs a matching endNode, in order. The click handlers are Action
 * objects that carry their kind and item back into this body, where they change draftText or
 * pickedAttachments or launch store work. Store work goes through launch onto a lane of
 * parallelism 1, so deletes and sends never overlap and start in the order clicked.
 */
package unnamed;

import android.net.Uri;

import com.welderen.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen's body (Scaffold content): the messages oldest first (or the empty-chat
 * placeholder), the picked attachments as removable chips, and the compose row with the media and
 * file pickers, the draft field and send. bodyOption true also shows the chat title above the
 * messages. Also holds the small node helpers the chat's lambdas share.
 */
public final class SettingsBody implements Function2, ContentLambda {
    // Labels of the chat controls.
    public static final int LABEL_MEDIA = R.string.chat_media;
    public static final int LABEL_FILE = R.string.chat_file;
    public static final int LABEL_REMOVE = R.string.common_remove;

    public final boolean bodyOption;
    public final String title;
    /**
     * Despite the name, this holds the ChatMessage items that are drawn, in list order; an empty
     * list shows the placeholder.
     */
    public final List members;
    public final ListScrollState listState;
    public final TaskScope scope;
    public final MessageStore store;
    public final ContactEntry contact;
    /**
     * Holds a List of PickedAttachment; every change replaces it with a new list and never edits
     * the old one in place.
     */
    public final ObservableState pickedAttachments;
    public final ActivityLauncher mediaLauncher;
    public final ActivityLauncher fileLauncher;
    /**
     * Holds the draft String; send trims it, so it must never be null.
     */
    public final ObservableState draftText;

    public SettingsBody(boolean bodyOption, String title, List members, ListScrollState listState, TaskScope scope, MessageStore store, ContactEntry contact,
            ObservableState pickedAttachments, ActivityLauncher mediaLauncher, ActivityLauncher fileLauncher, ObservableState draftText) {
        this.bodyOption = bodyOption;
        this.title = title;
        this.members = members;
        this.listState = listState;
        this.scope = scope;
        this.store = store;
        this.contact = contact;
        this.pickedAttachments = pickedAttachments;
        this.mediaLauncher = mediaLauncher;
        this.fileLauncher = fileLauncher;
        this.draftText = draftText;
    }

    /** As Scaffold content: the inner padding is not applied. */
    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        // The padding argument is dropped, and the call goes to the two-argument invoke, so both
        // entry points draw the same body.
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // This outer column is closed by the last endNode at the end of invoke.
        beginColumn(composer, SizeModifiers.FILL_MAX_SIZE);
        // Replace groups 1 and 2 keep the title and its absence in separate slots.
        if (bodyOption) {
            composer.startReplaceGroup(1);
            text(composer, title, ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).body, 0L);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(2);
            composer.endGroup(false);
        }
        // The messages scroll in their own column; each row is its own group.
        beginColumn(composer, ChatUtils.applyFormModifiers(new WeightModifier(1.0F, true), ChatUtils.rememberScrollPosition(composer)));
        if (members.isEmpty()) {
            composer.startReplaceGroup(3);
            ChatUtils.EmptyChatPlaceholder(0, composer);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(4);
            for (Object item : members) {
                ChatMessage message = (ChatMessage) item;
                // A notice is drawn as a bubble: String.format fills the localized template with
                // the message text. It gets no reply or delete action.
                if (message.notice) {
                    composer.startReplaceGroup(7);
                    ChatUtils.NoticeBubble(String.format(StringResources.stringResource(R.string.chat_subscribe_request, composer), message.text), composer, 0);
                    composer.endGroup(false);
                    continue;
                }
                composer.startReplaceGroup(5);
                Object onReply = composer.rememberedValue();
                // A new message object at this position, or a first composition, rebuilds the
                // reply action; otherwise the remembered one is reused.
                if (composer.changed(message) || onReply == SlotMarkers.EMPTY) {
                    onReply = new Action(0, this, message);
                    composer.updateRememberedValue(onReply);
                }
                Object onDelete = composer.rememberedValue();
                // Same rule for the delete action, which has its own remembered slot.
                if (composer.changed(message) || onDelete == SlotMarkers.EMPTY) {
                    onDelete = new Action(1, this, message);
                    composer.updateRememberedValue(onDelete);
                }
                // A group message's sender above it.
                composer.startReplaceGroup(message.sender != null ? 7 : 8);
                if (message.sender != null) {
                    text(composer, message.sender, ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).caption, 0L);
                }
                composer.endGroup(false);
                ChatUtils.MessageRow(message, (Action0) onReply, (Action0) onDelete, composer, 0);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        }
        // Closes the message column; the chips and compose row go into the outer column.
        endNode(composer);
        // Picked attachments, each with its remove action.
        List picked = (List) pickedAttachments.getValue();
        // Each chip's Action is built anew on every composition and holds the attachment it
        // removes.
        for (Object item : picked) {
            PickedAttachment attachment = (PickedAttachment) item;
            composer.startReplaceGroup(6);
            ChatUtils.AttachmentChip(attachment, new Action(2, this, attachment), composer, 0);
            composer.endGroup(false);
        }
        // The compose row.
        beginRow(composer, LayoutModifiers.paddingAll(SizeModifiers.FILL_MAX_WIDTH, 8.0F));
        // Kinds 3 and 4 launch the media and file pickers.
        action(composer, ResourceText.stringResource(LABEL_MEDIA, composer), new Action(3, this, null));
        action(composer, ResourceText.stringResource(LABEL_FILE, composer), new Action(4, this, null));
        // The callback is made only on the first composition and reused, so it keeps writing to
        // the draftText it first saw.
        Object onChange = composer.rememberedValue();
        if (onChange == SlotMarkers.EMPTY) {
            onChange = new TextStateChange(draftText, 16);
            composer.updateRememberedValue(onChange);
        }
        textField(composer, StringResources.stringResource(R.string.chat_message, composer), (String) draftText.getValue(), (ValueCallback) onChange);
        action(composer, StringResources.stringResource(R.string.chat_send, composer), new Action(5, this, null));
        // The first endNode closes the compose row, the second the outer column opened at the
        // start.
        endNode(composer);
        endNode(composer);
        return kotlin.Unit.INSTANCE;
    }

    /** The body's click actions: 0 reply, 1 delete a message, 2 remove a picked attachment, 3 pick media, 4 pick files, 5 send. */
    public static final class Action implements Action0 {
        public final int kind;
        public final SettingsBody body;
        public final Object item;

        public Action(int kind, SettingsBody body, Object item) {
            this.kind = kind;
            this.body = body;
            this.item = item;
        }

        @Override
        public Object invoke() {
            SettingsBody body = this.body;
            switch (kind) {
                case 0: {
                    // Quotes the message's text at the start of the draft.
                    String text = ((ChatMessage) item).text;
                    // Null or empty text quotes nothing. Every line gets a "> " prefix: text
                    // "a\nb" with draft "x" gives "> a\n> b\nx".
                    if (text != null && !text.isEmpty()) {
                        body.draftText.setValue("> " + text.replace("\n", "\n> ") + "\n" + body.draftText.getValue());
                    }
                    break;
                }
                case 1:
                    // The delete runs on the ordered IO lane, not on the thread that handled the
                    // click.
                    launch(body.scope, () -> body.store.deleteMessage(body.contact, (ChatMessage) item));
                    break;
                case 2: {
                    // A copy without the item replaces the state, so observers see a new list;
                    // remove drops only the first equal entry.
                    ArrayList rest = new ArrayList((List) body.pickedAttachments.getValue());
                    rest.remove(item);
                    body.pickedAttachments.setValue(rest);
                    break;
                }
                case 3:
                    // The media launcher is launched with no input.
                    body.mediaLauncher.launch(null);
                    break;
                case 4:
                    // The file picker allows any MIME type.
                    body.fileLauncher.launch(new String[] {"*/*"});
                    break;
                default: {
                    // Sends the trimmed draft with the picked attachments; nothing to send does nothing.
                    String text = ((String) body.draftText.getValue()).trim();
                    // The attachments are copied before the state is reset, so the launched send
                    // keeps its own list.
                    List attachments = new ArrayList((List) body.pickedAttachments.getValue());
                    if (text.isEmpty() && attachments.isEmpty()) {
                        break;
                    }
                    // The field and the chips clear at once, before the send has run.
                    body.draftText.setValue("");
                    body.pickedAttachments.setValue(new ArrayList());
                    // A blank draft with attachments sends null text: "  " with one file sends
                    // null and a one-item list.
                    String sent = text.isEmpty() ? null : text;
                    launch(body.scope, () -> body.store.sendMessage(body.contact, sent, attachments));
                    break;
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** One IO thread for the chat's actions, so two sends are filed in the order they were made. */
    private static final kotlinx.coroutines.CoroutineDispatcher IN_ORDER = kotlinx.coroutines.Dispatchers.getIO().limitedParallelism(1, null);

    /** Runs work in scope on that thread, after the work launched before it. */
    public static void launch(TaskScope scope, Runnable work) {
        // The lambda ignores its scope and continuation and just calls work, so work runs blocking
        // and holds the lane until it returns.
        kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) scope, IN_ORDER, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, continuation) -> {
                    work.run();
                    return kotlin.Unit.INSTANCE;
                });
    }

    /** Opens a row node (start-arranged, centred vertically); endNode closes it. */
    public static void beginRow(Composer composer, UiModifier modifier) {
        beginNode(composer, RowLayouts.rowPolicy(ChatUtils.ARRANGE_START, Alignments.CENTER_VERTICALLY, composer, 48), modifier);
    }

    /** Opens a column node (top-arranged, start-aligned); endNode closes it. */
    public static void beginColumn(Composer composer, UiModifier modifier) {
        beginNode(composer, ColumnLayouts.columnPolicy(ChatUtils.ARRANGE_TOP, Alignments.START, composer, 0), modifier);
    }

    /**
     * Reads the key hash, the local map and the materialized modifier before opening the node. It
     * then creates a node on insertion or reuses the existing one, and sets the policy, locals,
     * key hash and modifier on it in that order. The caller must close the node with endNode.
     */
    private static void beginNode(Composer composer, Object policy, UiModifier modifier) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        LocalMap localMap = composer.currentLocalMap();
        UiModifier materialized = NodeHelpers.materialize(composer, modifier);
        composer.startReusableNode();
        // inserting is true while the composer builds new slots, so only then is a new node
        // constructed.
        if (composer.inserting) {
            composer.createNode(UiNodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, policy);
        NodeUpdater.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap);
        NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.SET_KEY_HASH);
        NodeUpdater.applyKeyHash(composer, UiNodeSetters.APPLY_KEY_HASH);
        NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
    }

    public static void endNode(Composer composer) {
        // true marks the group as a node group, matching the startReusableNode in beginNode.
        composer.endGroup(true);
    }

    /** A text in the given style and colour (0 for the style's own). */
    public static void text(Composer composer, String text, TextAppearance style, long color) {
        TextBlock.text(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
    }

    /** A clickable row showing label. */
    public static void action(Composer composer, String label, Action0 onClick) {
        // clickable is applied before the 12-unit padding, so the padded area is part of the click
        // target.
        beginRow(composer, LayoutModifiers.paddingAll(UiBuilders.clickable(EmptyModifier.INSTANCE, false, null, onClick, 15), 12.0F));
        text(composer, label, null, 0L);
        endNode(composer);
    }

    /** A single-line text field labelled label, showing value and reporting edits to onChange. */
    public static void textField(Composer composer, String label, String value, ValueCallback onChange) {
        TextFields.textField(value, onChange, null, false, null, null, new ComposeSupport.Label(0, label), null, null, null, null, null, true, 0, 0, null, null, composer, 12582960, 12779520, 8224636);
    }
}
