/*
 * Application entry point that initialises SharedPreferencesUtil and JPush once per process. It
 * also keeps a registry of activities that can all be finished together.
 */
package com.telnoren.project;

import android.app.Activity;
import android.app.Application;

import com.telnoren.project.Util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口: keeps the list of open activities and starts the preferences and push services.
 */
public class MyApplication extends Application {

    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
        JPushInterface.init(this);
    }

    public void addActivity_(Activity activity) {
        // The contains check keeps each activity in the list at most once, so a repeated add
        // changes nothing.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity_(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 销毁所有Activity
     */
    public void removeALLActivity_() {
        // Activities already finishing are skipped. The list is emptied only after the loop, so
        // nothing is removed from it while it is being iterated.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
