/*
 * Shows the first step of a repair appointment: a five-point progress bar with only step 1 marked,
 * and a two-page carousel of repair types. Page 0 shows store service and page 1 shows delivery.
 * Tapping the name on a page opens RepairAppointStep2Activity with type 1 or 2. The right toolbar
 * icon opens UrlConfigurationActivity. The "know flow" text opens RepairFlowDialog for the page
 * that is showing. onCreate runs initView, which sets up the progress bar and the pager, and then
 * initData, which is empty.
 */
package com.example.appshell.activity.repair;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.adapter.BasePagerAdapter;
import com.example.appshell.dialog.RepairFlowDialog;
import com.example.appshell.widget.viewpager.AlphaPageTransformer;
import com.example.appshell.widget.viewpager.ScaleInTransformer;

/**
 * 预约维修 步骤1 预约流程说明
 */
public class RepairAppointStep1Activity extends BaseTbActivity {
    /**
     * The five point images and the lines between them make the step progress bar that
     * setStepStatus draws.
     */
    @BindView(R.id.iv_point1)
    ImageView mIvPoint1;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2_left)
    View mView2Left;
    @BindView(R.id.iv_point2)
    ImageView mIvPoint2;
    @BindView(R.id.view2_right)
    View mView2Right;
    @BindView(R.id.view3_left)
    View mView3Left;
    @BindView(R.id.iv_point3)
    ImageView mIvPoint3;
    @BindView(R.id.view3_right)
    View mView3Right;
    @BindView(R.id.view4_left)
    View mView4Left;
    @BindView(R.id.iv_point4)
    ImageView mIvPoint4;
    @BindView(R.id.view4_right)
    View mView4Right;
    @BindView(R.id.view5)
    View mView5;
    @BindView(R.id.iv_point5)
    ImageView mIvPoint5;
    @BindView(R.id.vp_step1)
    ViewPager mVpStep1;
    /**
     * Created in initView. It holds two placeholder items, and only their count matters.
     */
    private RepairAppointPagerAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_repairappoint_step1;
    }

    @Override
    public void initView() {
        // This screen is step 1, so only the first point and its line are marked.
        setRightIcon(R.drawable.ic_earphone_black);
        setStepStatus(1);
        mAdapter = new RepairAppointPagerAdapter(mActivity);
        // The item strings are never read by getView. Only the count matters here, and two items
        // give pages 0 and 1.
        mAdapter.add("");
        mAdapter.add("");
        // With a limit of 2, both pages stay in memory, so swiping between them never rebuilds a
        // page.
        mVpStep1.setOffscreenPageLimit(2);
        // setPageMargin takes pixels, so the gap is 34 px whatever the screen density.
        mVpStep1.setPageMargin(34);
        // Passing true draws the pages in reverse order. The alpha transformer wraps the scale
        // transformer, so both effects are applied to each page as it scrolls.
        mVpStep1.setPageTransformer(true,new AlphaPageTransformer(new ScaleInTransformer()));
        mVpStep1.setAdapter(mAdapter);
    }

    /***
     * 跳转配置页跳转页
     */
    @Override
    public void onClickRightImg() {
        openActivity(UrlConfigurationActivity.class,4);
    }

    @Override
    public void initData() {

    }

    /**
     * Builds each carousel page from item_repairappoint_step1, and chooses its content from the
     * position alone.
     */
    class RepairAppointPagerAdapter extends BasePagerAdapter<String>{

        public RepairAppointPagerAdapter(Activity mContext) {
            super(mContext);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_repairappoint_step1;
        }

        @Override
        public void getView(View p0, int position, String p2) {
            // The views are looked up again each time a page is built, and nothing is cached.
            ImageView ivImg = p0.findViewById(R.id.iv_repairImg);
            TextView tvTitle = p0.findViewById(R.id.tv_repairTitle);
            TextView tvType = p0.findViewById(R.id.tv_repairName);
            ImageView ivPoint1 = p0.findViewById(R.id.iv_repairPoint1);
            ImageView ivPoint2 = p0.findViewById(R.id.iv_repairPoint2);

            // Each page draws its own copy of the two indicator dots. The dot for the page itself
            // is selected: page 0 selects dot 1, and any other position selects dot 2.
            if(position == 0){
                ivImg.setImageResource(R.drawable.bg_repair_store);
                tvTitle.setText(mContext.getResources().getString(R.string.repair_step1_type1Title));
                ivPoint1.setImageResource(R.drawable.ic_repairstep1_selected);
                ivPoint2.setImageResource(R.drawable.ic_repairstep1_unselected);
            }else{
                ivImg.setImageResource(R.drawable.bg_repair_delivery);
                tvTitle.setText(mContext.getResources().getString(R.string.repair_step1_type2Title));
                ivPoint1.setImageResource(R.drawable.ic_repairstep1_unselected);
                ivPoint2.setImageResource(R.drawable.ic_repairstep1_selected);
            }
            // The listener captures the position, so each page keeps sending its own type even
            // after the user swipes.
            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Page 0 opens step 2 with type 1. Every other position, which in practice is
                    // only page 1, opens it with type 2.
                    if(position == 0){
                        openActivity(RepairAppointStep2Activity.class,1);
                    }else{
                        openActivity(RepairAppointStep2Activity.class,2);
                    }
                }
            });
        }
    }
    /**
     * Wired by the binding class to tv_knowFlow, and called with no view argument.
     */
    @OnClick(R.id.tv_knowFlow)
    public void onClick() {
        // The current item, 0 or 1, is passed to the dialog, and "flow" is the fragment tag.
        RepairFlowDialog.newInstance(RepairFlowDialog.class, mVpStep1.getCurrentItem())
                .show(getSupportFragmentManager(), "flow");
    }

    /**
     * 设置步骤图标显示情况
     * @param point
     */
    private void setStepStatus(int point){
        // For step n, points 1 to n-1 get oval_000000_bg and point n gets oval_000000_15_bg. The
        // lines up to step n turn black. For example, 3 marks points 1 and 2 as done and point 3
        // as current, and blackens mView1 and both lines of steps 2 and 3. Nothing is ever reset,
        // so a lower value after a higher one leaves the later steps as they were. Values outside
        // 1 to 5 change nothing.
        switch (point){
            case 1:
                mIvPoint1.setImageResource(R.drawable.oval_000000_15_bg);
                mView1.setBackgroundResource(R.color.black);
                break;
            case 2:
                mIvPoint1.setImageResource(R.drawable.oval_000000_bg);
                mView1.setBackgroundResource(R.color.black);

                mIvPoint2.setImageResource(R.drawable.oval_000000_15_bg);
                mView2Left.setBackgroundResource(R.color.black);
                mView2Right.setBackgroundResource(R.color.black);
                break;
            case 3:
                mIvPoint1.setImageResource(R.drawable.oval_000000_bg);
                mView1.setBackgroundResource(R.color.black);

                mIvPoint2.setImageResource(R.drawable.oval_000000_bg);
                mView2Left.setBackgroundResource(R.color.black);
                mView2Right.setBackgroundResource(R.color.black);

                mIvPoint3.setImageResource(R.drawable.oval_000000_15_bg);
                mView3Left.setBackgroundResource(R.color.black);
                mView3Right.setBackgroundResource(R.color.black);
                break;
            case 4:
                mIvPoint1.setImageResource(R.drawable.oval_000000_bg);
                mView1.setBackgroundResource(R.color.black);

                mIvPoint2.setImageResource(R.drawable.oval_000000_bg);
                mView2Left.setBackgroundResource(R.color.black);
                mView2Right.setBackgroundResource(R.color.black);

                mIvPoint3.setImageResource(R.drawable.oval_000000_bg);
                mView3Left.setBackgroundResource(R.color.black);
                mView3Right.setBackgroundResource(R.color.black);

                mIvPoint4.setImageResource(R.drawable.oval_000000_15_bg);
                mView4Left.setBackgroundResource(R.color.black);
                mView4Right.setBackgroundResource(R.color.black);
                break;
            // Step 5 gives point 5 oval_000000_bg rather than the _15 variant, so all five points
            // look the same.
            case 5:
                mIvPoint1.setImageResource(R.drawable.oval_000000_bg);
                mView1.setBackgroundResource(R.color.black);

                mIvPoint2.setImageResource(R.drawable.oval_000000_bg);
                mView2Left.setBackgroundResource(R.color.black);
                mView2Right.setBackgroundResource(R.color.black);

                mIvPoint3.setImageResource(R.drawable.oval_000000_bg);
                mView3Left.setBackgroundResource(R.color.black);
                mView3Right.setBackgroundResource(R.color.black);

                mIvPoint4.setImageResource(R.drawable.oval_000000_bg);
                mView4Left.setBackgroundResource(R.color.black);
                mView4Right.setBackgroundResource(R.color.black);

                mIvPoint5.setImageResource(R.drawable.oval_000000_bg);
                mView5.setBackgroundResource(R.color.black);

                break;
        }
    }
}
