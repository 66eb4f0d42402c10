/*
 * Runs an Alipay payment without a layout of its own. The signed order string goes to
 * PayTask.payV2 on a worker thread because that call blocks, and the outcome is handled back on
 * the UI thread. The activity finishes after either outcome.
 */
package com.telnoren.project.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.Util.Utils;

import java.util.Map;

/**
 * 支付宝支付: pays the signed order of extra "sign"; on success AddVIPActivity shows its dialog.
 */
public class AliPayActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        final String sign = getIntent().getStringExtra("sign");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(AliPayActivity.this).payV2(sign, true);
                runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void run() {
                        // Only resultStatus "9000" counts as success. Every other status,
                        // including a user cancel, shows the memo text as a failure.
                        if ("9000".equals(result.get("resultStatus"))) {
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                            // When AddVIPActivity is gone its instance is null, and only the toast
                            // appears.
                            if (AddVIPActivity.instance != null) {
                                AddVIPActivity.instance.showDialog();
                            }
                        } else {
                            Toast.makeText(context, "支付失败：" + result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                        finish();
                        Utils.finishAnim(context);
                    }
                });
            }
        }).start();
    }
}
