/*
 * Shows one news article and the extras around it. initData takes the article id from the
 * launching bundle. It then requests the article or video detail, the comment list and, once
 * location is granted or fails, nearby stores. Every reply comes back through onResponse, keyed by
 * request code 1 to 4, which fills the adapters built in initView and uses updateView to reveal
 * sections that start hidden. The article HTML loads into the WebView, and its page script calls
 * resize so the view takes the full content height. The bottom bar switches between reading and
 * typing on input focus. Share actions do nothing until mCSNewsDetailVO is loaded.
 */
package com.example.appshell.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.appshell.R;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.adapter.home.NewsAdvertisementAdapter;
import com.example.appshell.adapter.home.NewsCommentAdapter;
import com.example.appshell.adapter.home.NewsRelateAdapter;
import com.example.appshell.adapter.home.NewsStoreAdapter;
import com.example.appshell.adapter.home.NewsTagAdapter;
import com.example.appshell.adapter.home.NewsWatchAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.ShareDialog;
import com.example.appshell.entity.CSNewsCommentListVO;
import com.example.appshell.entity.CSNewsCommentVO;
import com.example.appshell.entity.CSNewsDetailVO;
import com.example.appshell.entity.CSNewsHomeContentVO;
import com.example.appshell.entity.CSNewsItemVO;
import com.example.appshell.entity.CSNewsRelateVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WRetailStoreListVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.module.searchstore.SearchStoreKtActivity;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.ttpapi.map.BaiduMapManage;
import com.example.appshell.ttpapi.map.callback.LoctionResultListener;
import com.example.appshell.ttpapi.share.QqManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.HttpUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.WebViewUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.viewmodel.SensitiveViewModel;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.common.UiError;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.uber.autodispose.SingleSubscribeProxy;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 新闻详情
 */
public class NewsDetailActivity extends BaseTbActivity {
    /**
     * These views are bound by ButterKnife from activity_newsdetail. The ones named for the watch,
     * comment, news, store and ad sections are made visible only through updateView, once their
     * data arrives.
     */
    @BindView(R.id.iv_newsDetailCommentAll)
    ImageView mIvNewsDetailCommentAll;
    @BindView(R.id.tv_newsDetailCommentCount)
    TextView mTvNewsDetailCommentCount;
    @BindView(R.id.rl_newsDetailRoot)
    RelativeLayout mRlNewsDetailRoot;
    @BindView(R.id.iv_newsDetailShare)
    ImageView mIvNewsDetailShare;

    @BindView(R.id.tv_newsDetail_title)
    TextView mTvNewsDetailTitle;
    @BindView(R.id.tfl_newsDetail)
    TagFlowLayout mTflNewsDetail;
    @BindView(R.id.tv_newsDetail_time)
    TextView mTvNewsDetailTime;
    @BindView(R.id.view_newsDetail1)
    View mViewNewsDetail1;
    @BindView(R.id.ll_newDetail_weChat)
    LinearLayout mLlNewDetailWeChat;
    @BindView(R.id.ll_newDetail_wxCircle)
    LinearLayout mLlNewDetailWxCircle;
    @BindView(R.id.ll_newDetail_weBo)
    LinearLayout mLlNewDetailSina;
    @BindView(R.id.wv_newsDetail_content)
    WebView mWebView;
    @BindView(R.id.rv_newsDetailWatch)
    RecyclerView mRvNewsDetailWatch;
    @BindView(R.id.ll_newsDetailWatch)
    LinearLayout mLlNewsDetailWatch;
    @BindView(R.id.rv_newsDetailComment)
    RecyclerView mRvNewsDetailComment;
    @BindView(R.id.ll_newsDetailComment)
    LinearLayout mLlNewsDetailComment;
    @BindView(R.id.et_newsDetailComment)
    EditText mEtNewsDetailComment;
    @BindView(R.id.tv_newsDetailCommentSubmit)
    TextView mTvNewsDetailCommentSubmit;
    @BindView(R.id.rv_newsDetailNews)
    RecyclerView mRvNewsDetailNews;
    @BindView(R.id.ll_newsDetailNews)
    LinearLayout mLlNewsDetailNews;
    @BindView(R.id.view_newsDetail2)
    View mViewNewsDetail2;
    @BindView(R.id.rv_newsDetailStore)
    RecyclerView mRvNewsDetailStore;
    @BindView(R.id.ll_newsDetailStore)
    LinearLayout mLlNewsDetailStore;
    @BindView(R.id.pb_wv)
    ProgressBar mPbWv;

    @BindView(R.id.rv_newsDetailAdvertisement)
    RecyclerView mRvNewsDetailAdvertisement;

