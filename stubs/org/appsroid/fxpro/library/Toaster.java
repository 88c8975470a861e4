// Replacement for org.appsroid.fxpro.library.Toaster (not served), written from this project's
// calls: a short toast of a string resource.
package org.appsroid.fxpro.library;

import android.content.Context;
import android.widget.Toast;

public class Toaster {
    public static void make(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
