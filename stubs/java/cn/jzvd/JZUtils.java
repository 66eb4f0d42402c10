// Stand-in for the video player's shared state: the flags that the app and the player views set and read.
package cn.jzvd;

public class JZUtils {
    public static boolean isChange;
    public static boolean isHeng;
    public static boolean isClick;
    public static boolean isOk;
    public static boolean click_gaoqing;
    public static boolean click_biaoqing;
    public static boolean click_liuchang;
    public static int seekTime;
    public static MyColorChangeListener myColorChaneListener;
}
