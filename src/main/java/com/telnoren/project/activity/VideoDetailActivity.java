/*
 * Shows one video's detail page. It reads a video id from the launching intent and posts it to the
 * detail endpoint. That response fills the header views, hands four quality URLs to the player and
 * wires the play, like and related-list listeners. Loading is chained: the detail response starts
 * the related-video request, whose response starts the first comment page, and the loading dialog
 * opened by the detail request is closed in each of their onEnd callbacks. Comments page through
 * currentPage and commentDatas, which pull-to-refresh, load-more and a successful new comment
 * reset or extend, while player and status-bar state is shared through static JZUtils flags that
 * onCreate, rotation and the back key set and clear.
 */
package com.telnoren.project.activity;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.MyColorChangeListener;

import com.alibaba.fastjson.JSON;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.LoginActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.ScreenRotateUtil;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.CommentAdapter2;
import com.telnoren.project.adapter.MyLoveVideoAdapter2;
import com.telnoren.project.bean.CommentBean;
import com.telnoren.project.bean.VideoBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;
import com.telnoren.project.widget.MyJZVideoPlayerStandard;
import com.telnoren.project.widget.PullToRefreshLayout;
import com.telnoren.project.widget.ShareWdiget;
import com.telnoren.project.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks for the share, back and send-comment views; the other views get anonymous
 * listeners in setListener and showPopWindow.
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.tvBoFangCount)
    TextView tvBoFangCount;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.imgAvatal)
    ImageView imgAvatal;
    @BindView(R.id.linearSendComment)
    LinearLayout linearSendComment;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.jzVideo)
    MyJZVideoPlayerStandard jzVideo;
    @BindView(R.id.relativeTop)
    RelativeLayout relativeTop;
    @BindView(R.id.relativeBottom)
    RelativeLayout relativeBottom;
    @BindView(R.id.linearBoFang)
    LinearLayout linearBoFang;
    @BindView(R.id.framLayout)
    FrameLayout framLayout;
    @BindView(R.id.imgZan)
    ImageView imgZan;
    /**
     * Bound to tvtime, a different id from tvTime above; this one shows the duration string, while
     * tvTime shows periods_no.
     */
    @BindView(R.id.tvtime)
    TextView tv_time;
    @BindView(R.id.relativeImgStart)
    RelativeLayout relativeImgStart;
    /**
     * Holds the last comment-submission URL built in requestSendComment; requestAddVideo and
     * requestZan use locals of the same name instead.
     */
    private String url;
    @BindView(R.id.gridview)
    ListView gridview;
    private MyLoveVideoAdapter2 myLoveVideoAdapter;
    @BindView(R.id.detail_share)
    ImageView tv_share;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private ShareWdiget shareboard;
    @BindView(R.id.relativeComment)
    RelativeLayout rel_commint;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    /**
     * title and desc start from a fixed default and are replaced by the detail response's title
     * and remark; the share dialog uses whichever values are current when it is opened.
     */
    private String title = "视频";
    private String desc = "视频";
    private CommentAdapter2 commentAdapter2;
    private List<CommentBean> commentDatas;
    /**
     * The 1-based page number sent as page_no. It advances only when a page returns at least one
     * comment and is reset to 1 before any reload that clears commentDatas.
     */
    private int currentPage = 1;
    /**
     * True once the server reports is_like 1 or a like request gets a response; while true, a tap
     * on the like icon only shows a toast and sends nothing.
     */
    private boolean ifZan;
    private String id;
    private List<VideoBean> videoDatas;
    /**
     * The stored ISVIP preference as a string, refreshed in every onResume; only the exact value
     * "1" lets a logged-in user play a video the server marks as VIP.
     */
    private String ifVip;
    /**
     * Set from the detail's is_vip; setListener is attached only after that response, so the play
     * decision always sees the server value.
     */
    private boolean isVip;
    /**
     * Like count from like_num; requestZan raises it locally by one rather than reading a new
     * count from the server.
     */
    private int linkNum;
    private LinearLayoutManager layoutManager;

    /**
     * Order matters here: the view is bound before initView touches any bound field, and the
     * static JZUtils flags are reset before initView starts the detail request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        // The JZUtils flags are static and outlive this activity, so each new detail page resets
        // them: of the three click_ flags only click_biaoqing starts true, and the rotation and
        // back-key flags start false.
        JZUtils.click_gaoqing = false;
        JZUtils.click_biaoqing = true;
        JZUtils.click_liuchang = false;
        JZUtils.isHeng = false;
        JZUtils.isClick = false;
        // The context field is set before initView because every request and dialog below uses it.
        context = this;
        initView();
        tv_share.setOnClickListener(this);
        // onConfigurationChanged sets isOk again the first time the screen turns landscape.
        JZUtils.isOk = false;
        // Starts rotation tracking; onResume starts it again, and onPause and onDestroy stop it,
        // so it runs while the page is in front.
        ScreenRotateUtil.getInstance(this).start(this);
        // The player uses these two callbacks to switch the status-bar tint between top_red and
        // transparent.
        jzVideo.setMyColorChangeListener(new MyColorChangeListener() {


            @Override
            public void setMyColor() {
                tintManager.setStatusBarTintResource(R.color.top_red);
            }

            @Override
            public void setMyColorTouMing() {
                tintManager.setStatusBarTintResource(R.color.transparent);
            }
        });
    }

    private void initView() {
        // The avatar comes from the USER_HEAD_URL preference, with an empty string passed when
        // none is stored.
        Utils.GlideAvataImage(this, (String) SharedPreferencesUtil.getValue("USER_HEAD_URL", ""), imgAvatal);
        imgLeft.setOnClickListener(this);
        linearSendComment.setOnClickListener(this);
        commentDatas = new ArrayList<>();
        videoDatas = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        myLoveVideoAdapter = new MyLoveVideoAdapter2(this, videoDatas);
        // The height is computed while videoDatas is still empty; requestLoveVideo calls this
        // again after it adds items.
        Utils.setListViewHeight(gridview, myLoveVideoAdapter);
        gridview.setAdapter(myLoveVideoAdapter);
        // Without an id, nothing is requested and pull-to-refresh gets no listener, so the page
        // keeps its layout defaults.
        if (!TextUtils.isEmpty(id)) {
            request();
            refreshView.setOnRefreshListener(new VideoDetailListener());
        }
    }

    /**
     * Posts the id and stored token as a JSON body to the detail endpoint. The response fills the
     * header, sets the like and VIP state and loads the player, then calls setListener and
     * requestLoveVideo, so the play, like and related-list views get no listener from this class
     * until the detail has arrived.
     */
    private void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("token", SharedPreferencesUtil.getValue("token", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(context, "http://api.videoapp.example:8080/videoapp/platform/interface/video/searchVedioDetail").execute(new ResultCallback() {
            @Override
            public void onStart() {
                // The loading dialog opened here is dismissed by this request's onEnd and again by
                // the onEnd of the requests chained after it.
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Log.e("myResult", response);
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject object = jsonObject.optJSONObject("data");
                    Utils.GlideHengBannerImage(VideoDetailActivity.this, object.optString("image_url"), imageview);
                    tvTime.setText(object.optString("periods_no") + "");
                    tvTitle.setText(object.optString("title"));
                    tvContent.setText(object.optString("remark"));
                    // read_num becomes the play-count label; optInt yields 0 when the field is
                    // missing or not numeric.
                    tvBoFangCount.setText(object.optInt("read_num") + "次播放");
                    linkNum = object.optInt("like_num");
                    tvLikeNum.setText(linkNum + "");
                    tv_time.setText(object.optString("duration"));
                    title = object.optString("title");
                    desc = object.optString("remark");
                    // An is_like other than 0 or 1 leaves ifZan and the icon as they were; the
                    // same holds for is_vip and isVip below.
                    if (object.optInt("is_like") == 0) {
                        ifZan = false;
                        imgZan.setImageDrawable(context.getResources().getDrawable(R.drawable.video_like));
                    } else if (object.optInt("is_like") == 1) {
                        ifZan = true;
                        imgZan.setImageDrawable(context.getResources().getDrawable(R.drawable.dianzan));
                    }
                    if (object.optInt("is_vip") == 0) {
                        isVip = false;
                    } else if (object.optInt("is_vip") == 1) {
                        isVip = true;
                    }
                    // The player is first set up with the ldfile_url source, and all four quality
                    // URLs are handed to it for switching later.
                    jzVideo.setUp(object.optString("ldfile_url"), 0, "");
                    jzVideo.setLdfile_url(object.optString("ldfile_url"));
                    jzVideo.setFdfile_url(object.optString("fdfile_url"));
                    jzVideo.setSdfile_url(object.optString("sdfile_url"));
                    jzVideo.setHdfile_url(object.optString("hdfile_url"));
                    // When the player fires this callback, playback is paused through the shared
                    // JZMediaManager player and relativeLayout, the layer hidden whenever playback
                    // starts, is shown again.
                    jzVideo.setDeleteVideoListener(new JZVideoPlayerStandard.DeleteVideoListener() {
                        @Override
                        public void deleteVideo(View v) {
                            JZMediaManager.instance().mediaPlayer.pause();
                            relativeLayout.setVisibility(View.VISIBLE);
                        }
                    });
                    // Listeners are attached only now, after isVip holds this response's value.
                    setListener();
                    requestLoveVideo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }
        }, "POST", jsonObject.toString());
    }


    /**
     * Tracks orientation in JZUtils and sets the status-bar tint: landscape sets isChange and isOk
     * and turns transparent when isHeng is set, while portrait returns to top_red. The second
     * check runs afterwards, so when ScreenRotateUtil does not report landscape while isOk and
     * isHeng are both set, the tint ends transparent even in portrait. Any exception thrown in the
     * block is swallowed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                JZUtils.isChange = true;
                JZUtils.isOk = true;
                if (JZUtils.isHeng) {
                    tintManager.setStatusBarTintResource(R.color.transparent);
                }
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                tintManager.setStatusBarTintResource(R.color.top_red);
            }
            if (!ScreenRotateUtil.getInstance(this).isLandscape()) {
                if (JZUtils.isOk) {
                    if (JZUtils.isHeng) {
                        tintManager.setStatusBarTintResource(R.color.transparent);
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Shows a bottom-anchored comment box over linearBoFang with a translucent dark background; it
     * is focusable so its EditText can take keyboard input.
     */
    private void showPopWindow() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_send_comment, null);
        final PopupWindow popWindow= new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        popWindow.showAtLocation(linearBoFang, Gravity.BOTTOM, 0, 0);
        final ImageView tvCancel = (ImageView) view.findViewById(R.id.tvCancel);
        final ImageView tvSend = (ImageView) view.findViewById(R.id.tvSend);
        final EditText etContent = (EditText) view.findViewById(R.id.etContent);
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup closes before sending; the trimmed text is sent even when it is empty,
                // and the server's msg decides what happens next.
                popWindow.dismiss();
                String string = etContent.getText().toString().trim();
                requestSendComment(string);
            }
        });
    }


    /**
     * Sends the comment as id, token and content query parameters built by Utils.getMyUrl, in a
     * GET with an empty body. Success is recognised only by msg equal to one fixed string; paging
     * then restarts at page 1 with an empty list so the first page is fetched fresh, and any other
     * msg is shown as a toast.
     */
    private void requestSendComment(String string) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("id", id);
        params.put("token", SharedPreferencesUtil.getValue("token", ""));
        params.put("content", string);
        url = Utils.getMyUrl("http://api.videoapp.example:8080/videoapp/platform/interface/video/addVideoComment", params);
        new KHttpRequest(this, url).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("msg").equals("添加成功")) {
                        currentPage = 1;
                        commentDatas.clear();
                        // Null means there is no pull-to-refresh layout to finish.
                        requestCommentDatas(null);
                    } else {
                        Toast.makeText(VideoDetailActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {

            }
        }, "GET", "");
    }

    /**
     * Posts the same id and token to fetch related videos, then starts the first comment page once
     * the list has been parsed.
     */
    private void requestLoveVideo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("token", SharedPreferencesUtil.getValue("token", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(context, "http://api.videoapp.example:8080/videoapp/platform/interface/video/searchYourLoveVedioList").execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject object = json.optJSONObject("data");
                    JSONArray jsonArray = object.optJSONArray("list");
                    List<VideoBean> videoList = JSON.parseArray(jsonArray.toString(), VideoBean.class);
                    // An empty list hides relativeImgStart; otherwise the items are appended to
                    // videoDatas, which no code here clears.
                    if (videoList.size() > 0) {
                        relativeImgStart.setVisibility(View.VISIBLE);
                        videoDatas.addAll(videoList);
                        // The height is recomputed after addAll so it sees the new item count
                        // before the adapter is notified.
                        Utils.setListViewHeight(gridview, myLoveVideoAdapter);
                        myLoveVideoAdapter.notifyDataSetChanged();
                    } else {
                        relativeImgStart.setVisibility(View.GONE);
                    }
                    requestCommentDatas(null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onEnd() {
                // Closes the loading dialog opened by the detail request.
                Utils.dissmissCoustDialog(context);
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Confirmation dialog shown when the device is not on Wi-Fi; it cannot be dismissed by back or
     * an outside tap, only by its two buttons.
     */
    private void showWatchDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_show_wifi, null);
        mAlertDialog.setView(view1);
        TextView cancel = (TextView) view1.findViewById(R.id.cancel);
        TextView confirm = (TextView) view1.findViewById(R.id.comfirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a token, playback starts at once; with one, requestAddVideo reports the
                // view and starts playback from its response.
                if (Utils.notToken()) {
                    relativeLayout.setVisibility(View.GONE);
                    jzVideo.onEvent(101);
                    jzVideo.startVideo();
                } else {
                    requestAddVideo();
                }
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * VIP prompt shown when a logged-in user whose ifVip is not "1" taps a VIP video; confirm
     * leads to login or to AddVIPActivity, and onResume rereads ISVIP on return.
     */
    private void showVipDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_show_vip, null);
        mAlertDialog.setView(view1);
        TextView cancel = (TextView) view1.findViewById(R.id.cancel);
        TextView confirm = (TextView) view1.findViewById(R.id.comfirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.notToken()) {
                    Utils.animStartActivity(context, LoginActivity.class);
                } else {
                    Utils.animStartActivity(context, AddVIPActivity.class);
                }
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Play tap, traced case by case: for a VIP video, no token opens login; a token with ifVip "1"
     * plays on Wi-Fi or asks first off Wi-Fi; a token without it shows the VIP dialog. For a free
     * video, Wi-Fi plays directly for a guest or through requestAddVideo when logged in, and off
     * Wi-Fi the watch dialog asks first.
     */
    private void setListener() {
        linearBoFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip) {
                    if (Utils.notToken()) {
                        Utils.animStartActivity(VideoDetailActivity.this, LoginActivity.class);
                    } else {
                        if (!TextUtils.isEmpty(ifVip) && ifVip.equals("1")) {
                            if (Utils.isWifi(VideoDetailActivity.this)) {
                                requestAddVideo();
                            } else {
                                showWatchDialog();
                            }
                        } else {
                            showVipDialog();
                        }
                    }
                } else {
                    if (Utils.isWifi(VideoDetailActivity.this)) {
                        if (Utils.notToken()) {
                            relativeLayout.setVisibility(View.GONE);
                            jzVideo.onEvent(101);
                            jzVideo.startVideo();
                        } else {
                            requestAddVideo();
                        }
                    } else {
                        showWatchDialog();
                    }
                }
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes videoDatas directly because the adapter was built on that
                // same list.
                Utils.goToVideo(VideoDetailActivity.this, videoDatas.get(i).getId());
            }
        });
        imgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like needs a token; a like that is already registered only shows a toast.
                if (Utils.notToken()) {
                    Utils.showLoginDialog(context);
                } else {
                    if (ifZan) {
                        Toast.makeText(context, "您已经点过赞啦", Toast.LENGTH_SHORT).show();
                    } else {
                        requestZan();
                    }
                }
            }
        });
    }

    /**
     * Reports the view with id and token as query parameters in a GET; the id is read from the
     * intent again and matches the id field. Playback starts on any response, whatever its
     * content.
     */
    private void requestAddVideo() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("token", SharedPreferencesUtil.getValue("token", ""));
        String url = Utils.getMyUrl("http://api.videoapp.example:8080/videoapp/platform/interface/video/addVideoLook", params);
        new KHttpRequest(context, url).execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String response) {
                // Same three steps as the guest path in setListener: hide relativeLayout, send
                // event 101 to the player, then start the video.
                relativeLayout.setVisibility(View.GONE);
                jzVideo.onEvent(101);
                jzVideo.startVideo();
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }
        }, "GET", "");
    }

    /**
     * Sends the like as a GET and, on any response, updates the count and icon locally. Example:
     * like_num 7 shows 7; a like that gets a response shows 8 and sets ifZan, so a second tap only
     * toasts.
     */
    private void requestZan() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("token", SharedPreferencesUtil.getValue("token", ""));
        String url = Utils.getMyUrl("http://api.videoapp.example:8080/videoapp/platform/interface/video/addLikeNum", params);
        new KHttpRequest(context, url).execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onResponse(String response) {
                int num = linkNum + 1;
                // remember the like so it is not sent or counted twice
                linkNum = num;
                ifZan = true;
                tvLikeNum.setText(String.valueOf(num));
                Drawable drawable = context.getResources().getDrawable(R.drawable.dianzan);
                imgZan.setImageDrawable(drawable);
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }
        }, "GET", "");
    }

    /**
     * Posts id, token, page_no and a fixed page_size of 10 for one comment page and appends the
     * result to commentDatas. A null argument means an internal call; for a layout passed from
     * pull-to-refresh, loadmoreFinish(0) is called at the start of onResponse and again in onEnd.
     */
    private void requestCommentDatas(final PullToRefreshLayout pullToRefreshLayout) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("token", SharedPreferencesUtil.getValue("token", ""));
            jsonObject.put("page_no", currentPage);
            jsonObject.put("page_size", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(context, "http://api.videoapp.example:8080/videoapp/platform/interface/video/getVideoCommentList").execute(new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                    JSONObject json = new JSONObject(response);
                    JSONObject object = json.optJSONObject("data");
                    JSONArray jsonArray = object.optJSONArray("list");
                    List<CommentBean> commentList = JSON.parseArray(jsonArray.toString(), CommentBean.class);
                    // Only a non-empty page advances currentPage, so a load-more after an empty
                    // page asks for the same page again; visibility follows the latest page alone,
                    // and any empty result hides rel_commint.
                    if (commentList.size() > 0) {
                        currentPage++;
                        commentDatas.addAll(commentList);
                        rel_commint.setVisibility(View.VISIBLE);
                    } else {
                        rel_commint.setVisibility(View.GONE);
                    }
                    // The RecyclerView is configured once, on the first response; the adapter
                    // holds commentDatas itself, so later calls only notify it.
                    if (commentAdapter2 == null) {
                        layoutManager = new LinearLayoutManager(VideoDetailActivity.this);
                        RecyclerView.ItemDecoration decoration = new SpaceItemDecoration(1);
                        listView.addItemDecoration(decoration);
                        listView.setLayoutManager(layoutManager);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        listView.setItemAnimator(new DefaultItemAnimator());
                        commentAdapter2 = new CommentAdapter2(VideoDetailActivity.this, commentDatas);
                        listView.setAdapter(commentAdapter2);
                    } else {
                        commentAdapter2.notifyDataSetChanged();
                    }
                    // Shows how many comments are loaded so far, not a server total: pages of 10
                    // and 4 comments give 14 here and leave currentPage at 3.
                    tvCommentNum.setText(commentDatas.size() + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * Share builds the page link from id with share=true and passes title and desc; back finishes
     * with an exit animation; send-comment opens login when there is no token, otherwise the
     * comment popup.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_share:
                String url_share = "http://api.videoapp.example:8080/videoapp/html/act/video.html?id=" + id;
                shareboard = new ShareWdiget(context, R.style.DialogStyleBottom, url_share + "&share=true", title, desc);
                shareboard.show();
                break;
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(this);
                break;
            case R.id.linearSendComment:
                if (Utils.notToken()) {
                    Utils.animStartActivity(this, LoginActivity.class);
                } else {
                    showPopWindow();
                }
                break;
        }
    }

    /**
     * An inner class so it can reset the activity's paging fields: refresh starts over at page 1
     * with an empty list, while load-more asks for currentPage as it stands.
     */
    class VideoDetailListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            currentPage = 1;
            commentDatas.clear();
            requestCommentDatas(pullToRefreshLayout);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            requestCommentDatas(pullToRefreshLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenRotateUtil.getInstance(this).start(this);
        // ISVIP is read as an int with default 0 and kept as its string, so ifVip is "0" when
        // nothing is stored; rereading it here picks up a change made while this page was paused.
        ifVip = String.valueOf((int) SharedPreferencesUtil.getValue("ISVIP", 0));
    }

    @Override
    protected void onPause() {
        // The shared player may be null, hence the check; pausing before super stops playback
        // whenever the page leaves the foreground.
        if (JZMediaManager.instance().mediaPlayer != null) {
            JZMediaManager.instance().mediaPlayer.pause();
        }
        super.onPause();
        // Rotation tracking stops here and restarts in onResume.
        ScreenRotateUtil.getInstance(this).stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ScreenRotateUtil.getInstance(this).stop();
    }

    /**
     * Back is consumed in both branches. When JZUtils.isClick is set, back clears the four JZUtils
     * state flags, lets the player handle it through backPress and restores the red tint through
     * the shared listener if one is set; otherwise the page finishes with its exit animation and
     * removeActivity is called. Other keys go to super.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 全屏返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZUtils.isClick) {
                JZUtils.isChange = false;
                JZUtils.isClick = false;
                JZUtils.isOk = false;
                JZUtils.isHeng = false;
                jzVideo.backPress();
                if (JZUtils.myColorChaneListener != null) {
                    JZUtils.myColorChaneListener.setMyColor();
                }
            } else {
                context.finish();
                Utils.finishAnim(context);
                removeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
