package teldania.image.processing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ImageHelper {
	/**
	 * Draws the view into a new bitmap of the view's size.
	 */
	public static Bitmap loadBitmapFromView(View view) {
		// createBitmap throws when width or height is 0, so the view must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
