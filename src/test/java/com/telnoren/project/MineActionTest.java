/*
 * One Robolectric test of the four lists of activities that the signed-in user has joined. It
 * first records sign-ups on the server by posting requests and fetching the join page. It then
 * opens MineActionActivity from the Mine tab and checks each tab's list, a failed refresh and a
 * pulled refresh. Finally it cancels both K sign-ups. The counts it waits for follow from that
 * seeding: two K entries, and one each for assistance, vote and welfare.
 */
package com.telnoren.project;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.telnoren.project.Util.SharedPreferencesUtil;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.MineActionActivity;
import com.telnoren.project.fragment.action_fragment.Mine_K_ActionFragment;
import com.telnoren.project.fragment.action_fragment.MyAssistanceFragment;
import com.telnoren.project.fragment.action_fragment.MyVoteFragment;
import com.telnoren.project.fragment.action_fragment.MyWelfareFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineActionTest extends AppTest {

    @Test
    public void myFourListsAndCancellingOne() {
        signIn();
        // A JSON key-value fragment that every request body below reuses.
        String token = "\"token\":\"" + SharedPreferencesUtil.getValue("token", "") + "\"";
        post("activity/addKActivitySign", "{\"activity_id\":\"k2\"," + token + "}");
        post("activity/addKActivitySign", "{\"activity_id\":\"k3\"," + token + "}");
        post("activity/addHelpActivitySign", "{\"activity_id\":\"h2\"," + token + "}");
        // Vote and welfare sign-ups go through the web join page with the token in the query
        // string, not through a post.
        String page = "http://api.vendor.example:8080/app/html/act/join.html?go=1&token=" + SharedPreferencesUtil.getValue("token", "");
        fetch(page + "&kind=vote&id=t2");
        fetch(page + "&kind=welfare&id=w1");

        // The flag is set before MainActivity is built, and index 3 opens that activity on the
        // Mine tab.
        Utils.showXianhuo = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 3)).setup().get();
        main.findViewById(R.id.linearHuodong).performClick();
        MineActionActivity mine = Robolectric.buildActivity(MineActionActivity.class, started(main, MineActionActivity.class)).setup().get();
        RecyclerView k = page(mine, Mine_K_ActionFragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> k.getChildCount() == 2);
        assertTrue(texts(mine).contains("KLOVE告白季"));
        // A failing refresh must empty the list, and a pulled refresh must then bring both K rows
        // back.
        refreshFailsEmptied(page(mine, Mine_K_ActionFragment.class), k);
        pull(page(mine, Mine_K_ActionFragment.class).findViewById(R.id.refresh_view), true);
        waitFor(() -> k.getChildCount() == 2);
        int[] tabs = {R.id.tvYingyuan, R.id.tvToupiao, R.id.tvFuli};
        Class<?>[] pages = {MyAssistanceFragment.class, MyVoteFragment.class, MyWelfareFragment.class};
        String[] titles = {"大屏应援", "人气新人投票", "签名照限时领"};
        // Tabs i = 0 to 2 move the pager to page i + 1, since page 0 is the K list.
        for (int i = 0; i < tabs.length; i++) {
            mine.findViewById(tabs[i]).performClick();
            assertEquals(i + 1, ((ViewPager) mine.findViewById(R.id.viewPager)).getCurrentItem());
            RecyclerView list = page(mine, pages[i]).findViewById(R.id.recyclerview);
            waitFor(() -> list.getChildCount() == 1);
            assertTrue(texts(mine).contains(titles[i]));
            refreshFailsEmptied(page(mine, pages[i]), list);
        }

        // Both rows cancelled before either reply comes
        mine.findViewById(R.id.tvHuodong).performClick();
        for (int row = 0; row < 2; row++) {
            k.getChildAt(row).findViewById(R.id.tvDelete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btConfirm).performClick();
        }
        // The adapter count, not the number of child views, must reach 0, and the server's own
        // list must come back empty, so neither cancellation may be lost.
        waitFor(() -> k.getAdapter().getItemCount() == 0);
        assertTrue(post("activity/myKActivityList", "{" + token + "}").contains("\"list\":[]"));
    }
}
