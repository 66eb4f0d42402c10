/*
 * Binds QdTwoFragment's two ImageViews into its fields and clears them on unbind. It must run
 * before initData uses those fields, and a second unbind throws.
 */
package com.telnoren.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class QdTwoFragment_ViewBinding implements Unbinder {
  private QdTwoFragment target;

  @UiThread
  public QdTwoFragment_ViewBinding(QdTwoFragment target, View source) {
    this.target = target;

    target.gifimage = Utils.findRequiredViewAsType(source, R.id.gifimage, "field 'gifimage'", ImageView.class);
    // The id img_skip maps to the field imgSkip, so the quoted name follows the field, not the id.
    target.imgSkip = Utils.findRequiredViewAsType(source, R.id.img_skip, "field 'imgSkip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QdTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifimage = null;
    target.imgSkip = null;
  }
}
