/*
 * Binds VIPFragment's nine view fields by id and clears them again on unbind(). Each lookup throws
 * IllegalStateException, naming its field, if the id is absent or the view has the wrong type.
 * After unbind() the binder holds no target, so a second call throws.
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

public class VIPFragment_ViewBinding implements Unbinder {
  private VIPFragment target;

  @UiThread
  public VIPFragment_ViewBinding(VIPFragment target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The field tvCenterTitle is bound to the id tvCenter as an ImageView, not a TextView.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenterTitle'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
    target.tvDak = Utils.findRequiredViewAsType(source, R.id.tvDak, "field 'tvDak'", TextView.class);
    target.tvTiancai = Utils.findRequiredViewAsType(source, R.id.tvTiancai, "field 'tvTiancai'", TextView.class);
    target.tvMingxing = Utils.findRequiredViewAsType(source, R.id.tvMingxing, "field 'tvMingxing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPFragment target = this.target;
    // The check and the nulling of target right after it make unbind() one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.imgRight = null;
    target.tab_title = null;
    target.viewPager = null;
    target.tvCenterTitle = null;
    target.tvVip = null;
    target.tvDak = null;
    target.tvTiancai = null;
    target.tvMingxing = null;
  }
}
