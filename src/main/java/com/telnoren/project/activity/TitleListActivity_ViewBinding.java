/*
 * Binds the ten annotated view fields of TitleListActivity to views found under a root view, and
 * clears them again on unbind. ButterKnife.bind in the activity's onCreate is what creates this
 * binding.
 */
package com.telnoren.project.activity;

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

public class TitleListActivity_ViewBinding implements Unbinder {
  private TitleListActivity target;

  @UiThread
  public TitleListActivity_ViewBinding(TitleListActivity target) {
    // Uses the window's decor view as the root so any view in the activity's layout can be found.
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleListActivity_ViewBinding(TitleListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name appears in that error message.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvZixun = Utils.findRequiredViewAsType(source, R.id.tvZixun, "field 'tvZixun'", TextView.class);
    target.tvDujia = Utils.findRequiredViewAsType(source, R.id.tvDujia, "field 'tvDujia'", TextView.class);
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tvShipin, "field 'tvShipin'", TextView.class);
    target.tvTuji = Utils.findRequiredViewAsType(source, R.id.tvTuji, "field 'tvTuji'", TextView.class);
    target.tvXianchang = Utils.findRequiredViewAsType(source, R.id.tvXianchang, "field 'tvXianchang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleListActivity target = this.target;
    // A second unbind finds target null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity's view fields read as null until it is bound again.
    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.tabTitle = null;
    target.viewPager = null;
    target.tvZixun = null;
    target.tvDujia = null;
    target.tvShipin = null;
    target.tvTuji = null;
    target.tvXianchang = null;
  }
}
