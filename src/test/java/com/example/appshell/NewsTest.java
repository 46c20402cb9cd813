/*
 * Tests of the news article screen and news search against the backend seed. article() reaches
 * news 1 from a home page tab. comment() types into the comment box and taps send, waiting past
 * the send button's throttle. comments() reads the comment list straight from the adapter's data,
 * not from laid-out views. The comment test runs a guest attempt, a refused comment and an
 * accepted one in that order, because each step leaves the state the next one checks.
 */
package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.activity.home.NewsCommentActivity;
import com.example.appshell.activity.home.NewsDetailActivity;
import com.example.appshell.activity.home.NewsSearchResultActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.entity.CSNewsCommentVO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Read an article from the home page, its related items and comments, comment on it; search news. */
public class NewsTest extends AppTestBase {

    @Before
    public void fresh() throws Exception {
        // Every test starts from a fresh install with a new EventBus.
        HomeTest.freshApp();
    }

    @SuppressWarnings("unchecked")
    private static List<String> comments(Activity news) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = news.findViewById(R.id.rv_newsDetailComment);
        // The adapter's data is read directly, so the rows needn't be laid out; its order is the
        // one the assertions compare, newest first.
        for (CSNewsCommentVO c : ((BaseRvAdapter<CSNewsCommentVO>) rv.getAdapter()).getData()) out.add(c.getContent());
        return out;
    }

    /** Opens the home page's "门店活动" tab, an article (news 1). */
    private static Activity article() {
        tap(HomeTest.home(), "门店活动");
        Activity news = follow();
        assertTrue(String.valueOf(news), news instanceof NewsDetailActivity);
        // Laid out so that the related-article and comment rows exist for findText.
        HomeTest.layout(news);
        return news;
    }

    private static void comment(Activity news, String text) {
        EditText et = news.findViewById(R.id.et_newsDetailComment);
        et.requestFocus();
        et.setText(text);
        try {
            Thread.sleep(900); // the send button takes one tap per 800 ms
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // settle after the wait runs whatever the typing posted before send is tapped.
        settle();
        click(news.findViewById(R.id.tv_newsDetailCommentSubmit));
        settle();
    }

    /** A guest reads news 1 (related article, comments); commenting asks for the login first; a sensitive word is refused with the server's reason; the comment goes out under the member's name. */
    @Test
    public void readArticleLogInAndComment() {
        Activity news = article();
        assertEquals("如何保养机械腕表", ((TextView) news.findViewById(R.id.tv_newsDetail_title)).getText().toString());
        assertNotNull("related article of the same category", findText(news, "浪琴名匠系列鉴赏"));
        assertEquals("[很实用！]", comments(news).toString());
        comment(news, "走时很准");
        // As a guest, send opens the quick login screen instead of posting.
        assertEquals("com.example.appshell.activity.login.QuickLoginActivity",
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        LoginTest.logIn("13800000001", "abc12345");
        comment(news, "代购请私信");
        // A refused comment shows a dialog and leaves the list unchanged.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("the reason is shown", d != null && d.isShowing());
        assertEquals("[很实用！]", comments(news).toString());
        comment(news, "走时很准");
        // The accepted comment comes first in the list, and the count then reads 2.
        assertEquals("[走时很准, 很实用！]", comments(news).toString());
        assertEquals("2", ((TextView) news.findViewById(R.id.tv_newsDetailCommentCount)).getText().toString());
        click(news.findViewById(R.id.tv_newsDetailAll));
        settle();
        Activity all = follow();
        assertTrue(String.valueOf(all), all instanceof NewsCommentActivity);
        HomeTest.layout(all);
        assertNotNull(texts(all).toString(), findText(all, "走时很准"));
        // 匿名用户 must not appear among all the comments, because the posted one shows the member's
        // name.
        assertNull("the member's comment carries their name", findText(all, "匿名用户"));
    }

    @Test
    public void searchNews() {
        // The search screen is opened on its own, not from home.
        Activity search = launch(HSearchActivity.class, new android.content.Intent(app(), HSearchActivity.class));
        // Switches the search to news before typing.
        click(search.findViewById(R.id.ll_hSearchTypeNews));
        settle();
        EditText et = search.findViewById(R.id.et_hSearch);
        et.setText("保养");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        Activity result = follow();
        assertTrue(String.valueOf(result), result instanceof NewsSearchResultActivity);
        HomeTest.layout(result);
        assertNotNull(texts(result).toString(), findText(result, "如何保养机械腕表"));
        // Only matching titles show; the other seeded article must not appear.
        assertNull(findText(result, "浪琴名匠系列鉴赏"));
    }
}
