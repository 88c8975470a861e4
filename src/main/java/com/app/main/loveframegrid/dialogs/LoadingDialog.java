package com.app.main.loveframegrid.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog the user cannot cancel, shown while long work runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        // Neither back nor an outside tap closes it; whoever shows it must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
