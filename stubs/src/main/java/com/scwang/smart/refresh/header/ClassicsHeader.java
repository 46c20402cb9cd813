// Stand-in for SmartRefreshLayout 2.x (not served by Maven Central for androidx): only the members this app calls.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/** An arrow and a title that tells the state of the pull. */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    private static final String REFRESH_HEADER_RELEASE = "释放立即刷新";
    private static final String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_SECONDARY = "释放进入二楼";

    private final ImageView mArrowView;
    private final TextView mTitleText;
    private final float mDensity;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        int pad = (int) (20 * mDensity);
        setPadding(0, pad, 0, pad);
        // The arrow has no image until setArrowResource is called, and no progress spinner takes
        // its place while refreshing, unlike SmartRefreshLayout's ClassicsHeader, which draws a
        // default arrow and a progress drawable.
        mArrowView = new ImageView(context);
        addView(mArrowView, new LayoutParams((int) (20 * mDensity), (int) (20 * mDensity)));
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_HEADER_PULLING);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setDrawableMarginRight(20);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(REFRESH_HEADER_SECONDARY);
                break;
            default:
                mTitleText.setText(REFRESH_HEADER_PULLING);
        }
        mArrowView.setRotation(newState == RefreshState.PullDownToRefresh || newState == RefreshState.None ? 0 : 180);
    }

    /** The time of the last refresh is never shown here. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float dp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        return this;
    }

    public ClassicsHeader setDrawableMarginRight(float dp) {
        LayoutParams lp = (LayoutParams) mArrowView.getLayoutParams();
        lp.rightMargin = (int) (dp * mDensity);
        mArrowView.setLayoutParams(lp);
        return this;
    }

    public ClassicsHeader setDrawableArrowSize(float dp) {
        LayoutParams lp = (LayoutParams) mArrowView.getLayoutParams();
        lp.width = lp.height = (int) (dp * mDensity);
        mArrowView.setLayoutParams(lp);
        return this;
    }

    public ClassicsHeader setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        return this;
    }
}
