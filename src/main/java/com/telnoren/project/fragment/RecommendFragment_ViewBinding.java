/*
 * Binds RecommendFragment's view fields to the views found under a root view and later clears
 * them. The constructor fills all twenty fields by id, and unbind() sets the same twenty fields
 * back to null. An instance is good for one bind/unbind cycle: once unbind() has run, the target
 * is gone and a second call throws.
 */
package com.telnoren.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;
import com.telnoren.project.widget.AutoScrollBanner;
import com.telnoren.project.widget.PullToRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binder fills. It is set by the constructor and nulled by the
   * first unbind(), so null here means the bindings were already cleared.
   */
  private RecommendFragment target;

  /**
   * Each lookup searches under source by id and casts the result to the given class. ButterKnife's
   * findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
   * absent or the view has another type, so a layout missing any of these ids fails here.
   */
  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    target.tvExclusive = Utils.findRequiredViewAsType(source, R.id.tvExclusive, "field 'tvExclusive'", TextView.class);
    target.tvViedeo = Utils.findRequiredViewAsType(source, R.id.tvViedeo, "field 'tvViedeo'", TextView.class);
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tvWelfare, "field 'tvWelfare'", TextView.class);
    target.tvOnSite = Utils.findRequiredViewAsType(source, R.id.tvOnSite, "field 'tvOnSite'", TextView.class);
    // The field named recyclerView is a ListView, and it is looked up by the id spelled
    // recycleView; the field name and the id differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", ListView.class);
    // The ids from pull_icon through refresh_view supply the pull-to-refresh parts bound next to
    // this banner: a head area and a load-more area, each with an icon, a state text and a state
    // image, plus their enclosing PullToRefreshLayout.
    target.autoBanner = Utils.findRequiredViewAsType(source, R.id.autoBanner, "field 'autoBanner'", AutoScrollBanner.class);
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

  /**
   * Subclasses that override this must call super so the fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // This guard turns a second unbind() into an IllegalStateException instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above trips on any later call.
    this.target = null;

    target.imgLeft = null;
    target.imgRight = null;
    target.tvInformation = null;
    target.tvExclusive = null;
    target.tvViedeo = null;
    target.tvWelfare = null;
    target.tvOnSite = null;
    target.recyclerView = null;
    target.autoBanner = null;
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
