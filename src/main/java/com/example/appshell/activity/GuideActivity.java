/*
 * Shows three full-screen guide images in a ViewPager, with the start button only on the last
 * page. Start or skip sets the first-guide preference to false, opens MainActivity and closes this
 * screen.
 */
package com.example.appshell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.SPManage;

/**
 * 首次启动的功能介绍页，看完或跳过后进入首页，之后不再显示
 */
public class GuideActivity extends BaseActivity {
    /**
     * Sets the order and count of the guide pages; getCount and the last-page check both follow
     * its length.
     */
    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    @BindView(R.id.tv_guideStart)
    TextView mTvGuideStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Views are bound after setContentView and before initView, which uses the bound fields.
        initButterKnife();
        initView();
    }

    @Override
    public void initView() {
        mVpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself, so the page key and the page view
                // are the same object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(mContext);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setImageResource(PAGES[position]);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view on destroy keeps attached only the pages the ViewPager holds
                // near the current one.
                container.removeView((View) object);
            }
        });
        mVpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires on page changes but not for the first page, so until a
                // swipe the button keeps the visibility the layout gives it.
                mTvGuideStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_guideStart, R.id.tv_guideSkip})
    public void onClickStart() {
        SPManage.getInstance(this).setFirstGuide(false);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the guide from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }
}
