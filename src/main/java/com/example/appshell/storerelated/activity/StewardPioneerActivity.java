/*
 * Shows the profile page of one topic user, whose ID arrives as a long extra in the starting
 * Intent. The header holds the avatar, a blurred background, nickname, description, counts, a role
 * chip and a follow button, and below it a pager with two fragment tabs. onCreate sizes the spacer
 * views to the status bar, wires the pager and tabs, and adds an AppBar listener that fades the
 * header text as the bar collapses. Every onStart reloads the user through loadTopicUser. For
 * someone else's profile that load also fetches the follow status before showTopicUser renders the
 * result on the main thread. The follow button toggles through changeFollow, and a brand selection
 * returned with request code 1 is saved and then triggers a reload.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.ViewUtils;
import com.example.appshell.dialog.DetailShareDialog;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.storerelated.event.AttentionEvent;
import com.example.appshell.storerelated.fragment.ButlerNewsFragment;
import com.example.appshell.storerelated.fragment.PioneerArticleListFragment;
import com.example.appshell.topics.AttentionActivity;
import com.example.appshell.topics.brand.SelectBrandActivity;
import com.example.appshell.topics.data.AttentionState;
import com.example.appshell.topics.data.HouseKeeper;
import com.example.appshell.topics.data.ResponseDataMapperWithException;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.data.param.AddFocusonParam;
import com.example.appshell.topics.data.param.GetAttentionStateParam;
import com.example.appshell.topics.data.param.GetTopicUserParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.data.param.SetTopicUserParam;
import com.example.appshell.topics.event.FollowEvent;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.StringFormatUtils;
import com.example.appshell.utils.ToastUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile screen; the header is rebuilt from the server on each onStart, while the pager fragments
 * are created once and kept.
 */
public class StewardPioneerActivity extends BaseActivity {

    /**
     * Tab titles, in the same order as the adapter's getItem: position 0 is the article list and
     * position 1 is ButlerNewsFragment.
     */
    private static final String[] TABS = {"文章", "种草"};

    /**
     * Intent extra holding the profile's user ID; onCreate reads it with a default of -1 when it
     * is absent.
     */
    public static final String KEY_USER_ID = "key_user_id";

    public static final String KEY_PK_ID = "key_pk_id";


    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when called from a non-Activity context such as the application
     * context, because Android refuses to start an activity from there without a new task.
     */
    public static void start(Context context, long userId) {
        Intent starter = new Intent(context, StewardPioneerActivity.class);
        starter.putExtra(KEY_USER_ID, userId);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.appbar)
    AppBarLayout mAppBar;

    @BindView(R.id.space_status_bar)
    Space spaceStatusBar;

