// Stand-in for SmartRefreshLayout 2.x (not served by Maven Central for androidx): only the members this app calls.
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Shows its content with the header above and the footer below it. Pulling the content down past the
 * header's height refreshes (past twice that height a TwoLevelHeader opens its second floor); pulling
 * it up at the end loads more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiListener mMultiListener;
    /**
     * Load more is on from the start here, unlike SmartRefreshLayout, where it starts off and
     * setting a load-more listener turns it on.
     */
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) mHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mFooter == null) mFooter = (RefreshFooter) child;
            else if (mContent == null) mContent = child;
        }
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (!isHeaderOrFooter(child)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
        if (mState == RefreshState.TwoLevel && (mAnimator == null || !mAnimator.isRunning())) mSpinner = getHeight();
        applySpinner();
    }

    private boolean isHeaderOrFooter(View child) {
        return (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
    }

    private int headerHeight() {
        int h = mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
        return h > 0 && h <= getHeight() / 2 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        int h = mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
        return h > 0 && h <= getHeight() / 2 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void applySpinner() {
        if (mContent != null) mContent.setTranslationY(mSpinner);
        if (mHeader != null) mHeader.getView().setTranslationY(Math.max(mSpinner, 0));
        if (mFooter != null) mFooter.getView().setTranslationY(Math.min(mSpinner, 0));
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (dragging && spinner > 0) {
            boolean twoLevel = mHeader instanceof TwoLevelHeader && spinner >= headerHeight() * 2;
            setState(twoLevel ? RefreshState.ReleaseToTwoLevel
                    : spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (dragging && spinner < 0) {
            setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        if (spinner >= 0 && mHeader != null) {
            float percent = spinner / (float) headerHeight();
            mHeader.onMoving(dragging, percent, spinner, headerHeight(), getHeight());
            if (mMultiListener != null) mMultiListener.onHeaderMoving(mHeader, dragging, percent, spinner, headerHeight(), getHeight());
        } else if (spinner < 0 && mFooter != null) {
            mFooter.onMoving(dragging, -spinner / (float) footerHeight(), -spinner, footerHeight(), getHeight());
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, target).setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        if (state == mState) return;
        RefreshState old = mState;
        mState = state;
        for (RefreshComponent c : new RefreshComponent[]{mHeader, mFooter}) {
            if (c != null) c.onStateChanged(this, old, state);
        }
        if (mMultiListener != null) mMultiListener.onStateChanged(this, old, state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDragStart(ev);
    }

    private boolean checkDragStart(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging && mState == RefreshState.None && mContent != null) {
            float dy = ev.getY() - mDownY;
            mPullDown = dy > 0;
            if ((dy > mTouchSlop && mHeader != null && !mContent.canScrollVertically(-1))
                    || (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !mContent.canScrollVertically(1))) {
                mDragging = true;
                mDownY = ev.getY();
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!checkDragStart(ev)) return ev.getActionMasked() == MotionEvent.ACTION_DOWN && mState == RefreshState.None;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int spinner = (int) ((ev.getY() - mDownY) / 2);
                moveSpinner(mPullDown ? Math.max(spinner, 0) : Math.min(spinner, 0), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                release();
                break;
        }
        return true;
    }

    private void release() {
        if (mState == RefreshState.ReleaseToTwoLevel) {
            ((TwoLevelHeader) mHeader).openTwoLevel(true);
            if (mState != RefreshState.TwoLevel) finishTo(RefreshState.None);
        } else if (mState == RefreshState.ReleaseToRefresh
                && (!(mHeader instanceof TwoLevelHeader) || ((TwoLevelHeader) mHeader).isEnableRefresh())) {
            startRefresh(true);
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateSpinner(-footerHeight());
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        } else {
            finishTo(RefreshState.None);
        }
    }

    private void startRefresh(boolean notify) {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight());
        if (notify && mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void finishTo(RefreshState state) {
        setState(state);
        animateSpinner(0);
    }

    /** Moves the content off the bottom to show the TwoLevelHeader's second floor. */
    public void openTwoLevel() {
        setState(RefreshState.TwoLevel);
        animateSpinner(getHeight());
    }

    public void finishTwoLevel() {
        if (mState == RefreshState.TwoLevel) finishTo(RefreshState.None);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnMultiListener(OnMultiListener listener) {
        mMultiListener = listener;
        return this;
    }

    /** Shows the refreshing header and calls the refresh listener. */
    @Override
    public boolean autoRefresh() {
        // The state jumps to Refreshing at once and the header slides in from there, unlike
        // SmartRefreshLayout, which first animates the header down through the pull states.
        if (mState != RefreshState.None) return false;
        startRefresh(true);
        return true;
    }

    /** Shows the refreshing header without calling the refresh listener. */
    @Override
    public boolean autoRefreshAnimationOnly() {
        if (mState != RefreshState.None) return false;
        startRefresh(false);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The header goes straight back to None, with no RefreshFinish state and no finish delay,
        // unlike SmartRefreshLayout, which shows the finished state for a moment before hiding the
        // header.
        if (mState == RefreshState.Refreshing) finishTo(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) finishTo(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // Only later upward drags are stopped; the footer is never told to show a no-more-data
        // state, unlike SmartRefreshLayout, which calls the footer's setNoMoreData.
        mNoMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
