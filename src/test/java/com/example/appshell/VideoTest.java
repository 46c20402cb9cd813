package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.appshell.activity.home.BannerVideoExoPlayerActivity;
import com.example.appshell.activity.home.VideoActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.entity.HAdvertisementVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The home menu's brand video (route 21) plays on the ExoPlayer stand-in for members; its details button opens it again. */
public class VideoTest extends AppTestBase {

    @Before
    public void fresh() throws Exception {
        HomeTest.freshApp();
    }

    @After
    public void close() {
        closeScreens();
    }

    @Test
    public void brandVideoForMembers() {
        LoginTest.logIn("13800000001", "abc12345");
        HomeTest.tap(HomeTest.home(), "品牌视频");
        Activity player = follow();
        assertTrue(String.valueOf(player), player instanceof BannerVideoExoPlayerActivity);
        HAdvertisementVO ad = player.getIntent().getExtras().getParcelable(HAdvertisementVO.class.getSimpleName());
        assertEquals("https://img.shop.example/video/brand.m3u8", ad.getVideo_url());
        click(player.findViewById(R.id.exo_fullscreen_button));
        assertTrue("full screen", (player.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // its details button (route 21) reopens the player behind the login check; that screen, without an ad, closes by back
        click(player.findViewById(R.id.btn_details));
        settle();
        Activity again = follow();
        assertTrue(String.valueOf(again), again instanceof BannerVideoExoPlayerActivity);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        opened.get(opened.size() - 1).pause().stop().destroy();

        player.onBackPressed();
        settle();
        assertTrue(player.isFinishing());
    }

    /** A video ad (jumpType 7) opens the video screen, whose only control is the back arrow that closes it. */
    @Test
    public void videoAdClosesByItsBackArrow() {
        server.add("ads", "{\"id\": \"90\", \"position\": \"112\", \"type\": \"1\", \"title\": \"品牌短片\", \"imgPath\": \"https://img.shop.example/ad/90.jpg\", \"sort\": 2, "
                + "\"video_url\": \"https://img.shop.example/video/brand.mp4\", \"jumpType\": \"7\", \"channel_id\": \"1\"}");
        HomeTest.tap(HomeTest.home(), "品牌短片");
        Activity video = follow();
        assertTrue(String.valueOf(video), video instanceof VideoActivity);
        click(video.findViewById(R.id.iv_back));
        assertTrue(video.isFinishing());
    }
}
