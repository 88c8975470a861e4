package teldania.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareHelper {
	/**
	 * Opens a chooser with the given title for sending the image file.
	 */
	public static void sharePhoto(Context context, File file, String title) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		Intent chooser = Intent.createChooser(share, title);
		// NEW_TASK lets a context that is not an activity, such as the application, start the
		// chooser.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
