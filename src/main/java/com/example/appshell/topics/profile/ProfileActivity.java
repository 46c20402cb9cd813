/*
 * Shows a topic user's profile page in one of two modes, own profile or visitor, chosen by
 * comparing the intent's user id with the signed-in topic user. onCreate wires the views, a
 * three-tab pager of TopicListFragment pages and two MultiTypeAdapter lists. Each onStart reloads
 * the profile, adds the follow state for signed-in visitors, loads a row of fan avatars on the own
 * profile, and showTopicUser paints the result. The field topicUser holds the last loaded profile
 * and feeds the brand-tag picker, whose result comes back through onActivityResult, is saved and
 * triggers a reload. The follow button's selected state stands for "currently following" and
 * drives the follow toggle.
 */
package com.example.appshell.topics.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.storerelated.event.AttentionEvent;
import com.example.appshell.topics.AttentionActivity;
import com.example.appshell.topics.brand.SelectBrandActivity;
import com.example.appshell.topics.data.AttentionState;
import com.example.appshell.topics.data.FiveFriends;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.data.param.AddFocusonParam;
import com.example.appshell.topics.data.param.GetAttentionStateParam;
import com.example.appshell.topics.data.param.GetFivefollowfriendsParam;
import com.example.appshell.topics.data.param.GetTopicUserParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.data.param.SetTopicUserParam;
import com.example.appshell.topics.event.FollowEvent;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.topics.tool.TabLayoutUtils;
import com.example.appshell.topics.viewbinder.AddBrandTag;
import com.example.appshell.topics.viewbinder.AddBrandTagViewBinder;
import com.example.appshell.topics.viewbinder.AvatarViewBinder;
import com.example.appshell.topics.viewbinder.BrandTag;
import com.example.appshell.topics.viewbinder.BrandTagViewBinder;
import com.example.appshell.utils.StringFormatUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.widget.TabIndicator;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BaseActivity {

    /**
     * Intent extra holding the profile owner's topic user id as a long; start writes it and
     * onCreate reads it.
     */
    public static final String KEY_USER_ID = "key_user_id";
    /**
     * Tab titles for a visitor's view; the array length sets the pager's page count.
     */
    private static final String[] TABS = new String[]{"文章", "收藏", "赞过"};
    /**
     * Tab titles used instead of TABS on the user's own profile; same length, only the first title
     * differs.
     */
    private static final String[] SELF_TABS = new String[]{"我的", "收藏", "赞过"};

    @BindView(R.id.btn_edit_profile)
    Button btnEditProfile;
    @BindView(R.id.btn_private_chat)
    Button btnPrivateChat;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.tv_followers_count)
    TextView tvFollowersCount;
    @BindView(R.id.tv_following_count)
    TextView tvFollowingCount;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tab_indicator)
    TabIndicator tabIndicator;
    /**
     * tvUsername, roleChip and userLevelChip are looked up with findViewById in onCreate rather
     * than bound by ButterKnife.
     */
    private TextView tvUsername;
    @BindView(R.id.rv_avatars)
    RecyclerView rvAvatars;
    private MultiTypeAdapter avatarsAdapter;
    /**
     * Last profile passed to showTopicUser; null until the first load completes, which the brand
     * picker click checks.
     */
    private TopicUser topicUser;
    @BindView(R.id.rv_brand_tags)
    RecyclerView rvBrandTags;
    private MultiTypeAdapter brandTagsAdapter;

    /**
     * Id of the profile shown, from the intent; Long.MIN_VALUE when the extra is absent.
     */
    private long userId;
    @BindView(R.id.fl_username)
    FlexboxLayout fLUsername;
    @BindView(R.id.fl_title_right)
    View flTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView mIvTitleRight;
    private Chip roleChip;
    @BindView(R.id.btn_follow)
    Button btnFollow;

    @BindView(R.id.iv_avatar)
    FrameLayout ivAvatar;
    private Chip userLevelChip;


    /**
     * Opens the profile for userId. A context that is not an Activity, such as an application
     * context, has no task to join, so NEW_TASK is added; without it startActivity throws.
     */
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before anything calls isSelf, since isSelf compares this field.
        userId = getIntent().getLongExtra(KEY_USER_ID, Long.MIN_VALUE);
        setContentView(R.layout.activity_profile);
        setLightModeEnable(true);
        // Must follow setContentView so the @BindView and @OnClick ids exist in the inflated
        // layout.
        ButterKnife.bind(this);
        tvUsername = findViewById(R.id.tv_username);
        roleChip = findViewById(R.id.role_chip);
        userLevelChip = findViewById(R.id.user_level_chip);
        // Own profile shows the edit button and removes the follow button. Visitor mode shows the
        // follow button and hides the fan avatar row and the title-right icon. Private chat stays
        // invisible in both modes.
        if (isSelf()) {
            btnEditProfile.setVisibility(View.VISIBLE);
            btnFollow.setVisibility(View.GONE);
            btnPrivateChat.setVisibility(View.INVISIBLE);
        } else {
            btnFollow.setVisibility(View.VISIBLE);
            btnPrivateChat.setVisibility(View.INVISIBLE);
            btnEditProfile.setVisibility(View.INVISIBLE);
            rvAvatars.setVisibility(View.GONE);
            mIvTitleRight.setVisibility(View.GONE);
        }

        // Horizontal with reverseLayout true, so item 0 sits at the right edge; showAvatars
        // reverses its list to match.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        rvAvatars.setLayoutManager(layoutManager);
        avatarsAdapter = new MultiTypeAdapter();
        avatarsAdapter.register(String.class, new AvatarViewBinder(true));
        rvAvatars.setAdapter(avatarsAdapter);

        // With three tabs, a limit of 2 keeps every page alive whichever tab is selected.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // Chosen once when the adapter is built, so a later sign-in change does not retitle
            // the tabs.
            private String[] tabs = isSelf() ? SELF_TABS : TABS;

            @Override
            public Fragment getItem(int position) {
                // Each page gets its tab index and the profile owner's id.
                return TopicListFragment.newInstance(position, userId);
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }

            // The empty override skips the superclass's detach, so a fragment stays attached after
            // being swiped away instead of being torn down.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        });
        TabLayoutUtils.setSelectedTabText(tabBar, (TextView) getLayoutInflater().inflate(R.layout.selected_tab_text, null));
        tabBar.setupWithViewPager(pager);
        tabIndicator.bindTabLayout(tabBar);

        rvBrandTags.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW));
        brandTagsAdapter = new MultiTypeAdapter();
        brandTagsAdapter.register(BrandTag.class, new BrandTagViewBinder());
        // The trailing add tag opens the brand picker preselected with the codes from the first
        // entry of TOPIC_USER_TAG; request code 1 is the one onActivityResult checks. A click
        // before the profile has loaded does nothing.
        brandTagsAdapter.register(AddBrandTag.class, new AddBrandTagViewBinder(view -> {
            if (topicUser != null) {
                List<TopicUser.TOPICUSERTAGBean.BRANDSBean> brandsBeans = topicUser.getTOPIC_USER_TAG().get(0).getBRANDS();
                ArrayList<String> selectCBs = new ArrayList<>(brandsBeans.size());
                for (TopicUser.TOPICUSERTAGBean.BRANDSBean brandsBean : brandsBeans) {
                    selectCBs.add(brandsBean.getCODE());
                }
                SelectBrandActivity.startForResult(ProfileActivity.this, selectCBs, 1);
            }
        }));
        rvBrandTags.setAdapter(brandTagsAdapter);
        // Both title-right views open the attention screen without a tab index.
        mIvTitleRight.setOnClickListener((view) -> {
            AttentionActivity.start(ProfileActivity.this);
        });
        flTitleRight.setOnClickListener((view) -> {
            AttentionActivity.start(ProfileActivity.this);
        });
    }

    /**
     * Reloads on every start, so returning from profile editing or from the brand picker shows
     * fresh data; each request is disposed at ON_DESTROY.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadTopicUser();
        if (isSelf()) {
            loadFiveFriend();
        }
    }

    /**
     * Fetches the top fans with a param of 0 and hands them to showAvatars on the main thread;
     * called only on the own profile.
     */
    private void loadFiveFriend() {
        GetFivefollowfriendsParam fivefollowfriendsParam = new GetFivefollowfriendsParam(0);
        ApiProvider.getTopicApi().getFiveFriends(RequestParam.build(fivefollowfriendsParam)).map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(this::showAvatars);
    }

    /**
     * Loads the profile, then for a signed-in visitor (isSelf false, getUserInfo non-null) chains
     * a second call for the follow state before showing it.
     */
    private void loadTopicUser() {
        GetTopicUserParam topicUserParam = new GetTopicUserParam();
        topicUserParam.setTOPIC_USER_ID(userId);
        ApiProvider.getTopicApi().getTopicUser(RequestParam.build(topicUserParam)).map(new ResponseDataMapper<>())
                .flatMap(topicUser -> {
                    if (!isSelf() && getUserInfo() != null) {
                        GetAttentionStateParam attentionStateParam = new GetAttentionStateParam();
                        attentionStateParam.setTOPIC_USER_IDS(Collections.singletonList(new GetAttentionStateParam.TOPICUSERIDSBean(topicUser.getTOPIC_USER_ID())));
                        Single<TopicUser> d = ApiProvider.getTopicApi().getAttentionState(RequestParam.build(attentionStateParam))
                                .map(new ResponseDataMapper<>())
                                .map(attentionState -> {
                                    // Only the first status entry is read, since one id was sent;
                                    // a STATUS of 1 sets following to true and any other value
                                    // sets it to false.
                                    AttentionState.StatusBean statusBean = attentionState.getStatus().get(0);
                                    topicUser.setFollowing(statusBean.getSTATUS() == 1);
                                    topicUser.setStatusBean(statusBean);
                                    return topicUser;
                                })
                                .doOnError(new ErrorConsumer())
                                .onErrorReturnItem(topicUser);
                        // Emits the profile with follow info. If the follow-state call fails,
                        // ErrorConsumer logs the error and the profile is emitted as loaded, so
                        // the page still renders.
                        return d;
                    } else {
                        // Own profile or no signed-in user: no follow state is needed, so the
                        // profile passes through unchanged.
                        return Single.just(topicUser);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(this::showTopicUser);
    }

    /**
     * Handles the brand picker started in onCreate with request code 1; any other code or a
     * cancelled result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ArrayList<CBrandVO> selectCBs = SelectBrandActivity.obtainResult(data);
            SetTopicUserParam setTopicUserParam = new SetTopicUserParam();
            ArrayList<SetTopicUserParam.BRANDSBean> list = new ArrayList<>();
            for (CBrandVO brandVO : selectCBs) {
                SetTopicUserParam.BRANDSBean brandsBean = new SetTopicUserParam.BRANDSBean();
                brandsBean.setBRAND_CODE(brandVO.getCODE());
                list.add(brandsBean);
            }
            // An empty selection is sent as one brand with code "N/A" rather than as an empty
            // list. Example: picking brands A and B sends two entries, while clearing every brand
            // sends only the "N/A" entry.
            setTopicUserParam.setBRANDS(list.isEmpty() ? Collections.singletonList(new SetTopicUserParam.BRANDSBean("N/A")) : list);
            submitTopicUser(setTopicUserParam);
        }
    }

    /**
     * Saves through ReactiveUser and, on success, shows a toast and reloads the profile so the new
     * brand tags appear.
     */
    private void submitTopicUser(SetTopicUserParam setTopicUserParam) {
        ReactiveUser.updateTopicUser(setTopicUserParam).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(__ -> {
                    showToast("保存成功");
                    // 重新拉去用户信息
                    loadTopicUser();
                });
    }

    /**
     * Compares against the signed-in topic user at call time, so it is false when nobody is signed
     * in and can change between calls if the session changes.
     */
    private boolean isSelf() {
        TopicUser topicUser = ReactiveUser.getTopicUser();
        return topicUser != null && userId == topicUser.getTOPIC_USER_ID();
    }

    /**
     * Stores the profile, then fills in the avatar, name, counters, role badges, signature and
     * brand tags, and for visitors the follow button.
     */
    private void showTopicUser(TopicUser topicUser) {
        this.topicUser = topicUser;
        ImageView ivHeader = findViewById(R.id.iv_avatar_img);
        ImageView ivRole = findViewById(R.id.iv_role);
        GlideManage.displayAvater(this, topicUser.getHEADER_PHOTO(), ivHeader);
        tvUsername.setText(topicUser.getNICKNAME());
        tvFollowingCount.setText(StringFormatUtils.kNum(topicUser.getFRIEND_NUMBER()));
        tvFollowersCount.setText(StringFormatUtils.kNum(topicUser.getFANS_NUMBER()));
        tvPraiseCount.setText(StringFormatUtils.kNum(topicUser.getTOTAL_PRAISE_NUMBER()));
        // Hidden first so that only case 1 shows it.
        userLevelChip.setVisibility(View.GONE);
        // USER_LEVEL must be a decimal string; parseInt throws on anything else. Case 0 hides both
        // chips. Case 1 shows the level chip with the server's name and icon. Cases 2 to 5 show
        // the role chip with a fixed label and icon, also set on ivRole. Any other value leaves
        // roleChip as a previous call set it.
        switch (Integer.parseInt(topicUser.getUSER_LEVEL())) {
            case 0:
                //不显示
                roleChip.setVisibility(View.GONE);
                userLevelChip.setVisibility(View.GONE);
                break;
            case 1:
                //用户等级
                roleChip.setVisibility(View.GONE);
                userLevelChip.setVisibility(View.VISIBLE);
                // The icon below loads asynchronously into the chip through a custom target;
                // failures and clears are ignored, leaving the chip without an icon.
                userLevelChip.setText(topicUser.getTOPIC_USER_LEVEL_NAME());
                // 图片载入
                Glide.with(this)
                        .load(topicUser.getTOPIC_USER_LEVEL_ICON())
                        .into(new CustomViewTarget<Chip, Drawable>(userLevelChip) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                view.setChipIcon(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {

                            }

                            @Override
                            protected void onResourceCleared(@Nullable Drawable placeholder) {

                            }
                        });
                break;
            case 2:
                //达人
                roleChip.setVisibility(View.VISIBLE);
                userLevelChip.setVisibility(View.GONE);
                roleChip.setText("表先锋");
                roleChip.setChipIconResource(R.drawable.ic_kol);
                ivRole.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_kol));
                break;
            case 3:
                //官方号
                roleChip.setVisibility(View.VISIBLE);
                userLevelChip.setVisibility(View.GONE);
                roleChip.setText("官方号");
                roleChip.setChipIconResource(R.drawable.ic_censh);
                ivRole.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_censh));
                break;
            case 4:
                //钟表管家
                roleChip.setVisibility(View.VISIBLE);
                userLevelChip.setVisibility(View.GONE);
                roleChip.setText("钟表管家");
                roleChip.setChipIconResource(R.drawable.ic_housekeeper);
                ivRole.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_housekeeper));
                break;
            case 5:
                //品牌号
                roleChip.setVisibility(View.VISIBLE);
                userLevelChip.setVisibility(View.GONE);
                roleChip.setText("品牌号");
                roleChip.setChipIconResource(R.drawable.ic_vv);
                ivRole.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vv));
                break;
            default:
                break;
        }

        // Falls back to a fixed placeholder text when the signature is null or empty.
        if (TextUtils.isEmpty(topicUser.getPERSONAL_SIGNATURE())) {
            tvSlogan.setText("该用户暂未设置个性签名");
        } else {
            tvSlogan.setText(topicUser.getPERSONAL_SIGNATURE());
        }

        // Expects a non-empty tag list whose first entry holds the brands. The brands are copied,
        // so appending the add tag leaves the profile's own list untouched. Only the owner gets
        // the add tag at the end.
        if (topicUser.getTOPIC_USER_TAG() != null) {
            TopicUser.TOPICUSERTAGBean topicusertagBean = this.topicUser.getTOPIC_USER_TAG().get(0);
            List<TopicUser.TOPICUSERTAGBean.BRANDSBean> brandTags = topicusertagBean.getBRANDS();
            List<Object> items = new ArrayList<>(brandTags);

            if (isSelf()) {
                items.add(new AddBrandTag());
            }

            brandTagsAdapter.setItems(items);
            brandTagsAdapter.notifyDataSetChanged();
        }
        // A consumer or housekeeper relation disables the button and gives it a fixed label.
        // Otherwise selected mirrors isFollowing, which onBtnFollowClicked and changeFollow rely
        // on.
        if (!isSelf()) {
            if (topicUser.isConsumer()) {
                btnFollow.setEnabled(false);
                btnFollow.setText("我的客人");
            } else if (topicUser.isHousekeeper()) {
                //是管家的时候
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

    /**
     * A null TOP_FANS clears the row. A null photo becomes "" so the binder always gets a string.
     * The list is reversed to pair with the reversed layout: fans A, B, C become C, B, A and are
     * placed right to left, so the row reads A, B, C from left to right.
     */
    private void showAvatars(FiveFriends fiveFriends) {
        if (fiveFriends.getTOP_FANS() == null) {
            avatarsAdapter.setItems(Collections.emptyList());
            avatarsAdapter.notifyDataSetChanged();
            return;
        }
        List<String> avatars = new ArrayList<>(fiveFriends.getTOP_FANS().size());
        for (FiveFriends.TOPFANSBean topFan : fiveFriends.getTOP_FANS()) {
            if (topFan.getHEADER_PHOTO() == null) {
                avatars.add("");
            } else {
                avatars.add(topFan.getHEADER_PHOTO());
            }
        }
        Collections.reverse(avatars);
        avatarsAdapter.setItems(avatars);
        avatarsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back_btn)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.btn_edit_profile)
    public void onBtnEditProfileClicked() {
        EditProfileActivity.start(this);
    }

    /**
     * When CheckLoginUtils.notLogin reports no sign-in, the click stops here. Unfollowing asks for
     * confirmation first; following runs at once.
     */
    @OnClick(R.id.btn_follow)
    public void onBtnFollowClicked() {
        if (CheckLoginUtils.notLogin(this)) return;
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

    /**
     * The state is captured before the request, so ACTION is 0 when currently following (button
     * selected) and 1 otherwise. The button flips only after the server answers.
     */
    private void changeFollow() {
        boolean isFollowing = btnFollow.isSelected();
        AddFocusonParam addFocusonParam = new AddFocusonParam();
        addFocusonParam.setACTION(isFollowing ? 0 : 1);
        addFocusonParam.setTOPIC_USER_ID(userId);
        ApiProvider.getTopicApi().addFocuson(RequestParam.build(addFocusonParam)).map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> {
                    btnFollow.setSelected(!isFollowing);
                    if (btnFollow.isSelected()) {
                        ToastUtil.showToast(this, "关注成功");
                        btnFollow.setText("取消关注");

                    } else {
                        ToastUtil.showToast(this, "取消关注成功");
                        btnFollow.setText("关注");
                    }
                    // Publishes the new state as a FollowEvent on RxBus and an AttentionEvent on
                    // EventBus for any subscribers.
                    RxBus.post(new FollowEvent(userId, btnFollow.isSelected()));
                    EventBus.getDefault().post(new AttentionEvent());
                });
    }

    @OnClick(R.id.btn_private_chat)
    public void onBtnPrivateChatClicked() {
        if (CheckLoginUtils.notLogin(this)) return;
        if (topicUser == null) return;
    }

    /**
     * The following and follower counts open the attention screen on tab 0 or tab 1, but only on
     * the own profile. The praise views do nothing.
     */
    @OnClick({R.id.tv_following_count, R.id.hint_following_count, R.id.btn_praise, R.id.tv_praise_count, R.id.tv_followers_count, R.id.hint_followers_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_following_count:
            case R.id.hint_following_count:
                if (isSelf())
                    AttentionActivity.start(ProfileActivity.this, 0);
                break;
            case R.id.tv_praise_count:
                break;
            case R.id.tv_followers_count:
            case R.id.hint_followers_count:
                if (isSelf())
                    AttentionActivity.start(ProfileActivity.this, 1);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_avatar)
    public void onIvAvatarClicked() {
    }
}
