/*
 * A WorkManager coroutine worker that builds a fresh controller from the application context,
 * refreshes the inbox, then always reports success unless the refresh throws.
 */
package com.welderen.app.push;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

import unnamed.WeldeRenController;

public final class BackgroundCheckWorker extends CoroutineWorker {
    public BackgroundCheckWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    /** The background check: the inbox refresh of the stored account. */
    @Override
    public Object doWork(Continuation continuation) {
        new WeldeRenController(getApplicationContext()).refreshInbox();
        return Result.success();
    }
}
