/*
 * Tests MainApplication.onCreate against WorkManager's test setup. A first start enqueues a daily
 * worker tagged "c12" and an hourly one tagged "c13"; a later start adds none and leaves the run
 * count unchanged. The workers are then run through the test driver: the daily one writes one log
 * line under the FirebaseAnalytics tag, and the hourly one posts a notification only once the
 * stored time is old enough. freshInstall clears PreferenceStore's preferences before each test so
 * each test starts like a new install.
 */
package com.vallavio.game.twentyfortyenght;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.vallavio.game.twentyfortyenght.app.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.PreferenceStore;

/** The app's start, its two periodic workers and the notification. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    private MainApplication app;
    private WorkManager workManager;

    @Before
    public void freshInstall() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        PreferenceStore.INSTANCE.getPrefs().edit().clear().commit();
    }

    /** WorkManager's test driver, so that the test can tell when a worker's delay is over. */
    private void testWorkManager() {
        // This must run before onCreate, so the workers the app enqueues land in the test
        // WorkManager, whose delays the driver can end.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        workManager = WorkManager.getInstance(app);
    }

    private List<WorkInfo> work(String tag) throws Exception {
        return workManager.getWorkInfosByTag(tag).get();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void firstStartEnqueuesBothWorkersSecondStartNothing() throws Exception {
        testWorkManager();
        app.onCreate();
        // With the preferences cleared, the start leaves night mode following the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        List<WorkInfo> daily = work("c12");
        List<WorkInfo> hourly = work("c13");
        assertEquals(1, daily.size());
        assertEquals(1, hourly.size());
        // The repeat intervals come out as 86,400,000 ms for the daily worker and 3,600,000 ms for
        // the hourly one.
        assertEquals(TimeUnit.DAYS.toMillis(1), daily.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(TimeUnit.HOURS.toMillis(1), hourly.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        // On a device WorkManager hands them to the system's job scheduler, which runs them in its declared service
        ServiceInfo jobService = app.getPackageManager().getServiceInfo(new ComponentName(app, SystemJobService.class), 0);
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, jobService.permission);
        assertTrue(jobService.isEnabled());
        // firstUse is the run count after the first start; the second start must leave it as it
        // is.
        long firstUse = PreferenceStore.INSTANCE.getRunCount();

        // The clock moves on a minute before the second start; each tag still has exactly one work
        // entry, so the existing work was not enqueued again.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        app.onCreate();
        assertEquals(1, work("c12").size());
        assertEquals(1, work("c13").size());
        assertEquals(firstUse, PreferenceStore.INSTANCE.getRunCount());
    }

    @Test
    public void dailyWorkerLogsItsEvent() throws Exception {
        testWorkManager();
        app.onCreate();
        int before = ShadowLog.getLogsForTag("FirebaseAnalytics").size();
        // The test WorkManager runs work synchronously, so ending the initial delay runs the
        // worker at once, and the log count can be checked right after.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work("c12").get(0).getId());
        assertEquals(before + 1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }

    @Test
    public void notifyWorkerPostsNotificationOpeningSplashAfterADay() throws Exception {
        testWorkManager();
        app.onCreate();
        WorkInfo hourly = work("c13").get(0);
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(hourly.getId());
        // The first run, right after the start, posts nothing.
        assertEquals(0, shadowOf(notifications()).size());

        // A time three days and one second in the past is stored, so the next period posts one
        // notification whose title is not_title_k formatted with 3.
        PreferenceStore.INSTANCE.getPrefs().edit()
                .putLong("", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3) - 1000).commit();
        // setPeriodDelayMet runs the periodic worker's next period, which now sees the old stored
        // time.
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(hourly.getId());
        assertEquals(1, shadowOf(notifications()).size());
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.not_title_k, 3L),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(notification.contentIntent);
        // The content intent's saved Intent names SplashActivity, and FLAG_AUTO_CANCEL makes a tap
        // remove the notification.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }
}
