package com.example.appshell.eventbusentity;

/**
 * 全屏视频退出时的播放位置(毫秒)
 */
public class ExoEB {
    private final long ms;

    public ExoEB(long ms) {
        this.ms = ms;
    }

    public long getMs() {
        return ms;
    }
}
