/*
 * Fills the seven view fields of a MineAcitonAdapter.MineActionHolder from its inflated row, and
 * clears them again. The constructor runs when the holder calls ButterKnife.bind, and it looks up
 * each field by id under the source view. unbind reverses this and works only once per binding,
 * because it drops the target reference before clearing anything.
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

public class MineAcitonAdapter$MineActionHolder_ViewBinding implements Unbinder {
  private MineAcitonAdapter.MineActionHolder target;

  @UiThread
  public MineAcitonAdapter$MineActionHolder_ViewBinding(MineAcitonAdapter.MineActionHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found has another type. The
    // quoted field name appears in that error message.
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAcitonAdapter.MineActionHolder target = this.target;
    // A second unbind finds target already null and throws here, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgview = null;
    target.linearContent = null;
    target.tvTitle = null;
    target.tvRemark = null;
    target.tvDate = null;
    target.tvDelete = null;
    target.linearItem = null;
  }
}
