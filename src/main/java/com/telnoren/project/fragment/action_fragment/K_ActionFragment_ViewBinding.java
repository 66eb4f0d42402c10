/*
 * Sets the fragment's recyclerview and autoBanner from an inflated layout and clears them on
 * unbind, which can run once per binding.
 */
package com.telnoren.project.fragment.action_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;
import com.telnoren.project.widget.AutoScrollBanner;

public class K_ActionFragment_ViewBinding implements Unbinder {
  private K_ActionFragment target;

  @UiThread
  public K_ActionFragment_ViewBinding(K_ActionFragment target, View source) {
    this.target = target;

    // The id here is recyclerView with a capital V, so the layout must use that spelling.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.autoBanner = Utils.findRequiredViewAsType(source, R.id.autoBanner, "field 'autoBanner'", AutoScrollBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    K_ActionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.recyclerview = null;
    target.autoBanner = null;
  }
}
