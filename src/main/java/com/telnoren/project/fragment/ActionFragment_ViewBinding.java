/*
 * Connects each view field of ActionFragment to its view in the layout and clears those fields
 * again on unbind. The constructor looks up every id in the source view and casts it to the
 * field's type. Because the lookup is the required kind, an id that is missing from the layout
 * stops the binding instead of leaving the field null.
 */
package com.telnoren.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class ActionFragment_ViewBinding implements Unbinder {
  private ActionFragment target;

  /**
   * Runs on the UI thread and assigns all ten fields in one pass; any later use of the fields
   * depends on this having completed.
   */
  @UiThread
  public ActionFragment_ViewBinding(ActionFragment target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The tvCenter id is stored in the field named tvCenterTitle, and its type is ImageView.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenterTitle'", ImageView.class);
    target.showMsgImg = Utils.findRequiredViewAsType(source, R.id.showMsgImg, "field 'showMsgImg'", ImageView.class);
    target.tvHuodong = Utils.findRequiredViewAsType(source, R.id.tvHuodong, "field 'tvHuodong'", TextView.class);
    target.tvFuli = Utils.findRequiredViewAsType(source, R.id.tvFuli, "field 'tvFuli'", TextView.class);
    target.tvYingyuan = Utils.findRequiredViewAsType(source, R.id.tvYingyuan, "field 'tvYingyuan'", TextView.class);
    target.tvToupiao = Utils.findRequiredViewAsType(source, R.id.tvToupiao, "field 'tvToupiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.imgRight = null;
    target.tab_title = null;
    target.viewPager = null;
    target.tvCenterTitle = null;
    target.showMsgImg = null;
    target.tvHuodong = null;
    target.tvFuli = null;
    target.tvYingyuan = null;
    target.tvToupiao = null;
  }
}
