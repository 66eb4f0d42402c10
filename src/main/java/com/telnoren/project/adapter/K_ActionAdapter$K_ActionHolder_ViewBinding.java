/*
 * Fills the seven view fields of a K_ActionAdapter.K_ActionHolder from its row view and empties
 * them on unbind. The constructor must finish before unbind, which releases the holder and then
 * nulls each field the constructor set.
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

public class K_ActionAdapter$K_ActionHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that were already released.
   */
  private K_ActionAdapter.K_ActionHolder target;

  @UiThread
  public K_ActionAdapter$K_ActionHolder_ViewBinding(K_ActionAdapter.K_ActionHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name.
    // The layout must therefore supply all seven views, with linearItem as a RelativeLayout.
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.imgZan, "field 'imgZan'", ImageView.class);
    target.tvQiShu = Utils.findRequiredViewAsType(source, R.id.tvQiShu, "field 'tvQiShu'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", RelativeLayout.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    K_ActionAdapter.K_ActionHolder target = this.target;
    // A second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgview = null;
    target.imgZan = null;
    target.tvQiShu = null;
    target.tvSign = null;
    target.tvLike = null;
    target.linearItem = null;
    target.tvSecond = null;
  }
}
