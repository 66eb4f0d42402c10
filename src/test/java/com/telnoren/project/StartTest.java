package com.telnoren.project;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstStartGoesThroughTheGuideToTheSplashAndTheMainScreen() {
        QiDongActivity guide = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.qidong_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        waitFor(() -> true);
        TextView start = guide.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.fragment_tiyan);
        start.performClick();
        assertEquals("1", SharedPreferencesUtil.getValue(Utils.DEMOYINDAO, ""));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(QiDongActivity.class.getName(), next.getComponent().getClassName());

        QiDongActivity splash = Robolectric.buildActivity(QiDongActivity.class, next).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || idleFor(splash));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(() -> texts(home).length() > 0);
        System.out.println(texts(home));
    }

    private static boolean idleFor(QiDongActivity a) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return false;
    }
}
