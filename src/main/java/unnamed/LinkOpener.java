/*
 * A click handler that picks one of three fixed addresses by kind and passes it with the context
 * to openUrl.
 */
package unnamed;

import android.content.Context;

/** Opens a fixed web page: 1 the app family's site, 2 the app's source, 3 the core library's source. */
public final class LinkOpener implements UnitCallback {
    public static final String FAMILY_URL = "https://family.example";
    public static final String SOURCE_URL = "https://source.example/app";
    public static final String CORE_SOURCE_URL = "https://source.example/core";

    public final Context context;
    public final int kind;

    public LinkOpener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        // Any kind other than 1 or 2, including 3 and 0, opens the core library's source.
        String url = kind == 1 ? FAMILY_URL : kind == 2 ? SOURCE_URL : CORE_SOURCE_URL;
        SettingsScreens.openUrl(context, url);
        return kotlin.Unit.INSTANCE;
    }
}
