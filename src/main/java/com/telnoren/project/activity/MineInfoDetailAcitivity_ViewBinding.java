/*
 * Butterknife view binding for MineInfoDetailAcitivity. The two-argument constructor looks up each
 * @BindView id inside the source view and stores the result in the matching activity field. The
 * one-argument form uses the window's decor view as that source, which is also what
 * ButterKnife.bind passes for an activity. unbind clears the fields again.
 */
package com.telnoren.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class MineInfoDetailAcitivity_ViewBinding implements Unbinder {
  private MineInfoDetailAcitivity target;

  @UiThread
  public MineInfoDetailAcitivity_ViewBinding(MineInfoDetailAcitivity target) {
    // Uses the whole window content, so every id must be present somewhere in the inflated
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoDetailAcitivity_ViewBinding(MineInfoDetailAcitivity target, View source) {
    // The target is kept so unbind can clear the same activity's fields later.
    this.target = target;

    // Each lookup throws, naming the field through its description string, when the id is missing
    // or the view has another type. All sixteen ids must therefore exist with these types.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    // tvTitle is looked up as an ImageView, matching its declared field type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.radioBoy = Utils.findRequiredViewAsType(source, R.id.radioBoy, "field 'radioBoy'", RadioButton.class);
    target.radioGirl = Utils.findRequiredViewAsType(source, R.id.radioGirl, "field 'radioGirl'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", EditText.class);
    target.lienarImgHead = Utils.findRequiredViewAsType(source, R.id.lienarImgHead, "field 'lienarImgHead'", LinearLayout.class);
    target.linearBarthDate = Utils.findRequiredViewAsType(source, R.id.linearBarthDate, "field 'linearBarthDate'", LinearLayout.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linearName, "field 'linearName'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linearPhone, "field 'linearPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoDetailAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvName = null;
    target.radioBoy = null;
    target.radioGirl = null;
    target.radioGroup = null;
    target.tvDate = null;
    target.etSign = null;
    target.lienarImgHead = null;
    target.linearBarthDate = null;
    target.linearName = null;
    target.imgHead = null;
    target.tvSave = null;
    target.tvPhone = null;
    target.linearPhone = null;
  }
}
