/*
 * Plays one advertisement video full-page, built from an HAdvertisementVO found in the launch
 * Bundle under its class's simple name, with the ad image as the player's thumbnail. Back presses
 * go to the player first, and pausing the activity releases every video.
 */
package com.example.appshell.activity.home;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.widget.videoplayer.VideoPlayerStandard;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * Video播放
 */
public class VideoActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    VideoPlayerStandard mVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        initButterKnife();
        setStatusBar();

        initView();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setColor(mActivity, ContextCompat.getColor(mContext, R.color.black), 0);
    }

    @Override
    public void initView() {

        final Bundle mBundle = getBundle();
        // When checkObject flags the Bundle, the player stays empty.
        if (checkObject(mBundle))
            return;
        //1.广告实体获取
        HAdvertisementVO mAdVO = mBundle.getParcelable(HAdvertisementVO.class.getSimpleName());
        //2.播放器初始化
        mVideoPlayer.resetProgressAndTime();
        //3.Video地址配置
        if (mAdVO != null) {
            mVideoPlayer.setUp(mAdVO.getVideo_url(), 0, mAdVO.getTitle());
            GlideManage.displayImage(mActivity, mAdVO.getImgPath(), mVideoPlayer.thumbImageView);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released each time the activity pauses.
        JCVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
