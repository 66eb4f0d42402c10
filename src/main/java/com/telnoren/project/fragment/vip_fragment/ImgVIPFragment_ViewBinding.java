/*
 * Links ImgVIPFragment's annotated view fields to the views in an inflated layout and later
 * unlinks them. The constructor looks up each id under source and stores the typed view in the
 * matching fragment field. unbind clears those fields and the stored target, and it may run only
 * once.
 */
package com.telnoren.project.fragment.vip_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.PullableGridView;

public class ImgVIPFragment_ViewBinding implements Unbinder {
  private ImgVIPFragment target;

  @UiThread
  public ImgVIPFragment_ViewBinding(ImgVIPFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if source has no view with that
    // id or the view is not of the given class, so a layout change that drops or changes one of
    // these views fails at bind time.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", PullableGridView.class);
    target.pullupIcon = Utils.findRequiredViewAsType(source, R.id.pullup_icon, "field 'pullupIcon'", ImageView.class);
    target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
    target.loadstateTv = Utils.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
    target.loadstateIv = Utils.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgVIPFragment target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.refreshView = null;
    target.loadmoreView = null;
  }
}
