/*
 * Shows one topic in full: the media pager, the text, the author with a follow button, like and
 * collect toggles, comments, linked stores and related topics. onCreate wires the views and
 * adapters, then starts loadTopic and loadComments together. showTopic stores the loaded topic;
 * follow, praise and share do nothing until it has arrived. Most requests share params(), which
 * carries the topic id and, when the user is logged in, the token. Every request is disposed on
 * ON_DESTROY, and counters are adjusted locally after a successful action rather than reloaded.
 */
package com.example.appshell.topics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.databinding.ActivityTopicDetailBinding;
import com.example.appshell.dialog.ShareTopicDialog;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.storerelated.data.CustomerTopic;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.Topic;
import com.example.appshell.topics.data.TopicStoreList;
import com.example.appshell.topics.data.param.AddFocusonParam;
import com.example.appshell.topics.data.param.GetAttentionStateParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.event.FollowEvent;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.profile.ProfileActivity;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.topics.viewbinder.ProductTopicViewBinder;
import com.example.appshell.topics.viewbinder.TopicStoreListViewBinder;
import com.example.appshell.utils.EncodeUtils;
import com.example.appshell.utils.KeyBoardUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题详情：图片/视频、正文、作者关注、点赞收藏、评论、关联门店与推荐话题
 */
public class TopicDetailActivity extends BaseActivity {
    private static final String KEY_TOPIC_ID = "key_topic_id";
    private static final String KEY_SOURCE = "key_source";
    private static final String SHARE_URL = "https://m.shop.example/topic/detail?id=";

    private ActivityTopicDetailBinding binding;
    /**
     * Read from the intent, defaulting to 0. It is used for requests and also to drop this topic
     * from the recommendations.
     */
    private long topicId;
    /**
     * Null until loadTopic succeeds; every user action checks it first.
     */
    private Topic topic;
    private final List<Object> comments = new ArrayList<>();
    private final MultiTypeAdapter commentAdapter = new MultiTypeAdapter(comments);
    private final List<Object> recommends = new ArrayList<>();
    private final MultiTypeAdapter recommendAdapter = new MultiTypeAdapter(recommends);
    /**
     * Created with no backing list; showTopic gives it a one-item list that holds the whole
     * TopicStoreList.
     */
    private final MultiTypeAdapter storeAdapter = new MultiTypeAdapter();

    public static void start(Context context, long topicId) {
        start(context, topicId, 0);
    }

    public static void start(Context context, long topicId, int source) {
        Intent intent = new Intent(context, TopicDetailActivity.class).putExtra(KEY_TOPIC_ID, topicId).putExtra(KEY_SOURCE, source);
        // A context that is not an activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTopicDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModeEnable(true);
        topicId = getIntent().getLongExtra(KEY_TOPIC_ID, 0);
        binding.btnBackInfo.setOnClickListener(v -> finish());
        // Sections this screen never fills are hidden up front, before any data arrives.
        binding.btnMoreActionFloating.setVisibility(View.GONE);
        binding.btnCallTopicOwner.setVisibility(View.GONE);
        binding.playerTopicVideo.setVisibility(View.GONE);
        binding.rvTopicNews.setVisibility(View.GONE);
        binding.tvSubtitleNews.setVisibility(View.GONE);
        binding.rvTopicTags.setVisibility(View.GONE);

        commentAdapter.register(CustomerTopic.class, new CommentViewBinder());
        binding.rvTopicComment.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so these lists move with their parent instead of scrolling on
        // their own.
        binding.rvTopicComment.setNestedScrollingEnabled(false);
        binding.rvTopicComment.setAdapter(commentAdapter);
        recommendAdapter.register(Topic.class, new ProductTopicViewBinder((view, position) ->
                start(view.getContext(), ((Topic) recommends.get(position)).getTOPIC_ID())));
        binding.rvTopicRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvTopicRecommend.setNestedScrollingEnabled(false);
        binding.rvTopicRecommend.setAdapter(recommendAdapter);
        // The store binder takes topicId when it is created, so topicId must be read from the
        // intent before this line.
        storeAdapter.register(TopicStoreList.class, new TopicStoreListViewBinder(topicId));
        binding.rvTopicProductAndStore.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTopicProductAndStore.setAdapter(storeAdapter);

        binding.tvSendComment.setOnClickListener(v -> sendComment());
        // The checkbox has already toggled when the click fires, so isChecked is the newly
        // requested state.
        binding.starCheck.setOnClickListener(v -> praise(1, binding.starCheck.isChecked()));
        binding.favoriteCheck.setOnClickListener(v -> praise(2, binding.favoriteCheck.isChecked()));
        binding.btnFollow.setOnClickListener(v -> follow());
        binding.btnShare.setOnClickListener(v -> share());
        loadTopic();
        loadComments();
    }

