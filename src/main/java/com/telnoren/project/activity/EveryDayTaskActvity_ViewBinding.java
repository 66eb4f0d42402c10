/*
 * Binds and releases the ten view fields of EveryDayTaskActvity for ButterKnife. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one takes any root
 * view. Each lookup needs a view of the named type under its id, otherwise binding fails with a
 * message naming the field.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class EveryDayTaskActvity_ViewBinding implements Unbinder {
  private EveryDayTaskActvity target;

  /**
   * Delegates to the two-argument constructor with the window's decor view as the search root.
   */
  @UiThread
  public EveryDayTaskActvity_ViewBinding(EveryDayTaskActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayTaskActvity_ViewBinding(EveryDayTaskActvity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linearInfo, "field 'linearInfo'", LinearLayout.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linearImg, "field 'linearImg'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  /**
   * Sets each bound field back to null so the activity no longer holds its views. target is
   * cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EveryDayTaskActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgview = null;
    target.tvName = null;
    target.tvContent = null;
    target.listview = null;
    target.linearInfo = null;
    target.linearImg = null;
    target.tvRight = null;
  }
}
