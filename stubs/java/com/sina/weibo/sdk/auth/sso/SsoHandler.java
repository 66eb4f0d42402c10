// Stand-in for the Weibo sign-in handler: there is no Weibo service here, so every sign-in fails through onFailure.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("微博登录不可用"));
    }

    // No sign-in screen is ever opened, so no result comes back to hand on.
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
