/*
 * Connects the four view fields of FreshGoodsFragment (two images, a title text and a WebView) to
 * their layout ids, and clears them again on unbind.
 */
package com.telnoren.project.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.project.R;

public class FreshGoodsFragment_ViewBinding implements Unbinder {
  private FreshGoodsFragment target;

  /**
   * Each lookup is the required kind, so a missing id or a view of the wrong type stops the
   * binding instead of leaving a null field.
   */
  @UiThread
  public FreshGoodsFragment_ViewBinding(FreshGoodsFragment target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshGoodsFragment target = this.target;
    // The first unbind nulls target, so any later call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCenter = null;
    target.imgRight = null;
    target.webView = null;
  }
}
