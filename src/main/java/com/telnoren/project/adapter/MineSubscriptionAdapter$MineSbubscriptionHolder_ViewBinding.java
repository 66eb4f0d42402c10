/*
 * Fills the five view fields of a MineSubscriptionAdapter.MineSbubscriptionHolder when the holder
 * calls ButterKnife.bind, and clears them in unbind. Every lookup is by id under the row view. A
 * lookup fails with an error naming the field if the view is missing or of another type.
 */
package com.telnoren.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class MineSubscriptionAdapter$MineSbubscriptionHolder_ViewBinding implements Unbinder {
  private MineSubscriptionAdapter.MineSbubscriptionHolder target;

  @UiThread
  public MineSubscriptionAdapter$MineSbubscriptionHolder_ViewBinding(MineSubscriptionAdapter.MineSbubscriptionHolder target,
      View source) {
    this.target = target;

    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.imgXin = Utils.findRequiredViewAsType(source, R.id.imgXin, "field 'imgXin'", ImageView.class);
    target.tvXin = Utils.findRequiredViewAsType(source, R.id.tvXin, "field 'tvXin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSubscriptionAdapter.MineSbubscriptionHolder target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder object itself stays usable; only its view references are cleared.
    target.imgPlay = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgXin = null;
    target.tvXin = null;
  }
}
