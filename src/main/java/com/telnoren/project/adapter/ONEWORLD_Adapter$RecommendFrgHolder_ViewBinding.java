/*
 * Assigns the five view fields of ONEWORLD_Adapter.RecommendFrgHolder from views found by id in a
 * row, and sets them back to null on unbind. The constructor uses ButterKnife's
 * findRequiredViewAsType, which fails if an id is missing from the row or the view is not of the
 * expected class.
 */
package com.telnoren.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class ONEWORLD_Adapter$RecommendFrgHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private ONEWORLD_Adapter.RecommendFrgHolder target;

  @UiThread
  public ONEWORLD_Adapter$RecommendFrgHolder_ViewBinding(ONEWORLD_Adapter.RecommendFrgHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgBtn = Utils.findRequiredViewAsType(source, R.id.imgBtn, "field 'imgBtn'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ONEWORLD_Adapter.RecommendFrgHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // holder alive.
    this.target = null;

    target.img = null;
    target.imgBtn = null;
    target.text = null;
    target.textDate = null;
    target.item = null;
  }
}
