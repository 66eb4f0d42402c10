/*
 * Holds the shared state for building an OkHttp request: the singleton client manager, a JSON
 * media type, the target URL in action, and the calling Activity. It also has a helper that joins
 * signing inputs into one string.
 */
package com.telnoren.project.http;

import android.app.Activity;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BaseRequest {
    protected KHttpManager mOkHttpClientManager;// OKHttpClient实例
    protected final MediaType MEDIA_TYPE_STRING;
    protected String action;
    protected String tag;//标识 调用方式使用
    protected Long timeout;
    protected Request request;
    protected RequestBody requestBody;
    protected Activity context;

    public BaseRequest() {
        mOkHttpClientManager = KHttpManager.getInstance();
        MEDIA_TYPE_STRING = MediaType.parse("application/json;charset=utf-8");
    }

    /**
     * 生成签名
     */
    protected static String getRequestDataSign(String localCode, String userToken, String _d, String _t, String _n, String pk) {
        // Joins the six values in this fixed order with no separators between them; a null
        // argument is appended as the text null.
        StringBuilder sb = new StringBuilder();

        sb.append(localCode);
        sb.append(userToken);
        sb.append(_d);
        sb.append(_t);
        sb.append(_n);
        sb.append(pk);

        return sb.toString();
    }
}
