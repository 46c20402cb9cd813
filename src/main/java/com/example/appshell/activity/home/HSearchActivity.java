/*
 * Drives a search screen with product, store and news tabs: a text field, a cloud of hot keywords
 * from the server, a recent-search cloud for each tab read from the local search database, and a
 * product keyword suggestion list. onCreate runs initView, initData, setListener and
 * updateViewState in that order, because each step uses lists and adapters that an earlier step
 * creates. mSearchType decides which history is shown, which history table a search is saved to
 * and which screen handlerSearchRoute opens. Both network calls report to onResponse, with request
 * code 1 for hot words and 2 for suggestions. Every path that starts a search finishes this
 * screen.
 */
package com.example.appshell.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.product.ProductsActivity;
import com.example.appshell.adapter.home.HSearchAssociateKeyWordAdapter;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.db.SearchDaoManage;
import com.example.appshell.entity.CHotKeyWordListVO;
import com.example.appshell.entity.CHotKeyWordVO;
import com.example.appshell.entity.CacheAssociateKeyWord;
import com.example.appshell.entity.LocalHistorySearchVO;
import com.example.appshell.module.searchstore.SearchStoreKtActivity;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.SearchProductActivity;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 搜索页面
 */
public class HSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnTouchListener {

    @BindView(R.id.et_hSearch)
    EditText mEtHSearch;//搜索输入框
    @BindView(R.id.iv_hSearchClear)
    ImageView mIvHSearchClear;//清空输入框图标
    @BindView(R.id.tv_hSearchTypeProduct)
    TextView mTvHSearchTypeProduct;//搜索商品标签
    @BindView(R.id.tv_hSearchTypeStore)
    TextView mTvHSearchTypeStore;//搜索店铺标签
    @BindView(R.id.tv_hSearchTypeNews)
    TextView mTvHSearchTypeNews;//搜索资讯标签
    @BindView(R.id.view_hSearchTypeProduct)
    View mViewHSearchTypeProduct;//搜索商品标签下划线
    @BindView(R.id.view_hSearchTypeStore)
    View mViewHSearchTypeStore;//搜索店铺标签下划线
    @BindView(R.id.view_hSearchTypeNews)
    View mViewHSearchTypeNews;//搜索资讯标签下划线
    @BindView(R.id.ll_hSearchHot)
    LinearLayout mLlHSearchHot;//热门搜索容器
    @BindView(R.id.fl_hSearchHot)
    TagFlowLayout mFlHSearchHot;//热门搜索词容器
    @BindView(R.id.ll_hSearchHistory)
    LinearLayout mLlHSearchHistory;//最近搜索容器
    @BindView(R.id.fl_hSearchHistory)
    TagFlowLayout mFlHSearchHistory;//最近搜索词容器
    @BindView(R.id.rv_hSearch)
    RecyclerView mRecyclerView;//联想列表容器
    @BindView(R.id.sv_hSearch)
    ScrollView mScrollView;//滚动布局容器

    /**
     * Built over mHotList itself, so refreshing means refilling that list in place and calling
     * notifyDataChanged.
     */
    private HSearchHotTagAdapter mHotAdapter = null;//热门列表适配器
    private HSearchTagAdapter mHistoryAdapter = null;//最近搜索适配器
    private HSearchAssociateKeyWordAdapter mHSearchAssociateKeyWordAdapter = null;//关键词联想适配器
    /**
     * Backing list for mHotAdapter. The reference is never replaced, only cleared and refilled in
     * onResponse.
     */
    private List<CHotKeyWordVO> mHotList = null;//热搜词列表对象
    /**
     * The product, store and news lists are reloaded by initData from the database;
     * setHistorySearchData copies one of them into mHistoryList.
     */
    private List<LocalHistorySearchVO> mLocalHistorySearchProductVOS = null;//商品搜索历史记录列表对象
    private List<LocalHistorySearchVO> mLocalHistorySearchStoreVOS = null;//店铺搜索历史记录列表对象
    private List<LocalHistorySearchVO> mLocalHistorySearchNewsVOS = null;//资讯搜索历史记录列表对象
    /**
     * Shared backing list for mHistoryAdapter. Its contents are swapped whenever the tab changes
     * or history is reloaded.
     */
    private List<LocalHistorySearchVO> mHistoryList = null;//最近搜索列表对象
    private SearchType mSearchType = SearchType.PRODUCT;//搜索类型
    /**
     * Keyword passed in by the caller. updateViewState keeps the field text only while this is
     * non-empty, and switching to the store or news tab empties it.
     */
    private String mSearchProductKeyWord = "";//默认传入关键字
    /**
     * Set from the first hot keyword. It is used as the field hint and as the search term when the
     * product field is left blank.
     */
    private String mDefaultProductKeyWord = "";//默认关键字
    /**
     * Y positions of the touch gesture, compared in onTouch on ACTION_UP.
     */
    private float mPreSlidePositionY;//按下时的纵坐标
    private float mMoveSlidePositionY;//移动时的纵坐标

