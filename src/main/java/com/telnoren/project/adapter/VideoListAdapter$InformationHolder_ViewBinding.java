/*
 * Binds the six views of a VideoListAdapter.InformationHolder to their ids in an inflated row: the
 * image, the content block, the title, the content text, the time and the clickable item
 * container. unbind releases them again. The holder's ButterKnife.bind call reaches this
 * constructor. A lookup fails, naming the quoted field, when a view is absent or of another type.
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

public class VideoListAdapter$InformationHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.InformationHolder target;

  @UiThread
  public VideoListAdapter$InformationHolder_ViewBinding(VideoListAdapter.InformationHolder target, View source) {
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
    VideoListAdapter.InformationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw; the fields are then set to null so the
    // holder no longer refers to the row's views.
    this.target = null;

    target.imgview = null;
    target.linearContent = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.linearItem = null;
  }
}
