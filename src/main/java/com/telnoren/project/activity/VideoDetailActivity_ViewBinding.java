/*
 * Binds the views of VideoDetailActivity's layout to its fields and clears them again, using
 * ButterKnife's Utils and Unbinder. A constructor looks up each id in a source view and casts it
 * to the field's type. The one-argument constructor uses the activity window's decor view as that
 * source. unbind drops the held activity and nulls every field the constructor set, so it can run
 * only once after binding.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;
import com.telnoren.project.widget.MyJZVideoPlayerStandard;
import com.telnoren.project.widget.PullToRefreshLayout;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private VideoDetailActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set or the required
   * lookups fail.
   */
  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife throws IllegalStateException naming the field in the
   * quoted string when the id is absent or the view has another type, so the layout must hold all
   * 26 ids below.
   */
  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jzVideo, "field 'jzVideo'", MyJZVideoPlayerStandard.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.linearBoFang = Utils.findRequiredViewAsType(source, R.id.linearBoFang, "field 'linearBoFang'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvBoFangCount = Utils.findRequiredViewAsType(source, R.id.tvBoFangCount, "field 'tvBoFangCount'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.relativeImgStart = Utils.findRequiredViewAsType(source, R.id.relativeImgStart, "field 'relativeImgStart'", RelativeLayout.class);
    // gridview is typed as a ListView and listView as a RecyclerView, so the activity must use
    // them with those types.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.linearSendComment = Utils.findRequiredViewAsType(source, R.id.linearSendComment, "field 'linearSendComment'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.imgZan, "field 'imgZan'", ImageView.class);
    target.imgAvatal = Utils.findRequiredViewAsType(source, R.id.imgAvatal, "field 'imgAvatal'", ImageView.class);
    // Here the field name and the id differ: tv_time binds R.id.tvtime, not the R.id.tvTime used
    // for tvTime, and the next two lines likewise pair tv_share with detail_share and rel_commint
    // with relativeComment; renaming an id means changing these pairs.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tv_time'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.detail_share, "field 'tv_share'", ImageView.class);
    target.rel_commint = Utils.findRequiredViewAsType(source, R.id.relativeComment, "field 'rel_commint'", RelativeLayout.class);
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", RelativeLayout.class);
    target.relativeBottom = Utils.findRequiredViewAsType(source, R.id.relativeBottom, "field 'relativeBottom'", RelativeLayout.class);
    target.framLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'framLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference the constructor set, so the activity no longer holds views
    // after unbinding.
    target.imgLeft = null;
    target.imgRight = null;
    target.jzVideo = null;
    target.imageview = null;
    target.imageView = null;
    target.linearBoFang = null;
    target.relativeLayout = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvBoFangCount = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.relativeImgStart = null;
    target.gridview = null;
    target.listView = null;
    target.linearSendComment = null;
    target.refreshView = null;
    target.imgZan = null;
    target.imgAvatal = null;
    target.tv_time = null;
    target.tv_share = null;
    target.rel_commint = null;
    target.relativeTop = null;
    target.relativeBottom = null;
    target.framLayout = null;
  }
}
