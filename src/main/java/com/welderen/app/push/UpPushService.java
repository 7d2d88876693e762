/*
 * A bound service that hands every binding client a new PushBinder wrapping this service.
 */
package com.welderen.app.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.PushBinder;

public final class UpPushService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return new PushBinder(this);
    }
}
