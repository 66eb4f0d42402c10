/*
 * Binds the settings screen's views: the constructor looks up each of the twelve ids in the given
 * view, or in the activity's decor view by default, and stores it in the matching SetUpActivity
 * field. unbind sets those fields back to null and refuses a second call.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // The one-argument form searches the whole activity window, so it has to run after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has a different view type, and the
    // quoted field name is used in that error message.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.linearMsg = Utils.findRequiredViewAsType(source, R.id.linearMsg, "field 'linearMsg'", LinearLayout.class);
    target.linearAboutWe = Utils.findRequiredViewAsType(source, R.id.linearAboutWe, "field 'linearAboutWe'", LinearLayout.class);
    target.linearSuggest = Utils.findRequiredViewAsType(source, R.id.linearSuggest, "field 'linearSuggest'", LinearLayout.class);
    target.tvVesion = Utils.findRequiredViewAsType(source, R.id.tvVesion, "field 'tvVesion'", TextView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);
    target.linearVersion = Utils.findRequiredViewAsType(source, R.id.linearVersion, "field 'linearVersion'", LinearLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    target.linearClearCache = Utils.findRequiredViewAsType(source, R.id.linearClearCache, "field 'linearClearCache'", LinearLayout.class);
    target.linearModifyPassword = Utils.findRequiredViewAsType(source, R.id.linearModifyPassword, "field 'linearModifyPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once the binding is
    // released.
    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.linearMsg = null;
    target.linearAboutWe = null;
    target.linearSuggest = null;
    target.tvVesion = null;
    target.tvLoginOut = null;
    target.linearVersion = null;
    target.tvCacheSize = null;
    target.linearClearCache = null;
    target.linearModifyPassword = null;
  }
}
