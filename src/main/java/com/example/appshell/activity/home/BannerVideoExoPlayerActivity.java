/*
 * Plays a banner advertisement's video as an HLS stream in a looping ExoPlayer and, when the
 * details button is tapped, opens the page the advertisement points to. initView reads the
 * HAdvertisementVO from the launch bundle, builds the player and wires the fullscreen toggle and
 * the details button. jumpActivity picks a target by jump type, and for type "9" hands over to
 * handlerMenuRoute, which picks by the numeric app type and parses the app_data JSON into each
 * target's argument object. The player's last reported position is kept in a field and posted on
 * EventBus as an ExoEB when the activity is destroyed.
 */
package com.example.appshell.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.BackstageStoreSignUserListActivity;
import com.example.appshell.activity.HotEventActivity;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.home.viewbinder.AdvAppData;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.activity.mine.MyCouponsActivity;
import com.example.appshell.activity.point.PointMallActivity;
import com.example.appshell.activity.product.ProductsActivity;
import com.example.appshell.activity.product.ProductsAdActivity;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CSMiniWechatVO;
import com.example.appshell.entity.CSNewsItemVO;
import com.example.appshell.entity.CSNewsTypeVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.ProductsAdRequestVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.eventbusentity.ExoEB;
import com.example.appshell.module.searchstore.SearchStoreKtActivity;
import com.example.appshell.storerelated.activity.PointsMallActivity;
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity;
import com.example.appshell.storerelated.data.BannerStoreActivityDetailsVo;
import com.example.appshell.topics.TopicActivity;
import com.example.appshell.topics.TopicDetailActivity;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.profile.ProfileActivity;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.CustomerServiceUtils;
import com.example.appshell.utils.ExoPlayerUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerVideoExoPlayerActivity extends BaseActivity {

    /**
     * Filled by the view binding when initButterKnife runs in onCreate; these fields are null
     * before that call and again after unbind.
     */
    @BindView(R.id.videoplayer)
    PlayerView mVideoPlayer;
    @BindView(R.id.btn_details)
    AppCompatButton btnDetails;

    /**
     * Created in initView; it stays null when there is no launch bundle, which is why the
     * lifecycle methods null-check it before use.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * Starts true, meaning the next tap on the fullscreen button enters fullscreen; the click
     * handler flips it after each switch.
     */
    private Boolean isFullScreen = true;
    private ImageButton btnFullScreen;
    /**
     * Playback position in milliseconds from the most recent player state change. It is 0 until
     * the first change and is the value posted in onDestroy.
     */
    private long eventPlaybackPositionMs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video_exoplayer_banner);
        // Binding must follow setContentView so the bound ids exist in the inflated layout, and
        // must come before initView, which uses mVideoPlayer and btnDetails.
        initButterKnife();
        setStatusBar();
        initView();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setColor(mActivity, ContextCompat.getColor(mContext, R.color.black), 0);
    }

    @Override
    public void initView() {
        // With no launch bundle the layout is shown, but no player is created and neither button
        // gets a listener.
        final Bundle bundle = getBundle();
        if (checkObject(bundle)) {
            return;
        }
        // Read under the simple class name, the same key jumpActivity uses when it passes this
        // object on to its targets.
        final HAdvertisementVO mHAdvertisementVO = bundle.getParcelable(HAdvertisementVO.class.getSimpleName());
        // Looked up by hand rather than through the binding; the cast assumes the view with this
        // id is an ImageButton.
        btnFullScreen = (ImageButton) findViewById(R.id.exo_fullscreen_button);
        btnFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFullScreen) {
                    // Entering fullscreen sets the window flag and hides the action bar if the
                    // activity has one.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }
                    isFullScreen = false;
                } else {
                    // Leaving fullscreen clears FLAG_FULLSCREEN through the window attributes,
                    // also clears FLAG_LAYOUT_NO_LIMITS, then shows the action bar again.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(params);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    isFullScreen = true;
                }
            }
        });
        exoPlayer = ExoPlayerFactory.newSimpleInstance(mActivity);
        // REPEAT_MODE_ALL makes the single video loop, so playback does not reach an ended state
        // by itself.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // The user agent is built from the app name by ExoPlayer's utility and is sent with the
        // stream requests.
        String userAgent = Util.getUserAgent(mActivity, mActivity.getString(R.string.app_name));
        DefaultDataSourceFactory dataSourceFactory = ExoPlayerUtils.createDataSourceFactory(
                mActivity, userAgent);
        // The URL is always treated as an HLS playlist whatever its extension; the HLS factory
        // wraps the app's data source factory so playlist and segment requests both go through it.
        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(new DefaultHlsDataSourceFactory(dataSourceFactory))
                .createMediaSource(Uri.parse(mHAdvertisementVO.getVideo_url()));
        // prepare starts loading the source; setPlayWhenReady(true) below starts playback as soon
        // as enough is buffered.
        exoPlayer.prepare(hlsMediaSource);
        mVideoPlayer.setPlayer(exoPlayer);
        exoPlayer.setPlayWhenReady(true);
        // Only state changes update the position, so the stored value is where playback stood at
        // the last buffering, ready or pause transition, not a continuously tracked time.
        exoPlayer.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
                eventPlaybackPositionMs = eventTime.eventPlaybackPositionMs;
                LogUtils.e("tag", "\u5f53\u524d\u65f6\u95f4\u4e3a:" + eventPlaybackPositionMs);
            }
        });
        // The click handler captures the same advertisement object whose video is playing.
        btnDetails.setOnClickListener(v -> {
            jumpActivity(mHAdvertisementVO);
        });
    }

    // Opens the target page according to the advertisement's jump type
    private void jumpActivity(HAdvertisementVO bean) {
        // Every target except types "2" and "9" receives the whole advertisement under its simple
        // class name; "2" builds a product route object instead and "9" defers to
        // handlerMenuRoute. A null bean or an unknown type opens nothing.
        try {
            Bundle bundle = new Bundle();
            bundle.putParcelable(HAdvertisementVO.class.getSimpleName(), bean);
            if (null != bean) {
                // The jump type is compared as a string; a null jump type makes the switch throw a
                // NullPointerException, which the catch below takes.
                switch (bean.getJumpType()) {
                    case "1":
                        openActivity(HWebViewActivity.class, bundle);
                        break;
                    case "2":
                        ProductDetailRouteVO mProductDetailRouteVO = ProductDataManage.buildData(bean);
                        Bundle bundlePro = new Bundle();
                        bundlePro.putParcelable(ProductDetailRouteVO.class.getSimpleName(), mProductDetailRouteVO);
                        openActivity(ProductsDetailActivity.class, bundlePro);
                        break;
                    case "3":
                        // Types "3", "6" and "8" share one rule: channel type "2" opens the points
                        // mall listing, anything else opens the regular product listing.
                        if ("2".equals(ProductDataManage.getChannelType(bean))) {
                            openActivity(PointMallActivity.class, bundle);
                        } else {
                            openActivity(ProductsActivity.class, bundle);
                        }
                        break;
                    case "4":
                        openActivity(HWebViewActivity.class, bundle);
                        break;
                    case "5":
                        openActivity(NewsDetailActivity.class, bundle);
                        break;
                    case "6":
                        if ("2".equals(ProductDataManage.getChannelType(bean))) {
                            openActivity(PointMallActivity.class, bundle);
                        } else {
                            openActivity(ProductsActivity.class, bundle);
                        }
                        break;
                    case "7":
                        openActivity(VideoActivity.class, bundle);
                        break;
                    case "8":
                        if ("2".equals(ProductDataManage.getChannelType(bean))) {
                            openActivity(PointMallActivity.class, bundle);
                        } else {
                            openActivity(ProductsActivity.class, bundle);
                        }
                        break;
                    case "9":
                        handlerMenuRoute(this, bean);
                        break;
                    default:
                        break;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Routes by the advertisement's app type, parsing app data where the target needs it
    public void handlerMenuRoute(BaseActivity mActivity, HAdvertisementVO bean) {
        // The route is chosen by the app type converted to an int, while app_data carries the JSON
        // payload that the chosen case parses into its own argument object.
        int app_type = mActivity.str2Int(bean.getApp_type());
        String data = bean.getApp_data();
        Bundle bundle = null;
        // Cases 1, 2 and 9 switch the main screen's tab through ProductDataManage with indexes 0,
        // 4 and 1; the other cases open a screen or an outside service.
        switch (app_type) {
            case 1:
                ProductDataManage.selectMainMenu(mActivity, 0);
                break;
            case 2:
                ProductDataManage.selectMainMenu(mActivity, 4);
                break;
            case 3:
                CacheProductParamVO cacheProductParamVO = JsonUtils.toObject(data, CacheProductParamVO.class);
                // Each parsing case opens its target only when checkObject does not flag the
                // parsed object, so data that yields no object opens nothing.
                if (!mActivity.checkObject(cacheProductParamVO)) {
                    cacheProductParamVO.setCategoryName(bean.getTitle());
                    bundle = new Bundle();
                    // In this case the key is HAdvertisementVO's fully qualified name, while the
                    // stored value is the parsed CacheProductParamVO.
                    bundle.putParcelable(HAdvertisementVO.class.getName(), cacheProductParamVO);
                    // Channel id "2" sends the category to the points mall and any other id to the
                    // regular product list, the same split jumpActivity makes.
                    if ("2".equals(cacheProductParamVO.getChannel_id())) {
                        mActivity.openActivity(PointMallActivity.class, bundle);
                    } else {
                        mActivity.openActivity(ProductsActivity.class, bundle);
                    }
                }
                break;
            case 4:
                ProductDetailRouteVO mProductDetailRouteVO = JsonUtils.toObject(data, ProductDetailRouteVO.class);
                if (!mActivity.checkObject(mProductDetailRouteVO)) {
                    bundle = new Bundle();
                    bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), mProductDetailRouteVO);
                    mActivity.openActivity(ProductsDetailActivity.class, bundle);
                }
                break;
            case 5:
                CSNewsTypeVO mCSNewsTypeVO = JsonUtils.toObject(data, CSNewsTypeVO.class);
                if (!mActivity.checkObject(mCSNewsTypeVO)) {
                    bundle = new Bundle();
                    // Cases 5 and 6 both pass type 2 in the bundle alongside the news object.
                    bundle.putInt("type", 2);
                    bundle.putParcelable(CSNewsTypeVO.class.getSimpleName(), mCSNewsTypeVO);
                    mActivity.openActivity(NewsActivity.class, bundle);
                }
                break;
            case 6:
                CSNewsItemVO mCSNewsItemVO = JsonUtils.toObject(data, CSNewsItemVO.class);
                if (!mActivity.checkObject(mCSNewsItemVO)) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putParcelable(CSNewsItemVO.class.getSimpleName(), mCSNewsItemVO);
                    mActivity.openActivity(NewsDetailActivity.class, bundle);
                }
                break;
            case 7:
                // Cases 7 and 8 go through checkUserLogin with the target's class name, so the
                // login screen comes first when no user is stored.
                mActivity.checkUserLogin(MyCouponsActivity.class.getName(), null);
                break;
            case 8:
                mActivity.checkUserLogin(ShoppingCartActivity.class.getName(), null);
                break;
            case 9:
                ProductDataManage.selectMainMenu(mActivity, 1);
                break;
            case 10:
                WRetailStoreVO mWRetailStoreVO = JsonUtils.toObject(data, WRetailStoreVO.class);
                if (!mActivity.checkObject(mWRetailStoreVO)) {
                    // Store type 1 opens the store search with true and type 2 with false; any
                    // other store type opens nothing.
                    if (mWRetailStoreVO.getStoreType() == 1) {
                        SearchStoreKtActivity.Companion.start(mActivity, true, null, null);
                    } else if (mWRetailStoreVO.getStoreType() == 2) {
                        SearchStoreKtActivity.Companion.start(mActivity, false, null, null);
                    }
                }
                break;
            case 11:
                WRetailStoreVO storeResultVO = JsonUtils.toObject(data, WRetailStoreVO.class);
                if (!mActivity.checkObject(storeResultVO)) {
                    bundle = new Bundle();
                    bundle.putParcelable(WRetailStoreVO.class.getSimpleName(), storeResultVO);
                    mActivity.openActivity(StoreDetailActivity.class, bundle);
                }
                break;
            case 12:
                mActivity.openActivity(TableRecommendActivity.class);
                break;
            case 13:
                mActivity.openActivity(PointsMallActivity.class);
                break;
            case 14:
                mActivity.openActivity(HotNewsActivity.class);
                break;
            case 15:
                if (!mActivity.checkObject(data)) {
                    bundle = new Bundle();
                    bundle.putString(AdvAppData.class.getSimpleName(), data);
                    bundle.putString("title", bean.getTitle());
                    mActivity.openActivity(AdvertisingPageActivity.class, bundle);
                }
                break;
            case 16:
                // From MainActivity the topic screen opens directly; from anywhere else
                // MainActivity is brought to the top with key_open_topic set, and CLEAR_TOP with
                // SINGLE_TOP reuses an existing instance instead of stacking a new one.
                if (mActivity instanceof MainActivity) {
                    TopicActivity.startForResult(mActivity);
                } else {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("key_open_topic", true);
                    mActivity.startActivity(intent);
                }
                break;
            case 17:
                try {
                    final JSONObject jsonObject = new JSONObject(data);
                    // The id is read from the top level when present, otherwise from a nested data
                    // object; for example {"data":{"id":42}} opens topic 42, and a payload with
                    // neither throws a JSONException that is printed.
                    TopicDetailActivity.start(mActivity, jsonObject.has("id") ? jsonObject.getLong("id") : jsonObject.getJSONObject("data").getLong("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    final JSONObject jsonObject = new JSONObject(data);
                    // Same id lookup as case 17; when it fails, the catch falls back to the
                    // current user's profile.
                    ProfileActivity.start(mActivity, jsonObject.has("id") ? jsonObject.getLong("id") : jsonObject.getJSONObject("data").getLong("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Without a profile id, fall back to the current user's own profile
                    if (CheckLoginUtils.notLogin(this)) return;

                    // The fallback also stops without opening anything when no topic user is
                    // available.
                    TopicUser user = ReactiveUser.getTopicUser();
                    if (checkObject(user)) return;

                    ProfileActivity.start(this, user.getTOPIC_USER_ID());
                }
                break;
            case 19:
                try {
                    mActivity.startActivity(new Intent(mActivity, HotEventActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                BannerStoreActivityDetailsVo storeActivityDetailsVo = JsonUtils.toObject(data, BannerStoreActivityDetailsVo.class);
                if (!mActivity.checkObject(storeActivityDetailsVo)) {
                    // The activity id string is passed through checkStr before conversion, and a
                    // fixed 1 is passed along with the store code.
                    StoreActivityDetailsActivity.start(mActivity, mActivity.str2Int(mActivity.checkStr(storeActivityDetailsVo.getACTIVITY_ID())), 1,storeActivityDetailsVo.getSTORE_CODE());
                }
                break;
            case 21:
                // Routes back to this same video activity through the login check, with no extra
                // bundle.
                checkUserLogin(BannerVideoExoPlayerActivity.class.getName(), null);
                break;
            case 22:
                bundle = new Bundle();
                // parseJsonString fills the bundle from data and reports success; only then is the
                // sign-up list opened behind the login check.
                if (BackstageStoreSignUserListActivity.Companion.parseJsonString(data, bundle)) {
                    checkUserLogin(BackstageStoreSignUserListActivity.class.getName(), bundle);
                }
                break;
            case 23:
                CustomerServiceUtils.open(mActivity);
                break;
            case 24:
                ProductsAdRequestVO productsAdRequestVO = JsonUtils.toObject(data, ProductsAdRequestVO.class);
                if (!mActivity.checkObject(productsAdRequestVO)) {
                    bundle = new Bundle();
                    bundle.putParcelable(ProductsAdRequestVO.class.getSimpleName(), productsAdRequestVO);
                    mActivity.openActivity(ProductsAdActivity.class, bundle);
                }
                break;
            case 25:
                CSMiniWechatVO mCSMiniWechatVO = JsonUtils.toObject(data, CSMiniWechatVO.class);
                // checkStr is applied to both the URL and the app id before they are handed to the
                // WeChat mini program launcher.
                WeChatManage.getInstance(mActivity).app2MiniProgram(mActivity, QMUtil.checkStr(mCSMiniWechatVO.getUrl()), QMUtil.checkStr(mCSMiniWechatVO.getAppid()));
                break;
            default:
                break;
        }
    }


    @Override
    public boolean checkUserLogin(String className, Bundle bundleExtra) {
        // No stored user info means not logged in: the quick login screen is opened with the
        // target class name and extras, and false is returned.
        if (checkObject(SPManage.getInstance(mContext).getUserInfo())) {
            openActivity(QuickLoginActivity.class, className, bundleExtra);
            return false;
        } else {
            // When logged in, the target opens only if a class name was given; true is returned in
            // both of these cases.
            if (!checkObject(className)) {
                openTargetActivity(bundleExtra, className);
            }
        }
        return true;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon releases the player before finishing; onDestroy then still runs its own
        // cleanup.
        if (exoPlayer != null) exoPlayer.release();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Releases the player before the default back handling finishes the activity.
        if (exoPlayer != null) exoPlayer.release();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only stops playback; the player and its buffered media are kept.
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("tag", "\u53d1\u9001\u7684\u65f6\u95f4\u4e3a\uff1a" + eventPlaybackPositionMs);
        // The last captured position is posted on the default EventBus as an ExoEB before the
        // player is released; if no state change was reported the value is 0.
        EventBus.getDefault().post(new ExoEB(eventPlaybackPositionMs));
        if (exoPlayer != null) {
            // Stopping playback and then releasing frees the player's decoders and network
            // loading.
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.release();
        }

    }
}
