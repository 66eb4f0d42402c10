/*
 * Assigns the four view fields of RecommendFrgAdapter.RecommendFrgHolder from views found by id in
 * a row, and sets them back to null on unbind. findRequiredViewAsType fails if a view id is
 * missing or the view is of another class.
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

public class RecommendFrgAdapter$RecommendFrgHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private RecommendFrgAdapter.RecommendFrgHolder target;

  @UiThread
  public RecommendFrgAdapter$RecommendFrgHolder_ViewBinding(
      RecommendFrgAdapter.RecommendFrgHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFrgAdapter.RecommendFrgHolder target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so this binding no longer keeps the holder alive.
    this.target = null;

    target.img = null;
    target.text = null;
    target.tvSign = null;
    target.item = null;
  }
}
