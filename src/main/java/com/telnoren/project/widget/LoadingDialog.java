/*
 * A titleless dialog on the dialog_loading layout, with its message set once when it is built.
 */
package com.telnoren.project.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.telnoren.project.R;

/**
 * Spinner dialog with a message; back still closes it.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.loading_msg)).setText(message);
        // Only outside touches are switched off; the cancelable setting keeps the Dialog default.
        setCanceledOnTouchOutside(false);
    }
}
