/*
 * Shows a bottom sheet of four share targets (WeChat chat, WeChat Moments, Weibo, QQ) and sends
 * one piece of content through the chosen one. initData reads whichever content objects the
 * argument bundle holds: a product, a news item, two products to compare, a store or a store
 * activity. From them it builds mShareUrl and appends share1 and staff_id query parameters. A tap
 * in the grid reaches onItemCLick, which routes by position to shareWithWeChat, shareWithSina or
 * shareWithQq, and each of these builds its platform message from the same fields and mShareUrl.
 * initData therefore has to run before any share method.
 */
package com.example.appshell.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.example.appshell.entity.CacheProductImageTypeVO;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.entity.ShareVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.topics.tool.AutoDisposableUtils;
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
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * Serves as the grid adapter's item-click listener itself. The fields below are filled once in
 * initData and then only read by the three share methods.
 */
public class ShareDialog extends BaseDialogFragment implements BaseRvAdapter.onItemClickListener<ShareVO> {

    /**
     * Assigned by ShareDialog_ViewBinding after inflation; it holds the grid of share targets
     * built in initView.
     */
    @BindView(R.id.rv_share)
    RecyclerView mRvShare;

    /**
     * Optional; set only through the four-argument show, and told the tapped position after the
     * chosen share has been started.
     */
    private onItemClickListener mOnItemClickListener = null;
    /**
     * Optional; the WeChat and Weibo paths call onFailure when the platform reports a failure or
     * an exception, while shareWithQq passes no result listener of its own.
     */
    private OnShareResultListener mOnShareResultListener = null;

    /**
     * Content to share, read from the argument bundle under each class's simple name. Any mix may
     * be present, and every share method runs one branch for each present object in a fixed order.
     */
    private CacheProductDetailVO mCProductVO = null;
    private CSNewsDetailVO mCSNewsDetailVO = null;
    /**
     * The two comparison products use the fixed keys product1 and product2, and every comparison
     * branch needs both to be present.
     */
    private CacheProductDetailVO mCProductCompareVO1 = null;
    private CacheProductDetailVO mCProductCompareVO2 = null;
    private WRetailStoreVO mWRetailStoreDetailVO;
    private StoreActivityListVo mStoreActivityListVo;
    /**
     * Obtained through getInstance in initData, so these are null until initData has run.
     */
    protected QqManage mQqManage = null;
    protected WeChatManage mWeChatManage = null;
    protected SinaManage mSinaManage = null;

    /**
     * The link sent on every platform. It stays empty when the bundle holds none of the content
     * objects, and the share1 and staff_id steps then skip it.
     */
    private String mShareUrl = "";
    /**
     * Weibo thumbnail source, taken from the first product image or the first store image. It is a
     * field rather than a local so the Glide lambdas in shareWithSina can read it.
     */
    private String shareUrl;

    @Override
    public void initView() {
        // The order of these adds fixes positions 0 to 3, which onItemCLick switches on, so
        // reordering them means changing that switch as well.
        ShareAdapter shareAdapter = new ShareAdapter(mFragment);
        shareAdapter.add(new ShareVO(R.drawable.ic_wechat_logo, "微信"));
        shareAdapter.add(new ShareVO(R.drawable.ic_wxcircle_logo, "朋友圈"));
        shareAdapter.add(new ShareVO(R.drawable.ic_sina_logo, "微博"));
        shareAdapter.add(new ShareVO(R.drawable.ic_qq_logo, "QQ"));
        // Four columns put all four targets in a single row.
        mRvShare.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvShare.setAdapter(shareAdapter);
        // The adapter calls back into this dialog's onItemCLick.
        shareAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setDialog() {

    }

    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
    }

