package com.telnoren.project.activity;

import com.telnoren.project.Util.Utils;

/**
 * 推荐好友: the invitation page, shared through the right button.
 */
public class tuijanActiivty extends WebViewActivity {

    @Override
    protected void initPage() {
        showPage("推荐好友", Utils.WEBSTR + "/html/act/tuijian.html", true, "推荐好友", "快来和我一起看K频道");
    }
}
