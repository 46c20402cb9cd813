/*
 * Presents a two-page repair process guide in a ViewPager inside a dialog that slides in from the
 * bottom and spans most of the screen width. initView fills an adapter with two placeholder items,
 * sets a page transition, attaches it to the pager and opens on the page index given by getInt.
 * Each page is one layout whose title, two indicator dots and eight step texts are filled by
 * position: page 0 shows the first set of steps with the first dot selected, any other page the
 * second set with the second dot selected. The close icon dismisses the dialog; the page-change
 * callbacks are registered but do nothing.
 */
package com.example.appshell.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.ForegroundToBackgroundTransformer;
import com.example.appshell.R;
import com.example.appshell.base.adapter.BasePagerAdapter;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.utils.ScreenUtils;

/**
 * Implements the page-change listener itself so it can be registered directly on the pager.
 */
public class RepairFlowDialog extends BaseDialogFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_repair)
    ViewPager mVpRepair;

    @Override
    protected int getAnimationStyle() {
        // Style resource used for the dialog's enter and exit animation.
        return R.style.bottom_in_out;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_repairflow;
    }

    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 95 percent of the screen, truncated to int: a 1080 px screen gives 1026 px.
        params.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.95);
        window.setAttributes(params);
    }

    @Override
    public void initView() {
        // The adapter only needs a page count; the two empty strings each add a page, and their
        // values are never read by getView.
        RepairFlowPagerAdapter mPagerAdapter = new RepairFlowPagerAdapter(mActivity);
        mPagerAdapter.add("");
        mPagerAdapter.add("");
        //设置动画 以及添加ViewPager滑动切换事件
        mVpRepair.setPageTransformer(true, new ForegroundToBackgroundTransformer());
        // The transformer is set before the adapter, so the first pages are already laid out with
        // it.
        mVpRepair.setAdapter(mPagerAdapter);
        // Registering this dialog adds no behavior, since all three callbacks below are empty.
        mVpRepair.addOnPageChangeListener(this);
        // The starting page comes from getInt; the pager has pages 0 and 1 only, so other values
        // do not name a distinct page.
        mVpRepair.setCurrentItem(getInt());
    }

    /**
     * Inner, non-static adapter whose pages all use one item layout; content depends only on
     * position.
     */
    class RepairFlowPagerAdapter extends BasePagerAdapter<String> {

        public RepairFlowPagerAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_repairflow;
        }

        /**
         * Every view is looked up on each call, so a page is fully reset whichever position it is
         * bound to.
         */
        @Override
        public void getView(View view, int position, String bean) {
            TextView tvRepairTitle = view.findViewById(R.id.tv_repairTitle);
            ImageView ivRepairPoint1 = view.findViewById(R.id.iv_repairPoint1);
            ImageView ivRepairPoint2 = view.findViewById(R.id.iv_repairPoint2);
            TextView tv_flow1 = view.findViewById(R.id.tv_flow1);
            TextView tv_flow2 = view.findViewById(R.id.tv_flow2);
            TextView tv_flow3 = view.findViewById(R.id.tv_flow3);
            TextView tv_flow4 = view.findViewById(R.id.tv_flow4);
            TextView tv_flow5 = view.findViewById(R.id.tv_flow5);
            TextView tv_flow6 = view.findViewById(R.id.tv_flow6);
            TextView tv_flow7 = view.findViewById(R.id.tv_flow7);
            TextView tv_flow8 = view.findViewById(R.id.tv_flow8);
            // Position 0 marks the first dot as selected and uses the step strings without the
            // trailing 1.
            if (position == 0) {
                tvRepairTitle.setText(mContext.getResources().getString(R.string.repair_step1_type1Title));
                ivRepairPoint1.setImageResource(R.drawable.ic_repairstep1_selected);
                ivRepairPoint2.setImageResource(R.drawable.ic_repairstep1_unselected);
                tv_flow1.setText(mContext.getResources().getString(R.string.repair_flowStep1));
                tv_flow2.setText(mContext.getResources().getString(R.string.repair_flowStep2));
                tv_flow3.setText(mContext.getResources().getString(R.string.repair_flowStep3));
                tv_flow4.setText(mContext.getResources().getString(R.string.repair_flowStep4));
                tv_flow5.setText(mContext.getResources().getString(R.string.repair_flowStep5));
                tv_flow6.setText(mContext.getResources().getString(R.string.repair_flowStep6));
                tv_flow7.setText(mContext.getResources().getString(R.string.repair_flowStep7));
                tv_flow8.setText(mContext.getResources().getString(R.string.repair_flowStep8));
            } else {
                // Any position other than 0 gets the second variant, with the dots swapped and the
                // strings ending in 1.
                tvRepairTitle.setText(mContext.getResources().getString(R.string.repair_step1_type2Title));
                ivRepairPoint1.setImageResource(R.drawable.ic_repairstep1_unselected);
                ivRepairPoint2.setImageResource(R.drawable.ic_repairstep1_selected);
                tv_flow1.setText(mContext.getResources().getString(R.string.repair_flowStep11));
                tv_flow2.setText(mContext.getResources().getString(R.string.repair_flowStep21));
                tv_flow3.setText(mContext.getResources().getString(R.string.repair_flowStep31));
                tv_flow4.setText(mContext.getResources().getString(R.string.repair_flowStep41));
                tv_flow5.setText(mContext.getResources().getString(R.string.repair_flowStep51));
                tv_flow6.setText(mContext.getResources().getString(R.string.repair_flowStep61));
                tv_flow7.setText(mContext.getResources().getString(R.string.repair_flowStep71));
                tv_flow8.setText(mContext.getResources().getString(R.string.repair_flowStep81));

            }
        }
    }

    /**
     * Close icon; there is no other way to leave except the normal dialog cancel paths.
     */
    @OnClick(R.id.iv_repairClose)
    public void onClick() {
        dismiss();
    }

    /**
     * Scrolling, selection and state changes need no handling; dots are set per page in getView
     * instead.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
