/*
 * Connects a WathchHistoryHolder to its row views and later releases them. The constructor finds
 * imgview and linearContent by id inside source and stores them on the holder. unbind clears those
 * fields and drops the holder, so it can succeed only once.
 */
package com.telnoren.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class WatchHistoryAdapter$WathchHistoryHolder_ViewBinding implements Unbinder {
  private WatchHistoryAdapter.WathchHistoryHolder target;

  @UiThread
  public WatchHistoryAdapter$WathchHistoryHolder_ViewBinding(
      WatchHistoryAdapter.WathchHistoryHolder target, View source) {
    this.target = target;

    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchHistoryAdapter.WathchHistoryHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgview = null;
    target.linearContent = null;
  }
}
