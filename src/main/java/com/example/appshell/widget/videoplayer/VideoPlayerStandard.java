package com.example.appshell.widget.videoplayer;

public class VideoPlayerStandard {
}