    /**
     * Read from the incoming bundle key "key_is_topic", and true when the bundle has no such key.
     */
    protected boolean isTopic = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hsearch);
        initButterKnife();

        // Order matters: initView creates the lists and adapters that initData, setListener and
        // updateViewState all use.
        setStatusBar();
        initView();
        initData();
        setListener();
        // Runs after initView has placed any passed keyword in the field. The product branch keeps
        // that text because mSearchProductKeyWord is non-empty.
        updateViewState();
        showProgressDialog(null);
        // The reply comes back to onResponse under request code 1.
        sendHotKeyWordsRequest();
    }

    @Override
    public void initView() {
        Bundle bundle = getBundle();
        // With a bundle, the keyword is read under the simple name of SearchProductActivity.
        // Without one, it comes from the inherited getString().
        if (!checkObject(bundle)) {
            mSearchProductKeyWord = bundle.getString(SearchProductActivity.class.getSimpleName());
            isTopic = bundle.getBoolean("key_is_topic", true);
        }else {
            mSearchProductKeyWord = getString();
        }
        // A prefilled keyword puts the cursor at the end and requests suggestions right away,
        // without waiting for the debounced listener.
        if (!checkObject(mSearchProductKeyWord)) {
            mEtHSearch.setText(mSearchProductKeyWord);
            mEtHSearch.setSelection(mSearchProductKeyWord.length());
            sendGetAssoicWordsRequest(mSearchProductKeyWord);
        }

        mHotList = new ArrayList<>();
        mHistoryList = new ArrayList<>();
        mHotAdapter = new HSearchHotTagAdapter(mHotList);
        mHistoryAdapter = new HSearchTagAdapter(mHistoryList);
        mHSearchAssociateKeyWordAdapter = new HSearchAssociateKeyWordAdapter(mActivity);
        // The layout manager is set below, and the adapter is set again after it.
        mRecyclerView.setAdapter(mHSearchAssociateKeyWordAdapter);

        mFlHSearchHot.setAdapter(mHotAdapter);
        mFlHSearchHistory.setAdapter(mHistoryAdapter);
        mRecyclerView.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mHSearchAssociateKeyWordAdapter);

        setEmojiInputFilter(mEtHSearch);
    }

    @Override
    public void initData() {
        // Channel argument 1 here matches the channel id 1 that addHistorySearchData writes, so
        // the saved searches are the ones read back.
        mLocalHistorySearchProductVOS = SearchDaoManage.getInstance(mContext).findProducts(1);//现在搜索-商品
        mLocalHistorySearchStoreVOS = SearchDaoManage.getInstance(mContext).findStores(1);//现在搜索-店铺
        mLocalHistorySearchNewsVOS = SearchDaoManage.getInstance(mContext).findNews(1);//现在搜索-资讯
        // Needs mHistoryList and mHistoryAdapter, so it must run after initView.
        setHistorySearchData();
    }

    private void setListener() {
        //输入框-防抖监听
        RxTextView.textChanges(mEtHSearch)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Suggestions exist only on the product tab; on other tabs the typed text
                        // triggers no request.
                        if (mSearchType == SearchType.PRODUCT) {
                            //获取搜索联想关键词
                            if (checkObject(charSequence.toString())) {
                                // Empty text hides the list instead of sending a request.
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                sendGetAssoicWordsRequest(charSequence.toString().trim());
                            }
                        }
                    }
                });

        //输入框-内容监听
        RxTextView.textChanges(mEtHSearch)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        //控制清空图标显示
                        if (checkObject(charSequence.toString())) {
                            mIvHSearchClear.setVisibility(View.INVISIBLE);
                        } else {
                            mIvHSearchClear.setVisibility(View.VISIBLE);
                        }
                    }
                });

        //点击热门搜索条目
        mFlHSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The hot keyword object goes to ProductsActivity under its class simple name. No
                // history entry is recorded on this path.
                CHotKeyWordVO cKeyWordVO = mHotList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable(CHotKeyWordVO.class.getSimpleName(), cKeyWordVO);
                openProductsActivity(bundle);
                finish();
                return true;
            }
        });
        //点击最近搜索条目
        mFlHSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Opens the screen for the current tab. A history tap does not add a new history
                // record.
                LocalHistorySearchVO localHistorySearchVO = mHistoryList.get(position);
                handlerSearchRoute(localHistorySearchVO);
                return true;
            }
        });
        //联想关键词条目点击监听事件
        mHSearchAssociateKeyWordAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CacheAssociateKeyWord>() {
            @Override
            public void onItemCLick(BaseRvViewHolder holder, int position, CacheAssociateKeyWord data) {
                // Goes through handlerSearchData, so a chosen suggestion is saved to history,
                // routed and tracked like a typed search.
                handlerSearchData(data.getAssoic_word());
            }
        });


        mEtHSearch.setOnEditorActionListener(this);
        // The same touch listener is set on the tag clouds and the scroll view, so a vertical drag
        // over any of them can close the keyboard.
        mFlHSearchHot.setOnTouchListener(this);
        mFlHSearchHistory.setOnTouchListener(this);
        mScrollView.setOnTouchListener(this);
    }


    /**
     * Protected, so a subclass can override it to open another products destination.
     */
    protected void openProductsActivity(Bundle bundle) {
        openActivity(ProductsActivity.class, bundle);
    }

    /**
     * Copies the current tab's stored history into the shared list and hides the section when
     * checkObject reports that tab's history as empty.
     */
    private void setHistorySearchData() {
        if (mSearchType == SearchType.PRODUCT) {
            if (!checkObject(mLocalHistorySearchProductVOS)) {
                mLlHSearchHistory.setVisibility(View.VISIBLE);
                mHistoryList.clear();
                mHistoryList.addAll(mLocalHistorySearchProductVOS);
                mHistoryAdapter.notifyDataChanged();
            } else {
                mLlHSearchHistory.setVisibility(View.GONE);
            }
        } else if (mSearchType == SearchType.STORE) {
            if (!checkObject(mLocalHistorySearchStoreVOS)) {
                mLlHSearchHistory.setVisibility(View.VISIBLE);
                mHistoryList.clear();
                mHistoryList.addAll(mLocalHistorySearchStoreVOS);
                mHistoryAdapter.notifyDataChanged();
            } else {
                mLlHSearchHistory.setVisibility(View.GONE);
            }
        } else if (mSearchType == SearchType.NEWS) {
            if (!checkObject(mLocalHistorySearchNewsVOS)) {
                mLlHSearchHistory.setVisibility(View.VISIBLE);
                mHistoryList.clear();
                mHistoryList.addAll(mLocalHistorySearchNewsVOS);
                mHistoryAdapter.notifyDataChanged();
            } else {
                mLlHSearchHistory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves a keyword only when the lookup by name finds no record for the current tab, so
     * repeated searches do not create duplicates. Type codes 1, 2 and 3 mark product, store and
     * news records.
     */
    private void addHistorySearchData(String keyword) {
        List<LocalHistorySearchVO> localHistorySearchVOList = null;
        if (mSearchType == SearchType.PRODUCT) {
            localHistorySearchVOList = SearchDaoManage.getInstance(mContext).findProductByName(keyword, 1);//查询当前搜索记录
        } else if (mSearchType == SearchType.STORE) {
            localHistorySearchVOList = SearchDaoManage.getInstance(mContext).findStoreByName(keyword, 1);//查询当前搜索记录
        } else if (mSearchType == SearchType.NEWS) {
            localHistorySearchVOList = SearchDaoManage.getInstance(mContext).findNewsByName(keyword, 1);//查询当前搜索记录
        }
        if (checkObject(localHistorySearchVOList)) {
            List<LocalHistorySearchVO> historySearchVOList = null;
            LocalHistorySearchVO localHistorySearchVO = null;
            if (mSearchType == SearchType.PRODUCT) {
                historySearchVOList = SearchDaoManage.getInstance(mContext).findProducts(1);
                localHistorySearchVO = new LocalHistorySearchVO().setChannel_id(1).setName(keyword).setType(1);
            } else if (mSearchType == SearchType.STORE) {
                historySearchVOList = SearchDaoManage.getInstance(mContext).findStores(1);
                localHistorySearchVO = new LocalHistorySearchVO().setChannel_id(1).setName(keyword).setType(2);
            } else if (mSearchType == SearchType.NEWS) {
                historySearchVOList = SearchDaoManage.getInstance(mContext).findNews(1);
                localHistorySearchVO = new LocalHistorySearchVO().setChannel_id(1).setName(keyword).setType(3);
            }
            if (checkObject(historySearchVOList)) {//插入表
                SearchDaoManage.getInstance(mContext).insert(localHistorySearchVO);
            } else {//如果搜索达到20条了，删除第一条数据，再新增
                if (historySearchVOList.size() >= 20) {
                    SearchDaoManage.getInstance(mContext).delete(historySearchVOList.get(0));
                }
                SearchDaoManage.getInstance(mContext).insert(localHistorySearchVO);
            }
            // Reloads all three tabs and refreshes the visible history, so the new entry appears
            // without reopening the screen.
            initData();
        } else {
            logI("当前关键词已在数据库中");
        }
    }

    /**
     * The product and news screens get the record in a bundle keyed by its class simple name. The
     * store screen takes only the name through its companion start method.
     */
    private void handlerSearchRoute(LocalHistorySearchVO localHistorySearchVO) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(LocalHistorySearchVO.class.getSimpleName(), localHistorySearchVO);
        if (mSearchType == SearchType.PRODUCT) {
            openProductsActivity(bundle);
        } else if (mSearchType == SearchType.STORE) {
            SearchStoreKtActivity.Companion.start(this,true,localHistorySearchVO.getName(),null);
        } else if (mSearchType == SearchType.NEWS) {
            openActivity(NewsSearchResultActivity.class, bundle);
        }
        // Closes the search screen on every tab after the target screen is opened.
        finish();
    }
    /**
     * Order: save to history, open the result screen, then send the analytics event. finish() only
     * schedules teardown, so the event still fires.
     */
    public void handlerSearchData(String name) {
        addHistorySearchData(name);
        handlerSearchRoute(new LocalHistorySearchVO().setName(name));
        setZhuGePoint(1, name);
    }

    /**
     * 获取热词列表
     */
    private void sendHotKeyWordsRequest() {
        // The endpoint path and the JSON-encoded parameters are sent as the "url" and "param" form
        // fields of a single gateway call.
        HashMap<String, String> paramsMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("KEYWORD_TYPE", 0);
        paramsMap.put("url", "Product/GetHotSearchKeyWords");
        paramsMap.put("param", JsonUtils.toJson(map));

        // Kept in mOkHttpRequest and tagged with the endpoint path. The callback delivers the
        // result to onResponse with code 1.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(paramsMap)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .tag("Product/GetHotSearchKeyWords")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(1, this));
    }


    /**
     * 获取关键词联想
     */
    private void sendGetAssoicWordsRequest(String name) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("keyword", name);
        // Not stored in a field. Results reach onResponse with code 2.
        new OkHttpRequest.Builder().params(paramsMap)
                .url("https://www.shop.example/api/product/getAssoicWords")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(2, this));
    }

    @Override
    public void onResponse(int requestCode, String t) {
        switch (requestCode) {
            case 1: {
                //热词
                CHotKeyWordListVO cHotKeyWordListVO = JsonUtils.toObject(t, CHotKeyWordListVO.class);
                // An unparseable body, or a reply with no keywords, leaves the hint and the hot
                // section unchanged.
                if (checkObject(cHotKeyWordListVO)) return;
                List<CHotKeyWordVO> hotSearchKeywords = cHotKeyWordListVO.getHotSearchKeywords();
                if (checkObject(hotSearchKeywords)) return;
                // The first hot keyword becomes both the hint and the fallback term that
                // checkInput uses when the field is blank.
                mDefaultProductKeyWord = hotSearchKeywords.get(0).getKEY_WORD();
                mEtHSearch.setHint(mDefaultProductKeyWord);
                mLlHSearchHot.setVisibility(View.VISIBLE);
                mHotList.clear();
                mHotList.addAll(hotSearchKeywords);
                mHotAdapter.notifyDataChanged();
                break;
            }
            case 2: {
                //搜索联想
                List<CacheAssociateKeyWord> cacheAssociateKeyWords = JsonUtils.toList(t, CacheAssociateKeyWord.class);
                if (checkObject(cacheAssociateKeyWords)) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mHSearchAssociateKeyWordAdapter.clear();
                    // At most 10 suggestions are shown. A reply of 15 adds only items 0 to 9, and
                    // a reply of 7 adds all of them.
                    if (cacheAssociateKeyWords.size() <= 10) {
                        mHSearchAssociateKeyWordAdapter.addAll(cacheAssociateKeyWords);
                    } else {
                        for (int i = 0; i < 10; i++) {
                            mHSearchAssociateKeyWordAdapter.add(cacheAssociateKeyWords.get(i));
                        }
                    }
                    mHSearchAssociateKeyWordAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @OnClick({R.id.tv_hSearchCancel, R.id.ll_hSearchTypeProduct, R.id.ll_hSearchTypeStore, R.id.ll_hSearchTypeNews, R.id.iv_hSearchClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hSearchCancel://取消
                finish();
                break;
            case R.id.ll_hSearchTypeProduct://切换-搜索商品
                // Each tab switch re-renders the tab markers, hint and field, then swaps in that
                // tab's history.
                mSearchType = SearchType.PRODUCT;
                updateViewState();
                setHistorySearchData();
                break;
            case R.id.ll_hSearchTypeStore://切换-搜索店铺
                mSearchType = SearchType.STORE;
                updateViewState();
                setHistorySearchData();
                break;
            case R.id.ll_hSearchTypeNews://切换-搜索资讯
                mSearchType = SearchType.NEWS;
                updateViewState();
                setHistorySearchData();
                break;
            case R.id.iv_hSearchClear://清空输入框
                // Clears the field only when it has text. The text listeners then hide the clear
                // icon and the suggestion list.
                if (!checkObject(mEtHSearch.getText().toString())) {
                    mEtHSearch.setText("");
                }
                break;
        }
    }

    /**
     * 更新页面状态
     */
    private void updateViewState() {
        switch (mSearchType) {
            case PRODUCT://产品
                mTvHSearchTypeProduct.setSelected(true);
                mViewHSearchTypeProduct.setVisibility(View.VISIBLE);
                mTvHSearchTypeStore.setSelected(false);
                mViewHSearchTypeStore.setVisibility(View.INVISIBLE);
                mTvHSearchTypeNews.setSelected(false);
                mViewHSearchTypeNews.setVisibility(View.INVISIBLE);

                // The hot section stays hidden until onResponse has filled mHotList.
                mLlHSearchHot.setVisibility(mHotList.size() <= 0 ? View.GONE : View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                if (!checkObject(mDefaultProductKeyWord)) {
                    mEtHSearch.setHint(mDefaultProductKeyWord);
                } else {
                    mEtHSearch.setHint(getResources().getString(R.string.home_searchProductHint));
                }
                // A caller-supplied keyword survives the first render. After a visit to the store
                // or news tab, which empties it, coming back to products clears the field.
                if (checkObject(mSearchProductKeyWord)) {
                    mEtHSearch.setText("");
                }

                break;
            case STORE://店铺
                mTvHSearchTypeProduct.setSelected(false);
                mViewHSearchTypeProduct.setVisibility(View.INVISIBLE);
                mTvHSearchTypeStore.setSelected(true);
                mViewHSearchTypeStore.setVisibility(View.VISIBLE);
                mTvHSearchTypeNews.setSelected(false);
                mViewHSearchTypeNews.setVisibility(View.INVISIBLE);

                mLlHSearchHot.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEtHSearch.setHint(getResources().getString(R.string.home_searchStoreHint));
                // The store and news tabs always start with an empty field and drop the passed
                // keyword.
                mEtHSearch.setText("");
                mSearchProductKeyWord = "";
                break;
            case NEWS://资讯
                mTvHSearchTypeProduct.setSelected(false);
                mViewHSearchTypeProduct.setVisibility(View.INVISIBLE);
                mTvHSearchTypeStore.setSelected(false);
                mViewHSearchTypeStore.setVisibility(View.INVISIBLE);
                mTvHSearchTypeNews.setSelected(true);
                mViewHSearchTypeNews.setVisibility(View.VISIBLE);

                mLlHSearchHot.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEtHSearch.setHint(getResources().getString(R.string.home_searchNewsHint));
                mEtHSearch.setText("");
                mSearchProductKeyWord = "";
                break;
        }
    }

    /**
     * 获取输入的关键词，商品搜索时输入为空则使用默认关键词
     */
    private String checkInput() {
        // On the product tab, blank input falls back to the hot default. For example, a field
        // holding "  " trims to empty, so the default keyword is returned when one is set.
        if (mSearchType == SearchType.PRODUCT) {
            if (checkObject(mEtHSearch.getText().toString().trim()) && !checkObject(mDefaultProductKeyWord)) {
                return mDefaultProductKeyWord;
            } else {
                return mEtHSearch.getText().toString().trim();
            }
        } else {
            return mEtHSearch.getText().toString().trim();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Returning false for blank input or other
        // actions leaves the event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String name = checkInput();
            if (!checkObject(name)) {
                handlerSearchData(name);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /******************************************** 最近搜索点击自定义Adapter ************************************************/
    class HSearchTagAdapter extends TagAdapter<LocalHistorySearchVO> {

        public HSearchTagAdapter(List<LocalHistorySearchVO> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, LocalHistorySearchVO localHistorySearchVO) {
            // Inflated without a parent. The width is capped at 84% of the screen, so on a 1080 px
            // screen a long keyword tag stops at 907 px.
            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_hsearch, null, false);
            view.setMaxWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.84));
            view.setText(localHistorySearchVO.getName());
            return view;
        }
    }

    /******************************************** 热词点击自定义Adapter ************************************************/
    class HSearchHotTagAdapter extends TagAdapter<CHotKeyWordVO> {

        public HSearchHotTagAdapter(List<CHotKeyWordVO> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, CHotKeyWordVO cHotKeyWordVO) {
            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_hsearch, null, false);
            view.setMaxWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.84));
            view.setText(cHotKeyWordVO.getKEY_WORD());
            return view;
        }
    }

    /******************************************** 埋点相关 ************************************************/
    public void setZhuGePoint(int type, String name) {
        // Only type 1 sends an event; any other type does nothing.
        if (type == 1) {//关键词点击埋点
            ZhugePointManage.getInstance(mContext).point_watch_search("", "", "", name);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mPreSlidePositionY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                mMoveSlidePositionY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A drag of more than 25 px in either direction, for example down at 100 and last
                // move at 140, closes the keyboard.
                if (mMoveSlidePositionY - mPreSlidePositionY > 0 && Math.abs(mMoveSlidePositionY - mPreSlidePositionY) > 25) {
                    KeyBoardUtils.closeSoftKeybord(mActivity);
                } else if (mMoveSlidePositionY - mPreSlidePositionY < 0 && Math.abs(mMoveSlidePositionY - mPreSlidePositionY) > 25) {
                    KeyBoardUtils.closeSoftKeybord(mActivity);
                }
                break;
            }
        }
        // Returning false leaves the touch to the view, so scrolling and tag clicks still work.
        return false;
    }

    /**
     * Current tab. It selects the history source, history type code, field hint and result screen.
     */
    enum SearchType {
        PRODUCT,//产品
        STORE,//店铺
        NEWS//资讯
    }

}
