/*
 * Broadcast receiver that branches on JPush intent actions. It logs the registration id and shows
 * custom message text in a toast. When a notification arrives, it marks messages as refreshed and
 * updates MainActivity; when a notification is tapped, it reopens MainActivity. Unknown actions
 * are only logged.
 */
package com.telnoren.project.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.telnoren.project.MainActivity;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.MsgListActivity;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JiaoZiVideoPlayer";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

        // Putting the constant first keeps a null action from throwing here; such an intent falls
        // to the final else.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
            Toast.makeText(context,"消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"),Toast.LENGTH_SHORT).show();

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            //消息有了
            Utils.msgRefrshed=true;

          // The flag above is set even when MainActivity is not alive, so it can be read later;
          // the image is shown only through a live instance.
          if(MainActivity.instance!=null){
              //做显示
            MainActivity.instance.showRefreshMsgImg();
          }

            Log.d(TAG, "收到了通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");

            if(MsgListActivity.instance!=null){
               //如果消息列表也打开  则也关闭
              MsgListActivity.instance.finish();
            }

            // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an Activity.
            context.startActivity(new Intent(context,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

}
