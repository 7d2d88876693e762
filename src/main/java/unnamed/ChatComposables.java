package unnamed;

/** Button texts and field labels of the chat's contact dialogs (SMS number, nickname). */
public abstract class ChatComposables {
    public static final ContentLambda cancelButtonContent = new ComposeSupport.Label(0, "Cancel");
    public static final ContentLambda confirmButtonContent = new ComposeSupport.Label(0, "Cancel");
    public static final ContentLambda removeButtonContent = new ComposeSupport.Label(0, "Remove");
    public static final ContentLambda doneButtonContent = new ComposeSupport.Label(0, "Cancel");
    public static final ContentLambda smsNumberLabel = new ComposeSupport.Label(0, "Phone number");
    public static final ContentLambda nicknameLabel = new ComposeSupport.Label(0, "Nickname");
}
