/*
 * Opens a seeded topic from the home feed by its title. As a member, the test likes it, comments,
 * has a forbidden comment refused by toast, and shares twice, with the second share failing.
 * Reopening the detail from the same intent checks that the comment and like counts come back. A
 * guest pressing like is sent to login with the count unchanged.
 */
package com.example.appshell.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.login.QuickLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Open a topic from the home feed; like, comment and share it. */
public class TopicDetailTest extends CommunityTestBase {

    /**
     * Waits for the title on the home screen and taps it. The screen started next must be the
     * topic detail showing that same title; both tests begin here.
     */
    private static Activity openFromHome(String title) {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        untilShown(main, title);
        tap(main, title);
        Activity detail = follow();
        assertTrue(String.valueOf(detail), detail instanceof TopicDetailActivity);
        untilShown(detail, title);
        return detail;
    }

    @Test
    public void likeCommentAndShareATopic() {
        member();
        Activity detail = openFromHome("海马新款到店");
        TextView stars = detail.findViewById(R.id.tv_star_num);
        assertEquals("8", stars.getText().toString());
        click(detail.findViewById(R.id.star_check));
        // The like raises the seeded 8 to 9; contentEquals compares against the CharSequence the
        // view holds.
        until("a like counted", () -> "9".contentEquals(stars.getText()));

        ((TextView) detail.findViewById(R.id.et_comment)).setText("表盘真漂亮");
        click(detail.findViewById(R.id.tv_send_comment));
        TextView count = detail.findViewById(R.id.tv_topic_comment_num);
        until("the comment counted", () -> "共1条评论".contentEquals(count.getText()));
        untilShown(detail, "表盘真漂亮");

        ((TextView) detail.findViewById(R.id.et_comment)).setText("有高仿吗");
        click(detail.findViewById(R.id.tv_send_comment));
        // Unlike the publish screen's dialog, a forbidden comment is refused with a toast naming
        // the word.
        until("the refusal shown", () -> "内容包含敏感词：高仿".equals(ShadowToast.getTextOfLatestToast()));

        click(detail.findViewById(R.id.btn_share));
        settle();
        tap(detail, "QQ");
        // The first share must reach the server as a forward whose RELATION_ID is "1".
        until("the forward recorded", () -> server.list("forwards").contains("\"RELATION_ID\":\"1\""));

        // 微博, with no Weibo here: the share fails and the app says so
        click(detail.findViewById(R.id.btn_share));
        settle();
        tap(detail, "微博");
        until("分享失败 shown", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh detail built from the same intent reads its counts anew, so the comment and like
        // must have been stored, not only shown.
        Activity again = launch(TopicDetailActivity.class, detail.getIntent());
        untilShown(again, "表盘真漂亮");
        assertEquals("共1条评论", ((TextView) again.findViewById(R.id.tv_topic_comment_num)).getText().toString());
        assertEquals("9", ((TextView) again.findViewById(R.id.tv_star_num)).getText().toString());
    }

    @Test
    public void aGuestIsSentToLogin() {
        Activity detail = openFromHome("我的第一块名匠");
        click(detail.findViewById(R.id.star_check));
        settle();
        assertTrue(follow() instanceof QuickLoginActivity);
        // The guest's like is not counted: the seeded 3 stays.
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_star_num)).getText().toString());
    }
}
