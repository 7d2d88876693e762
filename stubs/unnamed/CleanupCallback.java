// Stands in for the UnifiedPush connector's per-instance callbacks (kind 25: tell the app an instance was unregistered).
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class CleanupCallback implements Callback {
    public final int kind;
    public final Context context;

    public CleanupCallback(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object instance) {
        switch (kind) {
            case 25: {
                // The app's own push service gets UNREGISTERED for the instance's token.
                String token = new UnifiedPushStore(context, 1).getConnector((String) instance);
                Intent intent = new Intent("org.unifiedpush.android.connector.UNREGISTERED");
                intent.setPackage(context.getPackageName());
                intent.putExtra("token", token);
                context.sendBroadcast(intent);
                return kotlin.Unit.INSTANCE;
            }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
