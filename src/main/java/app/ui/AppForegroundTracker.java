package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
	@SuppressLint("StaticFieldLeak")
	public static AppForegroundTracker instance = new AppForegroundTracker();

	public BackgroundListener listener;
	public boolean enabled;
	public boolean background;

	public void reset() {
		this.enabled = false;
		this.background = false;
		this.listener = null;
	}

	public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo() {
		ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(appProcessInfo);
		return appProcessInfo;
	}

	public void setListener(BackgroundListener listener) {
		this.listener = listener;
	}

	public static AppForegroundTracker getInstance() {
		return instance;
	}

	public final void updateViewVisibility() {
		boolean foreground = !this.background;
		for (AdPresenter presenter : ListenerSet.getInstance().getAll()) {
			presenter.getRenderer().onForegroundChanged(foreground);
		}
	}
	
	public void register(Context context) {
		if (context instanceof Application)
			((Application) context).registerActivityLifecycleCallbacks(this);
	}

	public final void setBackground(boolean background) {
		if (this.background == background) 
			return;
		
		this.background = background;
		if (this.enabled) {
			updateViewVisibility();
			if (this.listener != null) {
				this.listener.onBackgroundChanged(!background);
			}
		}
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	public void onActivityDestroyed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
		if (Build.VERSION.SDK_INT >= 16) {
			boolean activityActive = getRunningAppProcessInfo().importance != 100;
			boolean hasAdWithInput = true;
			
			for (AdPresenter presenter : ListenerSet.getInstance().getTracked()) {
				if (!presenter.isActive()) {
					continue;
				}
				
				View view = presenter.getView();
				if (view == null || !view.hasWindowFocus()) {
					continue;
				}
				
				hasAdWithInput = false;
			}

			setBackground(activityActive && hasAdWithInput);
		}
	}

	public void onActivityResumed(Activity activity) {
		setBackground(false);
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void enable() {
		this.enabled = true;
		this.background = false;
		updateViewVisibility();
	}

	public interface BackgroundListener {
		void onBackgroundChanged(boolean background);
	}
}
