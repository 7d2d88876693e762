package unnamed;

/** Button texts and the field label of the generic one-field input dialog. */
public abstract class DialogComposables {
    public static final ContentLambda cancelButtonContent = new ComposeSupport.Label(0, "Cancel");
    public static final ContentLambda confirmButtonContent = new ComposeSupport.Label(0, "OK");
    public static final ContentLambda inputLabel = new ComposeSupport.Label(0, "Text");
    public static final ContentLambda closeButtonContent = new ComposeSupport.Label(0, "Close");
}
