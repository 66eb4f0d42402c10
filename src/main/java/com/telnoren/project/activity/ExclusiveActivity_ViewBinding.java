/*
 * ButterKnife binding for ExclusiveActivity's single RecyclerView, found by the id
 * recyclerViewImage and assigned to the recyclerView field; unbind clears it.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class ExclusiveActivity_ViewBinding implements Unbinder {
  private ExclusiveActivity target;

  @UiThread
  public ExclusiveActivity_ViewBinding(ExclusiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveActivity_ViewBinding(ExclusiveActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
