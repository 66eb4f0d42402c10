/*
 * Connects LoginActivity's @BindView fields to the views in its layout and releases them later.
 * The one-argument constructor uses the window's decor view as the root for the lookups. The
 * two-argument constructor finds each id as the required type. unbind sets the same fields back to
 * null and may be called only once.
 */
package com.telnoren.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description when the id is missing or the
    // view has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.btLogin, "field 'btLogin'", TextView.class);
    target.btRegist = Utils.findRequiredViewAsType(source, R.id.btRegist, "field 'btRegist'", TextView.class);
    target.imgQQ = Utils.findRequiredViewAsType(source, R.id.imgQQ, "field 'imgQQ'", ImageView.class);
    target.imgWX = Utils.findRequiredViewAsType(source, R.id.imgWX, "field 'imgWX'", ImageView.class);
    target.imgWB = Utils.findRequiredViewAsType(source, R.id.imgWB, "field 'imgWB'", ImageView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tvForget, "field 'tvForget'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linearImg, "field 'linearImg'", LinearLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound above so the activity no longer holds the views.
    target.etPhone = null;
    target.etPassword = null;
    target.btLogin = null;
    target.btRegist = null;
    target.imgQQ = null;
    target.imgWX = null;
    target.imgWB = null;
    target.tvForget = null;
    target.imgLeft = null;
    target.tvTitle = null;
    target.linearImg = null;
    target.imgRight = null;
    target.tvRight = null;
  }
}
