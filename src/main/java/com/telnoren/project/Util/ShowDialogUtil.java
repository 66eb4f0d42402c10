/*
 * Builds a one-button error dialog from the dialog_show_error layout, showing the message and
 * hiding the cancel button.
 */
package com.telnoren.project.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnoren.project.R;

public class ShowDialogUtil {

    /**
     * 错误提示框 with one confirm button. Skipped when the activity is gone.
     */
    public static void showErrorDialog(Activity context, String msg) {
        // An activity that is finishing can no longer show a window, so the dialog is dropped
        // instead of shown.
        if (context == null || context.isFinishing()) {
            return;
        }
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        // Touching outside the dialog does not close it, which leaves the confirm button as the
        // on-screen way to dismiss it.
        mAlertDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_error, null);
        mAlertDialog.setView(view);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);
        view.findViewById(R.id.btCancel).setVisibility(View.GONE);
        view.findViewById(R.id.btConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }
}
