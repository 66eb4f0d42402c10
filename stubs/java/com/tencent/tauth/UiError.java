// Stand-in for a QQ SDK error; the app reads nothing from it.
package com.tencent.tauth;

public class UiError {
}
