/*
 * Connects each field of CommentAdapter2.CommentHolder to its view in an inflated comment row, and
 * later clears those fields again. The constructor looks up all seven views by id with a type
 * check, and unbind nulls the same seven fields; unbind may run only once per binding.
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

public class CommentAdapter2$CommentHolder_ViewBinding implements Unbinder {
  private CommentAdapter2.CommentHolder target;

  @UiThread
  public CommentAdapter2$CommentHolder_ViewBinding(CommentAdapter2.CommentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has another type, so the layout and the holder must be kept in step.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.imgZan, "field 'imgZan'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.linearCommentZan = Utils.findRequiredViewAsType(source, R.id.linearCommentZan, "field 'linearCommentZan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter2.CommentHolder target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.imgZan = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLikeNum = null;
    target.tvContent = null;
    target.linearCommentZan = null;
  }
}
