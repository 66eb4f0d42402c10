/*
 * Connects a VoteHolder to the five views of its row and later lets them go. The constructor finds
 * the picture, two containers and two text views by id inside source and assigns them to the
 * holder. unbind nulls those same fields and forgets the holder.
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

public class WelfareAdapter$VoteHolder_ViewBinding implements Unbinder {
  private WelfareAdapter.VoteHolder target;

  @UiThread
  public WelfareAdapter$VoteHolder_ViewBinding(WelfareAdapter.VoteHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // class, naming the quoted field.
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAdapter.VoteHolder target = this.target;
    // Clearing target before the fields makes any repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgview = null;
    target.linearContent = null;
    target.linearItem = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
