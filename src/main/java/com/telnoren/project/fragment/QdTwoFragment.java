/*
 * Shows a start-up image and hands control back to QiDongActivity once that image has loaded or
 * failed. initData reads a saved image path: with none it plays the bundled new_yindao GIF,
 * otherwise it builds a server URL and loads it as an animated GIF or a still image depending on
 * its ending. Every load outcome calls QiDongActivity.instance.changeView, and every failure also
 * removes the saved path. A skip button goes straight to goToMain. ButterKnife.bind must run
 * before initData, which uses both bound views.
 */
package com.telnoren.project.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnoren.project.QiDongActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;

public class QdTwoFragment extends BaseFragment {

    /**
     * Target for the start-up image, filled by QdTwoFragment_ViewBinding during ButterKnife.bind.
     */
    @BindView(R.id.gifimage)
    ImageView gifimage;
    @BindView(R.id.img_skip)
    ImageView imgSkip;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_start_app, container,false);
        // Binding comes before initData, since initData writes into gifimage and imgSkip and would
        // find them null otherwise.
        ButterKnife.bind(this,view);
        initData();
        return view;
    }

    private void initData() {
        // A missing key yields the empty default, which sends the flow to the bundled GIF below.
        String imgUrl = (String) SharedPreferencesUtil.getValue("IMAGE_URL", "");
        Log.e("imgUrl",imgUrl);

        // TextUtils.isEmpty treats null and empty alike, so either case plays the bundled
        // resource.
        if(TextUtils.isEmpty(imgUrl)){
            //先加载默认的启动图
            Glide.with(getActivity())
                    .load(R.drawable.new_yindao)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Integer, GifDrawable>() {
                        @Override
                        public boolean onException(Exception e, Integer model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Even a failed load of the bundled GIF advances the start-up flow, so
                            // the screen does not stay on this fragment.
                            QiDongActivity.instance.changeView();
                            SharedPreferencesUtil.remove("IMAGE_URL");
                            // Returning false leaves Glide's own handling in place, so the target
                            // still receives the failure or the resource.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Integer model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            QiDongActivity.instance.changeView();
                            return false;
                        }
                    })
                    .placeholder(R.drawable.new_yindao)
                    .into(gifimage);
        }else {
            // The saved value is a path appended to a fixed host; a saved value such as
            // /a/start.gif gives a URL ending in gif and takes the GIF branch.
            String url = "http://img.example:8080" + imgUrl;
            // The test is on the literal ending, so a path ending in GIF in capitals, or one with
            // a query string after .gif, goes to the still-image branch.
            if(url.endsWith("gif")){
                // asGif makes Glide decode an animated GIF, and dontAnimate stops the cross-fade
                // from the placeholder.
                Glide.with(getActivity())
                        .load(url)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(new RequestListener<String, GifDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                                // The null check keeps the log call itself from throwing when no
                                // exception object is passed.
                                Log.e("QdTwoFragment:",String.valueOf(e == null ? null : e.getMessage()));
                                QiDongActivity.instance.changeView();
                                // Dropping the saved path means the next start plays the bundled
                                // GIF instead of retrying this URL.
                                SharedPreferencesUtil.remove("IMAGE_URL");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                QiDongActivity.instance.changeView();
                                return false;
                            }
                        })
                        .dontAnimate()
                        .placeholder(R.drawable.new_yindao)
                        .into(gifimage);
            }else {
                // Any other ending loads as a still drawable, and this branch sets no placeholder.
                Glide.with(getActivity())
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                QiDongActivity.instance.changeView();
                                SharedPreferencesUtil.remove("IMAGE_URL");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                QiDongActivity.instance.changeView();
                                return false;
                            }
                        })
                        .into(gifimage);
            }
        }

        //跳过事件
        imgSkip.setOnClickListener(new View.OnClickListener() {
            // Skipping calls goToMain directly, whether or not the image has loaded or changeView
            // has run.
            @Override
            public void onClick(View view) {
                QiDongActivity.instance.goToMain();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
