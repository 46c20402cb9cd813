/*
 * Shows a share dialog with four targets (WeChat chat, WeChat Moments, Weibo, QQ) and builds each
 * outgoing share from whichever content object arrived in the fragment arguments. initView fills a
 * four-column grid whose item positions drive the switch in onItemCLick. initData reads the
 * arguments, derives mShareUrl and mMiniUrl, and tags them with share1 and, for a stored user,
 * staff_id query parameters. The three shareWith methods then read those fields and the content
 * objects to fill SDK messages. initData must have run before any tap, and listeners exist only
 * when the four-argument show is used.
 */
package com.example.appshell.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CSNewsDetailVO;
import com.example.appshell.entity.CacheProductDetailVO;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.ShareVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.topics.data.HouseKeeper;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.ttpapi.pay.wxpay.Util;
import com.example.appshell.ttpapi.share.QqManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.HttpUtils;
import com.example.appshell.utils.ImageUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * 分享详情
 */
public class DetailShareDialog extends BaseDialogFragment implements BaseRvAdapter.onItemClickListener<ShareVO> {

    /**
     * Bound by ButterKnife from dialog_share; initView gives it a four-span grid, so the four
     * entries sit in one row.
     */
    @BindView(R.id.rv_share)
    RecyclerView mRvShare;
    /**
     * Gets the tapped position, its label and shareRandom right after a share is started. It stays
     * null unless the four-argument show stored it.
     */
    private onItemClickListener mOnItemClickListener = null;
    /**
     * Told only of failures: a WeChat onFailure, or a Weibo exception or cancel. QQ results never
     * reach it because shareWithQq passes a null listener.
     */
    private OnShareResultListener mOnShareResultListener=null;
    /**
     * 商品详情
     */
    private CacheProductDetailVO mCProductVO=null;
    /**
     * 资讯详情
     */
    private CSNewsDetailVO mCSNewsDetailVO=null;
    /**
     * 第一個商品 PK 第二个商品
     */
    private CacheProductDetailVO mCProductCompareVO1=null,mCProductCompareVO2=null;
    /**
     * qq分享管理
     */
    protected QqManage mQqManage = null;
    /**
     * 微信分享管理
     */
    protected WeChatManage mWeChatManage = null;
    /**
     * 新浪分享管理
     */
    protected SinaManage mSinaManage = null;
    /**
     * 分享出去的地址
     */
    private String mShareUrl = "",mMiniUrl="";
    /**
     * 门店详情
     */
    private WRetailStoreVO mWRetailStoreDetailVO;

    //活动详情
    private StoreActivityListVo mStoreActivityListVo;
    /**
     * Set from the arguments in initData like the other content objects; when present, its branch
     * runs in each share method and its URLs win over all sources read before it.
     */
    private HouseKeeper mHouseKeeper;
    /**
     * Read last in initData, so when it is present its H5 and mini-program links overwrite those
     * of every other source.
     */
    private HAdvertisementVO mHAdvertisementVO;

