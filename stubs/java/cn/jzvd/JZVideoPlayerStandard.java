// Stand-in for the video player view: keeps URLs, state and listeners, plays through JZMediaManager's MediaPlayer.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class JZVideoPlayerStandard extends FrameLayout implements View.OnClickListener {
    static final int STATE_NORMAL = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_ERROR = 3;
    private static final String[] QUALITY_NAMES = {"流畅", "标清", "高清"};

    private TextView startButton, qualityButton, fullscreenButton, closeButton;
    int state;
    private String url;
    private String ldfile_url, fdfile_url, sdfile_url, hdfile_url, odfile_url;
    private MyColorChangeListener myColorChangeListener;
    private DeleteVideoListener deleteVideoListener;
    private ViewGroup normalParent;
    private int normalIndex, normalOrientation;
    private ViewGroup.LayoutParams normalParams;

    public interface DeleteVideoListener {
        void deleteVideo(View v);
    }

    public JZVideoPlayerStandard(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Only four text buttons are built here, with no seek bar, progress display or thumbnail as in
     * the library's player layout.
     */
    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        closeButton = addText(context, "✕", Gravity.TOP | Gravity.RIGHT);
        startButton = addText(context, "▶", Gravity.CENTER);
        qualityButton = addText(context, QUALITY_NAMES[quality()], Gravity.BOTTOM | Gravity.LEFT);
        fullscreenButton = addText(context, "全屏", Gravity.BOTTOM | Gravity.RIGHT);
        closeButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        qualityButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
    }

    private TextView addText(Context context, String text, int gravity) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return textView;
    }

    /**
     * The screen and objects arguments are ignored here; the library uses them to pick the screen
     * mode and the title.
     */
    public void setUp(String url, int screen, Object... objects) {
        JZMediaManager manager = JZMediaManager.instance();
        if (manager.current == this && !TextUtils.equals(url, manager.url)) {
            manager.mediaPlayer.reset();
            manager.current = null;
            manager.url = null;
        }
        this.url = url;
        qualityButton.setText(QUALITY_NAMES[quality()]);
        if (manager.current != this) {
            setState(STATE_NORMAL);
        }
    }

    /**
     * The event is only logged here; the library passes it on to its user-action listener, and
     * this stub has no such listener.
     */
    public void onEvent(int type) {
        Log.d("JZVideoPlayer", "onEvent " + type + " " + url);
    }

    public void startVideo() {
        JZMediaManager manager = JZMediaManager.instance();
        if (manager.current == this && TextUtils.equals(url, manager.url)) {
            if (!manager.prepared) {
                setState(STATE_PREPARING);
            } else if (!manager.mediaPlayer.isPlaying()) {
                manager.mediaPlayer.start();
                setState(STATE_PLAYING);
            }
            return;
        }
        if (manager.current != null) {
            manager.current.setState(STATE_NORMAL);
        }
        manager.current = this;
        manager.url = url;
        manager.prepared = false;
        setState(STATE_PREPARING);
        try {
            manager.mediaPlayer.reset();
            manager.mediaPlayer.setDataSource(url);
            manager.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            manager.onError(manager.mediaPlayer, 0, 0);
        }
    }

    void setState(int state) {
        this.state = state;
        startButton.setText(state == STATE_PLAYING ? "❚❚" : state == STATE_PREPARING ? "加载中"
                : state == STATE_ERROR ? "播放失败" : "▶");
    }

    @Override
    public void onClick(View v) {
        JZMediaManager manager = JZMediaManager.instance();
        boolean playing = manager.current == this && manager.mediaPlayer.isPlaying();
        if (v == startButton) {
            if (playing) {
                manager.mediaPlayer.pause();
                setState(STATE_NORMAL);
            } else {
                startVideo();
            }
        } else if (v == closeButton) {
            if (deleteVideoListener != null) {
                deleteVideoListener.deleteVideo(this);
            }
            if (manager.current == this) {
                setState(STATE_NORMAL);
            }
        } else if (v == qualityButton) {
            switchQuality(playing);
        } else if (normalParent == null) {
            enterFullscreen();
        } else {
            JZUtils.isChange = false;
            JZUtils.isClick = false;
            JZUtils.isOk = false;
            JZUtils.isHeng = false;
            backPress();
            if (myColorChangeListener != null) {
                myColorChangeListener.setMyColor();
            }
        }
    }

    private int quality() {
        return JZUtils.click_gaoqing ? 2 : JZUtils.click_liuchang ? 0 : 1;
    }

    private void switchQuality(boolean playing) {
        int next = (quality() + 1) % 3;
        JZUtils.click_liuchang = next == 0;
        JZUtils.click_biaoqing = next == 1;
        JZUtils.click_gaoqing = next == 2;
        qualityButton.setText(QUALITY_NAMES[next]);
        String nextUrl = next == 0 ? ldfile_url : next == 1 ? sdfile_url : hdfile_url;
        if (TextUtils.isEmpty(nextUrl) || nextUrl.equals(url)) {
            return;
        }
        url = nextUrl;
        if (playing) {
            JZUtils.seekTime = JZMediaManager.instance().mediaPlayer.getCurrentPosition();
            startVideo();
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private void enterFullscreen() {
        Activity activity = activity();
        if (activity == null || getParent() == null) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalOrientation = activity.getRequestedOrientation();
        normalParent.removeView(this);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenButton.setText("退出全屏");
        JZUtils.isClick = true;
        JZUtils.isHeng = true;
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (myColorChangeListener != null) {
            myColorChangeListener.setMyColorTouMing();
        }
    }

    /**
     * This backPress belongs to one view and only undoes that view's own fullscreen; the library's
     * backPress is static and acts on whichever player is current.
     */
    public boolean backPress() {
        if (normalParent == null) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        fullscreenButton.setText("全屏");
        activity().setRequestedOrientation(normalOrientation);
        return true;
    }

    public void setMyColorChangeListener(MyColorChangeListener myColorChangeListener) {
        this.myColorChangeListener = myColorChangeListener;
        JZUtils.myColorChaneListener = myColorChangeListener;
    }

    public void setDeleteVideoListener(DeleteVideoListener deleteVideoListener) {
        this.deleteVideoListener = deleteVideoListener;
    }

    public void setLdfile_url(String ldfile_url) {
        this.ldfile_url = ldfile_url;
    }

    public void setFdfile_url(String fdfile_url) {
        this.fdfile_url = fdfile_url;
    }

    public void setSdfile_url(String sdfile_url) {
        this.sdfile_url = sdfile_url;
    }

    public void setHdfile_url(String hdfile_url) {
        this.hdfile_url = hdfile_url;
    }

    public void setOdfile_url(String odfile_url) {
        this.odfile_url = odfile_url;
    }
}
