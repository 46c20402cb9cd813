/*
 * Shows a profile screen for one staff member, keyed by two ids from the launching intent: pkId
 * picks the housekeeper detail and the tab contents, and userId picks the topic user and its
 * follow state. Each onStart fires two independent requests whose results fill the header, set
 * houseKeeper and topicUser, and drive the follow button. The follow button's selected flag is the
 * only record of whether the viewer follows this user: showTopicUser sets it, and
 * onBtnFollowClicked and changeFollow read and flip it. A four-tab pager sits below a collapsing
 * app bar whose scroll fades the name, slogan and role chip, and the share and chat actions wait
 * until houseKeeper has loaded.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.ViewUtils;
import com.example.appshell.databinding.ActivityStewardBinding;
import com.example.appshell.dialog.DetailShareDialog;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.event.AttentionEvent;
import com.example.appshell.storerelated.fragment.ButlerNewsFragment;
import com.example.appshell.storerelated.fragment.StoreDetailFragment;
import com.example.appshell.storerelated.fragment.StoreSeedingFragment;
import com.example.appshell.topics.AttentionActivity;
import com.example.appshell.topics.brand.SelectBrandActivity;
import com.example.appshell.topics.data.AttentionState.StatusBean;
import com.example.appshell.topics.data.HouseKeeper;
import com.example.appshell.topics.data.ResponseDataMapperWithException;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.data.param.AddFocusonParam;
import com.example.appshell.topics.data.param.GetAttentionStateParam;
import com.example.appshell.topics.data.param.GetAttentionStateParam.TOPICUSERIDSBean;
import com.example.appshell.topics.data.param.GetTopicUserParam;
import com.example.appshell.topics.data.param.KeeperParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.data.param.SetTopicUserParam;
import com.example.appshell.topics.data.param.SetTopicUserParam.BRANDSBean;
import com.example.appshell.topics.event.FollowEvent;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.profile.EditProfileActivity;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.StringFormatUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class StewardActivity extends BaseActivity {

    /**
     * Intent extra keys that start writes and onCreate reads back; onCreate falls back to -1 when
     * an extra is absent.
     */
    public static final String KEY_PK_ID = "key_pk_id";
    public static final String KEY_USER_ID = "key_user_id";

    @BindView(R.id.appbar) AppBarLayout mAppBar;
    @BindView(R.id.collapsing_layout) CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_following_bg) ImageView mIvFollowingBg;

    @BindView(R.id.iv_title_right) ImageButton mIvTitleRight;
    @BindView(R.id.fl_title_right) View flTitleRight;

    @BindView(R.id.iv_avatar) FrameLayout ivAvatar;
    @BindView(R.id.tv_username) TextView tvUsername;
    @BindView(R.id.tv_slogan) TextView tvSlogan;

    @BindView(R.id.btn_follow) Button btnFollow;
    @BindView(R.id.btn_edit_profile) Button btnEditProfile;
    @BindView(R.id.btn_private_chat) Button btnPrivateChat;

    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.tab_bar) TabLayout tabBar;

    @BindView(R.id.tv_following_count) TextView tvFollowingCount;
    @BindView(R.id.tv_followers_count) TextView tvFollowersCount;
    @BindView(R.id.tv_praise_count) TextView tvPraiseCount;

    @BindView(R.id.space_status_bar) Space spaceStatusBar;
    @BindView(R.id.space_toolbar) Space spaceToolbar;
    @BindView(R.id.space_avatar) Space spaceAvatar;

    /**
     * Null until the housekeeper detail request succeeds; the share button and private chat do
     * nothing while it is null.
     */
    private HouseKeeper houseKeeper;
    /**
     * Set by showTopicUser; only read to copy its header photo into the share dialog's data.
     */
    private TopicUser topicUser;

    private long pkId;
    private long userId;

   private ActivityStewardBinding binding;

    /**
     * Fixed to US symbols so format always writes '.' as the decimal separator, which
     * Double.parseDouble in the offset listener needs; a locale using ',' would make that parse
     * throw.
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Last collapse percentage applied to the header alphas, from 0 to 100; it starts at 0, so an
     * initial fully expanded offset changes nothing.
     */
    private int mScrollProgress;
    private View roleChip;

    /**
     * The pkId check runs after the intent is built but before startActivity, so a null pkId only
     * shows a toast and never opens the screen.
     */
    public static void start(Context context, Long pkId, long userId) {
        Intent intent = new Intent(context, StewardActivity.class);
        intent.putExtra(KEY_PK_ID, pkId);
        intent.putExtra(KEY_USER_ID, userId);
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // needed or startActivity would fail.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (pkId == null) {
            Toast.makeText(context, "无法查看此页面", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pkId = intent.getLongExtra(KEY_PK_ID, -1);
        userId = intent.getLongExtra(KEY_USER_ID, -1);

        // Paired with the pop in onDestroy, so each push is undone once when this instance goes
        // away.
        StewardActivityExt.INSTANCE.push(String.valueOf(pkId));
        binding = ActivityStewardBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        roleChip = findViewById(R.id.role_chip);

        ButterKnife.bind(this);


        // The status-bar spacer takes the exact status bar height so header content starts below
        // the translucent bar that ImmersionBar sets up.
        int statusHeight = ImmersionBar.getStatusBarHeight(mActivity);
        ViewGroup.LayoutParams statusLayoutParams = spaceStatusBar.getLayoutParams();
        statusLayoutParams.height = statusHeight ;
        spaceStatusBar.setLayoutParams(statusLayoutParams);


        ViewGroup.LayoutParams toolbarLayoutParams = spaceToolbar.getLayoutParams();
        // Grows the toolbar spacer by the status bar height less 12dp; for example, a 72px status
        // bar on a density-3 screen, where 12dp is 36px, adds 36px to the layout height.
        toolbarLayoutParams.height +=statusHeight - ViewUtils.INSTANCE.dpToPx(this,12);
        spaceToolbar.setLayoutParams(toolbarLayoutParams);

        ImmersionBar mImmersionBar = ImmersionBar.with(mActivity);
        if (ImmersionBar.isSupportNavigationIconDark()) {
            mImmersionBar.navigationBarDarkIcon(true).navigationBarColor(android.R.color.white);
        }
        mImmersionBar.init();
        // isSelf decides which buttons appear: the viewer's own profile gets only edit, and anyone
        // else's gets follow and chat.
        if (isSelf()) {
            btnEditProfile.setVisibility(View.VISIBLE);
            btnFollow.setVisibility(View.GONE);
            btnPrivateChat.setVisibility(View.GONE);
        } else {
            btnEditProfile.setVisibility(View.GONE);
            btnFollow.setVisibility(View.VISIBLE);
            btnPrivateChat.setVisibility(View.VISIBLE);
        }
        handlerClick();

        // Keeps two pages on each side of the current one alive, so with four tabs all fragments
        // stay created while on the second or third tab.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            private String[] tabs = TABS;

            @Override public int getCount() {
                return tabs.length;
            }

            @Override public void destroyItem(ViewGroup container, int position, Object object) {
            }

            // Positions must match the order of TABS: 0 is contact, 1 is reviews, 2 is news fed by
            // userId, and 3 or any higher index falls to the goods list fed by pkId.
            @Override public Fragment getItem(int position) {
                if (position == 0) {
                    return ContactFragment.Companion.newInstance(pkId);
                } else if (position == 1) {
                    return StoreSeedingFragment.newInstance(pkId); //评价
                } else if (position == 2) {
                    return ButlerNewsFragment.newInstance(String.valueOf(userId));//动态
                } else {
                    //"TA的商品"
                    return StoreDetailFragment.newInstance("2", String.valueOf(pkId));
                }
            }

            @Override public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {

                //埋点
                switch (tab.getPosition()) {

                    case 0:
                        ZhugePointManage.getInstance(StewardActivity.this).onNavigationPostInStaffProfileByRate(StewardActivity.this);
                        break;
                    case 1:
                        ZhugePointManage.getInstance(StewardActivity.this).onNavigationPostInStaffProfile(StewardActivity.this);
                        break;
                    default:
                        ZhugePointManage.getInstance(StewardActivity.this).onNavigationPostInStaffProfileByRecommend(StewardActivity.this);
                        break;
                }

                // The selected tab gets a custom 18sp fake-bold label; onTabUnselected clears it
                // so the tab goes back to TabLayout's own text view.
                TextView textView = new TextView(mActivity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTextColor(getResources().getColor(
                        R.color.app_theme_primary_text_color));
                textView.setText(tab.getText());
                textView.getPaint().setFakeBoldText(true);
                textView.setGravity(Gravity.BOTTOM);
                tab.setCustomView(textView);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Builds the tabs from the adapter, taking their titles from getPageTitle.
        tabBar.setupWithViewPager(pager);

        findViewById(R.id.iv_back);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                 // Maps the offset to a 0..100 collapse percentage, with the two ends exact; for
                 // example, offset -150 with a scroll range of 600 gives 0.25, formatted as
                 // "0.25", then 25, so the text alpha becomes 0.75.
                 if(verticalOffset == 0) {
                     appBarChangeState(0);

                 }else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    appBarChangeState(100);
                } else {
                    float progress = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                    appBarChangeState((int) (Double.parseDouble(df.format(progress)) * 100));
                }
            }
        });
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            // The toolbar stays at least the status bar plus two action-bar heights tall when
            // collapsed, which keeps the tab bar visible under the title row.
            collapsingToolbarLayout.setMinimumHeight(statusHeight + actionBarHeight * 2);
        }
    }

    /**
     * Skips the view updates when the rounded percentage has not changed, because offset callbacks
     * fire on every scroll pixel.
     */
    private void appBarChangeState(int progress) {
        if (progress != mScrollProgress) {
            float alpha = 1f - ((float) progress / 100f);
            roleChip.setAlpha(alpha);
            tvUsername.setAlpha(alpha);
            tvSlogan.setAlpha(alpha);
            mScrollProgress = progress;
        }
    }

    /**
     * Four titles in the order the pager adapter maps its positions; adding one also needs a
     * branch in getItem.
     */
    private static final String[] TABS = new String[] { "联系TA", "对TA的评价", "TA的动态","TA的商品"};

    private void handlerClick() {

        // throttleFirst passes the first click and drops any others within the next 500ms, so fast
        // taps cannot stack share dialogs.
        RxView.clicks(mIvTitleRight)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (houseKeeper == null) {
                            return;
                        }
                        showShareDialog();
                    }
                });
    }
    private DetailShareDialog mShareDialog = null;
    private void showShareDialog() {
        // The dialog and its bundle are built once, from the houseKeeper loaded at the time of the
        // first tap, and reused on later taps.
        if (mShareDialog == null) {
            Bundle bundle = new Bundle();
            HouseKeeper server = houseKeeper;
            // Copies the topic user's header photo onto the object placed in the bundle when the
            // topic user has loaded; otherwise the housekeeper's own photo value stays.
            if (topicUser != null) {
                server.setHEADER_PHOTO(topicUser.getHEADER_PHOTO());
            }

            bundle.putParcelable(HouseKeeper.class.getSimpleName(), server);
            mShareDialog = DetailShareDialog.newInstance(DetailShareDialog.class, bundle);
        }
        mShareDialog.show(getSupportFragmentManager(), "share", new DetailShareDialog.onItemClickListener() {
            @Override
            public void onItemClick(int postion, String share, String shareType) {
                // Sends the share analytics event only when checkObject returns false for pkId;
                // the forward record below is sent either way.
                if (!checkObject(pkId)) {
                    ZhugePointManage.getInstance(StewardActivity.this).stewardShare(String.valueOf(pkId), share, shareType);

                }

                addForwardRecord(postion);

                showProgressDialog(null, null);
            }
        }, new DetailShareDialog.OnShareResultListener() {
            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 上报管家分享记录
     */
    private void addForwardRecord(int postion) {

        HashMap<String,String> map = new HashMap<>();
        Map<String,Object> pageMap= new HashMap<>();
        pageMap.put("TYPE", 2);
        int value = 2;
        // Item position to platform code: 0 gives 4, 1 gives 1, 2 gives 2, and anything else gives
        // 3; for example, tapping the fourth item (position 3) records PLATFORM_ID 3.
        if (postion == 0) {
            value = 4;
        } else if (postion == 1) {
            value = 1;
        } else if (postion == 2) {
            value = 2;
        } else {
            value = 3;
        }
        UserInfoVO user = ReactiveUser.getUser();
        // CUSTOMER_ID is sent only for a logged-in user; a guest share goes without it.
        if (null != user){
            pageMap.put("CUSTOMER_ID", String.valueOf(user.getUserId()));//客户ID
        }
        pageMap.put("PLATFORM_ID", value);//分享平台
        pageMap.put("RELATION_ID", String.valueOf(pkId));//要分享的对象ID
        map.put("url", "Store/AddForwardRecord");
        map.put("param", JsonUtils.toJson(pageMap));


        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(this, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(6, this));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every onStart refreshes counts, follow state and profile edits when the
        // user comes back from another screen.
        loadTopicUser();
    }

    private void loadTopicUser() {
        {
            GetTopicUserParam param = new GetTopicUserParam();
            param.setTOPIC_USER_ID(userId);
            RequestParam rParam = RequestParam.build(param);
            param.setTOKEN("");

            // Error path: doOnError runs before observeOn, so showErrorHouseKeeper may be called
            // off the main thread, and the error then reaches showTopicUser, which calls it again.
            ApiProvider.getTopicApi()
                    .getTopicUser(rParam)
                    .map(new ResponseDataMapperWithException<>())
                    .doOnError(e -> showErrorHouseKeeper())
                    .flatMap(user -> {
                        //noinspection ConstantConditions
                        if (!isSelf() && getUserInfo() != null) {
                            GetAttentionStateParam attentionParam = new GetAttentionStateParam();
                            attentionParam.setTOPIC_USER_IDS(
                                    Collections.singletonList(new TOPICUSERIDSBean(user.getTOPIC_USER_ID())));
                            return ApiProvider.getTopicApi()
                                    .getAttentionState(RequestParam.build(attentionParam))
                                    .map(new ResponseDataMapperWithException<>())
                                    .map(attentionState -> {
                                        // Asks about one id, so only the first status is read;
                                        // STATUS 1 means following.
                                        StatusBean status = attentionState.getStatus().get(0);
                                        user.setFollowing(status.getSTATUS() == 1);
                                        user.setStatusBean(status);
                                        return user;
                                    })
                                    .doOnError(e -> {
                                    })
                                    .onErrorReturnItem(user);
                        }
                        return Single.just(user);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe(this::showTopicUser);
        }

        {
            KeeperParam param = new KeeperParam();
            // The detail request is keyed by pkId as a string, unlike the topic-user request,
            // which uses userId.
            param.setSTAFF_ID(String.valueOf(pkId));
            ApiProvider.getTopicApi()
                    .getWatchHousekeeperDetail(RequestParam.build(param))
                    .map(new ResponseDataMapperWithException<>())
                    .doOnError(e -> showErrorHouseKeeper())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe(this::showHouseKeeper);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 1, a brand selection, are handled; other codes and
        // cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://品牌选择结果
                    ArrayList<CBrandVO> brandList = SelectBrandActivity.obtainResult(data);
                    SetTopicUserParam param = new SetTopicUserParam();
                    List<BRANDSBean> list = new ArrayList<>();
                    for (CBrandVO vo : brandList) {
                        BRANDSBean bean = new BRANDSBean();
                        bean.setBRAND_CODE(vo.getCODE());
                        list.add(bean);
                    }
                    // An empty selection is sent as one placeholder brand with code "N/A" rather
                    // than an empty list.
                    param.setBRANDS(list.isEmpty() ? Collections.singletonList(new BRANDSBean("N/A")) : list);
                    submitTopicUser(param);
                    break;
            }
        }
    }

    /**
     * On success both profile requests run again so the header shows the saved data.
     */
    private void submitTopicUser(SetTopicUserParam param) {
        ReactiveUser.updateTopicUser(param)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> {
                    showToast("保存成功");
                    loadTopicUser();
                });
    }

    /**
     * False when no topic user is logged in or when the ids differ; userId is -1 when the extra
     * was missing, so it matches nobody.
     */
    private boolean isSelf() {
        TopicUser user = ReactiveUser.getTopicUser();
        return user != null && userId == user.getTOPIC_USER_ID();
    }

    /**
     * Subscribe callback for the topic-user request: exactly one of user and throwable is set, and
     * an error only resets the name and avatar.
     */
    private void showTopicUser(TopicUser user, Throwable throwable) {
        if (throwable != null) {
            showErrorHouseKeeper();
            return;
        }

        this.topicUser = user;

        GlideManage.displayAvater(StewardActivity.this, user.getHEADER_PHOTO(), ((ImageView) findViewById(R.id.iv_avatar_img)));
        // The same header photo, blurred with radius 30 after a 4x downsample, is used as the
        // header background.
        Glide.with(this)
                .load(user.getHEADER_PHOTO())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(30, 4)))
                .into(mIvFollowingBg);
        tvFollowingCount.setText(StringFormatUtils.kNum(user.getFRIEND_NUMBER()));
        tvFollowersCount.setText(StringFormatUtils.kNum(user.getFANS_NUMBER()));
        tvPraiseCount.setText(StringFormatUtils.kNum(user.getTOTAL_PRAISE_NUMBER()));
        // On one's own profile the follow button is hidden, so its state is left untouched.
        if (!isSelf()) {
            // A consumer or housekeeper relation disables following and shows a fixed label;
            // otherwise the selected flag records whether the viewer follows this user.
            if (user.isConsumer()) {
                btnFollow.setEnabled(false);
                btnFollow.setText("我的客人");
            } else if (user.isHousekeeper()) {
                btnFollow.setEnabled(false);
                btnFollow.setText("我的管家");
            } else {
                btnFollow.setEnabled(true);
                btnFollow.setSelected(user.isFollowing());
                if (user.isFollowing()) {
                    btnFollow.setText("取消关注");
                } else {
                    btnFollow.setText("+关注");
                }
            }
        }
    }

    private void showErrorHouseKeeper() {
        // Posted to the main looper because it can be called from doOnError on a background
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            tvUsername.setText("");
            Glide.with(ivAvatar)
                    .load(R.drawable.ic_default_avater)
                    .into((ImageView) findViewById(R.id.iv_avatar_img));
        });
    }

    private void showHouseKeeper(HouseKeeper keeper, Throwable throwable) {
        if (throwable != null) {
            showErrorHouseKeeper();
            return;
        }

        // Tracks whether a title icon was loaded; without one, clearing the view drops the icon
        // left by an earlier load of this screen.
        boolean b = false;
        ImageView titleIcon = findViewById(R.id.housekeeper_title_icon);
        if (keeper.getTitleList() != null && keeper.getTitleList().size() > 0) {
            String iconUrl = keeper.getTitleList().get(0).getTitleIcon();
            if (!TextUtils.isEmpty(iconUrl)) {
                b = true;
                Glide.with(this).load(iconUrl).fitCenter().into(titleIcon);
            }
        }
        if (b == false) {
            Glide.with(this).clear(titleIcon);
        }
        this.houseKeeper = keeper;
        // INVISIBLE rather than GONE keeps the call button's space in the layout when the business
        // card is not shown.
        binding.call.setVisibility(keeper.getIS_SHOW_BUSINESS_CARD()==1? View.VISIBLE:View.INVISIBLE);
        // The listener captures this keeper, so a later reload replaces it along with the number
        // it dials.
        binding.call.setOnClickListener(v -> IntentUtils.callPhoneDial(this, keeper.getMOBILE()));
        tvUsername.setText(keeper.getNAME());
        // The store line always shows its fixed prefix, with the name passed through checkStr
        // first.
        tvSlogan.setText(String.format("门店：%s", checkStr(keeper.getSTORE_NAME())));
    }

    @OnClick(R.id.iv_avatar) public void onIvAvatarClicked() {

    }

    @OnClick(R.id.iv_back) public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.btn_edit_profile) public void onBtnEditProfileClicked() {
        EditProfileActivity.start(this);
    }

    /**
     * Needs a logged-in viewer; unfollowing (selected) asks for confirmation first, while
     * following goes straight to changeFollow.
     */
    @OnClick(R.id.btn_follow) public void onBtnFollowClicked() {
        if (CheckLoginUtils.notLogin(this)) {
            return;
        }
        if (btnFollow.isSelected()) {
            new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen).setTitle("取消关注")
                    .setMessage("您确定要取消关注吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> changeFollow())
                    .show();
        } else {
            changeFollow();
        }
    }

    private void changeFollow() {
        // Reads the current state before the request; ACTION 1 follows when not selected and 0
        // unfollows when selected, and success flips the state from this captured value.
        boolean selected = btnFollow.isSelected();
        AddFocusonParam param = new AddFocusonParam();
        param.setACTION(selected ? 0 : 1);
        param.setTOPIC_USER_ID(userId);
        ApiProvider.getTopicApi()
                .addFocuson(RequestParam.build(param))
                .map(new ResponseDataMapperWithException<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> {
                    btnFollow.setSelected(!selected);
                    if (btnFollow.isSelected()) {
                        ToastUtil.showToast(StewardActivity.this, "关注成功");
                        btnFollow.setText("取消关注");
                    } else {
                        ToastUtil.showToast(StewardActivity.this, "取消关注成功");
                        btnFollow.setText("关注");
                    }

                    // Broadcasts the new state on both buses so other screens can update their
                    // follow and attention data.
                    RxBus.post(new FollowEvent(userId, btnFollow.isSelected()));
                    EventBus.getDefault().post(new AttentionEvent());
                });
    }

    @OnClick(R.id.btn_private_chat) public void onBtnPrivateChatClicked() {

        if (CheckLoginUtils.notLogin(this)) {
            return;
        }

        // Chat needs the store code and name from the housekeeper detail, so taps before it loads
        // are ignored.
        if (houseKeeper == null) return;

        StoreHousekeeperEvaluationActivity.start(this, pkId,houseKeeper.getSTORE_CODE(),houseKeeper.getNAME());
    }

    @OnClick({
            R.id.hint_following_count, R.id.hint_followers_count, R.id.tv_following_count,
            R.id.tv_followers_count, R.id.tv_praise_count, R.id.hint_praise_count
    }) public void onViewClicked(View view) {
        // The following and followers counts open the attention list, on tab 0 or tab 1, only on
        // one's own profile; the praise count does nothing.
        switch (view.getId()) {
            case R.id.tv_following_count:
            case R.id.hint_following_count:
                if (isSelf()) {
                    AttentionActivity.start(this, 0);
                }
                break;
            case R.id.tv_followers_count:
            case R.id.hint_followers_count:
                if (isSelf()) {
                    AttentionActivity.start(this, 1);
                }
                break;
            case R.id.tv_praise_count:
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Undoes the push from onCreate.
        StewardActivityExt.INSTANCE.pop();
    }
}