    /**
     * Built in shareWithWeChat only for the WeiXinFriend type with a non-empty mini path; the
     * product, store, activity, housekeeper and advertisement branches then set it as the
     * message's mediaObject.
     */
    WXMiniProgramObject wxMiniProgramObject;
    /**
     * Made once per initData call and used both as the share1 query value and as the third
     * argument to mOnItemClickListener. It stays null if initData returned early on an empty
     * bundle.
     */
    private String shareRandom;
    /**
     * Despite its name, it holds the image address the product and store Weibo branches load, not
     * the shared link. Being a field, it keeps a value from an earlier call when the current image
     * list is empty.
     */
    private String shareUrl;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_share;
    }

    /**
     * Overrides the base hook with no extra dialog setup.
     */
    @Override
    protected void setDialog() {
    }

    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
    }

    /**
     * Entry order here fixes the meaning of each position in onItemCLick: 0 WeChat chat, 1
     * Moments, 2 Weibo, 3 QQ. Reordering these adds without changing that switch sends taps to the
     * wrong platform.
     */
    @Override
    public void initView() {
        ShareAdapter mShareAdapter = new ShareAdapter(mFragment);
        mShareAdapter.add(new ShareVO(R.drawable.ic_wechat_logo, "微信"));
        mShareAdapter.add(new ShareVO(R.drawable.ic_wxcircle_logo, "朋友圈"));
        mShareAdapter.add(new ShareVO(R.drawable.ic_sina_logo, "微博"));
        mShareAdapter.add(new ShareVO(R.drawable.ic_qq_logo, "QQ"));

        // A span count of 4 matches the four entries added above, so every target fits on one row.
        mRvShare.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvShare.setAdapter(mShareAdapter);
        // Routes taps back to this dialog's onItemCLick.
        mShareAdapter.setOnItemClickListener(this);
    }

    /**
     * The three SDK managers are fetched before the bundle is checked, so they exist even when no
     * arguments were passed and the URL fields stay empty strings.
     */
    @Override
    public void initData() {
        /**
         *
         * 初始化三方管理对象
         */
        mQqManage = QqManage.getInstance(mContext);
        mWeChatManage = WeChatManage.getInstance(mContext);
        mSinaManage = SinaManage.getInstance(mContext);
        // initSina takes the hosting activity and runs here, ahead of any tap that calls
        // shareWithSina.
        mSinaManage.initSina(mActivity);

        Bundle bundle = getBundle();
        // With an empty bundle the method stops here: every content field stays null, both URLs
        // stay "", shareRandom stays null and no share branch later has anything to send.
        if (checkObject(bundle))
            return;
        // Each source uses its class simple name as key, except the compare pair, which uses
        // "product1" and "product2". Missing keys leave the matching field null.
        mCProductVO = bundle.getParcelable(CacheProductDetailVO.class.getSimpleName());
        mCSNewsDetailVO = bundle.getParcelable(CSNewsDetailVO.class.getSimpleName());
        mCProductCompareVO1 = bundle.getParcelable("product1");
        mCProductCompareVO2 = bundle.getParcelable("product2");
        mWRetailStoreDetailVO= bundle.getParcelable(WRetailStoreVO.class.getSimpleName());
        mStoreActivityListVo = bundle.getParcelable(StoreActivityListVo.class.getSimpleName());
        mHouseKeeper= bundle.getParcelable(HouseKeeper.class.getSimpleName());
        mHAdvertisementVO= bundle.getParcelable(HAdvertisementVO.class.getSimpleName());

        // The following blocks run in a fixed order, and a later present source overwrites the
        // URLs of an earlier one. Precedence thus rises from product through news, compare, store,
        // activity and housekeeper to advertisement.
        if (!checkObject(mCProductVO)) {
            mShareUrl = mCProductVO.getShare_config().getLink().getH5();
            mMiniUrl= mCProductVO.getShare_config().getLink().getMiniprogram();
        }
        if(!checkObject(mCSNewsDetailVO)) {
            // The news link is built from the item id alone. mMiniUrl is not touched, so a
            // news-only share has an empty mini path and no mini-program card.
            mShareUrl = String.format("https://www.watchshop.example/news/%s?f=app",mCSNewsDetailVO.getId());
        }
        // Both compare products must be present. With only one, this block is skipped and the link
        // comes from other sources or stays empty.
        if(!checkObject(mCProductCompareVO1) && !checkObject(mCProductCompareVO2)) {
            mShareUrl = String.format("https://app.watchshop.example/watchshop/wap/pages/goods_contrast.html?skuCodes=%s,%s",mCProductCompareVO1.getCode(),mCProductCompareVO2.getCode());
        }
        if(!checkObject(mWRetailStoreDetailVO)){
            mShareUrl = mWRetailStoreDetailVO.getH5URL();
            mMiniUrl = mWRetailStoreDetailVO.getMINIPROG_URL();
        }
        if (!checkObject(mStoreActivityListVo)){
            mShareUrl = mStoreActivityListVo.getH5URL();
            mMiniUrl = mStoreActivityListVo.getMINIPROG_URL();
        }
        if (!checkObject(mHouseKeeper)){
            mShareUrl = mHouseKeeper.getStaffH5url();
            mMiniUrl = mHouseKeeper.getMINIPROG_URL();
        }
        if (!checkObject(mHAdvertisementVO)){
            mShareUrl = mHAdvertisementVO.getShare_h5url();
            mMiniUrl = mHAdvertisementVO.getShare_miniprogurl();
        }

        // A new value is made on every initData even when both URLs are empty, so the tap callback
        // still receives it.
        shareRandom = DateUtils.createRandom();
        if (!checkObject(mShareUrl)){
            HttpUrl parse = HttpUrl.parse(mShareUrl);
            if (!parse.queryParameterNames().contains("share1")) {
                mShareUrl = parse.newBuilder().addQueryParameter("share1", shareRandom).toString();
            }
        }
        // 小程序路径没有域名，先拼上占位域名再解析，最后去掉前 15 个字符（占位域名）
        if (!checkObject(mMiniUrl)){
            HttpUrl parse = HttpUrl.parse(String.format("%s%s", "http://fake.com", mMiniUrl));
            if (!parse.queryParameterNames().contains("share1")) {
                mMiniUrl = parse.newBuilder().addQueryParameter("share1", shareRandom).toString().substring(15);
            }
        }
        // staff_id is appended only when SPManage returns stored user info. It follows the share1
        // step, so a tagged link reads "...&share1=R&staff_id=S". Any existing staff_id is kept
        // unchanged.
        SPManage mSPManage = SPManage.getInstance(requireContext());
        UserInfoVO userInfo = mSPManage.getUserInfo();
        if(userInfo!=null){
            if (!checkObject(mShareUrl)){
                HttpUrl parse = HttpUrl.parse(mShareUrl);
                if (!parse.queryParameterNames().contains("staff_id")) {
                    mShareUrl = parse.newBuilder().addQueryParameter("staff_id", userInfo.getStaffId()).toString();
                }
            }
            if (!checkObject(mMiniUrl)){
                HttpUrl parse = HttpUrl.parse(String.format("%s%s", "http://fake.com", mMiniUrl));
                if (!parse.queryParameterNames().contains("staff_id")) {
                    mMiniUrl = parse.newBuilder().addQueryParameter("staff_id", userInfo.getStaffId()).toString().substring(15);
                }
            }
        }
    }

    /**
     * show runs before the listeners are stored. With the two-argument show, both stay null, so
     * taps give no click callback and share failures are not reported.
     */
    public void show(FragmentManager manager, String tag, onItemClickListener mOnItemClickListener,OnShareResultListener mOnShareResultListener) {
        show(manager, tag);
        this.mOnItemClickListener = mOnItemClickListener;
        this.mOnShareResultListener = mOnShareResultListener;
    }

    @Override
    protected int getAnimationStyle() {
        // Slides the dialog in and out with the bottom_in_out style.
        return R.style.bottom_in_out;
    }

    /**
     * The cancel button only dismisses: no share is started and no listener is called.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick() {
        dismiss();
    }

    /**
     * Each case starts one platform share and sets the label passed on. A position outside 0 to 3
     * starts nothing and sends an empty label.
     */
    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, ShareVO t) {
        String shareType="";
        switch (position) {
            case 0:
                shareWithWeChat(WeChatManage.ShareType.WeiXinFriend);
                shareType="微信";
                break;
            case 1:
                shareWithWeChat(WeChatManage.ShareType.WeiXinCircle);
                shareType="朋友圈";
                break;
            case 2:
                shareWithSina();
                shareType="微博";
                break;
            case 3:
                shareWithQq();
                shareType="QQ";
                break;
        }
        // The click callback fires as soon as the share is started, not when it completes.
        // Completion is not reported: every WeChat onSuccess and Weibo onComplete handler below is
        // empty.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position,shareType,shareRandom);
        }
        // Dismissing does not stop work already started: the WeChat threads run on, and the Weibo
        // chains are bound to the activity's ON_DESTROY, not to this dialog.
        dismiss();
    }

    /**
     * 微信分享
     *
     * @param type 分享方式（好友、朋友圈）
     */
    protected void shareWithWeChat(final WeChatManage.ShareType type) {
        // The webpage object is the default media, used for Moments and whenever no mini path
        // exists.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mShareUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        // Built only for WeiXinFriend with a non-empty mini path. path carries the tagged mini URL
        // from initData and webpageUrl carries the tagged H5 link alongside it.
        if (!checkObject(mMiniUrl) && type == WeChatManage.ShareType.WeiXinFriend){
            wxMiniProgramObject = new WXMiniProgramObject();
            wxMiniProgramObject.miniprogramType= WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            wxMiniProgramObject.userName="gh_xxxxxxxxxxxx";
            wxMiniProgramObject.path= mMiniUrl;
            wxMiniProgramObject.webpageUrl=mShareUrl;
        }
        // The product title and description come from its share_config, and the thumbnail from the
        // first image's base address.
        if (!checkObject(mCProductVO)) {
            msg.title = mCProductVO.getShare_config().getTitle();
            if (!checkObject(mMiniUrl) && type == WeChatManage.ShareType.WeiXinFriend){
                msg.mediaObject=wxMiniProgramObject;
            }
            msg.description = mCProductVO.getShare_config().getDesc();
            List<CacheProductImageVO> productImageVOAlls = mCProductVO.getImages();
            // The thumbnail is downloaded and cropped on a new Thread so the UI thread is not
            // blocked. The share call runs on that thread only after the thumbnail is set, so it
            // is part of the message.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // An empty image list or empty base skips the thumbnail, and the message is
                    // sent without one.
                    if(!checkObject(productImageVOAlls)) {
                        String base = productImageVOAlls.get(0).getBase();
                        if(!checkObject(base)) {
                            Bitmap bmp = HttpUtils.getBitmapFromUrlAndCrop(mContext, checkStr(base));
                            msg.setThumbImage(bmp);
                        }
                    }
                    // Only onFailure is forwarded, and only when a result listener was given.
                    mWeChatManage.share(type, msg, new WeChatManage.WeChatResultListener() {
                        @Override
                        public void onSuccess(BaseResp resp) {

                        }

                        @Override
                        public void onFailure(BaseResp resp) {
                            if (mOnShareResultListener!=null){
                                mOnShareResultListener.onFailure();
                            }
                        }
                    });
                }
            }).start();
        }
        // News titles and remarks pass through checkStr. The image is fetched with the overload
        // that takes no context and the default crop.
        if (!checkObject(mCSNewsDetailVO)){
            msg.title = checkStr(mCSNewsDetailVO.getTitle());
            msg.description = checkStr(mCSNewsDetailVO.getRemark());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(!checkObject(mCSNewsDetailVO.getImage())) {
                        Bitmap bmp= HttpUtils.getBitmapFromUrlAndCrop(checkStr(mCSNewsDetailVO.getImage()));
                        msg.setThumbImage(bmp);

                    }
                    mWeChatManage.share(type, msg, new WeChatManage.WeChatResultListener() {
                        @Override
                        public void onSuccess(BaseResp resp) {

                        }

                        @Override
                        public void onFailure(BaseResp resp) {
                            if (mOnShareResultListener!=null){
                                mOnShareResultListener.onFailure();
                            }
                        }
                    });
                }
            }).start();
        }
        // The compare branch uses a bundled drawable, not a download, so it builds the thumbnail
        // and shares right on the calling thread. Title and description come from string
        // resources.
        if (!checkObject(mCProductCompareVO1)&&!checkObject(mCProductCompareVO2)){
            msg.title = String.format(getResources().getString(R.string.share_summary5));
            msg.description = getResources().getString(R.string.share_summary4);
            List<CacheProductImageVO> productImageVOAlls = mCProductCompareVO1.getImages();
            // The drawable is decoded, scaled to 150 by 150, and the source bitmap released once
            // the scaled copy exists; the copy's bytes become thumbData.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_vs);
            Bitmap thumbBmp =Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            mWeChatManage.share(type, msg, new WeChatManage.WeChatResultListener() {
                @Override
                public void onSuccess(BaseResp resp) {
                }
                @Override
                public void onFailure(BaseResp resp) {
                    if (mOnShareResultListener!=null){
                        mOnShareResultListener.onFailure();
                    }
                }
            });
        }
        // Store title is the store name and the description the share_summary7 resource; the
        // thumbnail is the first entry of the store's image list.
        if (!checkObject(mWRetailStoreDetailVO)){
            msg.title = checkStr(mWRetailStoreDetailVO.getStoreName());
            if (!checkObject(mMiniUrl) && type == WeChatManage.ShareType.WeiXinFriend){
                msg.mediaObject=wxMiniProgramObject;
            }
            msg.description = getResources().getString(R.string.share_summary7);

            List<String> storeImageList = mWRetailStoreDetailVO.getImage();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(!checkObject(storeImageList)) {
                        String imageUrl = storeImageList.get(0);
                        if(!checkObject(imageUrl)) {
                            Bitmap bmp = HttpUtils.getBitmapFromUrlAndCrop(checkStr(imageUrl));
                            msg.setThumbImage(bmp);
                        }
                    }
                    mWeChatManage.share(type, msg, new WeChatManage.WeChatResultListener() {
                        @Override
                        public void onSuccess(BaseResp resp) {

                        }

                        @Override
                        public void onFailure(BaseResp resp) {
                            if (mOnShareResultListener!=null){
                                mOnShareResultListener.onFailure();
                            }
                        }
                    });
                }
            }).start();
        }
        // For a user whose isHousekeeper is true, the title puts the housekeeper name before a
        // fixed phrase and the activity title. For example, name "A" and title "B" give "A向你分享了B";
        // other users see only "B".
        if (!checkObject(mStoreActivityListVo)){
            UserInfoVO user = ReactiveUser.getUser();
            if (user!=null&&user.isHousekeeper()){

                msg.title=checkStr(mStoreActivityListVo.getStoreHousekeeperName())+ "向你分享了"+checkStr(mStoreActivityListVo.getTITLE()) ;
            }else {
                msg.title=checkStr(mStoreActivityListVo.getTITLE());
            }

            if (!checkObject(mMiniUrl) && type == WeChatManage.ShareType.WeiXinFriend){
                msg.mediaObject=wxMiniProgramObject;
            }
            msg.description="限时！限量！这波福利活动别错过~赶紧点击查看吧！";
            // Collects the small image URLs synchronously. This is a finite in-memory list, so
            // blockingGet returns at once. Any error yields an empty list.
            List<String> storeImageList = Observable.defer(() -> Observable.fromIterable(mStoreActivityListVo.getIMGLIST()))
                    .map(ImageListVo::getMINI_IMG_URL)
                    .toList()
                    .onErrorReturnItem(Collections.emptyList())
                    .blockingGet();
            // The thumbnail is chosen only when the small-image list is non-empty: SHAREPICTURES
            // when set, else the first list entry. A set SHAREPICTURES with an empty list still
            // gets no thumbnail.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(!checkObject(storeImageList)) {
                        String imageUrl;
                        if(!checkObject(mStoreActivityListVo.getSHAREPICTURES())) {
                            imageUrl =mStoreActivityListVo.getSHAREPICTURES();
                        }else {
                            imageUrl = storeImageList.get(0);
                        }
                        if(!checkObject(imageUrl)) {
                            // This overload takes the context and the 300 and 240 arguments,
                            // unlike the other branches.
                            Bitmap bmp = HttpUtils.getBitmapFromUrlAndCrop(mContext,checkStr(imageUrl) ,300,240);
                            msg.setThumbImage(bmp);
                        }
                    }
                    mWeChatManage.share(type, msg, new WeChatManage.WeChatResultListener() {
                        @Override
                        public void onSuccess(BaseResp resp) {

                        }

                        @Override
                        public void onFailure(BaseResp resp) {
                            if (mOnShareResultListener!=null){
                                mOnShareResultListener.onFailure();
                            }
                        }
                    });
                }
            }).start();
        }
        // Title joins store and staff names with a dash, e.g. "S" and "N" give "S-N". The header
        // photo is wrapped in a one-item list so the thumbnail logic matches the store branch.
        if (!checkObject(mHouseKeeper)){
            msg.title=String.format("%s-%s",mHouseKeeper.getSTORE_NAME(),mHouseKeeper.getNAME());
            if (!checkObject(mMiniUrl) && type == WeChatManage.ShareType.WeiXinFriend){
                msg.mediaObject=wxMiniProgramObject;
            }
            msg.description=getResources().getString(R.string.share_summary7);
            List<String> storeImageList = new ArrayList<>();
            storeImageList.add(mHouseKeeper.getHEADER_PHOTO());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(!checkObject(storeImageList)) {
                        String imageUrl = storeImageList.get(0);
                        if(!checkObject(imageUrl)) {
                            Bitmap bmp = HttpUtils.getBitmapFromUrlAndCrop(checkStr(imageUrl));
                            msg.setThumbImage(bmp);
                        }
                    }
                    mWeChatManage.share(type, msg, new WeChatManage.WeChatResultListener() {
                        @Override
                        public void onSuccess(BaseResp resp) {

                        }

                        @Override
                        public void onFailure(BaseResp resp) {
                            if (mOnShareResultListener!=null){
                                mOnShareResultListener.onFailure();
                            }
                        }
                    });
                }
            }).start();
        }
        // The title falls back from share_title to title to a fixed string, and the description
        // from share_desc to the same fixed string.
        if (!checkObject(mHAdvertisementVO)){
            // Example: an empty share_title with title "T" gives "T"; if both are empty, the fixed
            // string is used.
            msg.title=checkObject(mHAdvertisementVO.getShare_title()) ? checkObject(mHAdvertisementVO.getTitle())?"优表":mHAdvertisementVO.getTitle():mHAdvertisementVO.getShare_title();
            if (!checkObject(mMiniUrl) && type == WeChatManage.ShareType.WeiXinFriend){
                msg.mediaObject=wxMiniProgramObject;
            }
            msg.description=checkObject(mHAdvertisementVO.getShare_desc()) ?"优表": mHAdvertisementVO.getShare_desc();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // With no share image the launcher logo is scaled to 150 by 150 and set as
                    // thumbData. Otherwise the remote image is downloaded on this thread.
                    String imageUrl = mHAdvertisementVO.getShare_image();
                    if(checkObject(mHAdvertisementVO.getShare_image())) {
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_logo);
                        Bitmap thumbBmp =Bitmap.createScaledBitmap(bmp, 150, 150, true);
                        bmp.recycle();
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                    }else {
                        Bitmap bmp = HttpUtils.getBitmapFromUrlAndCrop(checkStr(imageUrl));
                        msg.setThumbImage(bmp);
                    }

                    mWeChatManage.share(type, msg, new WeChatManage.WeChatResultListener() {
                        @Override
                        public void onSuccess(BaseResp resp) {

                        }
                        @Override
                        public void onFailure(BaseResp resp) {
                            if (mOnShareResultListener!=null){
                                mOnShareResultListener.onFailure();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * One TextObject and one ImageObject are shared by all branches. Each branch loads a bitmap of
     * at most 200 pixels with Glide on the io scheduler, since submit().get() blocks, pairs it
     * with the text, and calls SinaManage on the main thread. The chains are disposed when the
     * activity reaches ON_DESTROY.
     */
    protected void shareWithSina() {
        TextObject textObject = new TextObject();

        ImageObject imageObject=new ImageObject();
        // The first product image's base goes into the shareUrl field; the launcher icon is loaded
        // instead when that field is empty.
        if(!checkObject(mCProductVO)) {
            List<CacheProductImageVO> images = mCProductVO.getImages();
            if(!checkObject(images)) {
                shareUrl = images.get(0).getBase();
            }
            Single.fromCallable(() -> Glide.with(mActivity)
                    .asBitmap()
                    .load(checkObject(shareUrl) ? R.mipmap.ic_launcher : shareUrl)
                    .apply(RequestOptions.overrideOf(200))
                    .submit()
                    .get())
                    .map(bitmap -> {
                        // The share_summary2 format takes the share title and the tagged link, in
                        // that order.
                        textObject.text = String.format(mActivity.getResources().getString(R.string.share_summary2), mCProductVO.getShare_config().getTitle(), mShareUrl);
                        imageObject.setImageData(bitmap);
                        return new Pair<>(textObject, imageObject);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(it -> mSinaManage.share(mActivity, it.first, it.second, new WeiboAuthListener() {
                        @Override
                        public void onComplete(Bundle bundle) {
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    }));
        }
        // The news image is loaded with no launcher-icon fallback, unlike the product branch.
        if(!checkObject(mCSNewsDetailVO)){
            Single.fromCallable(() -> Glide.with(mActivity)
                        .asBitmap()
                        .load(checkStr(mCSNewsDetailVO.getImage()))
                        .apply(RequestOptions.overrideOf(200))
                        .submit()
                        .get())
                    .map(bitmap -> {
                        textObject.text = String.format(mActivity.getResources().getString(R.string.share_summary3), mCSNewsDetailVO.getTitle(), mShareUrl);
                        imageObject.setImageData(bitmap);
                        return new Pair<>(textObject, imageObject);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(it -> mSinaManage.share(mActivity, it.first, it.second, new WeiboAuthListener() {
                        @Override
                        public void onComplete(Bundle bundle) {
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    }));
        }
        // Compare shares load the bundled VS drawable, and share_summary6 takes only the link.
        if (!checkObject(mCProductCompareVO1)&&!checkObject(mCProductCompareVO2)){
            Single.fromCallable(() -> Glide.with(mActivity)
                            .asBitmap()
                            .load(R.drawable.ic_share_vs)
                            .apply(RequestOptions.overrideOf(200))
                            .submit()
                            .get())
                    .map(bitmap -> {
                        textObject.text = String.format(mActivity.getResources().getString(R.string.share_summary6), mShareUrl);
                        imageObject.setImageData(bitmap);
                        return new Pair<>(textObject, imageObject);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(it -> mSinaManage.share(mActivity, it.first, it.second, new WeiboAuthListener() {
                        @Override
                        public void onComplete(Bundle bundle) {
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    }));
        }
        // The text is only the store name, so the Weibo post for a store carries no link.
        if (!checkObject(mWRetailStoreDetailVO)){
            List<String> image = mWRetailStoreDetailVO.getImage();
            if (!checkObject(image)){
                shareUrl = image.get(0);
            }
            Single.fromCallable(() -> Glide.with(mActivity)
                    .asBitmap()
                    .load(checkObject(shareUrl) ? R.mipmap.ic_launcher : shareUrl)
                    .apply(RequestOptions.overrideOf(200))
                    .submit()
                    .get())
                    .map(bitmap -> {
                        textObject.text = mWRetailStoreDetailVO.getStoreName();
                        imageObject.setImageData(bitmap);
                        return new Pair<>(textObject, imageObject);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(it -> mSinaManage.share(mActivity, it.first, it.second, new WeiboAuthListener() {
                        @Override
                        public void onComplete(Bundle bundle) {
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    }));
        }
        // The image is picked as in the WeChat activity branch, SHAREPICTURES first. Here an empty
        // IMGLIST gives "", and an empty URL falls back to the launcher icon.
        if (!checkObject(mStoreActivityListVo)){
            String imageUrl;
            if(!checkObject(mStoreActivityListVo.getSHAREPICTURES())) {
                imageUrl =mStoreActivityListVo.getSHAREPICTURES();
            }else {
                // When no share picture is set, the first gallery entry is used if IMGLIST has
                // one. An empty resolved URL falls back to the launcher icon.
                imageUrl = checkObject(mStoreActivityListVo.getIMGLIST()) ? "" : checkStr(checkStr(mStoreActivityListVo.getIMGLIST().get(0).getMINI_IMG_URL()));
            }
            Single.fromCallable(() -> Glide.with(mActivity)
                    .asBitmap()
                    .load(checkObject(imageUrl) ? R.mipmap.ic_launcher : imageUrl)
                    .apply(RequestOptions.overrideOf(200))
                    .submit()
                    .get())
                    .map(bitmap -> {
                        textObject.text = checkStr(mStoreActivityListVo.getTITLE());
                        imageObject.setImageData(bitmap);
                        return new Pair<>(textObject, imageObject);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(it -> mSinaManage.share(mActivity, it.first, it.second, new WeiboAuthListener() {
                        @Override
                        public void onComplete(Bundle bundle) {
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    }));
        }
        if (!checkObject(mHouseKeeper)){
            Single.fromCallable(() -> Glide.with(mActivity)
                    .asBitmap()
                    .load(checkObject(mHouseKeeper.getHEADER_PHOTO()) ? R.mipmap.ic_launcher : mHouseKeeper.getHEADER_PHOTO())
                    .apply(RequestOptions.overrideOf(200))
                    .submit()
                    .get())
                    .map(bitmap -> {
                        textObject.text = String.format("%s-%s-%s",mHouseKeeper.getSTORE_NAME(),mHouseKeeper.getNAME(),mShareUrl);
                        imageObject.setImageData(bitmap);
                        return new Pair<>(textObject, imageObject);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(it -> mSinaManage.share(mActivity, it.first, it.second, new WeiboAuthListener() {
                        @Override
                        public void onComplete(Bundle bundle) {
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    }));
        }
        // The text uses the raw share_h5url, not mShareUrl, so the Weibo post for an advertisement
        // lacks the share1 and staff_id parameters added in initData.
        if (!checkObject(mHAdvertisementVO)){
            Single.fromCallable(() -> Glide.with(mActivity)
                    .asBitmap()
                    .load(checkObject(mHAdvertisementVO.getShare_image()) ? R.mipmap.ic_launcher : mHAdvertisementVO.getShare_image())
                    .apply(RequestOptions.overrideOf(200))
                    .submit()
                    .get())
                    .map(bitmap -> {
                        textObject.text = String.format("%s@优表网 %s",checkStr(mHAdvertisementVO.getShare_title()),checkStr(mHAdvertisementVO.getShare_h5url()));
                        imageObject.setImageData(bitmap);
                        return new Pair<>(textObject, imageObject);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(it -> mSinaManage.share(mActivity, it.first, it.second, new WeiboAuthListener() {
                        @Override
                        public void onComplete(Bundle bundle) {
                        }

                        @Override
                        public void onWeiboException(WeiboException e) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    }));
        }
    }

    /**
     * All branches write into one Bundle, so when several sources are present, a later branch's
     * title, link and summary replace the earlier ones, and a single QQ share is sent at the end.
     * Remote images go under IMAGE_URL, and only the compare branch uses a local file.
     */
    protected void shareWithQq() {
        Bundle params = new Bundle();
        if(!checkObject(mCProductVO)) {
            params.putString(QQShare.SHARE_TO_QQ_TITLE, mCProductVO.getShare_config().getTitle());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareUrl);
            List<CacheProductImageVO> images = mCProductVO.getImages();
            if(!checkObject(images)) {
                String base = images.get(0).getBase();
                if(!checkObject(base)) {
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, checkStr(base));
                }
            }
            // The product summary is the fixed share_summary1 resource, not the product's
            // share_config description used for WeChat.
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, getResources().getString(R.string.share_summary1));
        }
        if(!checkObject(mCSNewsDetailVO)){
            params.putString(QQShare.SHARE_TO_QQ_TITLE, mCSNewsDetailVO.getTitle());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareUrl);
            if(!checkObject(mCSNewsDetailVO.getImage())) {
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, checkStr(mCSNewsDetailVO.getImage()));
            }
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, checkStr(mCSNewsDetailVO.getRemark()));
        }
        if (!checkObject(mCProductCompareVO1)&&!checkObject(mCProductCompareVO2)){
            params.putString(QQShare.SHARE_TO_QQ_TITLE, String.format(getResources().getString(R.string.share_summary5)));
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareUrl);
            // The VS drawable is saved locally under the name "share". The returned path goes
            // under IMAGE_LOCAL_URL, and an empty path means no image.
            String imageLocalUrl = ImageUtil.saveLocalResourceFile(mContext, R.drawable.ic_share_vs, "share");
            if(!checkObject(imageLocalUrl)) {
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageLocalUrl);
            }
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, getResources().getString(R.string.share_summary4));
        }
        if (!checkObject(mWRetailStoreDetailVO)){
            params.putString(QQShare.SHARE_TO_QQ_TITLE, mWRetailStoreDetailVO.getStoreName());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareUrl);
            List<String> storeVoImage = mWRetailStoreDetailVO.getImage();
            if(!checkObject(storeVoImage)) {
                String imageUrl = storeVoImage.get(0);
                if(!checkObject(imageUrl)) {
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, checkStr(imageUrl));
                }
            }
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, getResources().getString(R.string.share_summary7));
        }
        if (!checkObject(mStoreActivityListVo)){
            params.putString(QQShare.SHARE_TO_QQ_TITLE, checkStr(mStoreActivityListVo.getTITLE()));
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareUrl);
            String imageUrl;
            if(!checkObject(mStoreActivityListVo.getSHAREPICTURES())) {
                imageUrl =mStoreActivityListVo.getSHAREPICTURES();
            }else {
                // As in the Weibo branch, the fallback reads IMGLIST's first element when the list
                // has one and no share picture is set.
                imageUrl = checkObject(mStoreActivityListVo.getIMGLIST()) ? "" : checkStr(checkStr(mStoreActivityListVo.getIMGLIST().get(0).getMINI_IMG_URL()));
            }
            // Unlike the other branches, this key is always set, to "" when neither SHAREPICTURES
            // nor an IMGLIST entry gives an address.
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, checkStr(imageUrl));
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "限时！限量！这波福利活动别错过~赶紧点击查看吧！");
        }
        if (!checkObject(mHouseKeeper)){
            params.putString(QQShare.SHARE_TO_QQ_TITLE, String.format("%s-%s",mHouseKeeper.getSTORE_NAME(),mHouseKeeper.getNAME()));
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareUrl);
            if(!checkObject(mHouseKeeper.getHEADER_PHOTO())) {
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, checkStr(mHouseKeeper.getHEADER_PHOTO()));
            }
            // The summary is a fixed sentence with the housekeeper's name inserted.
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, String.format("推荐给你%s管家的主页， 购表找我，专业到位，服务更贴心。",mHouseKeeper.getNAME()));
        }
        if (!checkObject(mHAdvertisementVO)){
            // Same title fallback chain as the WeChat advertisement branch, passed through
            // checkStr.
            params.putString(QQShare.SHARE_TO_QQ_TITLE, checkStr(checkObject(mHAdvertisementVO.getShare_title()) ? checkObject(mHAdvertisementVO.getTitle())?"优表":mHAdvertisementVO.getTitle(): mHAdvertisementVO.getShare_title()));
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareUrl);
            if(!checkObject(mHAdvertisementVO.getShare_image())) {
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, checkStr(mHAdvertisementVO.getShare_image()));
            }
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "限时！限量！这波福利活动别错过~赶紧点击查看吧！");
        }
        // Runs even when no branch added parameters, and the null listener means QQ success,
        // failure or cancel is never reported.
        mQqManage.shareWithQQ(mActivity, params, null);
    }

    /**
     * Implemented by callers of the four-argument show. shareRandom is the share1 value placed in
     * the links, so the caller can match a tap to the link that was sent.
     */
    public interface onItemClickListener {
        void onItemClick(int position, String shareType,String shareRandom);
    }

    /**
     * The only result callback. A Weibo cancel is reported through it too.
     */
    public interface OnShareResultListener{
        void onFailure();
    }

    /**
     * Binds each ShareVO's icon and label into dialog_item_share. The list itself and click
     * delivery come from BaseRvAdapter.
     */
    private class ShareAdapter extends BaseRvAdapter<ShareVO> {

        public ShareAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public int getLayoutResourceId() {
            return R.layout.dialog_item_share;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, ShareVO shareVO) {
            holder.setImageResource(R.id.iv_share, shareVO.getImg());
            holder.setText(R.id.tv_share, shareVO.getTitle());
        }
    }
}
