/*
 * Walks through the watch-recommendation quiz. answer goes from the home menu to
 * TableRecommendActivity, picks the men's option, an age row and a price range, and returns the
 * TableReResultActivity that completing the quiz opens. names reads the product names from the
 * result list's adapter data, not from drawn rows, so their order is the adapter's order. drag
 * feeds synthetic touches to the price range bar, and drawnTexts records the labels the bar draws.
 * The two tests differ only in choosing the first or the last age row.
 */
package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.activity.home.TableReResultActivity;
import com.example.appshell.activity.home.TableRecommendActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.entity.CacheProductVO;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The watch-recommendation quiz from the home menu, and its three queries. */
public class QuizTest extends AppTestBase {

    @Before
    public void fresh() throws Exception {
        HomeTest.freshApp();
    }

    /** Drags a thumb of the price bar from one fraction of its width to another and lets go. */
    private static void drag(View bar, float from, float to) {
        // A bar that was never laid out has width 0, which would put every touch at x 0; it is
        // laid out 1000 px wide so that fractions map to pixels, e.g. 0.02 becomes x 20 and 0.05
        // becomes x 50.
        if (bar.getWidth() == 0) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        }
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // DOWN at the start fraction, MOVE to the end fraction, UP at the end fraction, 50 ms
        // apart and sharing the down time t, so the bar sees one continuous gesture.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {from * bar.getWidth(), to * bar.getWidth(), to * bar.getWidth()};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], xs[i], y, 0);
            bar.dispatchTouchEvent(e);
            // Events from obtain are recycled once dispatched.
            e.recycle();
        }
        settle();
    }

    /** The texts a view draws. */
    private static List<String> drawnTexts(View v) {
        List<String> out = new ArrayList<>();
        // The Canvas subclass records the string passed to drawText(String, float, float, Paint)
        // instead of drawing it; text drawn through other drawText overloads is not captured.
        // createBitmap needs a nonzero size, so the view must already be laid out.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        });
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Activity result) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = result.findViewById(R.id.common_rv);
        // Unchecked cast to the adapter type; the names come out in the adapter's order.
        for (CacheProductVO p : ((BaseRvAdapter<CacheProductVO>) rv.getAdapter()).getData()) out.add(p.getName());
        return out;
    }

    /** Answers sex, age band (by its place in the list) and price; the result joins the 6-, 3- and 1-item queries in that order. */
    private static Activity answer(boolean oldest) {
        tap(HomeTest.home(), "腕表推荐");
        Activity quiz = follow();
        assertTrue(String.valueOf(quiz), quiz instanceof TableRecommendActivity);
        click(quiz.findViewById(R.id.ll_trMen));
        settle();
        HomeTest.layout(quiz);
        RecyclerView ages = quiz.findViewById(R.id.rv_trAge);
        // oldest picks the last age row, otherwise the first; findViewHolderForAdapterPosition
        // only finds rows that are already laid out, which is why layout is called first.
        click(ages.findViewHolderForAdapterPosition(oldest ? ages.getAdapter().getItemCount() - 1 : 0).itemView);
        settle();
        // Drags one thumb from 2% to 5% of the width; the bar must then draw exactly two labels, a
        // yen amount without a leading zero and "无限" for the other thumb.
        drag(quiz.findViewById(R.id.rsb_trPrice), 0.02f, 0.05f);
        List<String> prices = drawnTexts(quiz.findViewById(R.id.rsb_trPrice));
        assertTrue("the bar shows its thumbs' prices: " + prices, prices.size() == 2
                && prices.get(0).matches("¥[1-9]\\d*") && prices.get(1).equals("无限"));
        TextView complete = quiz.findViewById(R.id.tv_trComplete);
        // The button counts the answered questions, three of five here, and isSelected is what
        // marks it as usable.
        assertEquals("完成专属定制(3/5)", complete.getText().toString());
        assertTrue("sex, age and price enable the button", complete.isSelected());
        click(complete);
        settle();
        Activity result = follow();
        assertTrue(String.valueOf(result), result instanceof TableReResultActivity);
        return result;
    }

    @Test
    public void quizFromHomeMenuShowsRecommendations() {
        List<String> names = names(answer(false));
        // With the first age row, exactly these four names must appear, in any order.
        assertEquals(names.toString(), 4, names.size());
        assertTrue(names.toString(), names.contains("名匠系列男表") && names.contains("碟飞系列正装表")
                && names.contains("海马系列潜水表") && names.contains("海马系列潜水表 38mm"));
    }

    /** Over 40: the 6-item query takes the older dial colours, the 3-item one the others, the last one the third style. */
    @Test
    public void resultQueriesCrossDialColoursAndAddThirdStyle() {
        List<String> names = names(answer(true));
        // With the last age row, positions 2 and 3 are fixed while the first two may come in
        // either order.
        assertEquals(names.toString(), "名匠系列男表", names.get(2));
        assertEquals(names.toString(), "海马系列潜水表 38mm", names.get(3));
        assertTrue(names.toString(), names.subList(0, 2).contains("海马系列潜水表") && names.subList(0, 2).contains("碟飞系列正装表"));
    }
}
