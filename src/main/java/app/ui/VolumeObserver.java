package app.ui;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public float lastVolume;
    public final ProgressListener listener;
    public final RatioCalculator normalizer;

    public VolumeObserver(Handler handler, Context ctx, RatioCalculator mapper, ProgressListener progressListener) {
        super(handler);
        this.context = ctx;
        this.audioManager = (AudioManager) ctx.getSystemService("audio");
        this.normalizer = mapper;
        this.listener = progressListener;
    }

    public void register() {
        this.lastVolume = readVolume();
        notifyListener();
        this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        this.context.getContentResolver().unregisterContentObserver(this);
    }

    public final boolean isVolumeChanged(float candidate) {
        return candidate != this.lastVolume;
    }

    public final float readVolume() {
        return this.normalizer.ratio(this.audioManager.getStreamVolume(3), this.audioManager.getStreamMaxVolume(3));
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float candidate = readVolume();
        if (isVolumeChanged(candidate)) {
            this.lastVolume = candidate;
            notifyListener();
        }
    }

    public final void notifyListener() {
        this.listener.onProgressChanged(this.lastVolume);
    }
}
