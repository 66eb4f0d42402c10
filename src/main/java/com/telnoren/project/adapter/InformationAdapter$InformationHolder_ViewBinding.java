/*
 * Fills the six view fields of an InformationAdapter.InformationHolder from its row view and
 * clears them again on unbind. Unbind first drops the holder reference and then nulls the same six
 * fields the constructor set.
 */
package com.telnoren.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class InformationAdapter$InformationHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private InformationAdapter.InformationHolder target;

  @UiThread
  public InformationAdapter$InformationHolder_ViewBinding(InformationAdapter.InformationHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view found is not
    // of the requested class, so linearContent and linearItem must be LinearLayouts.
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.InformationHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgview = null;
    target.linearContent = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.linearItem = null;
  }
}
