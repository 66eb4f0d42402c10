/*
 * Connects the views of ONEWORLD_Activity for ButterKnife. The constructors find each view id
 * under a source view, cast it to the field's type and store it in the activity's field, and
 * unbind sets those fields back to null. ButterKnife.bind on the activity searches the window's
 * decor view, so setContentView must run before it, as onCreate does.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;
import com.telnoren.project.widget.PullToRefreshLayout;

public class ONEWORLD_Activity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; null once unbind has run.
   */
  private ONEWORLD_Activity target;

  @UiThread
  public ONEWORLD_Activity_ViewBinding(ONEWORLD_Activity target) {
    // Uses the window's decor view as the search root, which covers the whole content view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ONEWORLD_Activity_ViewBinding(ONEWORLD_Activity target, View source) {
    this.target = target;

    // Every field here is required: if an id is missing from the layout or its view has another
    // type, the lookup fails, and the quoted field description names the field in that error.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.imgDing = Utils.findRequiredViewAsType(source, R.id.imgDing, "field 'imgDing'", ImageView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    target.tvExclusive = Utils.findRequiredViewAsType(source, R.id.tvExclusive, "field 'tvExclusive'", TextView.class);
    target.tvViedeo = Utils.findRequiredViewAsType(source, R.id.tvViedeo, "field 'tvViedeo'", TextView.class);
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tvWelfare, "field 'tvWelfare'", TextView.class);
    target.tvOnSite = Utils.findRequiredViewAsType(source, R.id.tvOnSite, "field 'tvOnSite'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.pullIcon = Utils.findRequiredViewAsType(source, R.id.pull_icon, "field 'pullIcon'", ImageView.class);
    target.refreshingIcon = Utils.findRequiredViewAsType(source, R.id.refreshing_icon, "field 'refreshingIcon'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.pullupIcon = Utils.findRequiredViewAsType(source, R.id.pullup_icon, "field 'pullupIcon'", ImageView.class);
    target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
    target.loadstateTv = Utils.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
    target.loadstateIv = Utils.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
    target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ONEWORLD_Activity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer holds the activity.
    this.target = null;

    // After this, each bound field of the activity is null, so later code that touches these views
    // would find no view.
    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.imgDing = null;
    target.tvInformation = null;
    target.tvExclusive = null;
    target.tvViedeo = null;
    target.tvWelfare = null;
    target.tvOnSite = null;
    target.recyclerView = null;
    target.pullIcon = null;
    target.refreshingIcon = null;
    target.stateTv = null;
    target.stateIv = null;
    target.headView = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.refreshView = null;
  }
}
