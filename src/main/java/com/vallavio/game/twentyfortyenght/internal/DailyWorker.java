/*
 * Logs one analytics event each time WorkManager runs it and then reports success. The constructor
 * that takes a Context unwraps the application context and hands off to the one that takes an
 * Application.
 */
package com.vallavio.game.twentyfortyenght.internal;

import android.app.Application;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ui.Analytics;
import app.ui.Preconditions2;
import app.ui.Strings;

public final class DailyWorker extends Worker {
    public DailyWorker(Application application, WorkerParameters workerParams) {
        super(application, workerParams);

        Preconditions2.checkNotNullParameter(application, Strings.of(""));
        Preconditions2.checkNotNullParameter(workerParams, Strings.of(""));
    }

    // WorkManager's default factory builds workers through this constructor
    public DailyWorker(Context context, WorkerParameters workerParams) {
        // The cast assumes that getApplicationContext returns the Application object, which is the
        // case for a normal app process.
        this((Application) context.getApplicationContext(), workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Analytics analytics = Analytics.INSTANCE;
        // Only the event name is passed, and the remaining arguments are filled in by the helper's
        // default-argument form.
        Analytics.track$default(analytics, Strings.of(""), null, 2, null);

        // Success is returned whatever happens with tracking, so WorkManager never retries or
        // reschedules this run because of it.
        ListenableWorker.Result result = ListenableWorker.Result.success();
        Preconditions2.checkNotNullExpressionValue(result, Strings.of(""));
        return result;
    }
}
