/*
 * Connects ModifyPassActivity's nine view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind nulls every field and drops the reference to the activity.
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

public class ModifyPassActivity_ViewBinding implements Unbinder {
  private ModifyPassActivity target;

  @UiThread
  public ModifyPassActivity_ViewBinding(ModifyPassActivity target) {
    // The decor view is the window's top-level view, so it holds the layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassActivity_ViewBinding(ModifyPassActivity target, View source) {
    this.target = target;

    // Each lookup casts the view to the given class. The quoted field name goes into the exception
    // thrown when the id is missing or the view has another type.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.etPassword2, "field 'etPassword2'", EditText.class);
    target.imgDelete2 = Utils.findRequiredViewAsType(source, R.id.imgDelete2, "field 'imgDelete2'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassActivity target = this.target;
    // A binding can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvRight = null;
    target.etPassword = null;
    target.imgDelete = null;
    target.etPassword2 = null;
    target.imgDelete2 = null;
    target.tvConfirm = null;
  }
}