    @BindView(R.id.nestedSv_newsDetail)
    NestedScrollView mNestedSvNewsDetail;

    @BindView(R.id.iv_newDetailImg)
    ImageView mIvNewDetailImg;

    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;

    /**
     * Stays null until a code-1 reply parses. Every share entry point and setZhuGePoint return
     * early while it is null.
     */
    private CSNewsDetailVO mCSNewsDetailVO = null;
    private NewsWatchAdapter mNewsWatchAdapter = null;
    private NewsCommentAdapter mNewsCommentAdapter = null;
    private NewsRelateAdapter mNewsRelateAdapter = null;
    private NewsStoreAdapter mNewsStoreAdapter = null;
    private NewsAdvertisementAdapter mNewsAdvertisementAdapter = null;
    /**
     * Filled in initData from whichever parcel is present. Every request sends it as the article
     * id, so it must be set before any request goes out.
     */
    private String mNewsId = "";

    /**
     * mRootHeightPrevious holds the last visible window height seen by the global layout listener,
     * so work runs only when that height changes. mWebViewHeight keeps the WebView height taken
     * when the screen turns to landscape.
     */
    private int mRootHeightPrevious, mWebViewHeight;
    private ShareDialog mShareDialog = null;

    /**
     * Keeps the typed draft while the input is unfocused or while the user is sent to log in.
     * updateView(6) writes it back into the field.
     */
    private String mCommentContent;

