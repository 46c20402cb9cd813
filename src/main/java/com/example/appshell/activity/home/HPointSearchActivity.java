/*
 * Runs a product search screen. On open it puts any keyword from getString() into the box and asks
 * for suggestions, and it loads stored channel-2 history into a tag flow. Typing feeds two Rx
 * streams: a 400 ms debounced one fetches suggested words, and the response (request code 2) fills
 * the RecyclerView with at most 10 of them; the other shows or hides the clear icon. A keyboard
 * search, a history tag tap or a suggestion tap all end in handlerSearchRoute, which opens
 * PointMallActivity and finishes this screen. A vertical drag of more than 25 px on the scroll
 * view or the history flow closes the keyboard.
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
import com.example.appshell.activity.point.PointMallActivity;
import com.example.appshell.adapter.home.HSearchAssociateKeyWordAdapter;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.db.SearchDaoManage;
import com.example.appshell.entity.CHotKeyWordVO;
import com.example.appshell.entity.CacheAssociateKeyWord;
import com.example.appshell.entity.LocalHistorySearchVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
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
 * @describe 商城首页搜索界面
 */
public class HPointSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnTouchListener {

    @BindView(R.id.sv_hSearch)
    ScrollView mScrollView;
    @BindView(R.id.et_hSearch)
    EditText mEtHSearch;
    @BindView(R.id.iv_hSearchClear)
    ImageView mIvHSearchClear;
    @BindView(R.id.fl_hSearchHistory)
    TagFlowLayout mFlHSearchHistory;
    @BindView(R.id.ll_hSearchHistory)
    LinearLayout mLlHSearchHistory;
    @BindView(R.id.rv_hSearch)
    RecyclerView mRecyclerView;

    private HSearchTagAdapter mHistoryAdapter = null;

    private HSearchAssociateKeyWordAdapter mHSearchAssociateKeyWordAdapter = null;

    private List<LocalHistorySearchVO> mLocalHistorySearchProductVOS = null;
    private List<LocalHistorySearchVO> mHistoryList = null;

    private String mSearchProductKeyWord = "";//搜索框上的关键字

    private String mDefaultProductKeyWord = "";//填充的默认关键字

    private float mPreSlidePositionY;//按下时的Y轴坐标

