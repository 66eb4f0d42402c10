// Stand-in for a QQ session token, which no QQ service reads here.
package com.tencent.connect.auth;

public class QQToken {
}
