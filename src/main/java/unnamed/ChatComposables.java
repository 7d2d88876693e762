/*
 * Static label contents for the chat contact dialogs, each built once from a string resource with
 * a null second argument and reused by every dialog that shows it.
 */
package unnamed;

import com.welderen.app.R;

/** Button texts and field labels of the chat's contact dialogs (SMS number, nickname). */
public abstract class ChatComposables {
    public static final ContentLambda cancelButtonContent = new ComposeSupport.Label(R.string.common_cancel, null);
    public static final ContentLambda confirmButtonContent = new ComposeSupport.Label(R.string.common_cancel, null);
    public static final ContentLambda removeButtonContent = new ComposeSupport.Label(R.string.common_remove, null);
    public static final ContentLambda doneButtonContent = new ComposeSupport.Label(R.string.common_cancel, null);
    /**
     * The two field labels for the dialog inputs; the four above are button contents.
     */
    public static final ContentLambda smsNumberLabel = new ComposeSupport.Label(R.string.chat_phone_number, null);
    public static final ContentLambda nicknameLabel = new ComposeSupport.Label(R.string.chat_nickname, null);
}