    private float mMoveSlidePositionY;//移动的Y轴坐标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_hsearch);
        // Binding must come before initView and setListener, since both read the bound view
        // fields.
        initButterKnife();
        setStatusBar();
        initView();
        initData();
        setListener();
        // Runs last, so the suggestion list starts hidden; the request sent in initView is
        // asynchronous, so its response can show the list again later.
        updateViewState();
    }

    @Override
    public void initView() {
        // A keyword returned here goes into the box with the cursor at its end and asks for
        // suggestions at once.
        mSearchProductKeyWord = getString();
        if (!checkObject(mSearchProductKeyWord)) {
            mEtHSearch.setText(mSearchProductKeyWord);
            mEtHSearch.setSelection(mSearchProductKeyWord.length());

            sendGetAssoicWordsRequest(mSearchProductKeyWord);//调用联想词
        }

        // The history adapter wraps this same list, so setHistorySearchData can clear and refill
        // it and then just notify. It must exist before initData runs.
        mHistoryList = new ArrayList<>();
        mHistoryAdapter = new HSearchTagAdapter(mHistoryList);
        mHSearchAssociateKeyWordAdapter = new HSearchAssociateKeyWordAdapter(mActivity);

        mRecyclerView.setAdapter(mHSearchAssociateKeyWordAdapter);
        mFlHSearchHistory.setAdapter(mHistoryAdapter);

        mRecyclerView.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mHSearchAssociateKeyWordAdapter);

        setEmojiInputFilter(mEtHSearch);
    }

    @Override
    public void initData() {
        // Reads the stored history entries for channel id 2, the same channel that
        // addHistorySearchData writes.
        mLocalHistorySearchProductVOS = SearchDaoManage.getInstance(mContext).findProducts(2);
        setHistorySearchData();
    }

    private void setListener() {
        // With debounce, quick typing of "a", "ab", "abc" sends one request for "abc" after a 400
        // ms pause. observeOn brings the result back to the main thread, because RxJava's debounce
        // emits on its computation scheduler. Text that checkObject treats as empty hides the list
        // and sends no request.
        RxTextView.textChanges(mEtHSearch)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence s) {
                        if (checkObject(s.toString())) {
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            sendGetAssoicWordsRequest(s.toString().trim());
                        }
                    }
                });

        // This stream has no debounce, so the clear icon follows every keystroke.
        RxTextView.textChanges(mEtHSearch)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (checkObject(charSequence.toString())) {
                            mIvHSearchClear.setVisibility(View.INVISIBLE);
                        } else {
                            mIvHSearchClear.setVisibility(View.VISIBLE); //显示清除按钮
                        }
                    }
                });

        mFlHSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes mHistoryList, the list the tag adapter displays, so the two
                // stay aligned.
                LocalHistorySearchVO itemVO = mHistoryList.get(position);
                handlerSearchRoute(itemVO);
                return true;
            }
        });

        mHSearchAssociateKeyWordAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<CacheAssociateKeyWord>() {
            @Override
            public void onItemCLick(BaseRvViewHolder itemHolder, int position, CacheAssociateKeyWord item) {
                // Suggestion taps go through handlerSearchData, so the word is saved to history.
                // History tag taps skip that step and route directly.
                handlerSearchData(item.getAssoic_word());
            }
        });

        mEtHSearch.setOnEditorActionListener(this);

        // Both views share onTouch to close the keyboard on a vertical drag.
        mFlHSearchHistory.setOnTouchListener(this);

        mScrollView.setOnTouchListener(this);
    }

    /**
     * 设置历史搜索数据
     */
    private void setHistorySearchData() {
        // An empty result hides the whole history block, and the tag list keeps its old contents.
        if (!checkObject(mLocalHistorySearchProductVOS)) {
            mLlHSearchHistory.setVisibility(View.VISIBLE);
            mHistoryList.clear();
            mHistoryList.addAll(mLocalHistorySearchProductVOS);
            mHistoryAdapter.notifyDataChanged();//刷新适配器
        } else {
            mLlHSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 该方法常用于用户本地添加搜索数据，判断数据库中是否存在改数据，没有添加，有的话跳过操作
     *
     * @param keyWord 新的关键字
     */
    private void addHistorySearchData(String keyWord) {
        // A keyword is stored only when no channel-2 entry with that name exists, so repeated
        // searches add no duplicates.
        boolean notExist = checkObject(SearchDaoManage.getInstance(mContext).findProductByName(keyWord, 2));
        if (notExist) {
            List<LocalHistorySearchVO> localData = SearchDaoManage.getInstance(mContext).findProducts(2);

            LocalHistorySearchVO addItem = new LocalHistorySearchVO().setName(keyWord).setType(1).setChannel_id(2);

            if (checkObject(localData)) {
                SearchDaoManage.getInstance(mContext).insert(addItem);
            } else {
                // Caps the history at 20: with 20 stored, the first entry returned by findProducts
                // is deleted before the insert, so the count stays 20.
                if (localData.size() >= 20) {
                    SearchDaoManage.getInstance(mContext).delete(localData.get(0));
                }
                SearchDaoManage.getInstance(mContext).insert(addItem);
            }
            // Reloading from the database also refreshes the tag flow through
            // setHistorySearchData.
            initData();//重新刷新数据，保证数据的实时性
        } else {
            logI("当前关键词已在数据库中");
        }
    }

    private void handlerSearchRoute(LocalHistorySearchVO itemVO) {
        Bundle mBundle = new Bundle();
        // Every route forces channel id 2 before passing the entry on.
        itemVO.setChannel_id(2);
        // The parcel key is the class's simple name, so PointMallActivity must read it under that
        // same key.
        mBundle.putParcelable(LocalHistorySearchVO.class.getSimpleName(), itemVO);
        openActivity(PointMallActivity.class, mBundle);
        // Finishing removes the search screen, so going back from the result skips it.
        finish();
    }

    public void handlerSearchData(String keyWord) {
        // History is written before navigation. finish() does not stop this method, so
        // setZhuGePoint still runs after the route.
        addHistorySearchData(keyWord);
        LocalHistorySearchVO searchVO = new LocalHistorySearchVO().setName(keyWord).setChannel_id(2);
        handlerSearchRoute(searchVO);
        setZhuGePoint(1, keyWord);
    }

    /*******************
     * 获取联想词
     *********************/
    private void sendGetAssoicWordsRequest(String assoicKeyWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", assoicKeyWord);
        // Request code 2 passed to the listener is what routes the reply to case 2 of onResponse.
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/api/product/getAssoicWords")
                .postJson(new IResultCallback<>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(2, this));
    }

    /********************
     * 获取结果回调接口
     *****************/
    @Override
    public void onResponse(int requestCode,String response) {
        switch (requestCode) {
            case 2:
                List<CacheAssociateKeyWord> data = JsonUtils.toList(response, CacheAssociateKeyWord.class);
                if (checkObject(data)) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // Old suggestions are cleared first. Example: a reply with 15 words adds only
                    // data.get(0) through data.get(9).
                    mHSearchAssociateKeyWordAdapter.clear();
                    if (data.size() <= 10) {
                        mHSearchAssociateKeyWordAdapter.addAll(data);
                    } else {
                        //只显示联想词的前10条数据
                        for (int i = 0; i < 10; i++) {
                            mHSearchAssociateKeyWordAdapter.add(data.get(i));
                        }
                    }
                    mHSearchAssociateKeyWordAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick({R.id.tv_hSearchCancel, R.id.iv_hSearchClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hSearchClear://清除搜索框内的信息
                if (!checkObject(mEtHSearch.getText().toString())) {
                    // Emptying the text fires both Rx streams: the icon hides at once, and the
                    // debounced stream hides the list 400 ms later.
                    mEtHSearch.setText("");
                }
                break;
            case R.id.tv_hSearchCancel:
                finish();
                break;
        }
    }

    private void updateViewState() {
        mRecyclerView.setVisibility(View.GONE);

        if (checkObject(mSearchProductKeyWord)) {
            mEtHSearch.setText("");
        }
    }

    /**
     * 判断搜索框上的文字内容是否为空
     *
     * @return 如果搜索框上文字内容不为空，返回重新编辑的字符串，反之则返回展位图上的提示文字，但也有可能提示文字为null，这样就返回EmptyString
     */
    private String checkInput() {
        // The default keyword is used only when the trimmed box text is empty and the default
        // itself is not. Example: empty box and default "" gives "", and onEditorAction then
        // ignores the search.
        if (checkObject(mEtHSearch.getText().toString().trim()) && !checkObject(mDefaultProductKeyWord)) {
            return mDefaultProductKeyWord;
        } else {
            return mEtHSearch.getText().toString().trim();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击软键盘搜索按钮

            String searchInput = checkInput();//这儿存在三种情况，第一种是用户直接点击搜索，并没有任何输入，存在展位图，
            // 第二种直接点击搜索，并没有任何输入，不存在占位图，这种是无效搜索，第三种的文本输入框内有文字，这是最普通的输入，直接搜索

            if (!checkObject(searchInput)) {
                // Returning true consumes the search action. Empty input falls through to false,
                // which leaves the key to the editor's default handling.
                handlerSearchData(searchInput);
                return true;
            }
        }
        return false;
    }

    class HSearchTagAdapter extends TagAdapter<LocalHistorySearchVO> {

        public HSearchTagAdapter(List<LocalHistorySearchVO> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, LocalHistorySearchVO data) {
            // Inflated without a parent, so the layout's root attributes are not applied. The max
            // width is 84% of the screen: a 1080 px screen gives (int) 907.2 = 907 px, and longer
            // names are limited to that width.
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_hsearch, null, false);
            //设置最大宽度
            tv.setMaxWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.84));
            tv.setText(data.getName());
            return tv;
        }
    }

    class HSearchHotTagAdapter extends TagAdapter<CHotKeyWordVO> {

        public HSearchHotTagAdapter(List<CHotKeyWordVO> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, CHotKeyWordVO data) {
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_hsearch, null, false);
            //设置最大宽度
            tv.setMaxWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.84));
            tv.setText(data.getKEY_WORD());
            return tv;
        }
    }

    /**
     * 用户搜索商城数据
     */
    public void setZhuGePoint(int fromType, String keyWord) {
        // Only fromType 1 sends an event, with empty first three arguments and the keyword last.
        // Other values do nothing.
        switch (fromType) {
            case 1:
                ZhugePointManage.getInstance(mContext).point_watch_search("", "", "", keyWord);
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPreSlidePositionY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveSlidePositionY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only the last recorded ACTION_MOVE position is compared with the ACTION_DOWN
                // position. Example: down at 100 and last move at 130 gives a difference of 30,
                // which is over 25, so the keyboard closes. Both directions do the same thing.
                if (mMoveSlidePositionY - mPreSlidePositionY > 0 && Math.abs(mMoveSlidePositionY - mPreSlidePositionY) > 25) {//下滑隐藏键盘
                    KeyBoardUtils.closeSoftKeybord(mActivity);
                } else if (mMoveSlidePositionY - mPreSlidePositionY < 0 && Math.abs(mMoveSlidePositionY - mPreSlidePositionY) > 25) {//上滑隐藏键盘
                    KeyBoardUtils.closeSoftKeybord(mActivity);
                }
                break;
        }
        // Returning false lets the scroll view and tag flow still handle the event for scrolling
        // and tag clicks.
        return false;
    }
}
