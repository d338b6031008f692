/*
 * Starts the application. On creation it tracks activity lifecycle states and sets up the
 * preference store, night mode, the RxJava error handler and the ad configuration. While a stored
 * boolean flag is still false, it also schedules two periodic background jobs: a daily DailyWorker
 * and an hourly NotifyWorker. NotifyWorker posts a notification that counts the whole days since
 * the timestamp stored in PreferenceStore. FlagSetter writes the flag through prefStore.edit
 * before the jobs are enqueued, so later launches skip scheduling. WorkManager logging is
 * configured through the Configuration.Provider interface.
 */
package com.vallavio.game.twentyfortyenght;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallavio.game.twentyfortyenght.app.SplashActivity;
import com.vallavio.game.twentyfortyenght.internal.DailyWorker;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import app.ui.ActivityHelper;
import app.ui.AdConfig;
import app.ui.BaseApplication;
import androidx.core.content.ContextCompat;
import app.ui.DaggerAppComponent;
import androidx.lifecycle.Lifecycle;
import app.ui.MembersInjector;
import androidx.core.app.NotificationCompat;
import androidx.work.PeriodicWorkRequest;
import app.ui.PreferenceStore;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import app.ui.Strings;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainApplication extends BaseApplication implements Configuration.Provider {
    static {
        String unused = Strings.get("");
    }

    @Override
    public MembersInjector<? extends BaseApplication> applicationInjector() {
        // Builds the dependency-injection component for this application instance and returns it
        // as the members injector.
        MembersInjector<MainApplication> injector = DaggerAppComponent.builder().create(this);
        return injector;
    }

    public MainApplication() {
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // With a minimum logging level of INFO, WorkManager drops its debug and verbose messages.
        Configuration.Builder builder = new Configuration.Builder();
        builder.setMinimumLoggingLevel(Log.INFO);
        Configuration build = builder.build();
        return build;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is registered at the start of onCreate, so every activity created afterwards is
        // recorded by ActivityStateTracker.
        registerActivityLifecycleCallbacks(ActivityStateTracker.instance);
        PreferenceStore prefStore = PreferenceStore.INSTANCE;
        // The store is given the application before any of the preference calls below.
        prefStore.setApplication(this);
        // Below API 29, night mode follows migrateLegacyPrefs: true gives MODE_NIGHT_YES (2) and
        // false gives MODE_NIGHT_NO (1). From API 29 on, -1 is MODE_NIGHT_FOLLOW_SYSTEM.
        if (Build.VERSION.SDK_INT < 29) {
            AppCompatDelegate.setDefaultNightMode(PreferenceStore.migrateLegacyPrefs() ? 2 : 1);
        } else {
            AppCompatDelegate.setDefaultNightMode(-1);
        }
        prefStore.initTimestamp();
        // Stores the current wall-clock time on every onCreate, and NotifyWorker measures elapsed
        // days from this value.
        prefStore.setRunCount(System.currentTimeMillis());
        // Replaces RxJava's global error handler, so errors that cannot be delivered reach
        // ErrorIgnorer instead of the default handler.
        RxJavaPlugins.setErrorHandler(ErrorIgnorer.instance);
        AdConfig.INSTANCE.init(this);
        // The flag under key c11 defaults to false, so scheduling runs until FlagSetter has stored
        // true. enqueue adds new work on each call, so this flag is what keeps later launches from
        // adding the jobs again.
        if (!PreferenceStore.getBoolean$default(prefStore, Strings.get("c11"), false, 2, null)) {
            prefStore.edit(FlagSetter.instance);
            WorkManager workScheduler = WorkManager.getInstance(this);
            // DailyWorker repeats every day, first runs about 10 seconds after it is enqueued, and
            // is tagged c12.
            PeriodicWorkRequest periodicRequest = new PeriodicWorkRequest.Builder(DailyWorker.class, 1, TimeUnit.DAYS).setInitialDelay(10, TimeUnit.SECONDS).addTag(Strings.get("c12")).build();
            workScheduler.enqueue(periodicRequest);
            WorkManager workScheduler2 = WorkManager.getInstance(this);
            // NotifyWorker repeats hourly with a 10-second flex window at the end of each period.
            // It has a 5-second initial delay and is tagged c13.
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NotifyWorker.class, 1, TimeUnit.HOURS, 10, TimeUnit.SECONDS).setInitialDelay(5, TimeUnit.SECONDS).addTag(Strings.get("c13")).build();
            workScheduler2.enqueue(request);
        }
    }

    /**
     * Records each activity's latest lifecycle state in a WeakHashMap, so entries do not keep
     * finished activities in memory.
     */
    public static final class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {
        public static final ActivityStateTracker instance = new ActivityStateTracker();
        /**
         * Set once, when the class is initialised, from the entries the map holds at that moment.
         * Later callbacks do not recompute it.
         */
        public static final boolean noStartedActivities;

        public static final WeakHashMap<Activity, Lifecycle.State> activityStates = new WeakHashMap();

        static {
            Map startedActivities = new LinkedHashMap();

            for (Map.Entry entry : ActivityStateTracker.activityStates.entrySet()) {
                if (((Lifecycle.State) entry.getValue()).isAtLeast(Lifecycle.State.STARTED)) {
                    startedActivities.put(entry.getKey(), entry.getValue());
                }
            }
            noStartedActivities = startedActivities.isEmpty();
        }

        public final boolean hasNoStartedActivities() {
            return ActivityStateTracker.noStartedActivities;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Each created activity is handed to ActivityHelper and then recorded as CREATED.
            ActivityHelper.INSTANCE.attach(activity);
            ActivityStateTracker.activityStates.put(activity, Lifecycle.State.CREATED);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStateTracker.activityStates.put(activity, Lifecycle.State.DESTROYED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Pausing drops a resumed activity back to STARTED, and stopping drops it to CREATED.
            // This mirrors the androidx Lifecycle state order.
            ActivityStateTracker.activityStates.put(activity, Lifecycle.State.STARTED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityStateTracker.activityStates.put(activity, Lifecycle.State.RESUMED);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ActivityStateTracker.activityStates.put(activity, Lifecycle.State.STARTED);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            ActivityStateTracker.activityStates.put(activity, Lifecycle.State.CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    public static final class NotifyWorker extends Worker {
        @Override
        public Result doWork() {
            long runCount = PreferenceStore.INSTANCE.getRunCount();
            long passedTimestamp = System.currentTimeMillis() - runCount;
            // Elapsed days are truncated. For example, 36 hours since the stored time gives 1 and
            // posts a notification, while 23 hours gives 0 and posts nothing.
            long daysSinceFirstUsed = TimeUnit.MILLISECONDS.toDays(passedTimestamp);
            new SimpleDateFormat(Strings.get(""), Locale.US);
            ActivityStateTracker.instance.hasNoStartedActivities();
            if (daysSinceFirstUsed > 0) {
                Context applicationContext = getApplicationContext();
                // ContextCompat returns null when the service is unavailable, and that case ends
                // in a NullPointerException instead of a result.
                Object systemService = ContextCompat.getSystemService(applicationContext, NotificationManager.class);
                if (systemService != null) {
                    NotificationManager manager = (NotificationManager) systemService;
                    // Notification channels exist only from API 26. The platform accepts creating
                    // the channel with the same id c14 on every run.
                    if (Build.VERSION.SDK_INT >= 26) {
                        manager.createNotificationChannel(new NotificationChannel(Strings.get("c14"), Strings.get(""), NotificationManager.IMPORTANCE_DEFAULT));
                    }
                    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // From API 23 the PendingIntent is also marked immutable. FLAG_CANCEL_CURRENT
                    // cancels any earlier intent with request code 10001 before this one is
                    // created.
                    int i = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT;
                    PendingIntent pendingInt = PendingIntent.getActivity(getApplicationContext(), 10001, intent, i);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), Strings.get("c14"));
                    builder.setSmallIcon(R.mipmap.ic_splash);
                    // The title string takes the day count, for example 3 after three full days.
                    builder.setContentTitle(getApplicationContext().getString(R.string.not_title_k, Long.valueOf(daysSinceFirstUsed)));
                    builder.setContentText(getApplicationContext().getString(R.string.not_subtitle_k));
                    builder.setPriority(0);
                    // Tapping the notification opens SplashActivity, reusing it if it is already
                    // on top. Auto-cancel then dismisses the notification.
                    builder.setContentIntent(pendingInt);
                    builder.setAutoCancel(true);
                    Notification notification = builder.build();
                    manager.notify(Strings.get(""), 1, notification);
                } else {
                    throw new NullPointerException();
                }
            }
            // Success is returned whether or not a notification was posted, so the periodic
            // schedule continues.
            Result success = Result.success();
            return success;
        }

        public NotifyWorker(Context appContext, WorkerParameters params) {
            super(appContext, params);
        }
    }

    // Global Rx error handler that discards every error it receives.
    public static final class ErrorIgnorer implements Consumer<Throwable> {
        public static final ErrorIgnorer instance = new ErrorIgnorer();

        public ErrorIgnorer() {
        }

        @Override
        public final void accept(Throwable t) {
        }
    }

    // Preferences edit callback that stores a boolean flag set to true.
    public static final class FlagSetter extends Lambda implements Function1 {
        public static final FlagSetter instance = new FlagSetter();

        public FlagSetter() {
            // super(1) declares a Kotlin function arity of one argument.
            super(1);
        }

        public final void setFlag(SharedPreferences.Editor receiver) {
            receiver.putBoolean(Strings.get("c11"), true);
        }

        @Override
        public Object invoke(Object arg){
            // The argument must be a SharedPreferences.Editor, or the cast throws
            // ClassCastException. Unit is returned because Kotlin functions without a value
            // require it.
            setFlag((SharedPreferences.Editor) arg);
            return Unit.INSTANCE;
        }
    }
}
