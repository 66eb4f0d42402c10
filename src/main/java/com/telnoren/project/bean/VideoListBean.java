/*
 * Pairs a video address with a playing flag that starts false; setPlay is the only method here
 * that changes either field.
 */
package com.telnoren.project.bean;

import java.io.Serializable;

public class VideoListBean implements Serializable {
    private String videoUrl;//视频地址
    private boolean isPlay;//是否播放

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
