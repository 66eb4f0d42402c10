// Stand-in for the video player's media manager: one MediaPlayer shared by every player view, reporting to the view that owns it.
package cn.jzvd;

import android.media.MediaPlayer;

/**
 * Keeps one lazily created MediaPlayer for every player view. When it is prepared, it seeks once
 * to JZUtils.seekTime and starts playing, but only if the owning view is still preparing.
 */
public class JZMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static JZMediaManager instance;

    public MediaPlayer mediaPlayer = new MediaPlayer();
    JZVideoPlayerStandard current;
    String url;
    boolean prepared;

    public static JZMediaManager instance() {
        if (instance == null) {
            instance = new JZMediaManager();
        }
        return instance;
    }

    private JZMediaManager() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (current != null && current.state == JZVideoPlayerStandard.STATE_PREPARING) {
            if (JZUtils.seekTime > 0) {
                mp.seekTo(JZUtils.seekTime);
                JZUtils.seekTime = 0;
            }
            mp.start();
            current.setState(JZVideoPlayerStandard.STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (current != null) {
            current.setState(JZVideoPlayerStandard.STATE_NORMAL);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mp.reset();
        prepared = false;
        url = null;
        if (current != null) {
            current.setState(JZVideoPlayerStandard.STATE_ERROR);
            current = null;
        }
        return true;
    }
}
