/*
 * Turns a tapped advertisement, menu entry or home-page item into a screen launch.
 * handlerAdvertisementRoute switches on the ad's jump type, and type "9" hands off to
 * handlerMenuRoute, which switches on the numeric app type and usually parses app_data as JSON
 * into the object the target screen expects. Targets mostly receive Parcelables in an extras
 * Bundle keyed by a class's simple name. Some targets go through checkUserLogin, so a signed-out
 * user reaches quick login first. All methods are static and keep no state; an unknown type, or
 * app_data that parses to null, opens nothing.
 */
package com.example.appshell.base.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.appshell.activity.BackstageStoreSignUserListActivity;
import com.example.appshell.activity.HotEventActivity;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.home.AdvertisingPageActivity;
import com.example.appshell.activity.home.BannerVideoExoPlayerActivity;
import com.example.appshell.activity.home.HWebViewActivity;
import com.example.appshell.activity.home.HotNewsActivity;
import com.example.appshell.activity.home.NewsActivity;
import com.example.appshell.activity.home.NewsDetailActivity;
import com.example.appshell.activity.home.TableRecommendActivity;
import com.example.appshell.activity.home.VideoActivity;
import com.example.appshell.activity.home.viewbinder.AdvAppData;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.activity.mine.MyCouponsActivity;
import com.example.appshell.activity.point.PointMallActivity;
import com.example.appshell.activity.product.ProductsActivity;
import com.example.appshell.activity.product.ProductsAdActivity;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CSMiniWechatVO;
import com.example.appshell.entity.CSNewsItemVO;
import com.example.appshell.entity.CSNewsTypeVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.HBrandVO;
import com.example.appshell.entity.HClassifyVO;
import com.example.appshell.entity.HWatchVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.ProductsAdRequestVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.entity.request.CacheProductParamVO;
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
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.gson.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告、菜单与首页各模块点击后的页面路由
 */
public class ProductDataManage {

    /** 广告跳转的商品：商品编码在 app_data，渠道在 channel_id */
    public static ProductDetailRouteVO buildData(HAdvertisementVO bean) {
        return new ProductDetailRouteVO().setCode(bean.getApp_data()).setChannelId(bean.getChannel_id());
    }

    /** 渠道：1 商城，2 积分商城 */
    public static String getChannelType(HAdvertisementVO bean) {
        return bean.getChannel_id();
    }

