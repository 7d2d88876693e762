/*
 * Holds shared, prebuilt labels for the one-field input dialog, each a ComposeSupport.Label around
 * a string resource, created once at class load. Being abstract with only static fields, the class
 * is never instantiated.
 */
package unnamed;

import com.welderen.app.R;

/** Button texts and the field label of the generic one-field input dialog. */
public abstract class DialogComposables {
    public static final ContentLambda cancelButtonContent = new ComposeSupport.Label(R.string.common_cancel, null);
    public static final ContentLambda confirmButtonContent = new ComposeSupport.Label(R.string.common_ok, null);
    public static final ContentLambda inputLabel = new ComposeSupport.Label(R.string.common_text, null);
    public static final ContentLambda closeButtonContent = new ComposeSupport.Label(R.string.common_close, null);
}
