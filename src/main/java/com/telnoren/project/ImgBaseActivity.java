/*
 * Variant of the base activity that sets no status- or navigation-bar tinting. onCreate only hides
 * the title and registers the activity with MyApplication. The back key finishes context, runs
 * Utils.finishAnim and unregisters this activity.
 */
package com.telnoren.project;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;

import com.telnoren.project.Util.Utils;
import com.telnoren.project.widget.SystemBarTintManager;

public class ImgBaseActivity extends FragmentActivity {

    protected Activity context;
    private MyApplication myApplication;
    protected SystemBarTintManager tintManager;
    private ImgBaseActivity oContext;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs inside super.onCreate, before any subclass calls setContentView, as window
        // features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getApplication is cast to MyApplication; addActivity below needs this field set first.
        if (myApplication == null) {
            myApplication = (MyApplication) getApplication();
        }
        oContext = this;
        addActivity();
    }

    // 添加Activity方法
    public void addActivity() {
        myApplication.addActivity_(oContext);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void removeActivity() {
        myApplication.removeActivity_(oContext);
    }

    /**
     * 销毁所有Activity方法
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void removeALLActivity() {

        // 销毁集合
        myApplication.removeALLActivity_();
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the subclass must assign context before the user can press
        // back, or finish is called on null.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            context.finish();
            Utils.finishAnim(context);
            removeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