    @Override
    public void initData() {
        // Each manager is fetched with getInstance for this context, and Weibo also gets initSina
        // with the activity before its share can be used.
        mQqManage = QqManage.getInstance(mContext);
        mWeChatManage = WeChatManage.getInstance(mContext);
        mSinaManage = SinaManage.getInstance(mContext);
        mSinaManage.initSina(mActivity);
        Bundle bundle = getBundle();
        // When checkObject flags the bundle, nothing is read and mShareUrl stays empty, so the
        // share methods have no link to send.
        if (checkObject(bundle)) {
            return;
        }
        // The product key is the class's simple name, so the sender has to use the same key when
        // it puts the value.
        mCProductVO = bundle.getParcelable(CacheProductDetailVO.class.getSimpleName());
        mCSNewsDetailVO = bundle.getParcelable(CSNewsDetailVO.class.getSimpleName());
        mCProductCompareVO1 = bundle.getParcelable("product1");
        mCProductCompareVO2 = bundle.getParcelable("product2");
        mWRetailStoreDetailVO = bundle.getParcelable(WRetailStoreVO.class.getSimpleName());
        mStoreActivityListVo = bundle.getParcelable(StoreActivityListVo.class.getSimpleName());

        // The content checks run in this order and each one overwrites mShareUrl. With several
        // objects present the last match wins: store activity over store, store over comparison,
        // comparison over news, news over product.
        if (!checkObject(mCProductVO)) {
            // Example: url_key abc with channel_id 7 yields the path abc-7.html followed by
            // share_from_app=1.
            mShareUrl = String.format("https://www.shop.example/%s-%s.html?share_from_app=1",
                    checkStr(mCProductVO.getUrl_key()), checkStr(mCProductVO.getChannel_id()));
        }
        if (!checkObject(mCSNewsDetailVO)) {
            mShareUrl = String.format("https://www.shop.example/news/%s?f=app", mCSNewsDetailVO.getId());
        }
        // Both products must be present; the two SKU codes are joined by a comma into one skuCodes
        // value.
        if (!checkObject(mCProductCompareVO1) && !checkObject(mCProductCompareVO2)) {
            mShareUrl = String.format("https://app.shop.example/shop/wap/pages/goods_contrast.html?skuCodes=%s,%s",
                    mCProductCompareVO1.getCode(), mCProductCompareVO2.getCode());
        }
        if (!checkObject(mWRetailStoreDetailVO)) {
            // 分享服务店铺推荐
            if (mWRetailStoreDetailVO.getStoreType() == 1) {
                mShareUrl = String.format("https://m.shop.example/stores/%s.html?share_from_app=1&from=singlemessage&isappinstalled=0", String.valueOf(mWRetailStoreDetailVO.getStoreId()));
            }
            if (mWRetailStoreDetailVO.getStoreType() == 2) {
                mShareUrl = String.format("https://m.shop.example/maintains/%s.html?share_from_app=1&from=singlemessage&isappinstalled=0", String.valueOf(mWRetailStoreDetailVO.getStoreId()));
            }
        }
        // Uses DESC and H5_DESC as the two dash-joined path parts, in the same form as the product
        // link.
        if (!checkObject(mStoreActivityListVo)) {
            // 分享门店活动H5_DESC
            mShareUrl = String.format("https://www.shop.example/%s-%s.html?share_from_app=1", checkStr(mStoreActivityListVo.getDESC()), checkStr(String.valueOf(mStoreActivityListVo.getH5_DESC())));
        }
        // 增加分享渠道
        String shareChannel = DateUtils.createRandom();
        // share1 is added only if the query lacks it, so a link that already carries share1 keeps
        // its own value. Example: a link ending ?share_from_app=1 gains &share1= followed by the
        // value from DateUtils.createRandom.
        if (!TextUtils.isEmpty(mShareUrl)) {
            HttpUrl httpUrl = HttpUrl.parse(mShareUrl);
            Set<String> queryParameterNames = httpUrl.queryParameterNames();
            if (!queryParameterNames.contains("share1")) {
                mShareUrl = httpUrl.newBuilder().addQueryParameter("share1", shareChannel).toString();
            }
        }
        // 给分享的地址加入员工代码
        UserInfoVO infoVO = SPManage.getInstance(requireContext()).getUserInfo();
        // Runs only when a stored user profile exists. It comes after the share1 step, so a
        // product link ends with share_from_app, then share1, then staff_id.
        if (null != infoVO && !TextUtils.isEmpty(mShareUrl)) {
            HttpUrl httpUrl = HttpUrl.parse(mShareUrl);
            Set<String> queryParameterNames = httpUrl.queryParameterNames();
            if (!queryParameterNames.contains("staff_id")) {
                mShareUrl = httpUrl.newBuilder().addQueryParameter("staff_id", infoVO.getStaffId()).toString();
            }
        }
    }

