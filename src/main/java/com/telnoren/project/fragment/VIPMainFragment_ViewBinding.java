/*
 * Binds VIPMainFragment's five view fields by id and sets them back to null on unbind(). Any
 * missing id or wrong view type throws IllegalStateException naming the field. unbind() may run
 * only once.
 */
package com.telnoren.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class VIPMainFragment_ViewBinding implements Unbinder {
  private VIPMainFragment target;

  @UiThread
  public VIPMainFragment_ViewBinding(VIPMainFragment target, View source) {
    this.target = target;

    target.rel_global = Utils.findRequiredViewAsType(source, R.id.titleba_global, "field 'rel_global'", RelativeLayout.class);
    // tv_back is an ImageView bound to the id imgLeft.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'tv_back'", ImageView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.main_tabs_container, "field 'rg'", RadioGroup.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.main_btn_find, "field 'rb'", RadioButton.class);
    target.rb_wenming = Utils.findRequiredViewAsType(source, R.id.main_btn_destination, "field 'rb_wenming'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_global = null;
    target.tv_back = null;
    target.rg = null;
    target.rb = null;
    target.rb_wenming = null;
  }
}
