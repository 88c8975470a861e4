/*
 * Reads the system screen brightness and sets a brightness for one activity's window only.
 */
package teldania.hardware;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessSetting {
	private Activity activity;
	
	public BrightnessSetting(Activity activity) {
		this.activity = activity;
	}
	
	public void setBrightness(final int value) {
		final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
		// Takes a percentage: 75 gives 0.75 on the window's scale, and the system setting is left
		// unchanged.
		layoutParams.screenBrightness = value / 100F;
		activity.getWindow().setAttributes(layoutParams);
	}

	public int getBrighness() {
		// Stays -1 when the setting is not found. Otherwise the value is on the system's scale,
		// not the percentage setBrightness takes.
		int level = -1;
		try {
			level = Settings.System.getInt(activity.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS);
		} catch (final Settings.SettingNotFoundException e) {
		}
		return level;
	}
}
