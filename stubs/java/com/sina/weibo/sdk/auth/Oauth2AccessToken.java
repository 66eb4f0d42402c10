// Stand-in for a Weibo access token; none is ever issued here, as Weibo sign-in declines.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String token, uid;

    public boolean isSessionValid() {
        return token != null && !token.isEmpty();
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
