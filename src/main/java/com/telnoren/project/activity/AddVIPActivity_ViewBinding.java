/*
 * Connects AddVIPActivity's annotated view fields to its inflated layout, and clears them again.
 * The one-argument constructor uses the activity's decor view as the root. The two-argument
 * constructor looks up each id under that root with findRequiredViewAsType, which fails with the
 * field name in its message when a view is missing or has the wrong type. unbind sets the same
 * fields and the target to null, so a second call throws.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;
import com.telnoren.project.widget.CustomGridView;

/**
 * ButterKnife.bind(this) in AddVIPActivity.onCreate finds this class by its name suffix and calls
 * the one-argument constructor.
 */
public class AddVIPActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings are
   * already cleared.
   */
  private AddVIPActivity target;

  @UiThread
  public AddVIPActivity_ViewBinding(AddVIPActivity target) {
    // The decor view holds the whole window content. setContentView must run before binding, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVIPActivity_ViewBinding(AddVIPActivity target, View source) {
    this.target = target;

    // Each line writes a package-private field directly, so the bound fields in AddVIPActivity
    // cannot be private and this class must share its package.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    // gridview is looked up as the project's CustomGridView, so the layout must use that widget
    // for the type check to pass.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", CustomGridView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvApliPay = Utils.findRequiredViewAsType(source, R.id.tvApliPay, "field 'tvApliPay'", TextView.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linearTop, "field 'linearTop'", LinearLayout.class);
    target.linearServer = Utils.findRequiredViewAsType(source, R.id.linearServer, "field 'linearServer'", LinearLayout.class);
    target.linearPay = Utils.findRequiredViewAsType(source, R.id.linearPay, "field 'linearPay'", LinearLayout.class);
    target.imgPay = Utils.findRequiredViewAsType(source, R.id.imgPay, "field 'imgPay'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.relativeYear = Utils.findRequiredViewAsType(source, R.id.relativeYear, "field 'relativeYear'", RelativeLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.relativeMonth = Utils.findRequiredViewAsType(source, R.id.relativeMonth, "field 'relativeMonth'", RelativeLayout.class);
    target.tvSeaon = Utils.findRequiredViewAsType(source, R.id.tvSeaon, "field 'tvSeaon'", TextView.class);
    target.relativeSeaon = Utils.findRequiredViewAsType(source, R.id.relativeSeaon, "field 'relativeSeaon'", RelativeLayout.class);
    target.tvPriceYear = Utils.findRequiredViewAsType(source, R.id.tvPriceYear, "field 'tvPriceYear'", TextView.class);
    target.tvOutPriceYear = Utils.findRequiredViewAsType(source, R.id.tvOutPriceYear, "field 'tvOutPriceYear'", TextView.class);
    target.tvPriceSeaon = Utils.findRequiredViewAsType(source, R.id.tvPriceSeaon, "field 'tvPriceSeaon'", TextView.class);
    target.tvOutPriceSeaon = Utils.findRequiredViewAsType(source, R.id.tvOutPriceSeaon, "field 'tvOutPriceSeaon'", TextView.class);
    target.tvPriceMonth = Utils.findRequiredViewAsType(source, R.id.tvPriceMonth, "field 'tvPriceMonth'", TextView.class);
    target.tvOutPriceMonth = Utils.findRequiredViewAsType(source, R.id.tvOutPriceMonth, "field 'tvOutPriceMonth'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.imgTop, "field 'imgTop'", ImageView.class);
    target.linearYear = Utils.findRequiredViewAsType(source, R.id.linearYear, "field 'linearYear'", LinearLayout.class);
    target.linearSeaon = Utils.findRequiredViewAsType(source, R.id.linearSeaon, "field 'linearSeaon'", LinearLayout.class);
    target.linearMonth = Utils.findRequiredViewAsType(source, R.id.linearMonth, "field 'linearMonth'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddVIPActivity target = this.target;
    // A second unbind finds target null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments AddVIPActivity no longer holds its views. Any later use of them,
    // such as a late network reply setting a price, would meet null.
    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.gridview = null;
    target.tvPay = null;
    target.tvApliPay = null;
    target.linearTop = null;
    target.linearServer = null;
    target.linearPay = null;
    target.imgPay = null;
    target.tvYear = null;
    target.relativeYear = null;
    target.tvMonth = null;
    target.relativeMonth = null;
    target.tvSeaon = null;
    target.relativeSeaon = null;
    target.tvPriceYear = null;
    target.tvOutPriceYear = null;
    target.tvPriceSeaon = null;
    target.tvOutPriceSeaon = null;
    target.tvPriceMonth = null;
    target.tvOutPriceMonth = null;
    target.tvName = null;
    target.imgTop = null;
    target.linearYear = null;
    target.linearSeaon = null;
    target.linearMonth = null;
  }
}
