/*
 * Builds one OkHttp request for the URL held in action and hands it to the shared KHttpManager.
 * execute picks the HTTP verb from the method string and sends a JSON body for the writing verbs.
 * executeGet sends a plain GET through the manager's quiet path. Each call overwrites the request
 * and requestBody fields.
 */
package com.telnoren.project.http;

import android.app.Activity;

import com.telnoren.project.callBack.ResultCallback;

import okhttp3.Request;
import okhttp3.RequestBody;

public class KHttpRequest extends BaseRequest {


    public KHttpRequest(Activity context, String action) {
        super();
        this.action = action;
        this.context = context;

    }

    /**
     * context stays null with this constructor and is passed as is to the manager by execute.
     */
    public KHttpRequest(String action) {
        super();
        this.action = action;
    }


    /**
     * @param callback
     * @param method 请求方式：POST、PUT、DELETE，其他按GET处理，同时作为tag
     * @param data 请求体
     */
    public void execute(final ResultCallback callback, String method, String data) {
        // A null callback means nothing is sent at all.
        if (callback == null)
            return;

        // Case-sensitive match; a null method throws here. data is sent only for POST,
        // PUT and DELETE and is ignored otherwise.
        if (method.equals("POST")) {
            requestBody = RequestBody.create(MEDIA_TYPE_STRING, data);

            request = new Request.Builder().addHeader("Content-Type", "application/json")
                    .url(action).post(requestBody).tag(method).build();
        } else if (method.equals("PUT")) {
            requestBody = RequestBody.create(MEDIA_TYPE_STRING, data);
            request = new Request.Builder().addHeader("Content-Type", "application/json")
                    .url(action).put(requestBody).tag(method).build();
        } else if (method.equals("DELETE")) {
            requestBody = RequestBody.create(MEDIA_TYPE_STRING, data);
            request = new Request.Builder().addHeader("Content-Type", "application/json")
                    .url(action).delete(requestBody)
                    .tag(method).build();
        } else {
            request = new Request.Builder().addHeader("Content-Type", "application/json")
                    .url(action).get().tag(method).build();
        }


        // action is passed again as the URL the manager logs when the server returns a non-zero
        // code.
        mOkHttpClientManager.execute(context, request, callback, action);

    }

    public void executeGet(final ResultCallback callback) {
        if (callback == null)
            return;

        // Tagged with the tag field rather than with a method name.
        request = new Request.Builder().addHeader("Content-Type", "application/json")
                .url(action).get().tag(tag).build();

        mOkHttpClientManager.executeGet(request, callback);

    }
}
