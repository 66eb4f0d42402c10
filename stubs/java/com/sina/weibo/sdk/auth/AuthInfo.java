// Stand-in for the Weibo app registration (app key, redirect URL, scope), which no Weibo service reads here.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