    @BindView(R.id.tab_bar)
    TabLayout tabBar;

    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.iv_avatar)
    FrameLayout ivAvatar;

    @BindView(R.id.iv_following_bg)
    ImageView mIvFollowingBg;

    private DetailShareDialog mShareDialog = null;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_followers_count)
    TextView tvFollowersCount;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    /**
     * Found with findViewById rather than bound; showTopicUser makes at most one of the two chips
     * visible.
     */
    private Chip roleChip;
    private Chip userLevelChip;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.space_avatar)
    Space spaceAvatar;
    @BindView(R.id.space_toolbar)
    Space spaceToolbar;
    @BindView(R.id.btn_follow)
    Button btnFollow;


    /**
     * Last successfully loaded profile; only showTopicUser assigns it, so it stays null after a
     * failed first load.
     */
    private TopicUser topicUser;
    private long userId;
    private HouseKeeper houseKeeper;

    //头像偏移量
    private float avatarOffsetX = 0;
    private float avatarOffsetY = 0;
    private FlexboxLayout flexboxLayout;
    /**
     * Last applied collapse progress, from 0 to 100; it starts at 0 to match the expanded bar, so
     * no alpha is written until the bar actually moves.
     */
    private int mScrollProgress;

    @BindView(R.id.fl_title_right)
    View flTitleRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra leaves -1, which no cached user ID is expected to match, so isSelf is
        // false.
        userId = getIntent().getLongExtra(KEY_USER_ID, -1);

        setContentView(R.layout.activity_steward_poineer);

        // Records the profile visit for analytics before the views are bound.
        ZhugePointManage.getInstance(this).onNavigatedAtPioneerProfile(this, userId);
        ButterKnife.bind(this);

        tvUsername = findViewById(R.id.tv_username);
        roleChip = findViewById(R.id.role_chip);
        userLevelChip = findViewById(R.id.user_level_chip);
        flexboxLayout = findViewById(R.id.fl_username);

        // The status bar height feeds three places: the status spacer, the toolbar spacer and the
        // collapsing layout's minimum height.
        int statusHeight = ImmersionBar.getStatusBarHeight(mActivity);

        ViewGroup.LayoutParams spaceStatusBarLayoutParams = spaceStatusBar.getLayoutParams();
        spaceStatusBarLayoutParams.height = statusHeight;
        spaceStatusBar.setLayoutParams(spaceStatusBarLayoutParams);

        ViewGroup.LayoutParams spaceToolbarLayoutLayoutParams = spaceToolbar.getLayoutParams();
        // The toolbar spacer covers the status bar plus a 46dp toolbar. For example, a 24px status
        // bar at density 3 gives 24 + 138 = 162px.
        spaceToolbarLayoutLayoutParams.height = (int) (statusHeight + ViewUtils.INSTANCE.dpToPx(this, 46));
        spaceToolbar.setLayoutParams(spaceToolbarLayoutLayoutParams);

        ImmersionBar immersionBar = ImmersionBar.with(mActivity);

        //判断是否支持导航栏深色图标
        if (ImmersionBar.isSupportNavigationIconDark()) {
            //修改导航栏反色和导航栏颜色（一定要在init之前调用，否则导航栏会显示白色背景色，就会显示黑色字体）
            immersionBar.navigationBarDarkIcon(true).navigationBarColor(android.R.color.white);
        }
        immersionBar.init();
        // Hidden on the user's own profile. The choice uses the cached user as it is at creation
        // time and is not rechecked on reload.
        if (isSelf()) {
            btnFollow.setVisibility(View.GONE);
        } else {
            btnFollow.setVisibility(View.VISIBLE);
        }
        handlerClick();
        // With only two pages, a limit of 2 keeps both fragments alive; together with the empty
        // destroyItem, switching tabs never recreates them.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            private String[] tabs = TABS;


            @Override
            public int getCount() {
                return tabs.length;
            }


            @NonNull
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }


            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields ButlerNewsFragment, which takes the ID as a
                // String, while the article list takes the long.
                if (position == 0) {
                    return PioneerArticleListFragment.newInstance(userId);
                } else {
                    return ButlerNewsFragment.newInstance(String.valueOf(userId));
                }
            }


            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // 页面不销毁
            }
        });
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a fresh 18sp fake-bold TextView for the tab;
                // onTabUnselected clears it, so the tab falls back to the default TabLayout
                // styling.
                TextView textView = new TextView(mActivity);
                textView.setTextSize(Dimension.SP, 18f);
                textView.setTextColor(getResources().getColor(R.color.app_theme_primary_text_color));
                textView.setText(tab.getText());
                TextPaint textPaint = textView.getPaint();
                textPaint.setFakeBoldText(true);
                textView.setGravity(Gravity.BOTTOM);
                tab.setCustomView(textView);
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

        });

        // Creates the tabs from the adapter's getPageTitle and keeps tab selection and pager
        // position in sync.
        tabBar.setupWithViewPager(pager);

        //返回按钮
        View ivBack = findViewById(R.id.iv_title_back);

        //监听appBar的滚动
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            //verticalOffset 为 appBar 的垂直偏移量
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps the offset to progress: 0 when fully expanded, 100 when fully collapsed,
                // and otherwise the fraction rounded to two decimals through df. For example, an
                // offset of -100 with a range of 400 gives 0.25, formatted "0.25", which becomes
                // 25.
                if (verticalOffset == 0) {
                    appBarChangeState(0);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    appBarChangeState(100);
                } else {
                    float offset = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                    appBarChangeState((int) (Double.parseDouble(df.format(offset)) * 100));
                }
                // The avatar position is recomputed from the raw offset on every callback, even
                // when the progress value is unchanged.
                StewardActivityExt.INSTANCE.offsetAvatarWithAppbar(
                        StewardPioneerActivity.this, appBarLayout, verticalOffset,
                        ivAvatar, spaceToolbar, ivBack, findViewById(R.id.iv_avatar_img));
            }
        });


        TypedValue mTypedValue = new TypedValue();
        // The minimum height is the status bar plus twice the action bar size; if the theme lacks
        // actionBarSize, the layout keeps its XML minimum.
        if (StewardPioneerActivity.this.getTheme().resolveAttribute(android.R.attr.actionBarSize, mTypedValue, true)) {
            int mActionBarSize = TypedValue.complexToDimensionPixelSize(mTypedValue.data, getResources().getDisplayMetrics());
            collapsingToolbarLayout.setMinimumHeight(statusHeight + mActionBarSize * 2);
        }
    }


    /**
     * Alpha is 1 minus progress/100, so progress 25 gives 0.75 and progress 100 hides the text.
     * Repeated values skip the view updates.
     */
    private void appBarChangeState(int scrollProgress) {
        if (scrollProgress != mScrollProgress) {
            flexboxLayout.setAlpha(1 - ((float) scrollProgress / 100));
            tvUsername.setAlpha(1 - ((float) scrollProgress / 100));
            tvSlogan.setAlpha(1 - ((float) scrollProgress / 100));
            mScrollProgress = scrollProgress;
        }
    }


    /**
     * Locale.US fixes the decimal separator as '.'; in a locale using ',' the formatted string
     * would make Double.parseDouble throw.
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));


    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start refreshes counts and follow state after returning from another
        // screen, such as the brand picker.
        loadTopicUser();
    }


    private void loadTopicUser() {
        GetTopicUserParam param = new GetTopicUserParam();
        param.setTOPIC_USER_ID(userId);
        RequestParam<GetTopicUserParam> requestParam = RequestParam.build(param);
        param.setTOKEN("");
        // doOnError sits before observeOn, so it runs on the request's thread and does not swallow
        // the error; the throwable still reaches showTopicUser.
        ApiProvider.getTopicApi().getTopicUser(requestParam)
                .map(new ResponseDataMapperWithException<>())
                .doOnError(throwable -> showErrorHouseKeeper()) //加载失败时显示默认信息
                .flatMap(topicUser -> {
                    // The follow status is queried only for another user's profile and only when a
                    // user is logged in; otherwise the profile passes through unchanged.
                    if (!isSelf() && getUserInfo() != null) { //关注查状态
                        GetAttentionStateParam param1 = new GetAttentionStateParam();
                        param1.setTOPIC_USER_IDS(Collections.singletonList(new GetAttentionStateParam.TOPICUSERIDSBean(topicUser.getTOPIC_USER_ID())));
                        return ApiProvider.getTopicApi().getAttentionState(RequestParam.build(param1))
                                .map(new ResponseDataMapperWithException<>())
                                .map(response -> {
                                    // Only the first status entry is used. An empty list throws
                                    // here, and onErrorReturnItem below turns that, like any
                                    // lookup failure, into the unchanged profile.
                                    AttentionState.StatusBean statusBean = response.getStatus().get(0);
                                    //尝试以 status 为准
                                    topicUser.setFollowing(statusBean.getSTATUS() == 1);
                                    topicUser.setStatusBean(statusBean);
                                    return topicUser;
                                })
                                .doOnError(throwable -> {})
                                .onErrorReturnItem(topicUser); //查询失败时返回原用户信息
                    } else {
                        return Single.just(topicUser);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe((topicUser, throwable) -> showTopicUser(topicUser, throwable));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; cancellations and other codes
        // are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 选择经营品牌
            ArrayList<CBrandVO> brandDataSet = SelectBrandActivity.obtainResult(data);
            SetTopicUserParam param = new SetTopicUserParam();
            List<SetTopicUserParam.BRANDSBean> brandsBeanList = new ArrayList<>();
            for (CBrandVO cBrandVO : brandDataSet) {
                SetTopicUserParam.BRANDSBean bean = new SetTopicUserParam.BRANDSBean();
                bean.setBRAND_CODE(cBrandVO.getCODE());
                brandsBeanList.add(bean);
            }
            // An empty selection is sent as a single "N/A" brand code rather than an empty list.
            if (brandsBeanList.isEmpty()) {
                brandsBeanList = Collections.singletonList(new SetTopicUserParam.BRANDSBean("N/A"));
            }
            param.setBRANDS(brandsBeanList);
            submitTopicUser(param);
        }
    }


    private void submitTopicUser(SetTopicUserParam param) {
        // On success it shows a toast and reloads the profile so the header reflects the saved
        // data; the subscribe call has no error callback.
        ReactiveUser.updateTopicUser(param)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> {
                    showToast("保存成功");
                    loadTopicUser();
                });
    }


    /**
     * False when no topic user is cached; otherwise it compares that user's ID with the one from
     * the Intent.
     */
    private boolean isSelf() {
        TopicUser self = ReactiveUser.getTopicUser();
        return self != null && userId == self.getTOPIC_USER_ID();
    }


    private void showTopicUser(TopicUser topicUser, Throwable throwable) {
        // On failure the error placeholder is shown and the previously loaded topicUser is kept.
        if (throwable != null) {
            showErrorHouseKeeper();
            return;
        }
        this.topicUser = topicUser;
        tvUsername.setText(topicUser.getNICKNAME());
        tvSlogan.setText(checkStr(this.topicUser.getUSER_DESC()));

        GlideManage.displayAvater(this, topicUser.getHEADER_PHOTO(), findViewById(R.id.iv_avatar_img));
        Glide.with(this).load(topicUser.getHEADER_PHOTO())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(30, 4)))
                .into(mIvFollowingBg);
        // Both counts go through StringFormatUtils.kNum rather than being shown as raw numbers.
        tvFollowersCount.setText(StringFormatUtils.kNum(topicUser.getFANS_NUMBER()));
        tvPraiseCount.setText(StringFormatUtils.kNum(topicUser.getTOTAL_PRAISE_NUMBER()));
        // USER_LEVEL must be a numeric string; parseInt throws on anything else, including null.
        int level = Integer.parseInt(topicUser.getUSER_LEVEL());
        switch (level) {
            // 0 表示普通用户 1 表示达人 2 表先锋 3 表示官方 4 是管家 5 表示品牌方
            case 1:
                roleChip.setVisibility(View.GONE);
                userLevelChip.setVisibility(View.VISIBLE);
                userLevelChip.setText(topicUser.getTOPIC_USER_LEVEL_NAME());
                // Level 1 uses the server-provided level name and icon. A CustomViewTarget is used
                // because the icon goes onto a Chip, not an ImageView; if loading fails, the chip
                // is left without an icon.
                Glide.with(this)
                        .load(topicUser.getTOPIC_USER_LEVEL_ICON())
                        .into(new CustomViewTarget<Chip, Drawable>(userLevelChip) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                view.setChipIcon(resource);
                            }


                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {

                            }


                            @Override
                            protected void onResourceCleared(Drawable placeholder) {

                            }
                        });
                break;
            case 2:
                roleChip.setVisibility(View.VISIBLE);
                userLevelChip.setVisibility(View.GONE);
                roleChip.setText("表先锋");
                roleChip.setChipIconResource(R.drawable.ic_kol);
                break;
            case 3:
                roleChip.setVisibility(View.VISIBLE);
                userLevelChip.setVisibility(View.GONE);
                roleChip.setText("官方号");
                roleChip.setChipIconResource(R.drawable.ic_censh);
                break;
            case 4:
                roleChip.setVisibility(View.VISIBLE);
                userLevelChip.setVisibility(View.GONE);
                roleChip.setText("钟表管家");
                roleChip.setChipIconResource(R.drawable.ic_housekeeper);
                break;
            case 5:
                roleChip.setVisibility(View.VISIBLE);
                userLevelChip.setVisibility(View.GONE);
                roleChip.setText("品牌号");
                roleChip.setChipIconResource(R.drawable.ic_vv);
                break;


            // Level 0 and any level not listed hide both chips.
            case 0:
            default:
                roleChip.setVisibility(View.GONE);
                userLevelChip.setVisibility(View.GONE);
                break;
        }
        // On another user's profile, a consumer or housekeeper relationship disables the button
        // with fixed text. Otherwise the selected state mirrors isFollowing, and
        // onBtnFollowClicked reads that state.
        if (!isSelf()) {
            if (topicUser.isConsumer()) {
                btnFollow.setEnabled(false);
                btnFollow.setText("我的客人");
            } else if (topicUser.isHousekeeper()) {
                btnFollow.setEnabled(false);
                btnFollow.setText("我的管家");
            } else {
                btnFollow.setEnabled(true);
                btnFollow.setSelected(topicUser.isFollowing());
                if (topicUser.isFollowing()) {
                    btnFollow.setText("取消关注");
                } else {
                    btnFollow.setText("+关注");
                }
            }
        }
    }


    private void showErrorHouseKeeper() {
        // Posting to the main looper is needed because the doOnError caller can run on a
        // background thread before observeOn.
        new Handler(Looper.getMainLooper()).post(() -> {
            tvUsername.setText("");
            Glide.with(ivAvatar)
                    .load(R.drawable.ic_default_avater)
                    .into((ImageView) findViewById(R.id.iv_avatar_img));
        });
    }


    @OnClick(R.id.iv_avatar)
    public void onIvAvatarClicked() {
    }


    private void handlerClick() {
    }


    @OnClick(R.id.iv_title_back)
    public void onBackClicked() {
        finish();
    }


    @OnClick(R.id.btn_follow)
    public void onBtnFollowClicked() {
        // Returns early when CheckLoginUtils reports the user as not logged in.
        if (CheckLoginUtils.notLogin(this)) {
            return;
        }
        // Selected means the user is already followed, so unfollowing asks for confirmation while
        // following proceeds at once.
        if (btnFollow.isSelected()) {
            new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen)
                    .setTitle("取消关注")
                    .setMessage("您确定要取消关注吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> changeFollow()).show();
        } else {
            changeFollow();
        }
    }


    private void changeFollow() {
        // The old state is captured before the request: ACTION 0 is sent when the user is
        // currently followed and 1 otherwise.
        boolean oldSelected = btnFollow.isSelected();
        AddFocusonParam param = new AddFocusonParam();
        param.setACTION(oldSelected ? 0 : 1);
        param.setTOPIC_USER_ID(userId);
        ApiProvider.getTopicApi().addFocuson(RequestParam.build(param))
                .map(new ResponseDataMapperWithException<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> {
                    // The button flips only after the server call succeeds; a failed request
                    // leaves the button and its text unchanged.
                    btnFollow.setSelected(!oldSelected);
                    if (btnFollow.isSelected()) {
                        ToastUtil.showToast(StewardPioneerActivity.this, "关注成功");
                        btnFollow.setText("取消关注");
                    } else {
                        ToastUtil.showToast(StewardPioneerActivity.this, "取消关注成功");
                        btnFollow.setText("关注");
                    }
                    // Notifies listeners on two buses: RxBus carries the user ID and the new
                    // follow state, and EventBus gets an AttentionEvent.
                    RxBus.post(new FollowEvent(userId, btnFollow.isSelected()));
                    EventBus.getDefault().post(new AttentionEvent());
                });
    }


    @OnClick({R.id.tv_user_id, R.id.hint_fans_count, R.id.hint_followers_count,
            R.id.tv_followers_count})


    public void onViewClicked(android.view.View view) {
        // Only the follower-count views act, and only on the user's own profile, where they open
        // AttentionActivity with 1; the other bound IDs fall through to the default case and do
        // nothing.
        switch (view.getId()) {
            case R.id.hint_followers_count:
            case R.id.tv_followers_count:
                if (isSelf()) {
                    AttentionActivity.start(this, 1);
                }
                break;
            default:
                break;
        }
    }
}
