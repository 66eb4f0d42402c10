/*
 * Base screen for the app's FragmentActivity subclasses. onCreate hides the title and makes the
 * status bar translucent on KitKat and later. It then tints the status and navigation bars through
 * a SystemBarTintManager and registers the activity with the MyApplication instance. The back key
 * finishes the activity held in context, runs Utils.finishAnim on it and unregisters this activity
 * from MyApplication.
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
import android.view.WindowManager;

import com.telnoren.project.Util.Utils;
import com.telnoren.project.widget.SystemBarTintManager;

public class BaseActivity extends FragmentActivity {

    /**
     * A subclass must assign this in its own onCreate, because onKeyDown calls finish on it.
     */
    protected Activity context;
    private MyApplication myApplication;
    protected SystemBarTintManager tintManager;
    private BaseActivity oContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs inside super.onCreate, so it comes before any subclass reaches setContentView,
        // which window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // 首先创建一个SystemBarTintManager管理类
        tintManager = new SystemBarTintManager(this);
        // 设置状态栏
        tintManager.setStatusBarTintEnabled(true);
        // 设置导航栏
        tintManager.setNavigationBarTintEnabled(true);
        //设置任务条的背景
        tintManager.setStatusBarTintResource(R.color.top_red);
        // 设置虚拟按键透明
        tintManager.setNavigationBarTintColor(getResources().getColor(R.color.transparent));
        // getApplication is cast to MyApplication, so the manifest's application class must be
        // MyApplication or a subclass, or this throws ClassCastException.
        if (myApplication == null) {
            myApplication = (MyApplication) getApplication();
        }
        oContext = this;
        // Registration needs both myApplication and oContext set, which the two preceding steps
        // ensure.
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

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS with a bitwise OR or AND-NOT, which leaves the other
     * window flags as they were. It then writes the params back, since editing the copy alone has
     * no effect.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling in super.onKeyDown
        // never runs for it; every other key falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            context.finish();
            Utils.finishAnim(context);
            removeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