    /**
     * A fresh mutable map is built on each call so callers can add their own keys; TOKEN is left
     * out for guests.
     */
    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("TOPIC_ID", topicId);
        UserInfoVO user = ReactiveUser.getUser();
        if (user != null) params.put("TOKEN", user.getToken());
        return params;
    }

    private boolean isOwner() {
        // Owner means the logged-in topic user's id equals the topic's author id; this is false
        // while either one is missing.
        return ReactiveUser.getTopicUser() != null && topic != null && ReactiveUser.getTopicUser().getTOPIC_USER_ID() == topic.getTOPIC_USER_ID();
    }

    private void loadTopic() {
        ApiProvider.getTopicApi().getTopicDetail(RequestParam.build(params()))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(this::showTopic, e -> {
                });
    }

    private void showTopic(Topic topic) {
        this.topic = topic;
        binding.tvTopicTitle.setText(topic.getTITLE());
        // Tags are stripped by regex before entities are decoded, so "<p>A &amp; B</p>" becomes "A
        // & B". An empty or null description shows blank.
        binding.tvTopicContent.setText(TextUtils.isEmpty(topic.getDESC()) ? "" : EncodeUtils.htmlDecode(topic.getDESC().replaceAll("<[^>]*>", "")));
        binding.tvTopicOwnerName.setText(topic.getNICKNAME());
        binding.tvTopicOwnerTime.setText(topic.getCREATE_TIME());
        GlideManage.displayAvater(this, topic.getHEADER_PHOTO(), binding.ivTopicOwnerImage);
        View.OnClickListener openOwner = v -> ProfileActivity.start(this, topic.getTOPIC_USER_ID());
        binding.ivTopicOwnerImage.setOnClickListener(openOwner);
        binding.tvTopicOwnerName.setOnClickListener(openOwner);
        // Only a value of exactly 1 shows a toggle as checked.
        binding.starCheck.setChecked(topic.getIS_PRAISE() == 1);
        binding.favoriteCheck.setChecked(topic.getIS_COLLECT() == 1);
        binding.tvStarNum.setText(String.valueOf(topic.getPRAISE_NUMBER()));
        binding.tvFavoriteNum.setText(String.valueOf(topic.getCOLLECT_NUMBER()));
        showCommentCount(topic.getCOMMENT_NUMBER());
        showMedia(topic.getMEDIA() == null ? Collections.emptyList() : topic.getMEDIA());
        TopicStoreList stores = topic.getSTORES();
        boolean hasStores = stores != null && !stores.isEmpty();
        binding.rvTopicProductAndStoreContainer.setVisibility(hasStores ? View.VISIBLE : View.GONE);
        if (hasStores) {
            // The adapter holds a single item, the whole store list, which its binder lays out.
            storeAdapter.setItems(Collections.singletonList(stores));
            storeAdapter.notifyDataSetChanged();
        }
        binding.btnFollow.setVisibility(isOwner() ? View.GONE : View.VISIBLE);
        // Follow state is fetched only for other users' topics and only when the user is logged
        // in.
        if (!isOwner() && ReactiveUser.getUser() != null) loadAttentionState();
        // Recommendations need the topic's LABELNAME, so they load only after the topic arrives.
        loadRecommend();
    }

    /**
     * TYPE 1 marks a video topic: the play icon shows, and tapping a page or the icon opens
     * VideoPreviewActivity with MEDIA_URL.
     */
    private void showMedia(List<ImageListVo> media) {
        binding.ivVideoPlayIcon.setVisibility(topic.getTYPE() == 1 ? View.VISIBLE : View.GONE);
        binding.tvBannerIndicator.setVisibility(media.size() > 1 ? View.VISIBLE : View.GONE);
        // The indicator starts at 1/N and is visible only for two or more items; for example, 3
        // items show 1/3.
        binding.tvBannerIndicator.setText(media.isEmpty() ? "" : "1/" + media.size());
        binding.vpTopicPhotos.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageListVo item = media.get(position);
                // The cover is preferred; the media URL itself is shown when no cover is set.
                GlideManage.displayImage(container.getContext(), TextUtils.isEmpty(item.getMEDIA_COVER()) ? item.getMEDIA_URL() : item.getMEDIA_COVER(), image);
                if (topic.getTYPE() == 1) image.setOnClickListener(v -> VideoPreviewActivity.start(v.getContext(), item.getMEDIA_URL()));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.vpTopicPhotos.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page: position 2 of 5 shows 3/5.
                binding.tvBannerIndicator.setText((position + 1) + "/" + media.size());
            }
        });
        if (topic.getTYPE() == 1 && !media.isEmpty()) {
            binding.ivVideoPlayIcon.setOnClickListener(v -> VideoPreviewActivity.start(v.getContext(), media.get(0).getMEDIA_URL()));
        }
    }

    private void showCommentCount(int count) {
        binding.tvCommentNum.setText(String.valueOf(count));
        // Three views show the same count and are always updated together.
        binding.tvTopicCommentNum.setText(String.format("共%d条评论", count));
        binding.tvTopicCommentNumBottom.setText(String.valueOf(count));
    }

    private void loadAttentionState() {
        GetAttentionStateParam param = new GetAttentionStateParam();
        param.setTOPIC_USER_IDS(Collections.singletonList(new GetAttentionStateParam.TOPICUSERIDSBean(topic.getTOPIC_USER_ID())));
        // The author counts as followed only when the first status entry equals 1; an empty status
        // list shows not followed.
        ApiProvider.getTopicApi().getAttentionState(RequestParam.build(param))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(state -> showFollow(!state.getStatus().isEmpty() && state.getStatus().get(0).getSTATUS() == 1), e -> {
                });
    }

    private void showFollow(boolean following) {
        binding.btnFollow.setSelected(following);
        binding.btnFollow.setText(following ? "已关注" : "+关注");
    }

    private void follow() {
        if (topic == null || CheckLoginUtils.notLogin(this)) return;
        // The button's selected state is the source of truth: selected sends ACTION 0 to unfollow,
        // otherwise 1 to follow.
        boolean following = binding.btnFollow.isSelected();
        AddFocusonParam param = new AddFocusonParam();
        param.setACTION(following ? 0 : 1);
        param.setTOPIC_USER_ID(topic.getTOPIC_USER_ID());
        ApiProvider.getTopicApi().addFocuson(RequestParam.build(param))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(o -> {
                    // On success the button flips, and a FollowEvent with the author id and the
                    // new state goes out on RxBus to any subscribers.
                    showFollow(!following);
                    showToast(following ? "取消关注成功" : "关注成功");
                    RxBus.post(new FollowEvent(topic.getTOPIC_USER_ID(), !following));
                }, e -> {
                });
    }

    /**
     * @param type 1 点赞 2 收藏
     */
    private void praise(int type, boolean checked) {
        // With no topic loaded or no login, the checkbox that just toggled is set back.
        if (topic == null || CheckLoginUtils.notLogin(this)) {
            (type == 1 ? binding.starCheck : binding.favoriteCheck).setChecked(!checked);
            return;
        }
        Map<String, Object> params = params();
        params.put("TYPE", type);
        params.put("ACTION", checked ? 1 : 0);
        TextView count = type == 1 ? binding.tvStarNum : binding.tvFavoriteNum;
        // On success the displayed count moves by one from its own text and never drops below 0,
        // so 0 followed by an uncheck stays 0. On failure only the checkbox is restored, because
        // the count was never touched.
        ApiProvider.getTopicApi().addTopicPraise(RequestParam.build(params))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(o -> count.setText(String.valueOf(Math.max(0, str2Int(count.getText().toString()) + (checked ? 1 : -1)))),
                        e -> (type == 1 ? binding.starCheck : binding.favoriteCheck).setChecked(!checked));
    }

    private void loadComments() {
        Map<String, Object> params = params();
        // Only the first 10 comments are loaded; every call, including the one after posting,
        // replaces the list.
        params.put("PAGE_INDEX", 1);
        params.put("PAGE_SIZE", 10);
        ApiProvider.getTopicApi().getTopicComments(RequestParam.build(params))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(list -> {
                    comments.clear();
                    comments.addAll(list);
                    commentAdapter.notifyDataSetChanged();
                    // The comment section hides when the list is empty.
                    binding.rvTopicCommentContainer.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
                }, e -> {
                });
    }

    private void sendComment() {
        String comment = binding.etComment.getText().toString().trim();
        // Blank input is dropped first, so an empty comment never reaches the login check.
        if (comment.isEmpty() || CheckLoginUtils.notLogin(this)) return;
        Map<String, Object> params = params();
        params.put("COMMENT", comment);
        ApiProvider.getTopicApi().addTopicComment(RequestParam.build(params))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(o -> {
                    binding.etComment.setText("");
                    KeyBoardUtils.closeSoftKeybord(this);
                    showToast("评论成功");
                    // The count rises by one from the displayed value, and comments reload from
                    // page 1 to show the new one.
                    showCommentCount(str2Int(binding.tvCommentNum.getText().toString()) + 1);
                    loadComments();
                }, e -> {
                });
    }

    private void loadRecommend() {
        Map<String, Object> params = new HashMap<>();
        params.put("LABELNAME", topic.getLABELNAME());
        params.put("PAGE_INDEX", 1);
        // Six topics sharing the label are requested. This topic is filtered out, so at most six
        // show, or five when it was among them.
        params.put("PAGE_SIZE", 6);
        Single<List<Topic>> request = ApiProvider.getTopicApi().getTopicList(RequestParam.build(params)).map(new ResponseDataMapper<>());
        request.observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(list -> {
                    recommends.clear();
                    for (Topic t : list) if (t.getTOPIC_ID() != topicId) recommends.add(t);
                    recommendAdapter.notifyDataSetChanged();
                    binding.rvTopicRecommendContainer.setVisibility(recommends.isEmpty() ? View.GONE : View.VISIBLE);
                }, e -> {
                });
    }

    private void share() {
        if (topic == null) return;
        // The first media item's cover becomes the share image, or null when the topic has no
        // media.
        String cover = topic.getMEDIA() == null || topic.getMEDIA().isEmpty() ? null : topic.getMEDIA().get(0).getMEDIA_COVER();
        // The link is the share base with the topic id appended; the title fills several of the
        // share fields.
        ShareTopicDialog.newInstance(SHARE_URL + topicId, cover, topic.getTITLE(), topic.getTITLE(),
                String.valueOf(topicId), topic.getTITLE(), topic.getNICKNAME()).show(getSupportFragmentManager(), "share");
    }

    /**
     * The binder is static, so it holds no reference to the activity; it only fills the avatar,
     * name, time and text.
     */
    static class CommentViewBinder extends ItemViewBinder<CustomerTopic, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_topic_comment, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull CustomerTopic item) {
            View view = holder.itemView;
            GlideManage.displayAvaterWithRound(view.getContext(), item.getCUSTOMER_IMG(), (ImageView) view.findViewById(R.id.iv_comment_avatar));
            ((TextView) view.findViewById(R.id.tv_comment_name)).setText(item.getCUSTOMER_NAME());
            ((TextView) view.findViewById(R.id.tv_comment_time)).setText(item.getCREATE_TIME());
            ((TextView) view.findViewById(R.id.tv_comment_content)).setText(item.getCOMMENT());
        }
    }
}
