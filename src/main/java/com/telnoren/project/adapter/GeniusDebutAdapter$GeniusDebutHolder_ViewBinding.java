/*
 * Fills the four view fields of a GeniusDebutAdapter.GeniusDebutHolder from its row view and later
 * clears them. The constructor runs once per holder, and unbind may follow it only once.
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

public class GeniusDebutAdapter$GeniusDebutHolder_ViewBinding implements Unbinder {
  private GeniusDebutAdapter.GeniusDebutHolder target;

  @UiThread
  public GeniusDebutAdapter$GeniusDebutHolder_ViewBinding(GeniusDebutAdapter.GeniusDebutHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent from the row view
    // or the view found has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeniusDebutAdapter.GeniusDebutHolder target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTime = null;
    target.tvContent = null;
    target.item = null;
  }
}
