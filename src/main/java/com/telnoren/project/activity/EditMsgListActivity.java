/*
 * Shows the user's push messages as a list fetched ten at a time, lets a row be swiped left to
 * reveal cancel and delete actions, and deletes checked rows through the delete button.
 * requestDatas appends each page to datas, which the adapter shares, advances currentPage and sets
 * isLoading from whether datas is still shorter than totalCount. The scroll listener reads
 * isLoading and the last visible position to fetch the next page once the list stops at its end.
 * requestDelete sends the chosen ids as one comma-joined string by GET. A single deletion removes
 * the row locally, while a checked deletion resets to page 1 and reloads; both then ask
 * MsgListActivity's instance, if one exists, to refresh.
 */
package com.telnoren.project.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnoren.project.BaseActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.adapter.EditMsgListAdapter;
import com.telnoren.project.bean.PushMsgBean;
import com.telnoren.project.callBack.ResultCallback;
import com.telnoren.project.http.KHttpRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 消息编辑页面
 */
public class EditMsgListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by ButterKnife.bind in onCreate; these view fields are null until then.
     */
    @BindView(R.id.imgLeft)
    ImageView       imgLeft;
    @BindView(R.id.tvTitle)
    TextView        tvTitle;
    @BindView(R.id.tvRight)
    TextView        tvRight;        // 右侧文本
    @BindView(R.id.imgRight)
    ImageView       imgRight;
    @BindView(R.id.listView)
    SwipeMenuListView listView;
    @BindView(R.id.tvDelete)
    TextView          tvDelete;

    /**
     * The adapter is built on the same datas list, so every change to datas must be followed by
     * notifyDataSetChanged.
     */
    private EditMsgListAdapter adapter;

    private List<PushMsgBean> datas;
    private View              footer;

    /**
     * True means reaching the list end may request another page; starts true so the first scroll
     * to the bottom can page.
     */
    private boolean isLoading    = true; // 是否可以继续上拉刷新的标志

    /**
     * Set in onScroll to first visible index plus visible count, one past the last visible row, so
     * it equals totalItemCount2 when the footer row is on screen.
     */
    private int lastVisibleItem; // 最后一个显示的 item
    private int totalItemCount2; // 总 item 数

    /**
     * Total reported by the server, compared with datas.size() to decide whether more pages
     * remain.
     */
    private int totalCount;  // 消息总数
    /**
     * One-based page to request next; it only advances when a non-empty page arrives.
     */
    private int currentPage = 1;

    /**
     * Rebuilt from the checked rows on every bulk delete.
     */
    private List<String> ids; // 消息记录ID删除集合
    /**
     * A non-empty value selects the single-row path in requestDelete; it is cleared after a
     * successful single delete.
     */
    private String deleteSingleId;// 删除单个消息记录ID

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_msglist);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        // Set before initView because footer inflation and both requests use context.
        context = EditMsgListActivity.this;
        initView();
        setListener();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Both lists must exist before the adapter is created on datas.
        ids = new ArrayList<>();
        datas = new ArrayList<>();
        tvRight.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvTitle.setText("");
        // The title shows an icon as its background instead of text.
        tvTitle.setBackgroundResource(R.drawable.icon_xiaoxi);

        // Menu items are added in order, so cancel is index 0 and delete is index 1, matching the
        // switch in setListener.
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override public void create(SwipeMenu menu) {
                SwipeMenuItem cancelItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                cancelItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
                // set item width
                cancelItem.setWidth(Utils.dp2px(EditMsgListActivity.this, 90));
                // set item title
                cancelItem.setTitle("取消");
                // set item title fontsize
                cancelItem.setTitleSize(18);
                // set item title font color
                cancelItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(cancelItem);


                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // set item width
                openItem.setWidth(Utils.dp2px(EditMsgListActivity.this, 90));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        listView.setMenuCreator(menuCreator);
        listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        listView.setCloseInterpolator(new BounceInterpolator());
        listView.setOpenInterpolator(new BounceInterpolator());

        // 加载尾布局
        footer = LayoutInflater.from(context).inflate(R.layout.listview_footer_view, null);
        // The loading indicator stays hidden until a scroll reaches the end.
        footer.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        // The footer is added before setAdapter, which ListView requires on older platform
        // versions.
        listView.addFooterView(footer);

        adapter = new EditMsgListAdapter(this, datas);
        listView.setAdapter(adapter);

        // Fetches page 1 as soon as the list is set up.
        requestDatas();
    }

    /**
     * 请求消息记录列表数据
     */
    private synchronized void requestDatas() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the stored token, or an empty string if none is saved.
            jsonObject.put("token", SharedPreferencesUtil.getValue("token", ""));
            jsonObject.put("page_no", currentPage);
            // Fixed page size: with a totalCount of 23, pages 1 and 2 bring 10 rows each and page
            // 3 brings the last 3.
            jsonObject.put("page_size", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KHttpRequest request = new KHttpRequest(context, "http://api.example:8080/app/platform/interface/push/gePushDataList");
        request.execute(new ResultCallback() {
            @Override public void onStart() {
            }

            @Override public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject obj = jsonObject.optJSONObject("data");
                    totalCount = obj.optInt("totalCount");
                    List<PushMsgBean> list = JSON.parseArray(obj.optJSONArray("list").toString(), PushMsgBean.class);
                    // An empty page leaves currentPage unchanged, so the same page number is sent
                    // next time.
                    if (list.size() > 0) {
                        currentPage++;
                        datas.addAll(list);
                    }
                    // 如果数据没加载完则继续
                    if (datas.size() < totalCount) {
                        isLoading = true;
                    } else {
                        isLoading = false;
                        footer.findViewById(R.id.loading_layout).setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(String error) {
            }

            @Override public void onEnd() {
                // Recomputes the flag from the current counts, which re-enables paging that the
                // scroll listener turned off while this request was pending.
                isLoading = datas.size() < totalCount;
            }
        }, "POST", jsonObject.toString());
    }

    /**
     * 消息删除请求
     */
    private void requestDelete(int deletePos, boolean ifRefresh) {
        // 勾选删除的消息ID集合字符串
        String strIds = "";
        // ifRefresh标识是否通过勾选方式来删除消息记录，此时应该刷新列表
        if (!TextUtils.isEmpty(deleteSingleId)) {
            // A pending single-row id takes precedence over any checked rows.
            strIds = deleteSingleId;
        } else {
            // Cleared first so checks from an earlier delete do not carry over.
            ids.clear();
            for (int i = 0; i < datas.size(); i++) {
                PushMsgBean msg = datas.get(i);
                if (msg.isChecked()) {
                    ids.add(msg.getId());
                }
            }
            // Joins with commas and no trailing separator, e.g. ids a, b, c become "a,b,c"; with
            // nothing checked an empty string is sent.
            for (int i = 0; i < ids.size(); i++) {
                if (i == ids.size() - 1) {
                    strIds += ids.get(i);
                } else {
                    strIds += ids.get(i) + ",";
                }
            }
        }

        // LinkedHashMap keeps token ahead of ids in insertion order when getMyUrl reads the
        // parameters.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("token", SharedPreferencesUtil.getValue("token", ""));
        params.put("ids", strIds);
        String myUrl = Utils.getMyUrl("http://api.example:8080/app/platform/interface/push/deletePush", params);
        KHttpRequest request = new KHttpRequest(context, myUrl);
        request.execute(new ResultCallback() {
            @Override public void onStart() {
            }

            @Override public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 0 is success; any other code shows the server's msg text.
                    if (jsonObject.optInt("code") == 0) {
                        // 当ifRefresh为true时消息列表来自刷新
                        if (!ifRefresh) {
                            // deletePos must still point at the swiped row, since the row is
                            // removed by position.
                            datas.remove(deletePos); // 删除数据项
                            adapter.notifyDataSetChanged();
                            deleteSingleId = ""; // 删除单个标识置空
                        } else {
                            // Checked rows are gone on the server, so the list restarts from page
                            // 1; clearing datas first makes requestDatas append onto an empty
                            // list.
                            currentPage = 1; // 刷新之前，页数重置
                            datas.clear(); // 刷新之前，数据清空
                            requestDatas();
                        }
                        // Keeps the other message list in step when that screen is alive.
                        if (MsgListActivity.instance != null) {
                            MsgListActivity.instance.refreshDatas(); // 更新消息记录列表
                        }
                    } else {
                        String msg = jsonObject.optString("msg");
                        Toast.makeText(EditMsgListActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(String error) {
            }

            @Override public void onEnd() {
            }
        }, "GET", "");
    }

    /**
     * 各种操作监听
     */
    private void setListener() {
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the menu item's position as added in the SwipeMenuCreator.
                switch (index) {
                    case 0:
                        // 取消
                        Toast.makeText(EditMsgListActivity.this, "取消--->" + position, Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        // 删除
                        deleteSingleId = "";
                        // Stores the row's id so requestDelete takes the single-row path.
                        deleteSingleId = datas.get(position).getId();
                        requestDelete(position, false);
                        break;
                }
                // Returning false lets the swipe menu close after the click.
                return false;
            }
        });

        // listview 滚动监听
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when the list has stopped, the footer row is visible and paging is
                // enabled.
                if (totalItemCount2 == lastVisibleItem && scrollState == SCROLL_STATE_IDLE && isLoading) {
                    // 开始加载时候就显示loading
                    footer.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
                    // Everything is already loaded, so paging is turned off and the indicator
                    // hidden again.
                    if (datas.size() == totalCount) {
                        Toast.makeText(EditMsgListActivity.this, "OVER", Toast.LENGTH_SHORT).show();
                        isLoading = false;
                        footer.findViewById(R.id.loading_layout).setVisibility(View.GONE);
                    } else {
                        //滚动到最下面时请求下一页数据
                        synchronized (context) {
                            // Clearing the flag stops further idle events from starting a second
                            // request before this one ends.
                            isLoading = false; // until this page's reply comes
                            requestDatas();
                        }
                    }
                }
            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //计算最后一个可见的位置
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                totalItemCount2 = totalItemCount;
            }
        });
    }

    @Override @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgLeft:
                // 关闭界面
                finish();
                Utils.finishAnim(EditMsgListActivity.this);
                break;
            case R.id.tvDelete:
                // 勾选删除
                requestDelete(0, true);
                break;
        }
    }

}
