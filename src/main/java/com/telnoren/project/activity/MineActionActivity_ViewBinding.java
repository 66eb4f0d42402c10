/*
 * Fills eleven view fields of a MineActionActivity from views in a source view, matched by
 * resource id, and sets all of them to null in unbind. The one-argument constructor uses the
 * activity window's decor view, so it only works after setContentView, as in onCreate before
 * ButterKnife.bind(this). Each lookup is required, so one missing id or mismatched view class
 * makes the whole bind fail with an exception.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class MineActionActivity_ViewBinding implements Unbinder {
  private MineActionActivity target;

  @UiThread
  public MineActionActivity_ViewBinding(MineActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActionActivity_ViewBinding(MineActionActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // tabTitle is filled from R.id.tab_title; the field and id names differ, so renaming one does
    // not rename the other.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linearImg, "field 'linearImg'", LinearLayout.class);
    target.tvHuodong = Utils.findRequiredViewAsType(source, R.id.tvHuodong, "field 'tvHuodong'", TextView.class);
    target.tvFuli = Utils.findRequiredViewAsType(source, R.id.tvFuli, "field 'tvFuli'", TextView.class);
    target.tvYingyuan = Utils.findRequiredViewAsType(source, R.id.tvYingyuan, "field 'tvYingyuan'", TextView.class);
    target.tvToupiao = Utils.findRequiredViewAsType(source, R.id.tvToupiao, "field 'tvToupiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvRight = null;
    target.tabTitle = null;
    target.viewPager = null;
    target.linearImg = null;
    target.tvHuodong = null;
    target.tvFuli = null;
    target.tvYingyuan = null;
    target.tvToupiao = null;
  }
}
