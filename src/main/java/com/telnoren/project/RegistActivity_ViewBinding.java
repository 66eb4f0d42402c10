/*
 * Connects RegistActivity's thirteen view fields to the views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the search root; the two-argument
 * one looks up each id under source. unbind drops the target reference first and then nulls each
 * field, so the activity no longer holds those views.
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

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view covers the whole window, so every id set by setContentView can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to be present and of the given type, otherwise it throws an
    // exception whose message names the field, such as "field 'etPhone'".
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", EditText.class);
    target.btVerification = Utils.findRequiredViewAsType(source, R.id.btVerification, "field 'btVerification'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.btRegist = Utils.findRequiredViewAsType(source, R.id.btRegist, "field 'btRegist'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.btLogin, "field 'btLogin'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgxieYi = Utils.findRequiredViewAsType(source, R.id.imgxieYi, "field 'imgxieYi'", ImageView.class);
    target.linearXieYi = Utils.findRequiredViewAsType(source, R.id.linearXieYi, "field 'linearXieYi'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linearImg, "field 'linearImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerificationCode = null;
    target.btVerification = null;
    target.etPassword = null;
    target.btRegist = null;
    target.btLogin = null;
    target.imgLeft = null;
    target.imgxieYi = null;
    target.linearXieYi = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvRight = null;
    target.linearImg = null;
  }
}
