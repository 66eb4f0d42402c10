/*
 * Wires the views of a MineFragment layout into the fragment's fields and later clears them,
 * following the ButterKnife binder pattern. The constructor looks up each id in the source view,
 * casts it to the field's widget type and stores it on the target. unbind nulls the same fields
 * and drops the target reference. The constructor must run before any field is used, and unbind
 * works once per binding, since a second call finds the target already cleared and throws.
 */
package com.telnoren.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set by the constructor and nulled by unbind, so null
   * here marks a binding already released.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread after a layout holding every listed id has been inflated into
   * source; findRequiredViewAsType throws if an id is missing or its view is not of the requested
   * class, and the quoted field name identifies the field in that error.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Every line below follows the same pattern, so adding a field means one lookup here plus one
    // matching null assignment in unbind.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.linearMineInfo = Utils.findRequiredViewAsType(source, R.id.linearMineInfo, "field 'linearMineInfo'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.liearJifen = Utils.findRequiredViewAsType(source, R.id.liearJifen, "field 'liearJifen'", LinearLayout.class);
    target.linearDingdan = Utils.findRequiredViewAsType(source, R.id.linearDingdan, "field 'linearDingdan'", LinearLayout.class);
    target.lienarGouwuche = Utils.findRequiredViewAsType(source, R.id.lienarGouwuche, "field 'lienarGouwuche'", LinearLayout.class);
    target.linearHuodong = Utils.findRequiredViewAsType(source, R.id.linearHuodong, "field 'linearHuodong'", LinearLayout.class);
    target.linearGuankan = Utils.findRequiredViewAsType(source, R.id.linearGuankan, "field 'linearGuankan'", LinearLayout.class);
    target.linearMeiri = Utils.findRequiredViewAsType(source, R.id.linearMeiri, "field 'linearMeiri'", LinearLayout.class);
    target.lienarTuijian = Utils.findRequiredViewAsType(source, R.id.lienarTuijian, "field 'lienarTuijian'", LinearLayout.class);
    target.lienarShezhi = Utils.findRequiredViewAsType(source, R.id.lienarShezhi, "field 'lienarShezhi'", LinearLayout.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.imgTwo, "field 'imgTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.imgThree, "field 'imgThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.imgFour, "field 'imgFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    target.imgFive = Utils.findRequiredViewAsType(source, R.id.imgFive, "field 'imgFive'", ImageView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tvFive, "field 'tvFive'", TextView.class);
    target.imgSix = Utils.findRequiredViewAsType(source, R.id.imgSix, "field 'imgSix'", ImageView.class);
    target.showMsgImg = Utils.findRequiredViewAsType(source, R.id.showMsgImg, "field 'showMsgImg'", ImageView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tvSix, "field 'tvSix'", TextView.class);
    target.linearItemThree = Utils.findRequiredViewAsType(source, R.id.linearItemThree, "field 'linearItemThree'", LinearLayout.class);
  }

  /**
   * Releases the view references so the fragment no longer keeps these views reachable once its
   * view hierarchy is discarded.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first and the local still used to clear the
    // views below.
    MineFragment target = this.target;
    // A second call to unbind lands here, because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field left out would keep its view
    // reachable from the fragment.
    target.gridview = null;
    target.linearMineInfo = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.imgLeft = null;
    target.liearJifen = null;
    target.linearDingdan = null;
    target.lienarGouwuche = null;
    target.linearHuodong = null;
    target.linearGuankan = null;
    target.linearMeiri = null;
    target.lienarTuijian = null;
    target.lienarShezhi = null;
    target.imgTwo = null;
    target.tvTwo = null;
    target.imgThree = null;
    target.tvThree = null;
    target.imgFour = null;
    target.tvFour = null;
    target.imgFive = null;
    target.tvFive = null;
    target.imgSix = null;
    target.showMsgImg = null;
    target.tvSix = null;
    target.linearItemThree = null;
  }
}
