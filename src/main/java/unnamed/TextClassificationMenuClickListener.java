/*
 * Handles a text-selection menu click in one of two ways chosen by kind. Kind 0 passes the clicked
 * action's id to the menu state's click handler. Any other kind launches a TextClassification's
 * intent through a PendingIntent. Both paths report the click as handled.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextClassificationMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Object receiver;
    public final Object data;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch(this.kind){
            case 0:{
                TextMenuState menuState = (TextMenuState)this.receiver;
                MenuAction action = (MenuAction)this.data;
                menuState.clickHandler.invoke(action.id);
                return true;
            }
            default:{
                Context context = (Context)this.receiver;
                TextClassification textClassification = (TextClassification)this.data;
                String string = textClassification.getText();
                // The request code is the text's hash, or 0 for null text, so clicks on the same
                // text share one PendingIntent slot, whose extras FLAG_UPDATE_CURRENT replaces.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, (string != null ? string.hashCode() : 0), textClassification.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // On API 34 and above, the send carries options from ActivityOptionsHelper and a
                // cancelled intent is only logged. Below 34, the cancellation propagates to the
                // caller.
                if(Build.VERSION.SDK_INT >= 34){
                    try{
                        pendingIntent.send(ActivityOptionsHelper.withBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                    }
                    catch(PendingIntent.CanceledException e){
                        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                    }
                    
                }
                else {
                    try{
                        pendingIntent.send();
                    }
                    catch(PendingIntent.CanceledException e){
                        // the listener cannot declare the checked exception, so it is rethrown unchecked
                        throw sneakyThrow(e);
                    }
                }

                return true;
            }
        }
    }

    /**
     * The cast to T is erased at runtime, so the checked exception is thrown as is without
     * wrapping. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 0 selects the menu-action path; every other value selects the classification path.
     */
    public final int kind;

    public TextClassificationMenuClickListener(int kind, Object receiver, Object data){
        this.kind = kind;
        this.receiver = receiver;
        this.data = data;
    }
}
