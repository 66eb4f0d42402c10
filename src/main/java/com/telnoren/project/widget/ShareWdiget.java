/*
 * A full-width dialog pinned to the bottom of the screen, with four buttons. Two share the stored
 * link to WeChat chats or moments through the WeChat SDK. One opens the system chooser with the
 * title and link as plain text, and the last only closes the dialog.
 */
package com.telnoren.project.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.telnoren.project.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom share sheet for a web link: WeChat friends, WeChat moments, or the system share chooser.
 */
public class ShareWdiget extends Dialog implements View.OnClickListener {
    private String url;
    private String title;
    private String description;

    public ShareWdiget(Context context, int themeResId, String url, String title, String description) {
        super(context, themeResId);
        this.url = url;
        this.title = title;
        this.description = description;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and only as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_more).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button closes the dialog first; cancel has no case of its own, so closing is all
        // it does.
        dismiss();
        switch (v.getId()) {
            case R.id.share_wechat:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.share_moments:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.share_more:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                // The text puts the title and the link on separate lines.
                intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
                getContext().startActivity(Intent.createChooser(intent, "分享到"));
                break;
        }
    }

    private void shareToWeChat(int scene) {
        // The third argument tells the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tells requests apart.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        // sendReq runs only when WeChat is installed; the same toast appears whether the app is
        // missing or the SDK refuses the request.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
