/*
 * Builds a message's long-press menu when invoked with a composer, and runs the entry that is
 * picked. invoke adds up to three SettingsBody.action entries in a fixed order, each holding an
 * Item that points back to this menu. When tapped, the Item closes the menu through menuOpen and
 * then copies, replies or deletes. The three-argument invoke ignores its column scope and defers
 * to the two-argument one, which always returns Unit.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.welderen.app.R;

/**
 * The long-press menu of a message: Copy (only when the message has text), Reply and Delete. Each
 * item closes the menu first.
 */
public final class MessageMenuItems implements Function2, ContentLambda {
    /**
     * String resource ids, resolved through ResourceText.stringResource on each composition.
     */
    public static final int LABEL_COPY = R.string.common_copy;
    public static final int LABEL_REPLY = R.string.chat_reply;
    public static final int LABEL_DELETE = R.string.common_delete;

    /**
     * text is what Copy puts on the clipboard, and null hides that entry; copiedText is the toast
     * shown after copying.
     */
    public final String text;
    public final Context context;
    public final String copiedText;
    public final Action0 onReply;
    public final Action0 onDelete;
    /**
     * The menu's shared open flag; every Item sets it to false.
     */
    public final ObservableState menuOpen;

    public MessageMenuItems(String text, Context context, String copiedText, Action0 onReply, Action0 onDelete, ObservableState menuOpen) {
        this.text = text;
        this.context = context;
        this.copiedText = copiedText;
        this.onReply = onReply;
        this.onDelete = onDelete;
        this.menuOpen = menuOpen;
    }

    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // Each branch opens and closes its own replace group (key 1 holds the Copy entry, key 2 is
        // empty), so Reply and Delete follow exactly one group whether or not text is null.
        if (text != null) {
            composer.startReplaceGroup(1);
            SettingsBody.action(composer, ResourceText.stringResource(LABEL_COPY, composer), new Item(0, this));
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(2);
            composer.endGroup(false);
        }
        SettingsBody.action(composer, ResourceText.stringResource(LABEL_REPLY, composer), new Item(1, this));
        SettingsBody.action(composer, ResourceText.stringResource(LABEL_DELETE, composer), new Item(2, this));
        return kotlin.Unit.INSTANCE;
    }

    /** One menu item: 0 copy, 1 reply, 2 delete. */
    public static final class Item implements Action0 {
        public final int kind;
        public final MessageMenuItems menu;

        public Item(int kind, MessageMenuItems menu) {
            this.kind = kind;
            this.menu = menu;
        }

        @Override
        public Object invoke() {
            MessageMenuItems menu = this.menu;
            menu.menuOpen.setValue(Boolean.FALSE);
            // Any kind other than 0 or 1, including 2, deletes.
            switch (kind) {
                // Copy: ClipboardCopier puts the text on the platform clipboard; started undispatched, it runs here.
                case 0: {
                    // The clipboard manager is fetched from the menu's context each time Copy is
                    // tapped.
                    PlatformClipboard clipboard = new PlatformClipboard(new AndroidClipboardManager((ClipboardManager) menu.context.getSystemService(Context.CLIPBOARD_SERVICE)));
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.UNDISPATCHED, (scope, continuation) -> new ClipboardCopier(clipboard, menu.text, 0).send(continuation));
                    // The toast shows copiedText, not the copied message, and appears as soon as
                    // the launch returns.
                    Toast.makeText(menu.context, menu.copiedText, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 1:
                    menu.onReply.invoke();
                    break;
                default:
                    menu.onDelete.invoke();
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
