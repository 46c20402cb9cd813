/*
 * A vertical LinearLayout stacks a header tip, the content from createRefreshableView and a footer
 * tip, and turns a vertical drag into a refresh or a load. onInterceptTouchEvent takes over the
 * gesture once the finger passes the touch slop in a direction the subclass's readiness check
 * allows. onTouchEvent then sums the damped drag and, on release past the trigger distance, starts
 * a refresh (drag down) or a load (drag up). Starting shows the matching tip and notifies the
 * listener. Only one may run at a time, and the owner must call the matching complete method to
 * hide the tip and allow the next.
 */
package com.example.appshell.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器：头部与底部提示 + 可刷新的子 View
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Divides finger travel, so 150 px of movement adds 60 px to mPulled.
     */
    private static final float OFFSET_RADIO = 2.5f;

    protected T mRefreshableView;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private OnRefreshListener<T> mRefreshListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mScrollLoadEnabled = false;
    private boolean mPullDownRefreshing;
    private boolean mPullUpRefreshing;
    private final int mTouchSlop;
    /**
     * This is 60 dp in pixels; at density 2 it is 120, so the finger must travel more than 300 px
     * (120 × 2.5).
     */
    private final int mTriggerDistance;
    private float mLastMotionY = -1;
    /**
     * Damped drag since the last down: positive downward, negative upward.
     */
    private float mPulled;
    /**
     * Whether this container owns the current gesture; it is decided in onInterceptTouchEvent and
     * cleared on up or cancel.
     */
    private boolean mIsHandledTouchEvent;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = createTipView(context, "正在刷新...");
        mFooterView = createTipView(context, "正在加载...");
        // Called from this constructor before subclass field initializers run, so subclasses must
        // not give initial values to fields they assign in createRefreshableView.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the content fill whatever space the two tips leave.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createTipView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(GONE);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener, int id) {
        mRefreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        mPullLoadEnabled = enabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        mScrollLoadEnabled = enabled;
    }

    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled;
    }

    public void doPullRefreshing(boolean smooth, long delayMillis) {
        // Runs later on the view's message queue, so it does nothing if a refresh or load is
        // already running by then.
        postDelayed(this::startPullDownRefreshing, delayMillis);
    }

    protected void startPullDownRefreshing() {
        // Either flag blocks both starts, so a refresh and a load never overlap.
        if (mPullDownRefreshing || mPullUpRefreshing)
            return;
        mPullDownRefreshing = true;
        mHeaderView.setVisibility(VISIBLE);
        if (null != mRefreshListener)
            mRefreshListener.onPullDownToRefresh(this);
    }

    protected void startLoading() {
        if (mPullDownRefreshing || mPullUpRefreshing)
            return;
        mPullUpRefreshing = true;
        mFooterView.setVisibility(VISIBLE);
        if (null != mRefreshListener)
            mRefreshListener.onPullUpToRefresh(this);
    }

    /**
     * The owner must call this once the refresh is done; until then both starts stay blocked.
     */
    public void onPullDownRefreshComplete() {
        mPullDownRefreshing = false;
        mHeaderView.setVisibility(GONE);
    }

    public void onPullUpRefreshComplete() {
        mPullUpRefreshing = false;
        mFooterView.setVisibility(GONE);
    }

    /** 滚动到底部时若允许滚动加载则加载下一页 */
    protected void onScrolledToBottom() {
        // Subclass scroll hooks call this; it rechecks the bottom itself and still respects the
        // one-at-a-time guard in startLoading.
        if (mScrollLoadEnabled && isReadyForPullUp())
            startLoading();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mPullRefreshEnabled && !mPullLoadEnabled)
            return false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mLastMotionY = event.getY();
            mPulled = 0;
            mIsHandledTouchEvent = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // mLastMotionY is not moved on MOVE here, so deltaY is the total travel since the
            // down.
            float deltaY = event.getY() - mLastMotionY;
            if (Math.abs(deltaY) > mTouchSlop) {
                // A down-drag counts only at the top and an up-drag only at the bottom; once this
                // returns true, the rest of the gesture goes to onTouchEvent.
                mIsHandledTouchEvent = (mPullRefreshEnabled && deltaY > 0 && isReadyForPullDown())
                        || (mPullLoadEnabled && deltaY < 0 && isReadyForPullUp());
            }
        }
        return mIsHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mPulled = 0;
                return mIsHandledTouchEvent;
            case MotionEvent.ACTION_MOVE:
                // At the first step mLastMotionY still holds the down point, so that step counts
                // all travel since the down.
                mPulled += (event.getY() - mLastMotionY) / OFFSET_RADIO;
                mLastMotionY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsHandledTouchEvent) {
                    // Pull-down is checked first; with a trigger of 120, mPulled 130 starts a
                    // refresh and mPulled -130 starts a load.
                    if (mPullRefreshEnabled && mPulled > mTriggerDistance)
                        startPullDownRefreshing();
                    else if (mPullLoadEnabled && -mPulled > mTriggerDistance)
                        startLoading();
                }
                mIsHandledTouchEvent = false;
                return true;
            default:
                return false;
        }
    }
}
