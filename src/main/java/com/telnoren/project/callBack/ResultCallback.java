/*
 * Receives a request's start, its string result or error text, and its end.
 */
package com.telnoren.project.callBack;

public interface ResultCallback {

    void onStart();

    void onResponse(String result);

    void onFailure(String err);

    void onEnd();
}
