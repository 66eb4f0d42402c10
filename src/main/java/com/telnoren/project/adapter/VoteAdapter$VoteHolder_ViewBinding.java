/*
 * Binds the six views of a VoteAdapter.VoteHolder to their ids in an inflated row: the image, the
 * content block, the title, the content text, the time and the clickable item container. unbind
 * releases them again. The holder's ButterKnife.bind call leads here. Each id must exist in the
 * row layout with a matching view class, or the lookup fails and names the quoted field.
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

public class VoteAdapter$VoteHolder_ViewBinding implements Unbinder {
  private VoteAdapter.VoteHolder target;

  @UiThread
  public VoteAdapter$VoteHolder_ViewBinding(VoteAdapter.VoteHolder target, View source) {
    this.target = target;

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
    // Clearing target before the fields makes a second unbind throw; nulling each field then drops
    // the holder's references to the row's views.
    VoteAdapter.VoteHolder target = this.target;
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
