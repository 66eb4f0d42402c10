/*
 * Launch screen that shows a splash picture and then moves on to MainActivity after a delay. The
 * picture comes from the IMAGE_URL preference: when it is empty the bundled new_yindao GIF is
 * shown, otherwise the stored path is added to the picture server's base. That path is loaded as a
 * GIF when it ends in "gif" and as a plain image otherwise. Once a picture is ready, its listener
 * posts a 4000 ms delayed step that opens MainActivity only while isOk is still true. The skip
 * button and the second of two quick key presses set isOk to false, so a pending step then does
 * nothing.
 */
package com.telnoren.project;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;

/*
   启动页
 */
public class StartAppActivity extends BaseActivity {
    /**
     * Time of the last press that showed the exit hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long exitTime;
    /**
     * Stays true until the user skips or exits. The delayed step checks it before opening
     * MainActivity.
     */
    private boolean isOk;
    @BindView(R.id.gifimage)
    ImageView gifimage;
    @BindView(R.id.img_skip)
    ImageView img_skip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_app);
        ButterKnife.bind(this);
        context = this;
        isOk = true;
        // Defaults to "", which selects the bundled GIF branch.
        String imgUrl = (String) SharedPreferencesUtil.getValue("IMAGE_URL", "");
        Log.e("imgUrl",imgUrl);
        if (TextUtils.isEmpty(imgUrl)) {
            // DiskCacheStrategy.NONE keeps these pictures out of the disk cache.
            Glide.with(context).load(R.drawable.new_yindao).asGif().diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Integer, GifDrawable>() {
                @Override
                public boolean onException(Exception e, Integer model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Integer model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    Log.e("好啊好啊好好","数据已经准备好了");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isOk){
                                Utils.animStartActivity(StartAppActivity.this, MainActivity.class);
                                finish();
                            }
                        }
                    }, 4000);
                    // Returning false lets Glide put the loaded GIF into gifimage itself.
                    return false;
                }
            }).placeholder(R.drawable.new_yindao).into(gifimage);
        } else {
            String imageUrl = "http://pic.media-platform.example:8080"+imgUrl;
            // The suffix check is case-sensitive: "/x/a.gif" takes the GIF branch, while
            // "/x/a.png" or "/x/a.GIF" takes the plain-image branch.
            if (imageUrl.endsWith("gif")) {
                Glide.with(context).load(imageUrl).asGif().diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<String, GifDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                        // A picture that fails to load leads on to the main screen as a shown one does
                        return onResourceReady(null, model, target, false, isFirstResource);
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.e("好啊好啊好好","数据已经准备好了");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(isOk){
                                    Utils.animStartActivity(StartAppActivity.this, MainActivity.class);
                                    finish();
                                }
                            }
                        }, 4000);
                        return false;
                    }
                }).dontAnimate().placeholder(R.drawable.new_yindao).into(gifimage);
            } else {
                Glide.with(context).load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // A picture that fails to load leads on to the main screen as a shown one does
                        return onResourceReady(null, model, target, false, isFirstResource);
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.e("好啊好啊好好","数据已经准备好了");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(isOk){
                                    Utils.animStartActivity(StartAppActivity.this, MainActivity.class);
                                    finish();
                                }
                            }
                        }, 4000);
                        return false;
                    }
                }).into(gifimage);
            }
        }

        img_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("好啊好啊好好","数据已经准备好了");
                // isOk is cleared before leaving, so a delayed step already posted finds it false
                // and does not open MainActivity a second time.
                isOk = false;
                Utils.animStartActivity(StartAppActivity.this, MainActivity.class);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * Handles every key, not just back, and returns true to consume it. For example, a press at 0
     * ms shows the hint, a second press at 1500 ms exits, and a press at 2500 ms would show the
     * hint again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(System.currentTimeMillis()-exitTime>2000){
            Toast.makeText(context,"再按一次退出",Toast.LENGTH_SHORT).show();
            exitTime=System.currentTimeMillis();
        }else{
            // Clearing isOk stops a pending delayed step from opening MainActivity after the user
            // has exited.
            isOk = false;
            finish();
        }
        return true;
    }
}
