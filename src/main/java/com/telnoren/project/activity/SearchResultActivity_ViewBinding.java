/*
 * Connects SearchResultActivity's view fields to the views in its layout, and clears them again.
 * The one-argument constructor uses the activity window's decor view as the root and passes it to
 * the two-argument one. That constructor finds each view by id, checks its type and assigns the
 * matching field. unbind may run once: it drops the target and nulls every field, and a second
 * call throws IllegalStateException.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;
import com.telnoren.project.widget.CustomGridView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; becoming null is how a repeated unbind is detected.
   */
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field so the failing field is easy to find.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.listViewVideo = Utils.findRequiredViewAsType(source, R.id.listView_video, "field 'listViewVideo'", ListView.class);
    target.gridviewImg = Utils.findRequiredViewAsType(source, R.id.gridview_img, "field 'gridviewImg'", CustomGridView.class);
    target.listviewZixun = Utils.findRequiredViewAsType(source, R.id.listview_zixun, "field 'listviewZixun'", RecyclerView.class);
    target.relativeVideoMore = Utils.findRequiredViewAsType(source, R.id.relativeVideoMore, "field 'relativeVideoMore'", RelativeLayout.class);
    target.relativeImgStart = Utils.findRequiredViewAsType(source, R.id.relativeImgStart, "field 'relativeImgStart'", RelativeLayout.class);
    target.relativeImgMore = Utils.findRequiredViewAsType(source, R.id.relativeImgMore, "field 'relativeImgMore'", RelativeLayout.class);
    target.relativeInfoStart = Utils.findRequiredViewAsType(source, R.id.relativeInfoStart, "field 'relativeInfoStart'", RelativeLayout.class);
    target.relativeInfoMore = Utils.findRequiredViewAsType(source, R.id.relativeInfoMore, "field 'relativeInfoMore'", RelativeLayout.class);
    target.relativeVideo = Utils.findRequiredViewAsType(source, R.id.relativeVideo, "field 'relativeVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding stops referring
    // to the activity.
    this.target = null;

    target.imgLeft = null;
    target.imgDelete = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.listViewVideo = null;
    target.gridviewImg = null;
    target.listviewZixun = null;
    target.relativeVideoMore = null;
    target.relativeImgStart = null;
    target.relativeImgMore = null;
    target.relativeInfoStart = null;
    target.relativeInfoMore = null;
    target.relativeVideo = null;
  }
}
