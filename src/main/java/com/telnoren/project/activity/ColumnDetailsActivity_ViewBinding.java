/*
 * Connects ColumnDetailsActivity's view fields to views in its layout by id and clears them again.
 * The one-argument constructor uses the activity window's decor view as the search root; the
 * two-argument one looks up each id under the given root and casts it to the field's type, and
 * ButterKnife's findRequiredViewAsType fails with the quoted field name when a view is missing.
 * unbind() nulls every field once and throws IllegalStateException on a second call.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;
import com.telnoren.project.widget.CustomGridView;

public class ColumnDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; it becomes null in unbind(), which is how a repeated unbind is
   * detected.
   */
  private ColumnDetailsActivity target;

  @UiThread
  public ColumnDetailsActivity_ViewBinding(ColumnDetailsActivity target) {
    // The decor view is the root of the whole window, so every id inside the activity's content
    // view can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnDetailsActivity_ViewBinding(ColumnDetailsActivity target, View source) {
    this.target = target;

    // Each @BindView field of the activity has one line here with the same id, plus a matching
    // null assignment in unbind(); a new field needs both.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tvImage, "field 'tvImage'", TextView.class);
    target.tvZiXun = Utils.findRequiredViewAsType(source, R.id.tvZiXun, "field 'tvZiXun'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.imgTop, "field 'imgTop'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.listViewVideo = Utils.findRequiredViewAsType(source, R.id.listView_video, "field 'listViewVideo'", ListView.class);
    target.gridviewImg = Utils.findRequiredViewAsType(source, R.id.gridview_img, "field 'gridviewImg'", CustomGridView.class);
    target.listviewZixun = Utils.findRequiredViewAsType(source, R.id.listview_zixun, "field 'listviewZixun'", RecyclerView.class);
    target.relativeImg = Utils.findRequiredViewAsType(source, R.id.relativeImg, "field 'relativeImg'", RelativeLayout.class);
    target.relativeInfos = Utils.findRequiredViewAsType(source, R.id.relativeInfos, "field 'relativeInfos'", RelativeLayout.class);
    target.relativeTopImg = Utils.findRequiredViewAsType(source, R.id.relativeTopImg, "field 'relativeTopImg'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.linearImgHeight = Utils.findRequiredViewAsType(source, R.id.linearImgHeight, "field 'linearImgHeight'", LinearLayout.class);
    target.linearZiXunHeight = Utils.findRequiredViewAsType(source, R.id.linearZiXunHeight, "field 'linearZiXunHeight'", LinearLayout.class);
    target.relativeVideo = Utils.findRequiredViewAsType(source, R.id.relativeVideo, "field 'relativeVideo'", RelativeLayout.class);
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", ImageView.class);
    target.linearAll = Utils.findRequiredViewAsType(source, R.id.linearAll, "field 'linearAll'", LinearLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linearTop, "field 'linearTop'", LinearLayout.class);
    target.linearText = Utils.findRequiredViewAsType(source, R.id.linearText, "field 'linearText'", LinearLayout.class);
    // These two fields are bound to ids titleandname and des, which differ from the field names.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.titleandname, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are released, so a second
    // unbind() sees null and throws.
    ColumnDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is cleared.
    target.imgLeft = null;
    target.imgRight = null;
    target.tvVideo = null;
    target.tvAction = null;
    target.tvImage = null;
    target.tvZiXun = null;
    target.imgTop = null;
    target.tvTime = null;
    target.listViewVideo = null;
    target.gridviewImg = null;
    target.listviewZixun = null;
    target.relativeImg = null;
    target.relativeInfos = null;
    target.relativeTopImg = null;
    target.scrollView = null;
    target.linearImgHeight = null;
    target.linearZiXunHeight = null;
    target.relativeVideo = null;
    target.relativeTop = null;
    target.linearAll = null;
    target.linearTop = null;
    target.linearText = null;
    target.tv_name = null;
    target.tv_des = null;
  }
}