    /**
     * The listeners are stored after show returns. They are only read later, when a target is
     * tapped.
     */
    public void show(FragmentManager fragmentManager, String tag, onItemClickListener onItemClickListener, OnShareResultListener onShareResultListener) {
        show(fragmentManager, tag);
        mOnItemClickListener = onItemClickListener;
        mOnShareResultListener = onShareResultListener;
    }

    /**
     * Bound to the cancel text by ShareDialog_ViewBinding and closes the sheet without sharing.
     */
    @OnClick(R.id.tv_shareCancel)
    public void onClick() {
        dismiss();
    }


    @Override
    public void onItemCLick(BaseRvViewHolder baseViewHolder, int position, ShareVO shareVO) {
        // The progress dialog is shown before dispatch. This dialog dismisses at the end of this
        // method, right after the share is started rather than when it finishes, because the
        // WeChat and Weibo work continues on other threads.
        showProgressDialog(null, null);
        // The positions follow the add order in initView: 0 is chat, 1 is Moments, 2 is Weibo and
        // 3 is QQ.
        switch (position) {
            case 0:
                shareWithWeChat(WeChatManage.ShareType.WeiXinFriend);
                break;
            case 1:
                shareWithWeChat(WeChatManage.ShareType.WeiXinCircle);
                break;
            case 2:
                shareWithSina();
                break;
            case 3:
                shareWithQq();
                break;
        }
        // The outer listener is told after the share call has returned, whether or not the share
        // later succeeds.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position);
        }
        dismiss();
    }

    /**
     * Builds one WXMediaMessage linking to mShareUrl and fills its title, description and
     * thumbnail from each present content object. For a product, a news item or a store, the
     * thumbnail bitmap is fetched from a URL on a new Thread, and the share is sent from that
     * thread once the image is attached. The comparison case uses a bundled drawable and shares on
     * the calling thread.
     */
    protected void shareWithWeChat(final WeChatManage.ShareType shareType) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = mShareUrl;
        final WXMediaMessage msg = new WXMediaMessage(webPage);
        // The title comes from the product name and the description from the share_summary1 string
        // resource.
        if (!checkObject(mCProductVO)) {
            msg.title = mCProductVO.getName();
            msg.description = getResources().getString(R.string.share_summary1);
            // Captured in a final local so the Runnable can read it.
            final List<CacheProductImageVO> productImageVOAlls = mCProductVO.getImages();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!checkObject(productImageVOAlls)) {
                        // Only the first image is used, in its small size.
                        CacheProductImageTypeVO cacheProductImageTypeVO = productImageVOAlls.get(0).getImg_src();
                        if (!checkObject(cacheProductImageTypeVO)) {
                            Bitmap thumb = HttpUtils.getBitmapFromUrlAndCrop(checkStr(cacheProductImageTypeVO.getSmall()));
                            msg.setThumbImage(thumb);
                        }
                    }
                    // onSuccess does nothing, so only failures reach mOnShareResultListener.
                    mWeChatManage.share(shareType, msg, new WeChatManage.WeChatResultListener() {
                        @Override
                        public void onSuccess(BaseResp baseResp) {
                        }

                        @Override
                        public void onFailure(BaseResp baseResp) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    });
                }
            }).start();
        }
        if (!checkObject(mCSNewsDetailVO)) {
            msg.title = checkStr(mCSNewsDetailVO.getTitle());
            msg.description = checkStr(mCSNewsDetailVO.getRemark());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The thumbnail is skipped when the news item has no image, and the share
                    // still goes out with only text.
                    if (!checkObject(mCSNewsDetailVO.getImage())) {
                        Bitmap thumb = HttpUtils.getBitmapFromUrlAndCrop(checkStr(mCSNewsDetailVO.getImage()));
                        msg.setThumbImage(thumb);
                    }
                    mWeChatManage.share(shareType, msg, new WeChatManage.WeChatResultListener() {
                        @Override
                        public void onSuccess(BaseResp baseResp) {
                        }

                        @Override
                        public void onFailure(BaseResp baseResp) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    });
                }
            }).start();
        }
        if (!checkObject(mCProductCompareVO1) && !checkObject(mCProductCompareVO2)) {
            // String.format gets only the template with no arguments, so the resource text is used
            // as it stands.
            msg.title = String.format(getResources().getString(R.string.share_summary5));
            msg.description = getResources().getString(R.string.share_summary4);
            List<CacheProductImageVO> productImages1 = mCProductCompareVO1.getImages();
            // The drawable is decoded and scaled to 150 by 150. The original is recycled because
            // only the scaled copy is used afterwards, and thumbData is set directly instead of
            // through setThumbImage.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_vs);
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            msg.thumbData = Util.bmpToByteArray(bmp, true);
            mWeChatManage.share(shareType, msg, new WeChatManage.WeChatResultListener() {
                @Override
                public void onSuccess(BaseResp baseResp) {

                }

                @Override
                public void onFailure(BaseResp baseResp) {
                    if (mOnShareResultListener != null) {
                        mOnShareResultListener.onFailure();
                    }
                }
            });
        }
        if (!checkObject(mWRetailStoreDetailVO)) {

            msg.title = checkStr(mWRetailStoreDetailVO.getStoreName());
            msg.description = getResources().getString(R.string.share_summary7);
            // Captured in a final local for the Runnable; only its first entry becomes the
            // thumbnail.
            final List<String> storeImageList = mWRetailStoreDetailVO.getImage();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!checkObject(storeImageList)) {
                        String image = storeImageList.get(0);
                        if (!checkObject(image)) {
                            Bitmap thumb = HttpUtils.getBitmapFromUrlAndCrop(checkStr(image));
                            msg.setThumbImage(thumb);
                        }
                    }
                    mWeChatManage.share(shareType, msg, new WeChatManage.WeChatResultListener() {
                        @Override
                        public void onSuccess(BaseResp baseResp) {
                        }

                        @Override
                        public void onFailure(BaseResp baseResp) {
                            if (mOnShareResultListener != null) {
                                mOnShareResultListener.onFailure();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Weibo share: loads a 200px bitmap through Glide on the io scheduler, then calls the Weibo
     * share on the main thread. Each subscription is disposed at the activity's ON_DESTROY, as this
     * dialog is dismissed right after the share starts.
     */
    protected void shareWithSina() {
        // One TextObject and one ImageObject are shared by every branch below, and each branch's
        // map step fills them before it emits the pair.
        TextObject textObject = new TextObject();
        ImageObject imageObject = new ImageObject();

        // The product branch takes the first image's small URL for the thumbnail.
        if (!checkObject(mCProductVO)) {
            List<CacheProductImageVO> productImages = mCProductVO.getImages();
            if (!checkObject(productImages)) {
                CacheProductImageTypeVO productImageTypeVO = productImages.get(0).getImg_src();
                if (!checkObject(productImageTypeVO)) {
                    shareUrl = productImageTypeVO.getSmall();
                }
            }
            // Glide's submit().get() blocks until the bitmap is ready, which is why the callable
            // is subscribed on Schedulers.io. overrideOf(200) asks for 200 pixels on each side.
            Single.fromCallable(() ->
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(checkObject(shareUrl) ? R.mipmap.ic_launcher : shareUrl)
                            .apply(RequestOptions.overrideOf(200))
                            .submit()
                            .get()
            ).map(bitmap -> {
                // The post text is the share_summary1 string, then the brand mention, then the
                // link.
                textObject.text = String.format("%s @示例商城 %s", mActivity.getResources().getString(R.string.share_summary1), mShareUrl);
                imageObject.setImageData(bitmap);
                return new Pair<Object, Object>(textObject, imageObject);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(pair -> {
                        // The pair elements are cast back to the types placed into it in map.
                        mSinaManage.share(mActivity, (TextObject) pair.first, (ImageObject) pair.second, new WeiboAuthListener() {
                            @Override
                            public void onComplete(Bundle bundle) {
                                // The Weibo result bundle is read through
                                // QqManage.getNotifyResponseInfo. Only a result that is not a
                                // success, or an exception, reports failure, and a cancel is
                                // ignored.
                                QqManage.QqNotifyResponseInfo info = QqManage.getNotifyResponseInfo(bundle);
                                if (info.isSuccess()) {
                                    // 分享成功
                                } else {
                                    // 分享失败
                                    if (mOnShareResultListener != null) {
                                        mOnShareResultListener.onFailure();
                                    }
                                }
                            }

                            @Override
                            public void onWeiboException(WeiboException e) {
                                if (mOnShareResultListener != null) {
                                    mOnShareResultListener.onFailure();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    });
        }

        if (!checkObject(mCSNewsDetailVO)) {
            Single.fromCallable(() ->
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(checkStr(mCSNewsDetailVO.getImage()))
                            .apply(RequestOptions.overrideOf(200))
                            .submit()
                            .get()
            ).map(bitmap -> {
                // share_summary3 takes the news title and then the link as its two format
                // arguments.
                textObject.text = String.format(mActivity.getResources().getString(R.string.share_summary3), mCSNewsDetailVO.getTitle(), mShareUrl);
                imageObject.setImageData(bitmap);
                return new Pair<Object, Object>(textObject, imageObject);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(pair -> {
                        mSinaManage.share(mActivity, (TextObject) pair.first, (ImageObject) pair.second, new WeiboAuthListener() {
                            @Override
                            public void onComplete(Bundle bundle) {
                                QqManage.QqNotifyResponseInfo info = QqManage.getNotifyResponseInfo(bundle);
                                if (info.isSuccess()) {
                                    // 分享成功
                                } else {
                                    // 分享失败
                                    if (mOnShareResultListener != null) {
                                        mOnShareResultListener.onFailure();
                                    }
                                }
                            }

                            @Override
                            public void onWeiboException(WeiboException e) {
                                if (mOnShareResultListener != null) {
                                    mOnShareResultListener.onFailure();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    });
        }
        if (!checkObject(mCProductCompareVO1) && !checkObject(mCProductCompareVO2)) {
            Single.fromCallable(() ->
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(R.drawable.ic_share_vs)
                            .apply(RequestOptions.overrideOf(200))
                            .submit()
                            .get()
            ).map(bitmap -> {
                // share_summary6 takes the link as its only argument.
                textObject.text = String.format(mActivity.getResources().getString(R.string.share_summary6), mShareUrl);
                imageObject.setImageData(bitmap);
                return new Pair<Object, Object>(textObject, imageObject);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(pair -> {
                        mSinaManage.share(mActivity, (TextObject) pair.first, (ImageObject) pair.second, new WeiboAuthListener() {
                            @Override
                            public void onComplete(Bundle bundle) {
                                QqManage.QqNotifyResponseInfo info = QqManage.getNotifyResponseInfo(bundle);
                                if (info.isSuccess()) {
                                    // 分享成功
                                } else {
                                    // 分享失败
                                    if (mOnShareResultListener != null) {
                                        mOnShareResultListener.onFailure();
                                    }
                                }
                            }

                            @Override
                            public void onWeiboException(WeiboException e) {
                                if (mOnShareResultListener != null) {
                                    mOnShareResultListener.onFailure();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    });
        }

        if (!checkObject(mWRetailStoreDetailVO)) {
            // 门店
            List<String> image = mWRetailStoreDetailVO.getImage();
            if (!checkObject(image)) {
                // Only the first store image is used, and only when it passes checkObject.
                String image1 = image.get(0);
                if (!checkObject(image1)) {
                    shareUrl = image1;
                }
            }
            Single.fromCallable(() ->
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(checkObject(shareUrl) ? R.mipmap.ic_launcher : shareUrl)
                            .apply(RequestOptions.overrideOf(200))
                            .submit()
                            .get()
            ).map(bitmap -> {
                // share_summary8 takes the store name and then the link.
                textObject.text = String.format(mActivity.getResources().getString(R.string.share_summary8), mWRetailStoreDetailVO.getStoreName(), mShareUrl);
                imageObject.setImageData(bitmap);
                return new Pair<Object, Object>(textObject, imageObject);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(requireActivity(), Lifecycle.Event.ON_DESTROY))
                    .subscribe(pair -> {
                        mSinaManage.share(mActivity, (TextObject) pair.first, (ImageObject) pair.second, new WeiboAuthListener() {
                            @Override
                            public void onComplete(Bundle bundle) {
                                QqManage.QqNotifyResponseInfo info = QqManage.getNotifyResponseInfo(bundle);
                                if (info.isSuccess()) {
                                    // 分享成功
                                } else {
                                    // 分享失败
                                    if (mOnShareResultListener != null) {
                                        mOnShareResultListener.onFailure();
                                    }
                                }
                            }

                            @Override
                            public void onWeiboException(WeiboException e) {
                                if (mOnShareResultListener != null) {
                                    mOnShareResultListener.onFailure();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    });
        }
    }

    /**
     * Fills one Bundle under the keys title, targetUrl, imageUrl or imageLocalUrl, and summary,
     * then passes it to QqManage.shareWithQQ. Each present content branch writes the same keys, so
     * the last one present wins. Unlike the other two methods, this one does all its work on the
     * calling thread.
     */
    protected void shareWithQq() {
        Bundle bundle = new Bundle();

        if (!checkObject(mCProductVO)) {
            bundle.putString("title", mCProductVO.getName());
            bundle.putString("targetUrl", mShareUrl);
            List<CacheProductImageVO> productImages = mCProductVO.getImages();
            if (!checkObject(productImages)) {
                CacheProductImageTypeVO productImageTypeVO = productImages.get(0).getImg_src();
                if (!checkObject(productImageTypeVO)) {
                    // QQ gets the remote URL of the first product image rather than a bitmap.
                    bundle.putString("imageUrl", checkStr(productImageTypeVO.getSmall()));
                }
            }
            bundle.putString("summary", getResources().getString(R.string.share_summary1));
        }

        if (!checkObject(mCSNewsDetailVO)) {
            bundle.putString("title", mCSNewsDetailVO.getTitle());
            bundle.putString("targetUrl", mShareUrl);
            if (!checkObject(mCSNewsDetailVO.getImage())) {
                bundle.putString("imageUrl", checkStr(mCSNewsDetailVO.getImage()));
            }
            bundle.putString("summary", checkStr(mCSNewsDetailVO.getRemark()));
        }

        if (!checkObject(mCProductCompareVO1) && !checkObject(mCProductCompareVO2)) {
            bundle.putString("title", String.format(getResources().getString(R.string.share_summary5)));
            bundle.putString("targetUrl", mShareUrl);
            // QQ gets a local file path here, produced by saving the bundled vs drawable under the
            // name share. The imageLocalUrl key is set only when a path is returned.
            String filepath = ImageUtil.saveLocalResourceFile(mContext, R.drawable.ic_share_vs, "share");
            if (!checkObject(filepath)) {
                bundle.putString("imageLocalUrl", filepath);
            }
            bundle.putString("summary", getResources().getString(R.string.share_summary4));
        }

        if (!checkObject(mWRetailStoreDetailVO)) {
            bundle.putString("title", mWRetailStoreDetailVO.getStoreName());
            bundle.putString("targetUrl", mShareUrl);
            List<String> image = mWRetailStoreDetailVO.getImage();
            if (!checkObject(image)) {
                String s = image.get(0);
                if (!checkObject(s)) {
                    bundle.putString("imageUrl", checkStr(s));
                }
            }
            bundle.putString("summary", getResources().getString(R.string.share_summary7));
        }

        // No result listener is passed, so QQ outcomes never reach mOnShareResultListener.
        mQqManage.shareWithQQ(mActivity, bundle, null);
    }

    @Override
    protected int getAnimationStyle() {
        // The sheet slides in and out from the bottom edge.
        return R.style.bottom_in_out;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_share;
    }

    /**
     * Receives the tapped position, 0 to 3, in the order that initView adds the targets.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called only on failure; success and cancel give no callback.
     */
    public interface OnShareResultListener {
        void onFailure();
    }

    /**
     * Binds each ShareVO's icon and label into one dialog_item_share cell and is built with the
     * dialog's fragment.
     */
    private class ShareAdapter extends BaseRvAdapter<ShareVO> {
        public ShareAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder baseViewHolder, int position, ShareVO shareVO) {
            // The image is a drawable resource id, not a URL.
            baseViewHolder.setImageResource(R.id.iv_share, shareVO.getImg());
            baseViewHolder.setText(R.id.tv_share, shareVO.getTitle());
        }

        @Override
        public int getLayoutResourceId() {
            return R.layout.dialog_item_share;
        }
    }
}
