/*
 * Shows search results for a typed keyword in three sections (images, videos and information),
 * each filled from one server response. onCreate binds the views, reads the SEARCHTYPE extra and
 * wires the listeners. A search starts from the search icon or from the keyboard's search action,
 * and both run searchDatas. With SEARCHTYPE set to COLUMN, the keyword is handed to an already
 * open screen chosen by the menu_code extra and this screen closes. Otherwise a POST is sent, and
 * onResponse refills the shared lists, builds new adapters and hides any section that comes back
 * empty. The static instance field and the shared Utils.isBig flag let other code reach this
 * screen, and let the back key close an enlarged image before leaving.
 */
package com.telnoren.project.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;

import com.alibaba.fastjson.JSON;
import com.githang.statusbar.StatusBarCompat;
import com.telnoren.project.ImgBaseActivity;
import com.telnoren.project.LoginActivity;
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

public class SearchResultActivity extends ImgBaseActivity implements View.OnClickListener, GridViewAdapter.StatusCallback {
    public static boolean change = false;
    /**
     * Points at the most recently created instance, assigned in onCreate, so other classes can
     * call into this screen.
     */
    public static SearchResultActivity instance = null;

    /**
     * These views are assigned by SearchResultActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and set back to null by its unbind.
     */
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.listView_video)
    ListView listViewVideo;
    @BindView(R.id.gridview_img)
    CustomGridView gridviewImg;
    @BindView(R.id.listview_zixun)
    RecyclerView listviewZixun;
    @BindView(R.id.relativeVideoMore)
    RelativeLayout relativeVideoMore;
    @BindView(R.id.relativeImgStart)
    RelativeLayout relativeImgStart;
    @BindView(R.id.relativeImgMore)
    RelativeLayout relativeImgMore;
    @BindView(R.id.relativeInfoStart)
    RelativeLayout relativeInfoStart;
    @BindView(R.id.relativeInfoMore)
    RelativeLayout relativeInfoMore;
    @BindView(R.id.relativeVideo)
    RelativeLayout relativeVideo;
    /**
     * menu_code and periods_no are read again from the launching Intent on every search rather
     * than once at start.
     */
    private String menu_code;
    private String periods_no;
    /**
     * Endpoint picked by search type inside searchDatas; in COLUMN mode it is never set because no
     * request is made.
     */
    private String url;
    private List<VideoBean> videoDatas;
    private MyVideoListAdapter columnVideoAdapter;
    private List<ImgBean> imgDatas;//大图集
    private GridViewAdapter columnImgAdapter;
    private List<InformationBean> infoDatas;//图文咨询
    private InformationAdapter columnInfosAdapter;
    /**
     * Rebuilt on every search; it always carries the stored token, and the two request modes add
     * paging and keyword fields.
     */
    private JSONObject jsonParams;
    /**
     * Sent as page_no; nothing in this class changes it, so each search asks for page 1.
     */
    private int currentPage = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Read once in initData and left null when the Intent has no SEARCHTYPE extra.
     */
    private String searchType;       //搜索内容的类型COLUMN：专栏模块的搜索；  COLUMNDETAIL：专栏详情；   其他：直接搜索；

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.top_red));
        // Fills the inherited context field that the dialog and request helpers below are given.
        context = this;
        instance = this;
        // Starts with no enlarged image, so the first back press leaves the screen instead of
        // calling closeImg.
        Utils.isBig = false;
        // initData must follow ButterKnife.bind because it attaches listeners to the bound views.
        initData();
        setListener();
    }

    private void initData() {
        // Clears the shared flag that onConfigurationChanged raises in landscape.
        JZUtils.isChange = false;
        if (getIntent().getStringExtra("SEARCHTYPE") != null) {
            searchType = getIntent().getStringExtra("SEARCHTYPE");
        }
        // The lists are created once and reused; each adapter built in onResponse holds a
        // reference to them, so searches clear and refill them instead of replacing them.
        videoDatas = new ArrayList<>();
        imgDatas = new ArrayList<>();
        infoDatas = new ArrayList<>();
        // All six views route to this activity's onClick, which switches on the view id.
        imgDelete.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        relativeVideoMore.setOnClickListener(this);
        relativeImgMore.setOnClickListener(this);
        relativeInfoMore.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
    }

    /**
     * 屏幕旋转是我们可能需要这样一些操作： 1.Activity的位置会有变化 2.切换到全屏模式，状态栏会不见。
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Landscape makes the status bar tint transparent and raises JZUtils.isChange;
            // portrait restores the red tint but leaves isChange as it is.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                JZUtils.isChange = true;
                tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                tintManager.setStatusBarTintResource(R.color.top_red);//通知栏所需颜色
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索时让软件盘隐藏
     */
    private void hintKeyboard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && null != getCurrentFocus()) {
            //拿到view的token 不为空
            if (null != getCurrentFocus().getWindowToken()) {
                //隐藏软件盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imgLeft:
                finish();
                Utils.finishAnim(SearchResultActivity.this);
                break;
            case R.id.imgDelete:
                etSearch.setText("");
                break;
            // Without a stored token the login screen opens and no search runs; the keyboard
            // search action in setListener calls searchDatas without this check.
            case R.id.imgSearch:
                if (Utils.notToken()) {
                    Utils.animStartActivity(context, LoginActivity.class);
                    return;
                }
                // Hides the keyboard first so it does not cover the results.
                hintKeyboard();
                searchDatas();
                break;
            // The three More rows open TitleListActivity with the same extras except tabIndex: 2
            // for video, 3 for images and 0 for information, the same numbers searchDatas passes
            // to TitleListActivity.refreshDatas for shipin, tuji and zixun.
            case R.id.relativeVideoMore:
                intent = new Intent(SearchResultActivity.this, TitleListActivity.class);
                intent.putExtra("tabIndex", 2);
                intent.putExtra("VIDEOTYPE", "SEARCHRESULT");
                // Uses the box's current trimmed text, which can differ from the keyword of the
                // results on screen if the user edited it afterwards.
                intent.putExtra("KEY_WORLD", etSearch.getText().toString().trim());
                startActivity(intent);
                Utils.setAnim(SearchResultActivity.this);
                break;
            case R.id.relativeImgMore:
                intent = new Intent(SearchResultActivity.this, TitleListActivity.class);
                intent.putExtra("tabIndex", 3);
                intent.putExtra("VIDEOTYPE", "SEARCHRESULT");
                intent.putExtra("KEY_WORLD", etSearch.getText().toString().trim());
                startActivity(intent);
                Utils.setAnim(SearchResultActivity.this);
                break;
            case R.id.relativeInfoMore:
                intent = new Intent(SearchResultActivity.this, TitleListActivity.class);
                intent.putExtra("tabIndex", 0);
                intent.putExtra("VIDEOTYPE", "SEARCHRESULT");
                intent.putExtra("KEY_WORLD", etSearch.getText().toString().trim());
                startActivity(intent);
                Utils.setAnim(SearchResultActivity.this);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void searchDatas() {
        String keyword = etSearch.getText().toString().trim();
        try {
            // Old results are cleared and any existing adapters notified, so stale rows vanish
            // while the new request runs.
            videoDatas.clear();
            imgDatas.clear();
            infoDatas.clear();
            if (columnVideoAdapter != null) columnVideoAdapter.notifyDataSetChanged();
            if (columnImgAdapter != null) columnImgAdapter.notifyDataSetChanged();
            if (columnInfosAdapter != null) columnInfosAdapter.notifyDataSetChanged();
            jsonParams = new JSONObject();
            jsonParams.put("token", SharedPreferencesUtil.getValue("token", ""));
            // COLUMN mode makes no request: menu_code picks an already open screen whose static
            // instance gets the keyword, then this screen closes. For example, shipin calls
            // TitleListActivity.instance.refreshDatas(2, keyword). A null instance or an unmatched
            // code just closes.
            if (searchType.equals("COLUMN")) {
                menu_code = getIntent().getStringExtra("menu_code");
                if (menu_code.equals("m_cover")) {//封面
                    if (ONEWORLD_Activity.instance != null)
                        ONEWORLD_Activity.instance.refreshDatas(keyword);
                } else if (menu_code.equals("m_tiancai")) {//天才出道
                    if (GeniusDebutActivity.instance != null)
                        GeniusDebutActivity.instance.refreshDatas(keyword);
                } else if (menu_code.equals("m_dak")) {//大K2
                    if (BigkToActivity.instance != null)
                        BigkToActivity.instance.refreshDatas(keyword);
                } else if (menu_code.equals("m_mingxing")) {//明星会
                    if (StartMeetActivity.instance != null)
                        StartMeetActivity.instance.refreshDatas(keyword);
                } else if (menu_code.equals("zixun")) {//天资资讯
                    if (TitleListActivity.instance != null)
                        TitleListActivity.instance.refreshDatas(0, keyword);
                } else if (menu_code.equals("shipin")) {//视频
                    if (TitleListActivity.instance != null)
                        TitleListActivity.instance.refreshDatas(2, keyword);
                } else if (menu_code.equals("tuji")) {//图集
                    if (TitleListActivity.instance != null)
                        TitleListActivity.instance.refreshDatas(3, keyword);
                } else if (menu_code.equals("xianchang")) {//现场
                    if (TitleListActivity.instance != null)
                        TitleListActivity.instance.refreshDatas(4, keyword);
                } else if (menu_code.equals("huodong")) {//明星会活动
                    if (MainActivity.instance != null)
                        MainActivity.instance.refreshActionDatas(0, keyword);
                } else if (menu_code.equals("yingyuan")) {//明星会影院
                    if (MainActivity.instance != null)
                        MainActivity.instance.refreshActionDatas(2, keyword);
                } else if (menu_code.equals("toupiao")) {//明星会投票
                    if (MainActivity.instance != null)
                        MainActivity.instance.refreshActionDatas(3, keyword);
                } else if (menu_code.equals("fuli")) {//福利
                    if (MainActivity.instance != null)
                        MainActivity.instance.refreshActionDatas(1, keyword);
                }
                // Finishing here returns the user to the screen that was just asked to refresh.
                finish();
                Utils.finishAnim(SearchResultActivity.this);
                return;                                 //专栏处进行刷新
            } else if (searchType.equals("COLUMNDETAIL")) {
                // Searches within one menu and period, both taken from the Intent, 10 items per
                // page.
                url = "http://api.portal.example:8080/app/platform/interface/menu/getMenuDataList";
                menu_code = getIntent().getStringExtra("menu_code");
                periods_no = getIntent().getStringExtra("periods_no");
                jsonParams.put("menu_code", menu_code);
                jsonParams.put("periods_no", periods_no);
                jsonParams.put("page_no", currentPage);
                jsonParams.put("page_size", 10);
                jsonParams.put("keyword", keyword);
            } else {//立即搜索
                // Any other search type runs a general keyword search, 10 items per page.
                url = "http://api.portal.example:8080/app/platform/interface/menu/getSearchKeywordList";
                jsonParams.put("page_no", currentPage);
                jsonParams.put("page_size", 10);
                jsonParams.put("keyword", keyword);
            }
        } catch (JSONException e) {
            // If building the parameters fails, the request below is still sent with whatever
            // fields were set before the failure.
            e.printStackTrace();
        }
        // Posts jsonParams as a JSON string; the progress dialog is shown on start and dismissed
        // on end, and a failure leaves the cleared sections as they are.
        KHttpRequest httpRequest = new KHttpRequest(context, url);
        httpRequest.execute(new ResultCallback() {
            @Override
            public void onStart() {
                Utils.showCoustDialog(context);
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    // Cleared again so each response replaces, rather than adds to, what the lists
                    // hold.
                    imgDatas.clear();
                    videoDatas.clear();
                    infoDatas.clear();
                    // Expects data to contain images, videos and infos objects, each with a list
                    // array that fastjson turns into beans.
                    JSONObject jb = new JSONObject(response);
                    JSONObject data = jb.optJSONObject("data");
                    JSONObject images = data.optJSONObject("images");
                    JSONObject videos = data.optJSONObject("videos");
                    JSONObject infos = data.optJSONObject("infos");
                    String imgStr = images.optJSONArray("list").toString();
                    List<ImgBean> imgBeans = JSON.parseArray(imgStr, ImgBean.class);
                    // A non-empty image list shows its header and More row and gets a new
                    // GridViewAdapter that reports back through callback(); an empty list hides
                    // both rows.
                    if (imgBeans.size() > 0) {
                        relativeImgStart.setVisibility(View.VISIBLE);
                        relativeImgMore.setVisibility(View.VISIBLE);
                        imgDatas.addAll(imgBeans);
                        columnImgAdapter = new GridViewAdapter(SearchResultActivity.this, imgDatas, tintManager);
                        columnImgAdapter.setStatusCallback(SearchResultActivity.this);
                        gridviewImg.setAdapter(columnImgAdapter);
                    } else {
                        relativeImgStart.setVisibility(View.GONE);
                        relativeImgMore.setVisibility(View.GONE);
                    }

                    String videoStr = videos.optJSONArray("list").toString();
                    List<VideoBean> videoBeans = JSON.parseArray(videoStr, VideoBean.class);
                    // A non-empty video list shows its section; Utils.setListViewHeight receives
                    // the new adapter before the list is given it. An empty list hides the section
                    // and sets the list height to WRAP_CONTENT.
                    if (videoBeans.size() > 0) {
                        relativeVideo.setVisibility(View.VISIBLE);
                        relativeVideoMore.setVisibility(View.VISIBLE);
                        videoDatas.addAll(videoBeans);
                        columnVideoAdapter = new MyVideoListAdapter(context, videoDatas);
                        Utils.setListViewHeight(listViewVideo, columnVideoAdapter);
                        listViewVideo.setAdapter(columnVideoAdapter);
                    } else {
                        relativeVideo.setVisibility(View.GONE);
                        relativeVideoMore.setVisibility(View.GONE);
                        listViewVideo.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    String infoStr = infos.optJSONArray("list").toString();
                    List<InformationBean> infoBeans = JSON.parseArray(infoStr, InformationBean.class);
                    // A non-empty information list shows its header and More row and gets a new
                    // layout manager and adapter each time.
                    if (infoBeans.size() > 0) {
                        relativeInfoStart.setVisibility(View.VISIBLE);
                        relativeInfoMore.setVisibility(View.VISIBLE);
                        infoDatas.addAll(infoBeans);
                        listviewZixun.addItemDecoration(new SpaceItemDecoration(5));
                        // canScrollVertically returns false so this RecyclerView never scrolls
                        // vertically by itself.
                        layoutManager = new LinearLayoutManager(SearchResultActivity.this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        listviewZixun.setLayoutManager(layoutManager);
                        layoutManager.setOrientation(OrientationHelper.VERTICAL);
                        listviewZixun.setItemAnimator(new DefaultItemAnimator());//设置动画
                        columnInfosAdapter = new InformationAdapter(SearchResultActivity.this, infoDatas);
                        listviewZixun.setAdapter(columnInfosAdapter);
                    } else {
                        relativeInfoStart.setVisibility(View.GONE);
                        relativeInfoMore.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A malformed response body is printed, and whichever sections were already
                    // filled stay on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {
                Utils.dissmissCoustDialog(context);
            }
        }, "POST", jsonParams.toString());
    }

    private void setListener() {
        // position indexes imgDatas, the list the grid adapter shows, and that image's id is
        // passed to SonImgActivity as pid.
        gridviewImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchResultActivity.this, SonImgActivity.class);
                intent.putExtra("pid", imgDatas.get(position).getId());
                startActivity(intent);
                Utils.setAnim(SearchResultActivity.this);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled: the keyboard is hidden from the
                // focused view's window, a search runs and true consumes the action, while other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchDatas();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onPause() {
        // Pauses the shared player when the screen leaves the foreground so video does not keep
        // playing.
        JZMediaManager.instance().mediaPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 隐藏系统状态栏
     *
     * @param visible 传入false 表示隐藏。 true表示显示
     */
    private void setStatusBarVisible(boolean visible) {
        // Both modes keep LAYOUT_STABLE and IMMERSIVE_STICKY; hiding adds FULLSCREEN and
        // LAYOUT_FULLSCREEN so content lays out under the hidden bar.
        if (visible) {
            //显示
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            //隐藏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void callback() {
        // Invoked by the grid adapter through StatusCallback; setting Utils.isBig makes the next
        // back press call closeImg instead of leaving, and the status bar is hidden.
        Utils.isBig = true;
        setStatusBarVisible(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With isBig set, back asks the image adapter to close its image; otherwise the screen
        // finishes with its exit animation and calls removeActivity. Both paths consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Utils.isBig) {
                columnImgAdapter.closeImg();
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
