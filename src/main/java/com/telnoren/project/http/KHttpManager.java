/*
 * Runs OkHttp calls asynchronously through one shared client and hands every result back on the
 * main thread through a Handler on the main Looper. Requests are enqueued, so the OkHttp callbacks
 * run on a background thread, and each UI action and callback method is posted to mDelivery. The
 * reply body is read as JSON, and its code field decides the outcome: zero sends the raw text to
 * onResponse. Any other code shows the msg field, or, for the session-expired message, clears
 * stored login data and opens the login screen. execute shows dialogs for errors, while executeGet
 * reports only the zero and non-zero code paths.
 */
package com.telnoren.project.http;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.telnoren.project.LoginActivity;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.ShowDialogUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.callBack.ResultCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class KHttpManager {
    /**
     * Lazily created single instance, shared by every request object.
     */
    private static KHttpManager mInstance;
    private OkHttpClient mOkHttpClient;
    private Handler mDelivery;
    private String TAG = "net";

    private KHttpManager() {
        mOkHttpClient = new OkHttpClient();
        // Bound to the main Looper, so posted runnables run on the UI thread whatever thread the
        // constructor or the network callback runs on.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static KHttpManager getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both saw null from each building a manager.
        if (mInstance == null) {
            synchronized (KHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new KHttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * @return the delivery
     */
    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public void execute(final Activity context, Request request, final ResultCallback callback, final String url) {
        // onStart runs synchronously on the calling thread, before the request is queued.
        callback.onStart();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Called directly on the OkHttp background thread, before the dialog and onEnd are
                // posted to the main thread.
                Utils.dissmissCoustDialog(context);
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        ShowDialogUtil.showErrorDialog(context, "网络异常");
                        callback.onEnd();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String result;
                    try {
                        // A response body can be read only once, so the text is kept in result and
                        // handed to onResponse after parsing.
                        result = response.body().string();
                        final JSONObject jsonMsg = new JSONObject(result);
                        mDelivery.post(new Runnable() {

                            @Override
                            public void run() {
                                // optInt gives 0 when code is missing or not a number, so such a
                                // reply counts as success. Example: {"code":3,"msg":"x"} calls
                                // onEnd and shows x in a dialog, while {"code":0} passes the whole
                                // text to onResponse and then calls onEnd.
                                if (jsonMsg.optInt("code") != 0) {
                                    callback.onEnd();

                                    // Session expired: wipe the stored login keys so the app
                                    // treats the user as logged out, then open LoginActivity with
                                    // REFRESH_MAIN set to the string true.
                                    if (jsonMsg.optString("msg").equals("登录过期")) {
                                        SharedPreferencesUtil.putValue("IFLOGIN", false);
                                        SharedPreferencesUtil.putValue("token", "");
                                        SharedPreferencesUtil.putValue("PASSWORD", "");
                                        SharedPreferencesUtil.putValue("ISVIP", 0);
                                        SharedPreferencesUtil.putValue("REGISTEDID", "");
                                        SharedPreferencesUtil.putValue("ACCOUNT", "");

                                        Intent intent = new Intent(context, LoginActivity.class);
                                        intent.putExtra("REFRESH_MAIN", "true");
                                        context.startActivity(intent);
                                        Utils.setAnim(context);

                                    } else {
                                        ShowDialogUtil.showErrorDialog(context, jsonMsg.optString("msg"));
                                        Log.e("errorUrl", "url--->" + url);
                                    }
                                } else {
                                    callback.onResponse(result);
                                    callback.onEnd();
                                }
                            }
                        });
                    } catch (final Exception e) {
                        e.printStackTrace();

                        mDelivery.post(new Runnable() {

                            @Override
                            public void run() {
                                ShowDialogUtil.showErrorDialog(context, "有异常");
                            }
                        });
                    }

                } else if (response.code() >= 400 && response.code() <= 599) {
                    try {
                        mDelivery.post(new Runnable() {

                            @Override
                            public void run() {

                                // Evaluated on the main thread when the runnable runs; codes such
                                // as 403 get no dialog but still get onEnd.
                                if (response.code() == 401) {
                                    ShowDialogUtil.showErrorDialog(context, "授权失败");
                                } else if (response.code() == 404) {
                                    ShowDialogUtil.showErrorDialog(context, "找不到地址");
                                } else if (response.code() >= 500) {
                                    ShowDialogUtil.showErrorDialog(context, "服务器异常！");
                                }

                                callback.onEnd();
                            }

                        });

                        // Reading the body may throw IOException, which the catch below turns into
                        // onFailure with the exception text. Runnables posted to one Handler run
                        // in posting order, so the dialog runnable above runs before onFailure.
                        final Exception e = new RuntimeException(response.body().string());
                        mDelivery.post(new Runnable() {

                            @Override
                            public void run() {
                                callback.onFailure(e.toString());
                                callback.onEnd();
                            }
                        });
                    } catch (final Exception e) {
                        mDelivery.post(new Runnable() {

                            @Override
                            public void run() {
                                callback.onFailure(e.toString());
                                callback.onEnd();
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * 异步的get请求
     */
    public void executeGet(Request request, final ResultCallback callback) {
        // Same dispatch as execute but silent: no dialogs and no login reset. Network failures,
        // error statuses and unparsable bodies produce no callback call after onStart.
        callback.onStart();

        mOkHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String result;
                    try {
                        result = response.body().string();
                        final JSONObject jsonMsg = new JSONObject(result);
                        mDelivery.post(new Runnable() {

                            @Override
                            public void run() {

                                // A non-zero code only ends the callback; onResponse is not
                                // called.
                                if (jsonMsg.optInt("code") != 0) {
                                    callback.onEnd();

                                    if (jsonMsg.optString("msg").equals("登录过期")) {
                                        return;
                                    }

                                } else {
                                    callback.onResponse(result);
                                    callback.onEnd();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (response.code() >= 400) {
                    // 错误状态码不做处理
                }
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                // 请求失败不做处理
            }
        });
    }


}
