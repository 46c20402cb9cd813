/*
 * Shows a full-screen pager of images, one ScanBigImageFragment per string in a list passed
 * through the intent bundle. A text label shows the current 1-based index and the total. initData
 * builds the pages and selects the starting page. onPageSelected then keeps the label in sync as
 * the user swipes, and the cancel icon finishes the activity.
 */
package com.example.appshell.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.fragment.product.ScanBigImageFragment;
import com.example.appshell.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanBigImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_bigImage)
    ViewPager mViewPager;
    @BindView(R.id.tv_bigImage)
    TextView mTvBigImage;
    @BindView(R.id.iv_bigImageCancel)
    ImageView mIvBigImageCancel;
    /**
     * Number of images; it is set in initData and used as the denominator in the index label.
     */
    private int total;
    private BigImagePagerAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition is postponed until after initData has attached the adapter and
        // chosen a page, so the transition does not run against an empty pager.
        supportPostponeEnterTransition();
        setContentView(R.layout.activity_scan_bigimage);
        initButterKnife();
        setStatusBar();
        initView();
        initData();
        supportStartPostponedEnterTransition();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // If checkObject flags the bundle or the list, initData returns before an adapter is
        // attached, leaving the pager empty and total at zero.
        Bundle bundle = getBundle();
        if (checkObject(bundle)) {
            return;
        }
        // The list is stored under the activity's class name. Each element is cast to String in
        // the loop, so a non-String element throws ClassCastException.
        List<?> planPath = (List<?>) bundle.getSerializable(getClassName());
        int position = bundle.getInt("position", 0);
        if (checkObject(planPath)) {
            return;
        }
        total = planPath.size();
        List<Fragment> fragments = new ArrayList<>();
        for (Object object : planPath) {
            fragments.add(ScanBigImageFragment.newInstance(ScanBigImageFragment.class, (String) object));
        }
        mAdapter = new BigImagePagerAdapter(getSupportFragmentManager(), fragments);
        // Keeps every page alive off screen, so swiping never recreates a fragment. ViewPager
        // treats a limit below 1 as its default of 1.
        mViewPager.setOffscreenPageLimit(total);

        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        // The incoming position is treated as 1-based: the label shows it as given and the pager
        // moves to position - 1. For example, with position 3 and five images, the label gets 3
        // and 5 and page index 2 is selected. For a position of 1 or less, the pager stays on page
        // 0.
        setIndex(position);
        if (position > 1) {
            mViewPager.setCurrentItem(position - 1);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTransparent(mActivity);
    }

    class BigImagePagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = null;

        public BigImagePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt fragment for the index; the adapter never creates fragments
            // itself.
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager reports a 0-based page, and adding 1 matches the 1-based index used in
        // initData.
        setIndex(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.iv_bigImageCancel, R.id.ll_bigImageRoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bigImageCancel:
                finish();
                break;
            case R.id.ll_bigImageRoot:
                // Taps on the root view are received but do nothing; only the cancel icon closes
                // the screen.
                break;
        }
    }

    private void setIndex(int index) {
        // Formats the scanBigImage_index string with the index and total as its two arguments.
        mTvBigImage.setText(String.format(getResources().getString(R.string.scanBigImage_index), index, total));
    }
}
