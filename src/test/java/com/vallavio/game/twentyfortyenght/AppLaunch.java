/*
 * Walks the app's start-up chain. It resolves the launcher activity from the package manager,
 * builds and sets up each activity in turn, and saves a picture of its window. It then takes the
 * activity that screen started as the next one, until a HomeActivity appears. Between screens it
 * waits in 100 ms steps of looper time, up to ten seconds, for the activity to finish or start
 * another. The screen counter prefixes each file name, so the PNGs sort in the order the screens
 * appeared.
 */
package com.vallavio.game.twentyfortyenght;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.vallavio.game.twentyfortyenght.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric the way Android does: the Application, then the manifest's launcher activity,
 * followed from screen to screen until the home screen shows. Writes a PNG of each screen under target/screens.
 * Not part of the test suite; run it with {@code mvn -B -q test -Dtest=AppLaunch}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {
    private final File screens = new File("target/screens");

    @Test
    public void launchUntilHome() throws IOException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The found package and class are set on the launcher Intent itself, so it keeps
        // ACTION_MAIN and CATEGORY_LAUNCHER the way a real launch does; an empty query result
        // throws at get(0).
        Intent next = launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        screens.mkdirs();
        // next is never null inside the loop because the assertion at the bottom fails first, so
        // the loop ends only through the HomeActivity return or a failure.
        for (int screen = 1; next != null; screen++) {
            Activity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            write(activity, screen + "-" + activity.getClass().getSimpleName() + ".png");
            if (activity instanceof HomeActivity) {
                return;
            }
            // peekNextStartedActivity looks without consuming, which leaves the Intent queued for
            // getNextStartedActivity below; 100 steps of 100 ms allow delays of up to ten seconds
            // of looper time.
            for (int i = 0; i < 100 && !activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(activity.getClass().getSimpleName() + " opened no further screen", next);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The Intent carries only the class name as a string, so the class is loaded by name;
            // a missing class becomes an IllegalStateException that keeps its cause.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void write(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that was never measured has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing the decor view paints the whole window into the bitmap; the class's NATIVE
        // graphics mode is what lets this draw real pixels.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