    private BaiduMapManage mBaiduMapManage = null;
    /**
     * Only the first location fix is stored; onSuccess ignores later fixes once this is non-null.
     */
    private BDLocation mBDLocation = null;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_newsdetail;
    }

    @Override
    public boolean isShowLocationServiceDialog() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears every title slot. The share icon on the right is set later in initData, and only
        // for detail types 0, 2 and 3.
        setTitle("", "", "", 0, 0);
        setDividerVisibility(View.VISIBLE);

        // Order matters: initView builds the adapters before initData fires the requests whose
        // replies fill them, and the click streams in handlerClick read fields that initData sets.
        initRxPermission();
        initSinaShare();
        initView();
        initData();
        handlerClick();
        setListener();
        ZhugePointManage.getInstance(this).newsDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to SinaManage, the same manager shareWithSina uses for the Weibo
        // share.
        SinaManage.getInstance(mContext).onNewIntent(intent);
    }

    @Override
    public void initView() {
        setEmojiInputFilter(mEtNewsDetailComment);

        WebViewUtils.initTencentVideoWebView(mActivity, mWebView);

        mNewsWatchAdapter = new NewsWatchAdapter(mActivity);
        // The horizontal list of related products; a tap opens the product page for that item.
        mRvNewsDetailWatch.setLayoutManager(new NoLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvNewsDetailWatch.setAdapter(mNewsWatchAdapter);
        mNewsWatchAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CacheProductVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int i, CacheProductVO watchVO) {
                Bundle data = new Bundle();
                ProductDetailRouteVO detailRouteVO = new ProductDetailRouteVO();
                // The product page is routed only by the item's code and channel id, packed into a
                // ProductDetailRouteVO under its class simple name.
                detailRouteVO.setCode(watchVO.getCode()).setChannelId(watchVO.getChannel_id());
                data.putParcelable(ProductDetailRouteVO.class.getSimpleName(), detailRouteVO);
                openActivity(ProductsDetailActivity.class, data);
            }
        });

        mNewsCommentAdapter = new NewsCommentAdapter(mActivity);
        mRvNewsDetailComment.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvNewsDetailComment.setAdapter(mNewsCommentAdapter);

        mNewsRelateAdapter = new NewsRelateAdapter(mActivity);
        mRvNewsDetailNews.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvNewsDetailNews.setAdapter(mNewsRelateAdapter);
        mNewsRelateAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CSNewsRelateVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int i, CSNewsRelateVO csNewsRelateVO) {
                //点击相关文章进入文章详情
                CSNewsItemVO item = new CSNewsItemVO().setId(csNewsRelateVO.getId()).setImage(csNewsRelateVO.getImage()).setTitle(csNewsRelateVO.getTitle())
                        .setStart(csNewsRelateVO.getCrdate())
                        .setTags(csNewsRelateVO.getKeywords());
                Bundle data = new Bundle();
                data.putParcelable(CSNewsItemVO.class.getSimpleName(), item);
                // Type 2 makes initData fetch the normal article detail, the same as the default
                // type 0.
                data.putInt("type", 2);

                openActivity(NewsDetailActivity.class, data);
                // Finishing here replaces this screen with the related article instead of stacking
                // another detail screen on top.
                finish();
            }
        });

        // Adds a divider decoration, with the value 15, between the horizontal store cards.
        mRvNewsDetailStore.addItemDecoration(new DividerItemDecoration(15));
        mNewsStoreAdapter = new NewsStoreAdapter(mActivity);
        mRvNewsDetailStore.setLayoutManager(new NoLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvNewsDetailStore.setAdapter(mNewsStoreAdapter);
        mNewsStoreAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<WRetailStoreVO>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int i, WRetailStoreVO item) {
                // A store id of 0 marks the trailing placeholder that onResponse appends after the
                // real stores. Tapping it opens store search; any other store opens its detail
                // page.
                if (item.getStoreId() == 0) {
                    SearchStoreKtActivity.Companion.start(NewsDetailActivity.this);
                } else {
                    Bundle data = new Bundle();
                    data.putParcelable(WRetailStoreVO.class.getSimpleName(), item);
                    openActivity(StoreDetailActivity.class, data);
                }
            }
        });

        mNewsAdvertisementAdapter = new NewsAdvertisementAdapter(mActivity);
        mRvNewsDetailAdvertisement.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvNewsDetailAdvertisement.setAdapter(mNewsAdvertisementAdapter);
        // A banner tap routes through ProductDataManage and also logs the banner title for
        // analytics.
        mNewsAdvertisementAdapter.setOnItemClickListener((holder, i, item) -> {
            handlerAdvertisementRoute(item);
            ZhugePointManage.getInstance(this).clickNewsDetailBottomAd(item.getTitle());
        });
    }

    @Override
    public void initData() {
        // With no bundle nothing is requested at all, not even comments or location, and the
        // screen stays empty.
        Bundle data = getBundle();
        if (checkObject(data)) {
            return;
        }

        CSNewsItemVO item = data.getParcelable(CSNewsItemVO.class.getSimpleName());
        CSNewsHomeContentVO homeContent = data.getParcelable(CSNewsHomeContentVO.class.getSimpleName());
        HAdvertisementVO avdVO = data.getParcelable(HAdvertisementVO.class.getSimpleName());
        // Checked in order item, home content, ad, and each present parcel overwrites mNewsId. So
        // if an item and an ad both arrive, the ad's news_id is the one used.
        if (!checkObject(item)) {
            mNewsId = item.getId();
        }
        if (!checkObject(homeContent)) {
            mNewsId = homeContent.getId();
        }

        if (!checkObject(avdVO)) {
            mNewsId = avdVO.getNews_id();
        }

        // Type defaults to 0. Types 0 and 2 load an article and type 3 loads a video, both under
        // request code 1. Any other type gets no detail and no share icon, but comments and stores
        // are still requested.
        int type = data.getInt("type", 0);
        if (type == 0 || type == 2) {
            setRightIcon(R.drawable.ic_share);
            sendGetNewsDetailRequest();//获取新闻详情
        } else if (type == 3) {
            setRightIcon(R.drawable.ic_share);
            sendGetVideoNewsDetailRequest();//获取视频新闻详情
        }

        sendGetNewsCommentRequest();

        // The store list request is made from the location callbacks, so it waits on this
        // permission step.
        requestLocationPermission();
    }

    private void initSinaShare() {
        SinaManage.getInstance(mContext).initSina(mActivity);
    }

    private void handlerClick() {
        // throttleFirst passes the first tap and drops any further taps for 800 ms, so a double
        // tap starts only one share.
        RxView.clicks(mLlNewDetailWeChat)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sharing needs the loaded detail for its title, link and image, so taps
                        // before the code-1 reply are ignored.
                        if (checkObject(mCSNewsDetailVO)) {
                            return;
                        }
                        // The progress dialog opens before the share starts. The failure paths in
                        // shareWithWeChat send message 1 to mHandler.
                        showProgressDialog(null, null);
                        shareWithWeChat(WeChatManage.ShareType.WeiXinFriend);
                    }
                });

        RxView.clicks(mLlNewDetailWxCircle)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (checkObject(mCSNewsDetailVO)) {
                            return;
                        }
                        showProgressDialog(null, null);
                        shareWithWeChat(WeChatManage.ShareType.WeiXinCircle);
                    }
                });

        RxView.clicks(mLlNewDetailSina)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (checkObject(mCSNewsDetailVO)) {
                            return;
                        }
                        showProgressDialog(null, null);
                        shareWithSina();
                    }
                });

        RxView.clicks(mIvNewsDetailShare)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (checkObject(mCSNewsDetailVO)) {
                            return;
                        }
                        showShareDialog();
                    }
                });

        // Text changes are debounced for 100 ms. The result is moved back to the main thread
        // before the submit button's selected state is set.
        RxTextView.textChanges(mEtNewsDetailComment)
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Selected means the raw, untrimmed text is non-empty by checkObject. The
                        // submit handler itself checks the trimmed text.
                        mTvNewsDetailCommentSubmit.setSelected(!checkObject(charSequence.toString()));
                    }
                });

        RxView.clicks(mTvNewsDetailCommentSubmit)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Blank or whitespace-only input is ignored without any message.
                        if (checkObject(mEtNewsDetailComment.getText().toString().trim())) {
                            return;
                        }
                        UserInfoVO userInfo = SPManage.getInstance(mContext).getUserInfo();

                        // With no stored user, the trimmed draft is kept in mCommentContent and
                        // the login screen opens. The draft goes back into the field the next time
                        // it gains focus.
                        if (checkObject(userInfo)) {
                            mCommentContent = mEtNewsDetailComment.getText().toString().trim();
                            openActivity(QuickLoginActivity.class);
                            return;
                        }

                        // The ViewModel is scoped to the activity, so its one observer is added on
                        // the first tap and gets each later check's message once.
                        SensitiveViewModel model = new ViewModelProvider(NewsDetailActivity.this).get(SensitiveViewModel.class);
                        // The check gets a one-element list holding the trimmed comment. The
                        // comment is only sent once the reply comes back through the observer.
                        List<String> list = new ArrayList<>();
                        list.add(mEtNewsDetailComment.getText().toString().trim());
                        model.getSensitiveFilter(list);

                        // Only the exact approval text from the check leads to
                        // sendAddNewsCommentRequest. Any other non-empty message is shown in a
                        // dismissible dialog, and an empty or null message shows a busy toast.
                        if (!model.getMessage().hasObservers()) model.getMessage().observe(NewsDetailActivity.this, message -> {
                            if (!checkObject(message)) {
                                if ("符合要求".equals(message)) {
                                    //评论请求
                                    sendAddNewsCommentRequest();
                                } else {
                                    // The dialog shows the check's own message, so the user sees
                                    // why the comment was refused.
                                    new AlertDialog.Builder(NewsDetailActivity.this, R.style.Theme_Dialog_BuyJiFen)
                                            .setTitle("提示")
                                            .setMessage(message)
                                            .setCancelable(true)
                                            .setPositiveButton("确定", (di, i) -> {
                                                di.dismiss();
                                            })
                                            .show();
                                }
                            } else {
                                ToastUtil.showMessage(NewsDetailActivity.this, "服务器忙，请重试");
                            }
                        });
                    }
                });
    }

    private void setListener() {
        // Gaining focus switches the bar to typing mode (updateView 6), and losing it switches
        // back to reading mode (updateView 7), which also saves and clears the draft.
        mEtNewsDetailComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                updateView(b ? 6 : 7);
            }
        });

        // Watches the visible window height to tell when the soft keyboard has closed, because
        // closing it does not take focus off the EditText.
        mRlNewsDetailRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    //获取当前界面可视部分
                    mRlNewsDetailRoot.getWindowVisibleDisplayFrame(r);
                    //可视部分的高度，键盘弹出时变小
                    int heightDiffrence = r.bottom - r.top;
                    // Runs only when the visible height changes, so repeated layout passes at the
                    // same height do nothing.
                    if (heightDiffrence != mRootHeightPrevious) {
                        // The keyboard counts as closed when the hidden part is at most a quarter
                        // of the root height. For example, with a 2000 px root, a visible 1900 px
                        // hides 100, which is at most 500, so focus is cleared and the bar returns
                        // to reading mode. A visible 1100 px hides 900, so the keyboard is taken
                        // to be open.
                        if ((mRlNewsDetailRoot.getRootView().getHeight() - heightDiffrence) <= mRlNewsDetailRoot.getRootView().getHeight() / 4) {
                            mEtNewsDetailComment.clearFocus();
                        }

                        // Asks for a new layout after the height change, then stores the new
                        // height so the same height is not handled twice.
                        mRlNewsDetailRoot.requestLayout();
                        mRootHeightPrevious = heightDiffrence;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mNestedSvNewsDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll event that ends away from the very top hides the keyboard.
                if (scrollY != 0) {
                    KeyBoardUtils.closeKeybord(mEtNewsDetailComment, mContext);
                }
            }
        });
    }

    @Override
    public void requestLocationPermission() {
        // The callback calls startLocation without reading the Permission it receives, so the
        // location step starts whatever result comes back.
        requestPermission(4, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                startLocation();
            }
        });
    }

    @Override
    public void startLocation() {
        mBaiduMapManage = BaiduMapManage.getInstance();

        mBaiduMapManage.startLoc(new LoctionResultListener() {
            @Override
            public void onSuccess(BDLocation bdLocation) {
                // Only the first successful fix is stored and sends a store request, so repeated
                // location updates cannot fire duplicate store loads.
                if (checkObject(mBDLocation)) {
                    mBDLocation = bdLocation;
                    sendGetRetailStoreRequest();
                }
            }

            @Override
            public void onFailure(BDLocation bdLocation) {
                // A failed fix still loads stores, just without coordinates.
                onPermissionOrLocationServiceFailed();
            }
        });
    }

    @Override
    public void onPermissionOrLocationServiceFailed() {
        // Stores are requested with no location, since mBDLocation stays null on this path.
        sendGetRetailStoreRequest();
    }

    //获取新闻详情
    private void sendGetNewsDetailRequest() {
        HashMap<String, String> params = new HashMap<>();
        // inner_chain is sent as the fixed value "0" with the article id.
        params.put("id", mNewsId);
        params.put("inner_chain", "0");

        // Both detail requests use listener code 1, so onResponse parses article and video replies
        // alike into CSNewsDetailVO.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/news/info.html")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CMS)
                        .setResultCallbackListener(1, this));
    }

    //获取视频新闻详情
    private void sendGetVideoNewsDetailRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mNewsId);

        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/Videos/getVideoInfo")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CMS)
                        .setResultCallbackListener(1, this));
    }

    //获取评论
    private void sendGetNewsCommentRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mNewsId);
        // Only the first page of 10 comments is fetched. The full list is opened through
        // onViewClicked.
        params.put("page", "1");
        params.put("num", "10");

        // ErrorType.NONE is passed for this request, and onError adds nothing of its own for code
        // 2.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/News/relatecomment")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE).setResultCallbackListener(2, this));
    }

    //提交评论
    private void sendAddNewsCommentRequest() {
        UserInfoVO userInfo = SPManage.getInstance(mContext).getUserInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("news_id", mNewsId);
        params.put("content", mEtNewsDetailComment.getText().toString().trim());
        // uid is "0" and no avatar url is sent when no user is stored. The submit path normally
        // gets here only after a user check.
        params.put("uid", checkObject(userInfo) ? "0" : object2Str(userInfo.getUserId()));
        if (!checkObject(userInfo)) {
            params.put("url", userInfo.getHead());
        }
        // The posted content is read again from the field, so it is whatever the field holds when
        // the sensitive-word check returns.
        params.put("type", "android");

        // This request is not stored in mOkHttpRequest, unlike the other requests here.
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/News/addcomment")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CMS).setResultCallbackListener(3, this));
    }

    //获取推荐门店列表
    private void sendGetRetailStoreRequest() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> storeParams = new HashMap<>();
        // StoreType is fixed at 1. Coordinates go in only when a fix exists: LocalX gets the
        // longitude and LocalY the latitude.
        storeParams.put("StoreType", 1);
        if (!checkObject(mBDLocation)) {
            storeParams.put("LocalX", mBDLocation.getLongitude());
            storeParams.put("LocalY", mBDLocation.getLatitude());
        }
        // Asks for the first page of at most 5 stores.
        storeParams.put("PAGE_INDEX", 1);
        storeParams.put("PAGE_SIZE", 5);

        // The endpoint is a generic relay: the target path and the JSON-encoded store parameters
        // are sent as two form fields.
        params.put("url", "Common/GetStoreList");
        params.put("param", JsonUtils.toJson(storeParams));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(4, this));
    }

    @Override
    public void onResponse(int requestCode, String result) {
        // Replies are routed by the listener code: 1 is the detail, 2 the comments, 3 the posted
        // comment and 4 the stores.
        if (requestCode == 1) {
            mCSNewsDetailVO = JsonUtils.toObject(result, CSNewsDetailVO.class);
            if (checkObject(mCSNewsDetailVO)) {
                return;
            }
            setData();
            setZhuGePoint(1);
        } else if (requestCode == 2) {
            CSNewsCommentListVO commentList = JsonUtils.toObject(result, CSNewsCommentListVO.class);
            if (checkObject(commentList)) {
                return;
            }

            // The count is written only when it is positive; with no comments the label keeps
            // whatever it already shows.
            if (commentList.getTotal() > 0) {
                mTvNewsDetailCommentCount.setText(object2Str(commentList.getTotal()));
            }

            List<CSNewsCommentVO> comment = commentList.getContent();
            if (checkObject(comment)) {
                return;
            }

            // The adapter is cleared before adding, so the refresh after a posted comment replaces
            // the list instead of adding to it.
            updateView(2);
            mNewsCommentAdapter.clear();
            mNewsCommentAdapter.addAll(comment);
            mNewsCommentAdapter.notifyDataSetChanged();
        } else if (requestCode == 3) {
            showToast("评论成功");
            // Clearing focus runs updateView(7) at once, which saves the posted text as a draft
            // and empties the field. The next line drops that draft, so the sent text is not
            // restored on the next focus.
            mEtNewsDetailComment.clearFocus();
            mCommentContent = null;
            KeyBoardUtils.closeKeybord(mEtNewsDetailComment, mContext);

            // Reloads the first comment page so the new comment and the updated count appear.
            sendGetNewsCommentRequest();//再次刷新评论
        } else if (requestCode == 4) {
            WRetailStoreListVO data = JsonUtils.toObject(result, WRetailStoreListVO.class);
            if (checkObject(data)) {
                return;
            }
            List<WRetailStoreVO> storeList = data.getSTORE_LIST();
            if (checkObject(storeList)) {
                return;
            }

            updateView(4);
            mNewsStoreAdapter.clear();
            mNewsStoreAdapter.addAll(storeList);
            // A blank WRetailStoreVO is added as the last item; the store click handler sends
            // items with store id 0 to store search.
            mNewsStoreAdapter.add(new WRetailStoreVO());
            mNewsStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // The base handler runs first; only a failed comment post adds its own toast here.
        if (requestCode == 3) {
            showToast("评论失败");
        }
    }

    //设置视图数据
    private void setData() {
        mTvNewsDetailTitle.setText(checkStr(mCSNewsDetailVO.getTitle()));

        // Tag chips are built only when keywords are present; otherwise the flow layout is left as
        // it is.
        if (!checkObject(mCSNewsDetailVO.getKeywords())) {
            NewsTagAdapter tagAdapter = new NewsTagAdapter(mContext, mCSNewsDetailVO.getKeywords());
            mTflNewsDetail.setAdapter(tagAdapter);
        }

        mTvNewsDetailTime.setText(checkStr(mCSNewsDetailVO.getCrdate()));

        // Each list section is filled and revealed only when its list is non-empty, so empty
        // sections stay hidden. These adapters are not cleared first, so this assumes setData runs
        // once.
        List<CacheProductVO> sku = mCSNewsDetailVO.getSku();
        if (!checkObject(sku)) {
            mNewsWatchAdapter.addAll(sku);
            mNewsWatchAdapter.notifyDataSetChanged();
            updateView(1);
        }

        List<CSNewsRelateVO> relate = mCSNewsDetailVO.getRelated_article();
        if (!checkObject(relate)) {
            mNewsRelateAdapter.addAll(relate);
            mNewsRelateAdapter.notifyDataSetChanged();
            updateView(3);
        }

        List<HAdvertisementVO> adv = mCSNewsDetailVO.getAd();
        if (!checkObject(adv)) {
            mNewsAdvertisementAdapter.addAll(adv);
            mNewsAdvertisementAdapter.notifyDataSetChanged();
            updateView(5);
        }
        
        // The HTML load comes after the lists are filled. The WebView height is set later by
        // resize.
        loadHtml(checkStr(mCSNewsDetailVO.getContent()));//加载html

        if (!TextUtils.isEmpty(mCSNewsDetailVO.getCaiji_news_id()) && Float.parseFloat(mCSNewsDetailVO.getCaiji_news_id()) > 0) {
            if (TextUtils.isEmpty(mCSNewsDetailVO.getAuthor())) {
                tvAuthor.setVisibility(View.GONE);
            } else {
                tvAuthor.setText(String.format("作者：%s", mCSNewsDetailVO.getAuthor()));
                tvAuthor.setVisibility(View.VISIBLE);
            }
            tvCopyright.setVisibility(View.VISIBLE);
        } else {
            tvAuthor.setVisibility(View.GONE);
            tvCopyright.setVisibility(View.GONE);
        }
    }

    //视图显示与隐藏
    private void updateView(int type) {
        // Cases 1 to 5 only reveal sections and never hide them; 1 and 2 share the first divider,
        // and 4 and 5 share the second. Case 6 is typing mode and case 7 is reading mode for the
        // bottom bar.
        switch (type) {
            case 1:
                mViewNewsDetail1.setVisibility(View.VISIBLE);
                mLlNewsDetailWatch.setVisibility(View.VISIBLE);
                break;
            case 2:
                mViewNewsDetail1.setVisibility(View.VISIBLE);
                mLlNewsDetailComment.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLlNewsDetailNews.setVisibility(View.VISIBLE);
                break;
            case 4:
                mViewNewsDetail2.setVisibility(View.VISIBLE);
                mLlNewsDetailStore.setVisibility(View.VISIBLE);
                break;
            case 5:
                mViewNewsDetail2.setVisibility(View.VISIBLE);
                mRvNewsDetailAdvertisement.setVisibility(View.VISIBLE);
                break;
            case 6:
                mIvNewsDetailCommentAll.setVisibility(View.GONE);
                mTvNewsDetailCommentCount.setVisibility(View.GONE);
                mIvNewsDetailShare.setVisibility(View.GONE);
                mTvNewsDetailCommentSubmit.setVisibility(View.VISIBLE);

                // Restores a draft saved by case 7 or by the login redirect, so text typed before
                // losing focus comes back.
                if (!checkObject(mCommentContent)) {
                    mEtNewsDetailComment.setText(mCommentContent);
                }
                break;
            case 7:
                mIvNewsDetailCommentAll.setVisibility(View.VISIBLE);
                mTvNewsDetailCommentCount.setVisibility(View.VISIBLE);
                mIvNewsDetailShare.setVisibility(View.VISIBLE);
                mTvNewsDetailCommentSubmit.setVisibility(View.GONE);

                // Saves the trimmed text as the draft before clearing the field, so the bar shows
                // no text while reading.
                mCommentContent = mEtNewsDetailComment.getText().toString().trim();
                mEtNewsDetailComment.setText("");
                break;
        }
    }

    @Override
    public void onClickRightImg() {
        // Returns early when showNoNetMsg returns false, then when the detail has not loaded yet.
        if (!showNoNetMsg()) {
            return;
        }

        if (checkObject(mCSNewsDetailVO)) {
            return;
        }
        showShareDialog();
    }

    /**
     * The comments icon and the "all" text both open the full comment list for mNewsId.
     */
    @OnClick({R.id.iv_newsDetailCommentAll, R.id.tv_newsDetailAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_newsDetailCommentAll:
            case R.id.tv_newsDetailAll:
                openActivity(NewsCommentActivity.class, mNewsId);
                break;
        }
    }

    /**
     * 分享到微信，朋友圈
     */
    private void shareWithWeChat(final WeChatManage.ShareType type) {
        WXWebpageObject webPage = new WXWebpageObject();
        // The shared web page link is built from the article id with an f=app query.
        webPage.webpageUrl = String.format("https://www.shop.example/news/%s?f=app", mCSNewsDetailVO.getId());

        final WXMediaMessage msg = new WXMediaMessage(webPage);
        if (checkObject(mCSNewsDetailVO)) {
            return;
        }

        msg.title = checkStr(mCSNewsDetailVO.getTitle());
        msg.description = checkStr(mCSNewsDetailVO.getRemark());

        // A worker thread downloads the thumbnail, since it is a network fetch, and then calls the
        // WeChat share from that same thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A thumbnail is attached only when the detail has an image; otherwise the message
                // is shared without one.
                if (!checkObject(mCSNewsDetailVO.getImage())) {
                    Bitmap bmp = HttpUtils.getBitmapFromUrlAndCrop(checkStr(mCSNewsDetailVO.getImage()));
                    msg.setThumbImage(bmp);
                }

                WeChatManage.getInstance(mContext).share(type, msg, new WeChatManage.WeChatResultListener() {
                    @Override
                    public void onSuccess(BaseResp baseResp) {

                    }

                    @Override
                    public void onFailure(BaseResp baseResp) {
                        // A failed share sends message 1 to mHandler; the success callback does
                        // nothing.
                        mHandler.sendEmptyMessage(1);
                    }
                });
            }
        }).start();
    }

    /**
     * 分享到新浪微博
     */
    private void shareWithSina() {
        TextObject obj_text = new TextObject();
        ImageObject obj_image = new ImageObject();

        if (checkObject(mCSNewsDetailVO)) {
            return;
        }

        // Glide's submit().get() blocks until the image arrives, which is why the chain below runs
        // on the io scheduler. overrideOf(200) loads it at a 200 px size.
        Single<Bitmap> image = Single.fromCallable(() -> {
            return Glide.with(this).asBitmap()
                    .load(checkStr(mCSNewsDetailVO.getImage()))
                    .apply(RequestOptions.overrideOf(200))
                    .submit().get();
        });

        String url = String.format("https://www.shop.example/news/%s?f=app", mCSNewsDetailVO.getId());

        // The map step formats the share text from the share_summary3 string with the title and
        // page link, and attaches the bitmap to the image object.
        SingleSubscribeProxy<Pair<TextObject, ImageObject>> share = image
                .map(bitmap -> {
                    obj_text.text = String.format(getResources().getString(R.string.share_summary3),
                            mCSNewsDetailVO.getTitle(), url);
                    obj_image.setImageData(bitmap);
                    return new Pair<>(obj_text, obj_image);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY));

        // On success the progress dialog closes 2 seconds later; cancel and error send message 1
        // to mHandler. A failed image load or mapping step closes the dialog directly.
        share.subscribe(item -> {
            SinaManage.getInstance(mContext).share(NewsDetailActivity.this, item.first, item.second,
                    new SinaManage.onSinaResultListener() {
                        @Override
                        public void onSuccess() {
                            mHandler.postDelayed(() -> {
                                dismissProgressDialog();
                            }, 2000);
                        }

                        @Override
                        public void onCancel() {
                            mHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError(UiError uiError) {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
        }, throwable -> dismissProgressDialog());
    }

    //显示分享框
    private void showShareDialog() {
        // The dialog is built once with the detail held at that moment and is reused afterward.
        // Its own callbacks show progress when an item is tapped and send message 1 on failure.
        if (mShareDialog == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(CSNewsDetailVO.class.getSimpleName(), mCSNewsDetailVO);
            mShareDialog = ShareDialog.newInstance(ShareDialog.class, bundle);
        }

        mShareDialog.show(getSupportFragmentManager(), "share", new ShareDialog.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showProgressDialog(null, null);
            }
        }, new ShareDialog.OnShareResultListener() {
            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    //加载html
    private void loadHtml(String body) {
        // The client and the JavaScript bridge are set up before the content loads, so the
        // onPageFinished resize call can reach this activity.
        setWebViewClient();
        WebViewUtils.loadDataWithBaseURLVideo(mActivity, mWebView, body);
    }

    @JavascriptInterface
    public void resize(final int height) {
        logD("----- resize height: " + height);
        if (height > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        ViewGroup.LayoutParams params = mWebView.getLayoutParams();
                        params.height = (int) (height * getResources().getDisplayMetrics().density) + 50;
                        mWebView.setLayoutParams(params);
                    }
                }
            });
        }
    }

    //初始化WebViewClient
    private void setWebViewClient() {
        // The activity is exposed to page script under the name AndroidFunction, which is the name
        // the resize call injected in onPageFinished uses.
        mWebView.addJavascriptInterface(this, "AndroidFunction");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                logI("shouldOverrideUrlLoading");
                // Returning true stops the WebView from following links inside the article, and
                // nothing here opens them elsewhere.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                logI("onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                logI("----- onPageFinished");
                // Once the page has loaded, it measures the body's offsetHeight and sends it to
                // resize, so the WebView grows to the full article inside the scroll view.
                view.loadUrl("javascript:AndroidFunction.resize(document.body.offsetHeight)");
            }

            @Override
            public void onReceivedError(WebView webview, int iError, String error, String str1) {
                super.onReceivedError(webview, iError, error, str1);
                logI("网页加载失败");
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webview, int i) {
                // The bar tracks load progress: it stays visible below 100 and is hidden at 100.
                if (mPbWv != null) {
                    mPbWv.setProgress(i);
                }

                if (i == 100) {
                    logI("加载完成");
                    if (mPbWv != null) {
                        mPbWv.setVisibility(View.GONE);
                    }
                } else {
                    if (mPbWv != null) {
                        mPbWv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 诸葛数据统计
     */
    @Override
    public void setZhuGePoint(int type) {
        // Only type 1 is handled: it logs the article id, category and title once the detail has
        // loaded.
        switch (type) {
            case 1:
                if (checkObject(mCSNewsDetailVO)) {
                    return;
                }

                ZhugePointManage.getInstance(mContext).point_news_detail(mCSNewsDetailVO.getId(),
                        mCSNewsDetailVO.getCategory(), mCSNewsDetailVO.getTitle());
                break;
        }
    }

    private void handlerAdvertisementRoute(HAdvertisementVO item) {
        ProductDataManage.handlerAdvertisementRoute(this, item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Going to landscape saves the current WebView height and removes the video child view
        // through WebViewUtils. Going back to portrait writes the saved height into the WebView's
        // layout params.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mWebViewHeight = mWebView.getView().getHeight();
            WebViewUtils.removeTencentVideoChildView(mActivity);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mWebView.getView().getLayoutParams();
            lp.height = mWebViewHeight;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are passed to QqManage.
        if (resultCode == Activity.RESULT_OK) {
            QqManage.getInstance(mContext).onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before super.onResume, paused before super.onPause and destroyed
        // before super.onDestroy, tying its media and timers to this screen's lifecycle.
        if (mWebView != null) {
            mWebView.onResume();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses go to WebViewUtils first. If it returns true the press is consumed;
        // otherwise the activity handles it as usual.
        if (WebViewUtils.onKeyDown(keyCode, event, mWebView)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
