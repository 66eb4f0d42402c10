/*
 * Shows one column's detail page: on creation it reads a column code, period number and title from
 * the launching Intent, picks a header image for three known titles, and posts one paged request
 * for the column's data. The response callback fills a top banner, a name line and description,
 * and up to three sections (images in a grid, videos in a list, news items in a RecyclerView),
 * each made visible only when its list is non-empty. Tab labels either scroll the outer ScrollView
 * to a section or finish several activities after telling MainActivity to switch tab. The back key
 * first closes an open image preview, tracked through the shared Utils.isBig flag that callback()
 * sets.
 */
package com.telnoren.project.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZUtils;

import com.alibaba.fastjson.JSON;
import com.githang.statusbar.StatusBarCompat;
import com.telnoren.project.ImgBaseActivity;
import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.InformationAdapter;
import com.telnoren.project.adapter.MyVideoListAdapter;
import com.telnoren.project.adapter.son_img_adapter.GridViewAdapter;
import com.telnoren.project.bean.ImgBean;
import com.telnoren.project.bean.InformationBean;
import com.telnoren.project.bean.VideoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.CustomGridView;
import com.telnoren.project.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:栏目详情
 */
public class ColumnDetailsActivity extends ImgBaseActivity implements View.OnClickListener, GridViewAdapter.StatusCallback {

    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.tvImage)
    TextView tvImage;
    @BindView(R.id.tvZiXun)
    TextView tvZiXun;
    @BindView(R.id.imgTop)
    ImageView imgTop;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.listView_video)
    ListView listViewVideo;
    @BindView(R.id.gridview_img)
    CustomGridView gridviewImg;
    @BindView(R.id.listview_zixun)
    RecyclerView listviewZixun;
    @BindView(R.id.relativeImg)
    RelativeLayout relativeImg;
    @BindView(R.id.relativeInfos)
    RelativeLayout relativeInfos;
    @BindView(R.id.relativeTopImg)
    RelativeLayout relativeTopImg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.linearImgHeight)
    LinearLayout linearImgHeight;
    @BindView(R.id.linearZiXunHeight)
    LinearLayout linearZiXunHeight;
    @BindView(R.id.relativeVideo)
    RelativeLayout relativeVideo;
    @BindView(R.id.relativeTop)
    ImageView relativeTop;
    @BindView(R.id.titleandname)
    TextView tv_name;
    @BindView(R.id.des)
    TextView tv_des;
    @BindView(R.id.linearAll)
    LinearLayout linearAll;
    @BindView(R.id.linearTop)
    LinearLayout linearTop;
    @BindView(R.id.linearText)
    LinearLayout linearText;
    public static boolean change;
    private MyVideoListAdapter columnVideoAdapter;
    private GridViewAdapter columnImgAdapter;
    private InformationAdapter columnInfosAdapter;
    private List<VideoBean> videoDatas;
    private List<ImgBean> imgDatas;
    private List<InformationBean> infoDatas;
    /**
     * Sent as page_no by request(); pages start at 1, and nothing in this class changes the value.
     */
    private int currentPage = 1;
    /**
     * These three values come from the launching Intent in initView(); menu_code and periods_no
     * are also forwarded to the search screen from onClick().
     */
    private String menu_code;
    private String periods_no;
    private String title;
    /**
     * Created while the activity is constructed on the main thread, so posted scroll actions run
     * on the UI thread after the current click handling returns.
     */
    private Handler hanlder = new Handler();
    private LinearLayoutManager layoutManager;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks the bound views up in the
        // inflated layout, and initView() reads those fields right away.
        setContentView(R.layout.atvitity_column_detail);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.top_red));
        // Sets the inherited context field that the progress dialog calls in request() and the
        // finish path in onKeyDown use.
        context = this;
        // Utils.isBig is shared static state; clearing it makes the back key finish this screen
        // until callback() reports an open image preview.
        Utils.isBig = false;
        initView();
        setListener();

    }

    private void initView() {
        // Puts initial focus on the top banner container so focus does not start on one of the
        // lists further down the ScrollView.
        relativeTopImg.setFocusable(true);
        relativeTopImg.setFocusableInTouchMode(true);
        relativeTopImg.requestFocus();
        // Cleared on each creation and set to true in onConfigurationChanged when the device turns
        // landscape.
        JZUtils.isChange = false;

        // All tab labels and header buttons share the one onClick handler, which dispatches on the
        // view id.
        relativeTop.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
        tvVideo.setOnClickListener(this);
        tvAction.setOnClickListener(this);
        tvImage.setOnClickListener(this);
        tvZiXun.setOnClickListener(this);


        // The lists exist before request() runs, because the response callback appends to them and
        // hands them to the adapters.
        videoDatas = new ArrayList<>();
        imgDatas = new ArrayList<>();
        infoDatas = new ArrayList<>();

        // Extras read here are "code", "periods_no" and "title"; the request body sends the first
        // as menu_code.
        menu_code = getIntent().getStringExtra("code");
        periods_no = getIntent().getStringExtra("periods_no");
        title = getIntent().getStringExtra("title");
        // The title is compared with three fixed strings; any other title leaves the header image
        // the layout defines.
        if (title.equals("明星见面日")) {
            relativeTop.setImageDrawable(getResources().getDrawable(R.drawable.bai_mingxingtitle));
        } else if (title.equals("天才已出道")) {
            relativeTop.setImageDrawable(getResources().getDrawable(R.drawable.bai_tiancaichudao));
        } else if (title.equals("大K驾到")) {
            relativeTop.setImageDrawable(getResources().getDrawable(R.drawable.bai_daktitle));
        }

        // Runs once per creation; the result arrives later in the ResultCallback.
        request();

    }

    private void setHeight(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = Utils.getScreenHeight(context) - linearTop.getHeight() - linearText.getHeight() - 10;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 获取数据
     */
    private void request() {
        // Request body: menu_code, periods_no, page_size 10, page_no from currentPage, the stored
        // token (empty string when none is saved) and an empty keyword; a JSONException here is
        // only logged and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("menu_code", menu_code);
            jsonObject.put("periods_no", periods_no);
            jsonObject.put("page_size", 10);
            jsonObject.put("page_no", currentPage);
            jsonObject.put("token", SharedPreferencesUtil.getValue("token", ""));
            jsonObject.put("keyword", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted as a JSON string; onStart shows the progress dialog and onEnd dismisses it around
        // the call.
        new KHttpRequest(ColumnDetailsActivity.this, "http://api.service.example:8080/telnoren/platform/interface/menu/getMenuDataList")
                .execute(new ResultCallback() {


                    @Override
                    public void onFailure(String result) {

                    }

                    @Override
                    public void onResponse(String result) {
                        // A JSONException while reading the response is logged and stops the rest
                        // of the rendering, so sections after the failing step stay hidden.
                        try {
                            Log.e("result00", result);
                            JSONObject jsonObject = new JSONObject(result);
                            // optJSONObject and optString return null or an empty string for
                            // missing keys instead of throwing.
                            JSONObject data = jsonObject.optJSONObject("data");
                            String detail_image_url = data.optString("detail_image_url");
                            // An empty detail_image_url hides the whole banner block; otherwise
                            // the image loads into imgTop and tvTime shows periods_no followed by
                            // a fixed suffix.
                            if (TextUtils.isEmpty(detail_image_url)) {
                                relativeTopImg.setVisibility(View.GONE);
                            } else {
                                relativeTopImg.setVisibility(View.VISIBLE);
                                Utils.GlideShuBannerImage(ColumnDetailsActivity.this, detail_image_url, imgTop);

                                tvTime.setText(periods_no + "期");
                            }
                            // This local title shadows the field read from the Intent; the name
                            // line joins title and tdesc with one space, so "A" and "B" show as "A
                            // B".
                            String title = data.optString("title");
                            String remark = data.optString("remark");
                            String tdesc = data.optString("tdesc");
                            tv_name.setText(title + " " + tdesc);
                            tv_des.setText(remark);
                            JSONObject images = data.optJSONObject("images");
                            JSONObject videos = data.optJSONObject("videos");
                            JSONObject infos = data.optJSONObject("infos");
                            // Each section's "list" array is serialised back to a string and
                            // parsed by fastjson into bean objects.
                            List<ImgBean> imgBeans =
                                    JSON.parseArray(images.optJSONArray("list").toString(), ImgBean.class);
                            // An empty list leaves the section at its layout visibility; only a
                            // non-empty one is shown and given an adapter.
                            if (imgBeans.size() > 0) {
                                relativeImg.setVisibility(View.VISIBLE);
                                imgDatas.addAll(imgBeans);
                                // The grid adapter receives tintManager and this activity as its
                                // StatusCallback, so opening a preview calls callback() below.
                                columnImgAdapter = new GridViewAdapter(ColumnDetailsActivity.this, imgDatas, tintManager);
                                columnImgAdapter.setStatusCallback(ColumnDetailsActivity.this);
                                gridviewImg.setAdapter(columnImgAdapter);
                            }
                            List<VideoBean> videoBeans =
                                    JSON.parseArray(videos.optJSONArray("list").toString(), VideoBean.class);
                            if (videoBeans.size() > 0) {
                                relativeVideo.setVisibility(View.VISIBLE);
                                videoDatas.addAll(videoBeans);
                                columnVideoAdapter = new MyVideoListAdapter(ColumnDetailsActivity.this, videoDatas);
                                // The list's height is set from the adapter before the adapter is
                                // attached to the ListView.
                                Utils.setListViewHeight(listViewVideo, columnVideoAdapter);
                                listViewVideo.setAdapter(columnVideoAdapter);
                            }

                            List<InformationBean> infoBeans =
                                    JSON.parseArray(infos.optJSONArray("list").toString(), InformationBean.class);
                            if (infoBeans.size() > 0) {
                                relativeInfos.setVisibility(View.VISIBLE);
                                infoDatas.addAll(infoBeans);
                                // Adds 10 as item spacing through SpaceItemDecoration.
                                listviewZixun.addItemDecoration(new SpaceItemDecoration(10));
                                // Vertical scrolling is turned off so the RecyclerView does not
                                // scroll on its own and the outer ScrollView moves the whole page.
                                layoutManager = new LinearLayoutManager(ColumnDetailsActivity.this,
                                        LinearLayoutManager.VERTICAL, false) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                listviewZixun.setLayoutManager(layoutManager);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                listviewZixun.setItemAnimator(new DefaultItemAnimator());
                                columnInfosAdapter = new InformationAdapter(ColumnDetailsActivity.this, infoDatas);
                                listviewZixun.setAdapter(columnInfosAdapter);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onStart() {
                        Utils.showCoustDialog(context);
                    }

                    @Override
                    public void onEnd() {
                        Utils.dissmissCoustDialog(context);
                    }
                }
                        , "POST", jsonObject.toString());

    }


    /**
     * Landscape marks JZUtils.isChange and makes the status bar tint transparent; portrait
     * restores the red tint, and any exception here is caught and ignored.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                JZUtils.isChange = true;
                tintManager.setStatusBarTintResource(R.color.transparent);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                tintManager.setStatusBarTintResource(R.color.top_red);
            }
        } catch (Exception ex) {

        }

    }

    private void setListener() {

        // The tapped position indexes imgDatas directly, which works because the grid adapter was
        // built from that same list.
        gridviewImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ColumnDetailsActivity.this, SonImgActivity.class);
                intent.putExtra("pid", imgDatas.get(i).getId());
                startActivity(intent);
                Utils.setAnim(ColumnDetailsActivity.this);

            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {
        // Video, news and image tabs share one pattern: highlight the tapped label in white, set
        // the other three to black, then post a scroll.
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(ColumnDetailsActivity.this);
                break;
            case R.id.relativeTop:
                // Scrolls the page back to its top.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.imgRight:
                // The search screen is told to search within this column via SEARCHTYPE
                // "COLUMNDETAIL" plus the column code and period.
                Intent intent = new Intent(ColumnDetailsActivity.this, SearchResultActivity.class);
                intent.putExtra("SEARCHTYPE", "COLUMNDETAIL");
                intent.putExtra("menu_code", menu_code);
                intent.putExtra("periods_no", periods_no);
                startActivity(intent);
                Utils.setAnim(ColumnDetailsActivity.this);
                break;
            case R.id.tvVideo:
                tvVideo.setTextColor(getResources().getColor(R.color.background_white));
                tvAction.setTextColor(getResources().getColor(R.color.black));
                tvImage.setTextColor(getResources().getColor(R.color.black));
                tvZiXun.setTextColor(getResources().getColor(R.color.black));
                // The scroll is posted rather than run at once, and the y offset is the banner
                // container's height; with a 600 px banner the page scrolls to y = 600.
                hanlder.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, relativeTopImg.getHeight());
                    }
                });
                break;
            case R.id.tvAction:
                tvVideo.setTextColor(getResources().getColor(R.color.black));
                tvAction.setTextColor(getResources().getColor(R.color.background_white));
                tvImage.setTextColor(getResources().getColor(R.color.black));
                tvZiXun.setTextColor(getResources().getColor(R.color.black));
                // Asks MainActivity to select index 2, finishes any of the four activities whose
                // static instance is set, then finishes this one.
                MainActivity.setIndexFrag(2, "k-活动");
                if (GeniusDebutActivity.instance != null) {
                    GeniusDebutActivity.instance.finish();
                }
                if (BigkToActivity.instance != null) {
                    BigkToActivity.instance.finish();
                }
                if (StartMeetActivity.instance != null) {
                    StartMeetActivity.instance.finish();
                }
                if (ONEWORLD_Activity.instance != null) {
                    ONEWORLD_Activity.instance.finish();
                }
                finish();
                Utils.finishAnim(ColumnDetailsActivity.this);
                break;
            case R.id.tvZiXun:
                tvVideo.setTextColor(getResources().getColor(R.color.black));
                tvAction.setTextColor(getResources().getColor(R.color.black));
                tvImage.setTextColor(getResources().getColor(R.color.black));
                tvZiXun.setTextColor(getResources().getColor(R.color.background_white));
                hanlder.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the height of linearZiXunHeight, not its top position; a
                        // container 1200 px tall scrolls the page to y = 1200.
                        scrollView.scrollTo(0, linearZiXunHeight.getHeight());
                    }
                });
                break;
            case R.id.tvImage:
                tvVideo.setTextColor(getResources().getColor(R.color.black));
                tvAction.setTextColor(getResources().getColor(R.color.black));
                tvImage.setTextColor(getResources().getColor(R.color.background_white));
                tvZiXun.setTextColor(getResources().getColor(R.color.black));
                hanlder.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same pattern as the news tab, using the height of linearImgHeight as the
                        // y offset.
                        scrollView.scrollTo(0, linearImgHeight.getHeight());
                    }
                });
                break;
        }
    }

    /**
     * Back with a preview open (Utils.isBig true) closes the preview and stays on this screen;
     * otherwise the activity finishes with the exit animation and removeActivity() runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Utils.isBig) {//图片预览
                columnImgAdapter.closeImg();
            } else {

                context.finish();
                Utils.finishAnim(context);
                removeActivity();
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Called by the grid adapter when an image preview opens: the flag routes the next back press
     * to closeImg(), and the status bar is hidden for the preview.
     */
    @Override
    public void callback() {
        Utils.isBig = true;
        setStatusBarVisible(false);
    }

    /**
     * false hides the status bar and lays content out under it; true keeps only the stable layout
     * and sticky immersive flags, which shows the status bar again.
     */
    private void setStatusBarVisible(boolean bVisible) {
        if (bVisible) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


}
