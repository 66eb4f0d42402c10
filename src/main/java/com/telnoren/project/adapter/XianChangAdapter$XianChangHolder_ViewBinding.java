/*
 * Attaches a XianChangHolder to the seven views of its row: three pictures, two text views and two
 * containers, all found by id inside source at construction. unbind reverses this by nulling every
 * one of those fields and dropping the holder reference. After that the binding is spent.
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

public class XianChangAdapter$XianChangHolder_ViewBinding implements Unbinder {
  private XianChangAdapter.XianChangHolder target;

  @UiThread
  public XianChangAdapter$XianChangHolder_ViewBinding(XianChangAdapter.XianChangHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, fails right here with the quoted field name in
    // the message.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linearImg, "field 'linearImg'", LinearLayout.class);
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianChangAdapter.XianChangHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.linearImg = null;
    target.linearItem = null;
  }
}
