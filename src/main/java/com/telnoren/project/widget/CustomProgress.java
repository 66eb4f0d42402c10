/*
 * A titleless dialog built on the dialog_loading layout. Its show overload sets the message,
 * cancel behaviour and cancel listener on this same instance and then displays it.
 */
package com.telnoren.project.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telnoren.project.R;

/**
 * Spinner dialog; show(...) displays this same instance, so a later dismiss() closes it.
 */
public class CustomProgress extends Dialog {
    public CustomProgress(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
    }

    public void show(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        TextView msg = (TextView) findViewById(R.id.loading_msg);
        msg.setText(message);
        // An empty or null message hides the text view, so only the spinner shows.
        msg.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        setCancelable(cancelable);
        // Touches outside never close it, even when cancelable is true.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(cancelListener);
        show();
    }
}
