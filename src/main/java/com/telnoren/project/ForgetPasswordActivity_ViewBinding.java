/*
 * ButterKnife binding for ForgetPasswordActivity. The constructors find each bound field's view by
 * id under the given source view and assign it into the activity. unbind clears those fields again
 * and drops the reference to the activity.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The single-argument form searches from the window's decor view. It must therefore run after
    // setContentView, which ForgetPasswordActivity ensures by binding right after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // field name is used in that error message.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linearImg, "field 'linearImg'", LinearLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", EditText.class);
    target.btVerification = Utils.findRequiredViewAsType(source, R.id.btVerification, "field 'btVerification'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.btRegist = Utils.findRequiredViewAsType(source, R.id.btRegist, "field 'btRegist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call finds target already null and throws, so bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the activity be collected even though this binder object may
    // outlive it.
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.linearImg = null;
    target.imgRight = null;
    target.tvRight = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.btVerification = null;
    target.etPassword = null;
    target.btRegist = null;
  }
}
