/*
 * Gathers static helpers the app's screens share: key names for intent extras and saved settings,
 * activity launches paired with slide transitions, date checks, a login check on the saved token,
 * screen and unit conversions, one shared loading dialog, a login prompt, Glide image loading and
 * query-string building. Several static fields hold process-wide mutable state that other classes
 * read and write, and the loading dialog and cached application object persist here between calls.
 * showCoustDialog and dissmissCoustDialog work as a pair: show does nothing while a dialog is
 * held, and only dismiss clears it. The image helpers all resolve a stored path the same way,
 * against either WEBSTR or IMAGESTR.
 */
package com.telnoren.project.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnoren.project.LoginActivity;
import com.telnoren.project.MyApplication;
import com.telnoren.project.R;
import com.telnoren.project.activity.VideoDetailActivity;
import com.telnoren.project.activity.WebViewActivity;
import com.telnoren.project.widget.CustomProgress;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Utils {

    //头像
    public static final String USER_HEAD_URL = "USER_HEAD_URL";
    /**
     * Name of a boolean extra; goToWebView always puts false under it.
     */
    public static final String NO_SHOWTOKEN = "NO_SHOWTOKEN";
    public static final int VIDEO_SIZE = 10;
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_CONTENT = "SHARE_CONTENT";
    public static final String MEMBER_LEVE = "MEMBER_LEVE";
    public static final String MingXing = "明星见面日";
    public static final String TianCai = "天才已出道";
    public static final String DaK = "大K驾到";
    /**
     * ISVIP through CURRENTTIME are key names, not values; whoever writes and whoever reads the
     * same extra or saved setting must use the same constant.
     */
    public static final String ISVIP = "ISVIP";
    public static final String VIP_START_TIME = "VIP_START_TIME";
    public static final String VIP_END_START = "VIP_END_START";
    public static final String IMAGE_URL = "IMAGE_URL";
    public static final String CURRENTTIME = "CURRENTTIME";

    public static final int imgAddHeight = 30;


    public static final String WB_APP_KEY = "YOUR_WB_APP_KEY";
    public static final String WB_REDIRECT_URL = "http://redirect.example";
    public static final String WB_SCOPE = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

    public static final String OneWorld = "ONE-world";

    /**
     * goToWebView writes the page address and title under these two names, plus SHARE_TITLE and
     * SHARE_CONTENT; the receiving screen has to read the same names or it finds nothing.
     */
    public static final String WEBVIEW_URL = "WEBVIEW_URL";
    public static final String WEBVIEW_TITLE = "WEBVIEW_TITLE";
    public static final String USER_NAME = "USER_NAME";
    public static final String DEMOYINDAO = "DEMOYINDAO";
    public static final String COLUMN = "COLUMN";
    public static final String COLUMNDETAIL = "COLUMNDETAIL";
    public static final String SEARCHRESULT = "SEARCHRESULT";//搜索的key字段
    public static final String SEARCH_TYPE = "SEARCHTYPE";//搜索的key字段
    public static final String VIDEO_TYPE = "VIDEOTYPE";
    public static final String KEY_WORLD = "KEY_WORLD";
    public static final String REGISTEDID = "REGISTEDID";
    public static final String USER_SIGN = "USER_SIGN";
    public static final String REFRESH_MAIN = "REFRESH_MAIN";
    public static final String PASSWORD = "PASSWORD";
    public static final String IFLOGIN = "IFLOGIN";
    public static final String ACCOUNT = "ACCOUNT";

    /**
     * Prefix for image paths that are neither absolute http(s) addresses nor start with "/upload".
     * Paths are appended with no separator, so a stored path needs its own leading "/": "/a/b.jpg"
     * becomes IMAGESTR + "/a/b.jpg".
     */
    public static final String IMAGESTR = "http://pic.vendor.example:8080";



    /**
     * Prefix for image paths starting with "/upload"; it is the same text as UrlConstant's private
     * base, so the two should change together.
     */
    public static final String WEBSTR = "http://api.vendor.example:8080/app";

    /**
     * Mutable values shared across the whole process; nothing in this file saves them, so they
     * return to these initial values whenever the process restarts.
     */
    public static boolean msgRefrshed = false;
    public static String openid = "";
    public static boolean isBig = false;
    public static boolean showXianhuo = true;
    public static int zoomPos;

   /**
    * Walks every installed package and returns true at the first whose name matches either of two
    * fixed names, ignoring case; a null list or no match gives false. On newer platform versions,
    * package-visibility rules can hide packages from getInstalledPackages, so false there does not
    * prove the app is absent.
    */
   public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes the id under the extra name "id", then applies the slide-in pair and finishes the
     * caller, so Back from the video screen does not return to it. overridePendingTransition must
     * follow startActivity to affect that launch.
     */
    public static void goToVideo(Activity context, String Id) {

        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", Id);
        context.startActivity(intent);
        setAnim(context);
        context.finish();
    }


    /**
     * SimpleDateFormat keeps mutable parse state and is not thread-safe, so each thread gets its
     * own instance through this ThreadLocal.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();


    /**
     * Creates the calling thread's formatter on first use and returns that same instance
     * afterwards; Locale.CHINA is fixed so parsing does not depend on the device language.
     */
    public static SimpleDateFormat getDateFormat() {
        if (DateLocal.get() == null) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }


    /**
     * Builds a fresh formatter on each call with the device's default locale and time zone, so the
     * same millisecond value can fall on different days in different zones; 0 gives the epoch day
     * as seen in that zone. A null argument throws NullPointerException when unboxed.
     */
    public static String getDateTime(Long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = new Date(date);
        String t1 = sdf.format(d1);
        return t1;
    }

    /**
     * DateFormat.parse reads from the start of the text and ignores anything after the date, so a
     * value with a trailing time part is still compared by its date. A parse failure is printed
     * and treated as not today.
     */
    public static boolean isToday(String time) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            date = getDateFormat().parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return false;
        }
        cal.setTime(date);
        // The year must match first because day-of-year repeats every year; with equal years, a
        // zero difference means the same calendar day in the device's time zone.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }

        }
        return false;
    }

    /**
     * 功能:判断账号 是否登录
     *
     */
    public static boolean notToken() {
        // The default "" makes a missing token count the same as an empty one, so both report not
        // logged in.
        String token = (String) SharedPreferencesUtil.getValue("token", "");
        if (TextUtils.isEmpty(token)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Unlike goToVideo, this leaves the calling activity open, so Back returns to it.
     */
    public static void goToWebView(Activity activity, String url, String title, String sharetitle, String sharecontent){
        Intent webIntent = new Intent(activity,WebViewActivity.class);
        webIntent.putExtra(Utils.WEBVIEW_URL,url);
        webIntent.putExtra(Utils.WEBVIEW_TITLE, title);
        webIntent.putExtra(Utils.SHARE_TITLE, sharetitle);
        webIntent.putExtra(Utils.SHARE_CONTENT, sharecontent);
        webIntent.putExtra(Utils.NO_SHOWTOKEN, false);
        activity.startActivity(webIntent);
        Utils.setAnim(activity);

    }

    /**
     * Takes effect only when called right after startActivity or finish on the same activity,
     * which is how each helper here uses it.
     */
    public static void setAnim(Activity context) {
        context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Cached from the first activity passed to finishAnim; activities in one process share a
     * single Application object, so one lookup serves every later call.
     */
    private static MyApplication myApplication;

    /**
     * Passes the activity to MyApplication.removeActivity_ and sets the closing animation pair,
     * but does not finish the activity. Callers finish it themselves, and the animation applies
     * only if this runs right after that finish.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void finishAnim(Activity context) {
        if (myApplication == null) {
            myApplication = (MyApplication) context.getApplication();
        }
        myApplication.removeActivity_(context);

        context.overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);
    }

    /**
     * Starts the class with no extras, then applies the slide-in pair; the caller stays open.
     */
    public static void animStartActivity(Activity context, Class clss) {
        Intent intent = new Intent(context, clss);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Same as animStartActivity, but the started screen's result comes back to the caller's
     * onActivityResult under requestCode.
     */
    public static void animStartActivityForResult(Activity context, Class clss, int requestCode) {
        Intent intent = new Intent(context, clss);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Wi-Fi 是否可用
     *
     * @return true 可用,false 不可用
     */
    public static boolean isWifi(Context context) {
        // Only the active network counts: with no connection getActiveNetworkInfo returns null and
        // the result is false, and a Wi-Fi link that is not the active one also gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Uses the closing animation pair so the move looks like going back, yet the caller is not
     * finished and stays on the back stack.
     */
    public static void finishAnimStartActivity(Activity context, Class clss) {
        Intent intent = new Intent(context, clss);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.finish_left_in, R.anim.finish_left_out);

    }

    /**
     * 判断是否是手机号(仅校验长度为11位)
     *
     * @param mobiles 电话号码
     */
    public static boolean isMobileNO(String mobiles) {
        // Any 11-character string passes, digits or not, and a null argument throws
        // NullPointerException.
        if (mobiles.length() == 11) {
            return true;
        }

        return false;
    }

    /**
     * 动态计算ListView的高度
     */
    public static void setListViewHeight(ListView listView, BaseAdapter adapter) {
        // Sizes the list to show every row at once. Each row is built by the adapter and measured
        // with unspecified size (0 means UNSPECIFIED), and the heights are summed with one divider
        // added between each pair. Three rows of 50 px with a 2 px divider give 150 + 2 × 2 = 154
        // px; with zero rows the result is minus one divider height. The list must already have
        // layout params.
        if (adapter == null)return;
        int counts = adapter.getCount();
        int toalHeight = 0;
        for (int i = 0; i < counts; i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            toalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = toalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * The single loading dialog shared by all callers; it keeps the Context it was built with
     * until dissmissCoustDialog clears it.
     */
    private static CustomProgress customProgress;

    /**
     * A call while a dialog is held does nothing, even from another Context; a new dialog is built
     * and shown only after the previous one is dismissed through dissmissCoustDialog.
     */
    public static void showCoustDialog(Context context) {
        if (customProgress == null) {
            customProgress = new CustomProgress(context, R.style.Custom_Progress);
            customProgress.show(context, "", false, null);

        }
    }

    // Dialog 关闭
    public static void dissmissCoustDialog(Context context) {
        // Does nothing when no dialog is held; clearing the field lets the next showCoustDialog
        // build a fresh one.
        if (customProgress != null) {
            customProgress.dismiss();
            customProgress = null;
        }
    }

    /**
     * 跳转登录界面
     *
     */
    public static void showLoginDialog(final Activity activity) {
        // The dialog cannot be closed by Back or an outside touch, so only its two buttons end it;
        // confirming opens LoginActivity with the slide-in pair before dismissing.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(activity).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        View vChangeInfo = LayoutInflater.from(activity).inflate(R.layout.dialog_tologin, null);
        mAlertDialog.setView(vChangeInfo);
        TextView text = (TextView) vChangeInfo.findViewById(R.id.tvMsg);
        text.setText("需要登录后才能操作，您现在去登录吗?");
        Button btConfirm = (Button) vChangeInfo.findViewById(R.id.btConfirm);
        Button btCanncel = (Button) vChangeInfo.findViewById(R.id.btCancel);
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animStartActivity(activity, LoginActivity.class);
                mAlertDialog.dismiss();
            }
        });
        btCanncel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Activity activity) {
        // Fills new metrics from the default display, so the value follows the current
        // orientation; getScreenHeight works the same way for height.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    public static void GlideBannerImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url).dontAnimate()
                    .error(R.drawable.banner_moren)
                    .placeholder(R.drawable.banner_moren).into(imageView);
        } else {
            if (url.startsWith("http://")||url.startsWith("https://")) {
                Glide.with(context) // 上下文
                        .load(url) // 要加载的图片url
                        .dontAnimate()
                        .error(R.drawable.banner_moren) // 设置错误图片
                        .placeholder(R.drawable.banner_moren) // 设置占位图片
                        .into(imageView); // 要填充的组件
            } else {
                if (url.startsWith("/upload")) {
                    Glide.with(context) // 上下文
                            .load(WEBSTR+url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.drawable.banner_moren) // 设置错误图片
                            .placeholder(R.drawable.banner_moren) // 设置占位图片
                            .into(imageView); // 要填充的组件
                }else {
                    Glide.with(context) // 上下文
                            .load(IMAGESTR+url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.drawable.banner_moren) // 设置错误图片
                            .placeholder(R.drawable.banner_moren) // 设置占位图片
                            .into(imageView); // 要填充的组件
                }
            }
        }

    }

    /**
     * Same resolution rules and default drawable as GlideBannerImage; a change to one needs the
     * same change in the other.
     */
    public static void GlideImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url).dontAnimate()
                    .error(R.drawable.banner_moren)
                    .placeholder(R.drawable.banner_moren).into(imageView);
        } else {
            if (url.startsWith("http://")||url.startsWith("https://")) {
                Glide.with(context) // 上下文
                        .load(url) // 要加载的图片url
                        .dontAnimate()
                        .error(R.drawable.banner_moren) // 设置错误图片
                        .placeholder(R.drawable.banner_moren) // 设置占位图片
                        .into(imageView); // 要填充的组件
            } else {
                if (url.startsWith("/upload")) {
                    Glide.with(context) // 上下文
                            .load(WEBSTR+url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.drawable.banner_moren) // 设置错误图片
                            .placeholder(R.drawable.banner_moren) // 设置占位图片
                            .into(imageView); // 要填充的组件
                }else {
                    Glide.with(context) // 上下文
                            .load(IMAGESTR+url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.drawable.banner_moren) // 设置错误图片
                            .placeholder(R.drawable.banner_moren) // 设置占位图片
                            .into(imageView); // 要填充的组件
                }
            }
        }

    }


    /**
     * Same resolution rules, with R.mipmap.error as both placeholder and error drawable.
     */
    public static void GlideAvataImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url).dontAnimate()
                    .error(R.mipmap.error)
                    .placeholder(R.mipmap.error).into(imageView);
        } else {
            if (url.startsWith("http://")||url.startsWith("https://")) {
                Glide.with(context) // 上下文
                        .load(url) // 要加载的图片url
                        .dontAnimate()
                        .error(R.mipmap.error) // 设置错误图片
                        .placeholder(R.mipmap.error) // 设置占位图片
                        .into(imageView); // 要填充的组件
            } else {
                if (url.startsWith("/upload")) {
                    Glide.with(context) // 上下文
                            .load(WEBSTR + url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.mipmap.error) // 设置错误图片
                            .placeholder(R.mipmap.error) // 设置占位图片
                            .into(imageView); // 要填充的组件
                } else {
                    Glide.with(context) // 上下文
                            .load(IMAGESTR + url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.mipmap.error) // 设置错误图片
                            .placeholder(R.mipmap.error) // 设置占位图片
                            .into(imageView); // 要填充的组件
                }
            }
        }

    }



    /**
     * Same resolution rules, with R.mipmap.banner_heng as both placeholder and error drawable.
     */
    public static void GlideHengBannerImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url).dontAnimate()
                    .error(R.mipmap.banner_heng)
                    .placeholder(R.mipmap.banner_heng).into(imageView);
        } else {
            if (url.startsWith("http://")||url.startsWith("https://")) {
                Glide.with(context) // 上下文
                        .load(url) // 要加载的图片url
                        .dontAnimate()
                        .error(R.mipmap.banner_heng) // 设置错误图片
                        .placeholder(R.mipmap.banner_heng) // 设置占位图片
                        .into(imageView); // 要填充的组件
            } else {
                if (url.startsWith("/upload")) {
                    Glide.with(context) // 上下文
                            .load(WEBSTR+url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.mipmap.banner_heng) // 设置错误图片
                            .placeholder(R.mipmap.banner_heng) // 设置占位图片
                            .into(imageView); // 要填充的组件
                }else {
                    Glide.with(context) // 上下文
                            .load(IMAGESTR+url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.mipmap.banner_heng) // 设置错误图片
                            .placeholder(R.mipmap.banner_heng) // 设置占位图片
                            .into(imageView); // 要填充的组件
                }
            }
        }

    }


    /**
     * Same resolution rules, with R.mipmap.banner_shu as both placeholder and error drawable.
     */
    public static void GlideShuBannerImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url).dontAnimate()
                    .error(R.mipmap.banner_shu)
                    .placeholder(R.mipmap.banner_shu).into(imageView);
        } else {
            if (url.startsWith("http://")||url.startsWith("https://")) {
                Glide.with(context) // 上下文
                        .load(url) // 要加载的图片url
                        .dontAnimate()
                        .error(R.mipmap.banner_shu) // 设置错误图片
                        .placeholder(R.mipmap.banner_shu) // 设置占位图片
                        .into(imageView); // 要填充的组件
            } else {
                if (url.startsWith("/upload")) {
                    Glide.with(context) // 上下文
                            .load(WEBSTR+url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.mipmap.banner_shu) // 设置错误图片
                            .placeholder(R.mipmap.banner_shu) // 设置占位图片
                            .into(imageView); // 要填充的组件
                }else {
                    Glide.with(context) // 上下文
                            .load(IMAGESTR+url) // 要加载的图片url
                            .dontAnimate()
                            .error(R.mipmap.banner_shu) // 设置错误图片
                            .placeholder(R.mipmap.banner_shu) // 设置占位图片
                            .into(imageView); // 要填充的组件
                }
            }
        }

    }

    /**
     * Uses applyDimension and truncates, while dip2px rounds by adding 0.5: at density 1.5, 11 dp
     * is 16.5 px, so dp2px gives 16 and dip2px gives 17.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 根据手机的分辨率 sp 转换为 px
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, and adding 0.5 before the cast
        // rounds positive values to nearest: 14 sp at scaledDensity 3.1 is 43.4, plus 0.5 is 43.9,
        // giving 43.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Appends the map's entries in insertion order, the first after "?" and the rest after "&", so
     * {page=1, size=10} turns url U into U + "?page=1&size=10". Keys and values are joined by
     * plain string concatenation with no URL encoding, so callers must encode values containing
     * spaces, "&" or "=". A null value becomes the text "null", and an empty map returns url
     * unchanged.
     */
    public static String getMyUrl(String url, LinkedHashMap<String, Object> requestBody) {
        int    i   = 0;
        String str = "";
        for (Map.Entry<String, Object> entry : requestBody.entrySet()) {
            i++;
            String key = entry.getKey();
            Object val = entry.getValue();
            if (i == 1) {
                str = "?" + key + "=" + val;
            } else {
                str += "&" + key + "=" + val;
            }

        }
        str = url + str;

        return str;
    }
    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality argument of 100 has no effect
     * and large bitmaps give large arrays.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
