/*
 * Display helpers that convert dp to whole pixels and read the screen width.
 */
package teldania.helpers;

import android.content.Context;
import android.util.TypedValue;

public class UIHelper {
	public static final int getPixel(Context context, float dp) {
		float px = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
						.getDisplayMetrics());
		// Rounded to the nearest pixel: 7 dp at density 1.5 is 10.5 px and becomes 11.
		return Math.round(px);

	}

	/**
	 * Width of the display in pixels.
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
