/*
 * Static helpers that build and launch Android intents for sharing the app, sending a bug report,
 * opening the store page and opening the app's settings. captureScreenshot draws a view's visible
 * window area into a JPEG in the external cache and returns a Uri other apps can read.
 * shareScreenshot puts that Uri, together with text from buildDeviceInfo, into a mail intent. A
 * failed capture is logged and yields null, and the mail is then sent without an attachment.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.vallavio.game.twentyfortyenght.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class ShareHelper {

    /**
     * Format passed to compress in captureScreenshot, so every saved screenshot is a JPEG.
     */
    public static final Bitmap.CompressFormat IMAGE_FORMAT = Bitmap.CompressFormat.JPEG;

    public static void shareBugReport(Context context, Uri uri, long versionCode, String versionName) {
        Intent intent = new Intent();
        intent.setAction(Strings.decode(Intent.ACTION_SEND));
        // The body string is formatted with the version code, the version name and the package
        // name, in that order.
        intent.putExtra(Strings.decode(Intent.EXTRA_TEXT), context.getString(R.string.bug_report_body, versionCode, versionName, context.getPackageName()));
        intent.putExtra(Strings.decode(Intent.EXTRA_STREAM), uri);
        intent.setType(Strings.decode("image/jpeg"));
        context.startActivity(Intent.createChooser(intent, context.getText(R.string.action_share_bug_report)));
    }

    /**
     * On NameNotFoundException a decoded fallback string is returned instead of throwing.
     */
    public static String getVersionCode(Context context) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return Integer.toString(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return Strings.decode("");
        }
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Strings.decode(Intent.ACTION_SEND));
        intent.setType(Strings.decode(ClipDescription.MIMETYPE_TEXT_PLAIN));
        String packageName = context.getPackageName();
        // The sharing text is formatted with this app's package name.
        intent.putExtra(Strings.decode(Intent.EXTRA_TEXT), context.getString(R.string.app_sharing_text, packageName));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.action_share_bug_report)));
    }

    /**
     * Returns null straight away for a null view, without creating any directory or file.
     */
    public static Uri captureScreenshot(Context context, View view, String prefix, boolean notify) {
        if (view == null) {
            return null;
        } else {
            // Locale.US keeps the timestamp digits the same whatever the device locale is.
            String timeStamp = (new SimpleDateFormat(Strings.decode(""), Locale.US)).format(new Date());
            String fileName = Strings.decode("") + prefix + Strings.decode("") + timeStamp + Strings.decode("b15");
            File imageDirectory = new File(context.getExternalCacheDir(), Strings.decode(""));
            if (!imageDirectory.exists()) {
                imageDirectory.mkdir();
            }

            File imageFile = new File(imageDirectory, fileName);

            try {
                // If the file already exists, this leaves it in place, and the stream opened below
                // overwrites its contents.
                imageFile.createNewFile();
                Rect visibleRect = new Rect();
                // The bitmap is sized to the visible frame. A frame from (0,63) to (1080,2220)
                // gives a 1080 by 2157 bitmap, and translating by (0,-63) moves the frame's top
                // row onto bitmap row 0.
                view.getWindowVisibleDisplayFrame(visibleRect);
                int x = visibleRect.left;
                int y = visibleRect.top;
                Bitmap bitmap = Bitmap.createBitmap(visibleRect.right - x, visibleRect.bottom - y, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // save and restore keep the translation from affecting anything else drawn on this
                // canvas.
                canvas.save();
                canvas.translate(-x, -y);
                view.draw(canvas);
                canvas.restore();
                Uri fileUri;
                FileOutputStream fos = new FileOutputStream(imageFile);

                try {
                    // Quality 100 is the highest setting for JPEG.
                    bitmap.compress(IMAGE_FORMAT, 100, fos);
                    fos.flush();
                    fos.close();
                    if (Build.VERSION.SDK_INT >= 24) {
                        fileUri = FileProvider.getUriForFile(context, Strings.decode("b16"), imageFile);
                    } else {
                        fileUri = Uri.fromFile(imageFile);
                    }
                    // Only the notify path shows a toast and asks the media scanner to index the
                    // file.
                    if (notify) {
                        Toast.makeText(context, R.string.screenshot_saved, Toast.LENGTH_SHORT).show();
                        Intent fileSystemIntent = new Intent(Strings.decode(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                        fileSystemIntent.setData(fileUri);
                        view.getContext().sendBroadcast(fileSystemIntent);
                    }

                    return fileUri;
                } finally {
                    fos.flush();
                    fos.close();
                }
            } catch (Throwable throwable) {
                ViewUtils.logErrorMessage(throwable, new Function0<String>() {
                    @Override
                    public final String invoke() {
                        return Strings.decode("");
                    }
                });
            }
            return null;
        }
    }

    public static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        Uri storeUri;
        try {
            // Tries the store link first, formatted with the package name.
            storeUri = Uri.parse(context.getString(R.string.play_store_link, packageName));
            context.startActivity(new Intent(Strings.decode(Intent.ACTION_VIEW), storeUri));
        } catch (ActivityNotFoundException e) {
            // No store app can handle the link, so fall back to the web page.
            storeUri = Uri.parse(context.getString(R.string.play_store_web_link, packageName));
            context.startActivity(new Intent(Strings.decode(Intent.ACTION_VIEW), storeUri));
        }
    }

    /**
     * Joins the version code, SDK_INT, the device name and the screen info, with decoded
     * separators around each part.
     */
    public static String buildDeviceInfo(Context context) {
        String deviceName = getDeviceName();
        String screenInfo = getScreenInfo(context);
        return Strings.decode("") + getVersionCode(context) + Strings.decode("") + Build.VERSION.SDK_INT + Strings.decode("") + deviceName + Strings.decode("") + screenInfo + Strings.decode("");
    }

    public static void shareScreenshot(Context context, View view) {
        String email = context.getString(R.string.bug_tracker_email);
        String subject = context.getString(R.string.bug_report_subject);
        String title = context.getString(R.string.action_send_bug_report);
        // notify is false here, so capturing for a bug report shows no toast and does not trigger
        // a media scan.
        final Uri screenshotUri = captureScreenshot(context, view, Strings.decode(""), false);
        ViewUtils.logError(new Function0<String>() {
            @Override
            public final String invoke() {
                return Strings.decode("") + String.valueOf(screenshotUri);
            }
        });
        // SENDTO with a mailto Uri limits the chooser to apps that handle email addresses.
        Intent intent = new Intent(Strings.decode(Intent.ACTION_SENDTO), Uri.fromParts(Strings.decode("mailto"), email, null));
        intent.putExtra(Strings.decode(Intent.EXTRA_SUBJECT), subject);
        intent.putExtra(Strings.decode(Intent.EXTRA_TEXT), buildDeviceInfo(context));
        if (screenshotUri != null) {
            intent.putExtra(Strings.decode(Intent.EXTRA_STREAM), screenshotUri);
            // SENDTO does not grant the stream by itself: the chosen app reads it through the clip
            intent.setClipData(ClipData.newRawUri(null, screenshotUri));
            // This read grant covers the Uri in the clip data set above.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        context.startActivity(Intent.createChooser(intent, title));
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        // Produces the manufacturer and model separated by a space, followed by the product.
        return manufacturer + " " + model + Strings.decode("") + product + Strings.decode("");
    }

    /**
     * Reports the default display's pixel width, height and density, for example 1080, 2220 and
     * 2.75, joined by decoded separators.
     */
    public static String getScreenInfo(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Strings.decode(Context.WINDOW_SERVICE));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display windowDisplay = windowManager.getDefaultDisplay();
        windowDisplay.getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float pixelDensity = displayMetrics.density;
        return screenWidth + Strings.decode("") + screenHeight + Strings.decode("") + pixelDensity + Strings.decode("");
    }

    /**
     * Opens the system details page for this package. If no activity handles it, the exception
     * message is shown in a toast instead.
     */
    public static void openPackageDetails(Context context) {
        try {
            String packageId = context.getPackageName();
            Uri intentUri = Uri.fromParts(Strings.decode("package"), packageId, null);
            Intent intent = new Intent(Strings.decode(Settings.ACTION_APPLICATION_DETAILS_SETTINGS), intentUri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static Uri captureScreenshotAndNotify(Activity activity, View view, String prefix) {
        return captureScreenshot(activity, view, prefix, true);
    }
}
