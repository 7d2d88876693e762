package com.welderen.app.push;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

public final class BackgroundCheckWorker extends CoroutineWorker {
    public BackgroundCheckWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }
}
