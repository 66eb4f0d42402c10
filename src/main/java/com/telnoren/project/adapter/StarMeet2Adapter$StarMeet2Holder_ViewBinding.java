/*
 * Binds the four views of a StarMeet2Adapter.StarMeet2Holder to their ids in an inflated row, and
 * unbind releases them. The holder's ButterKnife.bind call leads to this constructor.
 */
package com.telnoren.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class StarMeet2Adapter$StarMeet2Holder_ViewBinding implements Unbinder {
  private StarMeet2Adapter.StarMeet2Holder target;

  @UiThread
  public StarMeet2Adapter$StarMeet2Holder_ViewBinding(StarMeet2Adapter.StarMeet2Holder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class; the quoted
    // field text is used in the error raised when the view is missing or has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so a second unbind finds null and throws instead of
    // running twice.
    StarMeet2Adapter.StarMeet2Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTime = null;
    target.tvName = null;
    target.item = null;
  }
}
