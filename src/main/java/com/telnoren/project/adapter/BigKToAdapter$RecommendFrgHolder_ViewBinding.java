/*
 * Links the three view fields of a BigKToAdapter.RecommendFrgHolder to children of a row view by
 * id, throwing if one is missing or of the wrong class. unbind nulls those fields again, and a
 * second call throws IllegalStateException.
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

public class BigKToAdapter$RecommendFrgHolder_ViewBinding implements Unbinder {
  private BigKToAdapter.RecommendFrgHolder target;

  @UiThread
  public BigKToAdapter$RecommendFrgHolder_ViewBinding(BigKToAdapter.RecommendFrgHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigKToAdapter.RecommendFrgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above catches any later unbind.
    this.target = null;

    target.img = null;
    target.tvTime = null;
    target.item = null;
  }
}
