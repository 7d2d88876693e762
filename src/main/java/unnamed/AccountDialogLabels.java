/*
 * Holds the shared confirm content as the account dialogs' action button content, in a class that
 * cannot be instantiated.
 */
package unnamed;

/** Content of the plain action button of the account dialogs: the OK text. */
public final class AccountDialogLabels {
    public static final ContentLambda actionButtonContent = ComposeSupport.confirmContent;

    private AccountDialogLabels() {
    }
}
