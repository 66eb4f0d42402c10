/*
 * Looks up the seven InputPassActivity view fields by id in a root view and sets them to null
 * again on unbind. The one-argument constructor uses the window's decor view as that root and
 * delegates to the two-argument one.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class InputPassActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind call detectable.
   */
  private InputPassActivity target;

  @UiThread
  public InputPassActivity_ViewBinding(InputPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPassActivity_ViewBinding(InputPassActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPassActivity target = this.target;
    // Calling unbind twice throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views, so the activity no longer holds references to them.
    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvRight = null;
    target.etPassword = null;
    target.imgDelete = null;
    target.tvNextStep = null;
  }
}