    /**
     * Switches MainActivity to the given tab directly when the caller already is MainActivity;
     * otherwise it relaunches MainActivity with the tab index.
     */
    public static void selectMainMenu(Activity activity, int index) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).selectTab(index);
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity in the task
            // forward, finishing the screens above it, and hands it the intent instead of creating
            // a second copy; the tab index travels in KEY_SELECT_TAB.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(MainActivity.KEY_SELECT_TAB, index);
            activity.startActivity(intent);
        }
    }

    public static void handlerSplashAdvertisementRoute(Activity activity, HAdvertisementVO bean) {
        // MainActivity is started first and the ad target second, so the target stacks on top and
        // Back from it lands on the main screen.
        activity.startActivity(new Intent(activity, MainActivity.class));
        handlerAdvertisementRoute(activity, bean);
    }

    public static void handlerAdvertisementRoute(Fragment fragment, HAdvertisementVO bean) {
        // A detached fragment has no activity, so the route is dropped.
        if (null != fragment.getActivity())
            handlerAdvertisementRoute(fragment.getActivity(), bean);
    }

    public static void handlerAdvertisementRoute(Activity activity, HAdvertisementVO bean) {
        if (null == bean || null == bean.getJumpType())
            return;
        Bundle bundle = new Bundle();
        // Most targets read the whole ad from this extra, keyed by HAdvertisementVO's simple name;
        // jump type "2" builds its own bundle instead.
        bundle.putParcelable(HAdvertisementVO.class.getSimpleName(), bean);
        switch (bean.getJumpType()) {
            case "1":
            case "4":
                open(activity, HWebViewActivity.class, bundle);
                break;
            case "2":
                // The product screen expects a ProductDetailRouteVO, not the ad, so a separate
                // bundle carries only the route built from app_data and channel_id.
                Bundle bundlePro = new Bundle();
                bundlePro.putParcelable(ProductDetailRouteVO.class.getSimpleName(), buildData(bean));
                open(activity, ProductsDetailActivity.class, bundlePro);
                break;
            case "3":
            case "6":
            case "8":
                // Channel "2" goes to PointMallActivity and any other value, null included, goes
                // to ProductsActivity; e.g. jump type "6" with channel "1" opens ProductsActivity.
                open(activity, "2".equals(getChannelType(bean)) ? PointMallActivity.class : ProductsActivity.class, bundle);
                break;
            case "5":
                open(activity, NewsDetailActivity.class, bundle);
                break;
            case "7":
                open(activity, VideoActivity.class, bundle);
                break;
            case "9":
                // Type "9" carries a menu route in app_type and app_data, which handlerMenuRoute
                // decodes.
                handlerMenuRoute(activity, bean);
                break;
            default:
                break;
        }
    }

    private static void handlerMenuRoute(Activity activity, HAdvertisementVO bean) {
        // Cases are matched on whatever QMUtil.strToInt returns for app_type; a value with no case
        // below opens nothing.
        int appType = QMUtil.strToInt(bean.getApp_type());
        String data = bean.getApp_data();
        // One bundle is shared by all cases, and each case fills only the keys its own target
        // reads.
        Bundle bundle = new Bundle();
        switch (appType) {
            case 1:
                // Menu types 1, 2 and 9 only select tabs 0, 4 and 1 of MainActivity.
                selectMainMenu(activity, 0);
                break;
            case 2:
                selectMainMenu(activity, 4);
                break;
            case 3:
                CacheProductParamVO param = JsonUtils.toObject(data, CacheProductParamVO.class);
                if (null != param) {
                    // The ad title is copied into the parsed param as its category name.
                    param.setCategoryName(bean.getTitle());
                    // Here the key is HAdvertisementVO's fully qualified name, not its simple
                    // name, and the value is a CacheProductParamVO; the receiving screen must read
                    // that same key.
                    bundle.putParcelable(HAdvertisementVO.class.getName(), param);
                    // Same channel rule as jump types 3, 6 and 8, but the channel is read from the
                    // parsed param instead of the ad.
                    open(activity, "2".equals(param.getChannel_id()) ? PointMallActivity.class : ProductsActivity.class, bundle);
                }
                break;
            case 4:
                ProductDetailRouteVO route = JsonUtils.toObject(data, ProductDetailRouteVO.class);
                if (null != route) {
                    bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), route);
                    open(activity, ProductsDetailActivity.class, bundle);
                }
                break;
            case 5:
                CSNewsTypeVO newsType = JsonUtils.toObject(data, CSNewsTypeVO.class);
                if (null != newsType) {
                    // The value 2 is passed through unchanged to the news screens; cases 5 and 6
                    // and handlerHotNewsRoute all set it.
                    bundle.putInt("type", 2);
                    bundle.putParcelable(CSNewsTypeVO.class.getSimpleName(), newsType);
                    open(activity, NewsActivity.class, bundle);
                }
                break;
            case 6:
                CSNewsItemVO newsItem = JsonUtils.toObject(data, CSNewsItemVO.class);
                if (null != newsItem) {
                    bundle.putInt("type", 2);
                    bundle.putParcelable(CSNewsItemVO.class.getSimpleName(), newsItem);
                    open(activity, NewsDetailActivity.class, bundle);
                }
                break;
            case 7:
                // Coupons and cart go through checkUserLogin, so a signed-out user first sees
                // quick login, which is given the target's class name.
                checkUserLogin(activity, MyCouponsActivity.class.getName(), null);
                break;
            case 8:
                checkUserLogin(activity, ShoppingCartActivity.class.getName(), null);
                break;
            case 9:
                selectMainMenu(activity, 1);
                break;
            case 10:
                WRetailStoreVO searchStore = JsonUtils.toObject(data, WRetailStoreVO.class);
                // Only store types 1 and 2 open the search screen, with true passed for type 1 and
                // false for type 2; any other type opens nothing.
                if (null != searchStore && (searchStore.getStoreType() == 1 || searchStore.getStoreType() == 2))
                    SearchStoreKtActivity.Companion.start(activity, searchStore.getStoreType() == 1, null, null);
                break;
            case 11:
                WRetailStoreVO store = JsonUtils.toObject(data, WRetailStoreVO.class);
                if (null != store) {
                    bundle.putParcelable(WRetailStoreVO.class.getSimpleName(), store);
                    open(activity, StoreDetailActivity.class, bundle);
                }
                break;
            case 12:
                open(activity, TableRecommendActivity.class, null);
                break;
            case 13:
                open(activity, PointsMallActivity.class, null);
                break;
            case 14:
                open(activity, HotNewsActivity.class, null);
                break;
            case 15:
                // The raw app_data string, not a parsed object, goes to AdvertisingPageActivity
                // together with the ad title; empty data opens nothing.
                if (!QMUtil.isEmpty(data)) {
                    bundle.putString(AdvAppData.class.getSimpleName(), data);
                    bundle.putString("title", bean.getTitle());
                    open(activity, AdvertisingPageActivity.class, bundle);
                }
                break;
            case 16:
                // Inside MainActivity the topic screen is started for a result directly; from
                // anywhere else MainActivity is brought forward with the same flags as
                // selectMainMenu and KEY_OPEN_TOPIC set to true.
                if (activity instanceof MainActivity) {
                    TopicActivity.startForResult(activity);
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra(MainActivity.KEY_OPEN_TOPIC, true);
                    activity.startActivity(intent);
                }
                break;
            case 17:
                try {
                    // A payload with no readable id is only logged, and nothing opens.
                    TopicDetailActivity.start(activity, readId(data));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    ProfileActivity.start(activity, readId(data));
                } catch (JSONException e) {
                    // When app_data holds no readable id, the signed-in user's own profile opens
                    // instead; if notLogin returns true the route ends there.
                    if (CheckLoginUtils.notLogin(activity)) return;
                    TopicUser user = ReactiveUser.getTopicUser();
                    if (null != user)
                        ProfileActivity.start(activity, user.getTOPIC_USER_ID());
                }
                break;
            case 19:
                open(activity, HotEventActivity.class, null);
                break;
            case 20:
                BannerStoreActivityDetailsVo storeActivity = JsonUtils.toObject(data, BannerStoreActivityDetailsVo.class);
                if (null != storeActivity)
                    StoreActivityDetailsActivity.start(activity, QMUtil.strToInt(QMUtil.checkStr(storeActivity.getACTIVITY_ID())), 1, storeActivity.getSTORE_CODE());
                break;
            case 21:
                // The whole ad goes to the video player, which is gated on login.
                bundle.putParcelable(HAdvertisementVO.class.getSimpleName(), bean);
                checkUserLogin(activity, BannerVideoExoPlayerActivity.class.getName(), bundle);
                break;
            case 22:
                // parseJsonString receives the shared bundle and decides whether to go on; only
                // when it returns true does that bundle reach the login-gated screen.
                if (BackstageStoreSignUserListActivity.Companion.parseJsonString(data, bundle))
                    checkUserLogin(activity, BackstageStoreSignUserListActivity.class.getName(), bundle);
                break;
            case 23:
                CustomerServiceUtils.open(activity);
                break;
            case 24:
                ProductsAdRequestVO adRequest = JsonUtils.toObject(data, ProductsAdRequestVO.class);
                if (null != adRequest) {
                    bundle.putParcelable(ProductsAdRequestVO.class.getSimpleName(), adRequest);
                    open(activity, ProductsAdActivity.class, bundle);
                }
                break;
            case 25:
                CSMiniWechatVO mini = JsonUtils.toObject(data, CSMiniWechatVO.class);
                if (null != mini)
                    WeChatManage.getInstance(activity).app2MiniProgram(activity, QMUtil.checkStr(mini.getUrl()), QMUtil.checkStr(mini.getAppid()));
                break;
            default:
                break;
        }
    }

    /** {"id":5} 或 {"data":{"id":5}} */
    private static long readId(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        // A top-level id wins; otherwise the nested one is read, and if data or its id is missing
        // the JSONException propagates to the caller's catch.
        return json.has("id") ? json.getLong("id") : json.getJSONObject("data").getLong("id");
    }

    public static void handlerProductRoute(Fragment fragment, HWatchVO data) {
        Bundle bundle = new Bundle();
        // Home-page watches always use channel "1", with the watch code as the product code.
        bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setCode(data.getCode()).setChannelId("1"));
        // requireActivity throws if the fragment is detached, unlike the Fragment overload of
        // handlerAdvertisementRoute, which just returns.
        open(fragment.requireActivity(), ProductsDetailActivity.class, bundle);
    }

    public static void handlerHotNewsRoute(Fragment fragment, CSNewsItemVO data) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putParcelable(CSNewsItemVO.class.getSimpleName(), data);
        open(fragment.requireActivity(), NewsDetailActivity.class, bundle);
    }

    public static void handlerBrandRoute(Fragment fragment, HBrandVO data) {
        Bundle bundle = new Bundle();
        // Brand and classify routes open the same screen and differ only in the extra key,
        // HBrandVO's or HClassifyVO's simple name.
        bundle.putParcelable(HBrandVO.class.getSimpleName(), data);
        open(fragment.requireActivity(), ProductsActivity.class, bundle);
    }

    public static void handlerClassifyRoute(Fragment fragment, HClassifyVO data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(HClassifyVO.class.getSimpleName(), data);
        open(fragment.requireActivity(), ProductsActivity.class, bundle);
    }

    /**
     * The target is always started from the given activity, with extras only when a bundle is
     * given.
     */
    private static void open(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (null != bundle)
            intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /** 未登录时打开快捷登录并带上目标页，已登录直接打开目标页 */
    private static void checkUserLogin(Activity activity, String className, Bundle bundle) {
        // Login is judged only by whether SPManage holds saved user info.
        if (null == SPManage.getInstance(activity).getUserInfo()) {
            Intent intent = new Intent(activity, QuickLoginActivity.class);
            // Quick login receives the target class name under its own simple name, plus the
            // target's extras merged into the same intent.
            intent.putExtra(QuickLoginActivity.class.getSimpleName(), className);
            if (null != bundle)
                intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
        }
        try {
            // The target class is resolved by name through reflection; an unknown name is only
            // logged, and nothing opens.
            open(activity, Class.forName(className), bundle);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
