/*
 * Connects each view field of an AssistanceAdapter.AssistanceHolder to the matching child of a row
 * view, and later clears those links. The constructor looks up ten ids under the given source view
 * with Butter Knife's findRequiredViewAsType, which throws if an id is missing or the view has
 * another class. unbind then nulls the same ten fields and drops the holder reference, so it can
 * succeed only once for each binding.
 */
package com.telnoren.project.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;
import com.telnoren.project.widget.NumberProgressView;

public class AssistanceAdapter$AssistanceHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is what marks the binding as
   * already cleared.
   */
  private AssistanceAdapter.AssistanceHolder target;

  @UiThread
  public AssistanceAdapter$AssistanceHolder_ViewBinding(AssistanceAdapter.AssistanceHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view is
    // not of the expected class.
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.imgZan, "field 'imgZan'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", NumberProgressView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvSuuportNum = Utils.findRequiredViewAsType(source, R.id.tvSuuportNum, "field 'tvSuuportNum'", TextView.class);
    target.tvTargetNun = Utils.findRequiredViewAsType(source, R.id.tvTargetNun, "field 'tvTargetNun'", TextView.class);
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistanceAdapter.AssistanceHolder target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a call that reaches this point has
    // already claimed the binding.
    this.target = null;

    target.imgview = null;
    target.imgZan = null;
    target.progressBar = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvSuuportNum = null;
    target.tvTargetNun = null;
    target.linearItem = null;
    target.tvScore = null;
  }
}
