package app.ui;

import android.content.Context;
import android.os.Handler;

public class ProgressController implements ProgressListener, AppForegroundTracker.BackgroundListener {
    public static ProgressController instance;
    public float progress = 0;
    public ListenerSet listeners;
    public final HandlerFactory handlerFactory;
    public final SettingsStore settings;
    public VolumeObserver ticker;

    public ProgressController(HandlerFactory factory, SettingsStore settings) {
        this.handlerFactory = factory;
        this.settings = settings;
    }

    public static ProgressController getInstance() {
        if (instance == null) {
            SettingsStore settings = new SettingsStore();
            HandlerFactory factory = new HandlerFactory();
            instance = new ProgressController(factory, settings);
        }
        return instance;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        for (AdPresenter value : getListeners().getValues()) {
            value.getRenderer().setProgress(progress);
        }
    }

    @Override
    public void onBackgroundChanged(boolean inBackground) {
        if (inBackground) {
            PauseController.getInstance().resume();
        } else {
            PauseController.getInstance().pause();
        }
    }

    public final ListenerSet getListeners() {
        if (listeners == null) listeners = ListenerSet.create();
        return listeners;
    }

    public void start() {
        AppForegroundTracker.getInstance().setListener(this);
        AppForegroundTracker.getInstance().enable();
        PauseController.getInstance().resume();
        ticker.register();
    }

    public void init(Context context) {
        RatioCalculator calculator = settings.getRatioCalculator();
        ticker = handlerFactory.create(new Handler(), context, calculator, this);
    }

    public void stop() {
        PauseController.getInstance().stop();
        AppForegroundTracker.getInstance().reset();
        ticker.unregister();
    }

    public float getProgress() {
        return progress;
    }
}
