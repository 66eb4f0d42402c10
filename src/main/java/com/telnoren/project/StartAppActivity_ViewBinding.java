/*
 * Connects StartAppActivity's two view fields, gifimage and img_skip, to the views in its layout,
 * by default searching under the window's decor view, and nulls them in unbind.
 */
package com.telnoren.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StartAppActivity_ViewBinding implements Unbinder {
  private StartAppActivity target;

  @UiThread
  public StartAppActivity_ViewBinding(StartAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAppActivity_ViewBinding(StartAppActivity target, View source) {
    this.target = target;

    target.gifimage = Utils.findRequiredViewAsType(source, R.id.gifimage, "field 'gifimage'", ImageView.class);
    target.img_skip = Utils.findRequiredViewAsType(source, R.id.img_skip, "field 'img_skip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAppActivity target = this.target;
    // A second unbind throws, because the target is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifimage = null;
    target.img_skip = null;
  }
}
