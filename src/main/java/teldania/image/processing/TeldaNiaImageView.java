/*
 * Keeps one Matrix as the image matrix: cover() resets it to scale-and-centre whenever the
 * drawable or the view size changes, and the gesture listeners then edit that same matrix in place
 * with postTranslate and postScale. The moved flag links the two paths: any drag or pinch sets it,
 * and after that cover() leaves the matrix alone until setImageDrawable clears it for a new image.
 * Touch events reach the two detectors only while the view is clickable.
 */
package teldania.image.processing;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An image view whose image starts scaled to cover the view, centred, and can then be dragged and
 * pinch-zoomed through its image matrix; a double tap is reported to OnCustomTouch.
 */
public class TeldaNiaImageView extends ImageView {
	private OnCustomTouch onCustomTouch;
	private final Matrix matrix = new Matrix();
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleGestureDetector;
	/**
	 * Set by the first scroll or scale and cleared only in setImageDrawable, so a resize after the
	 * user has panned or zoomed keeps their matrix instead of recentring.
	 */
	private boolean moved;

	public TeldaNiaImageView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true from onDown makes the GestureDetector keep following the gesture,
				// so the later scroll and double-tap callbacks arrive.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				moved = true;
				// distanceX/Y are the previous position minus the current one, so they are
				// negated: a finger moving 30 px right gives distanceX -30 and shifts the image
				// +30.
				matrix.postTranslate(-distanceX, -distanceY);
				setImageMatrix(matrix);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (onCustomTouch != null) {
					onCustomTouch.onDoubleTouch(TeldaNiaImageView.this);
				}
				return true;
			}
		});
		scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				moved = true;
				// Scaling about the focus point keeps the spot between the fingers fixed; factors
				// multiply onto the current matrix, so two steps of 1.1 give 1.21.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		moved = false;
		cover();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		cover();
	}

	/**
	 * Until the user moves or zooms the image, it fills the view and is cut evenly on the long
	 * side.
	 */
	private void cover() {
		Drawable drawable = getDrawable();
		// Zero or negative intrinsic sizes return early, which also keeps the ratios below from
		// dividing by zero.
		if (moved || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		// The larger ratio makes both sides at least fill the view: a 1000x500 image in a 300x300
		// view gets max(0.3, 0.6) = 0.6, giving 600x300.
		float scale = Math.max((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
		matrix.setScale(scale, scale);
		// Centres the scaled image: in that example x is (300 - 600) / 2 = -150, so 150 px are cut
		// off each side, and y is 0.
		matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false lets the touch go elsewhere, so a non-clickable view never moves its
		// image.
		if (!isClickable()) {
			return false;
		}
		scaleGestureDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	public void setOnCustomTouch(OnCustomTouch onCustomTouch) {
		this.onCustomTouch = onCustomTouch;
	}

	public interface OnCustomTouch {
		void onDoubleTouch(View view);
	}
}
