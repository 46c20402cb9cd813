// Stand-in for IndefinitePagerIndicator (not served by Maven Central): only the members this app calls.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** A row of dots, one for each page of the attached pager or item of the attached list; the current one is dark. */
public class IndefinitePagerIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private RecyclerView mRecyclerView;
    private int mSelected;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
    }

    public void attachToViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelected = position;
                invalidate();
            }
        });
        mSelected = viewPager.getCurrentItem();
        invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (first != RecyclerView.NO_POSITION) mSelected = first;
                    invalidate();
                }
            }
        });
    }

    private int count() {
        if (mViewPager != null && mViewPager.getAdapter() != null) return mViewPager.getAdapter().getCount();
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) return mRecyclerView.getAdapter().getItemCount();
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every item gets a full-size dot in fixed colours, with no cap on the number of dots and
        // no shrinking at the edges, and the AttributeSet is never read for colours or sizes,
        // unlike IndefinitePagerIndicator, which shows a limited row of dots, scales the outer
        // ones down and takes its colours from attributes.
        int count = count();
        float step = mRadius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++, x += step) {
            mPaint.setColor(i == mSelected ? 0xFF333333 : 0xFFCCCCCC);
            canvas.drawCircle(x, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
