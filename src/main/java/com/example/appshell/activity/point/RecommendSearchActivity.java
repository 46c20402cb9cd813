/*
 * Lets the user type a keyword, fetches suggested keywords from the shop API once typing pauses,
 * and shows up to ten of them in a list. Two subscriptions on the same text field run side by
 * side. A debounced one sends the suggestion request, whose reply comes back through onResponse,
 * and an immediate one shows or hides the clear button. Tapping a suggestion opens
 * RecommendSelectListActivity for a result and records an analytics event. When that screen
 * returns OK, its "LIST" extra is handed back to this screen's caller and this screen closes.
 */
package com.example.appshell.activity.point;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.adapter.point.RecommendSearchAdapter;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CacheAssociateKeyWord;
import com.example.appshell.entity.LocalHistorySearchVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.OnRecyclerItemClickListener;
import com.example.appshell.utils.gson.JsonUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RecommendSearchActivity extends BaseActivity {

    @BindView(R.id.btn_search_topic_cancel)
    TextView btnSearchTopicCancel;
    @BindView(R.id.et_topics_search)
    AppCompatEditText etTopicsSearch;
    @BindView(R.id.btn_clear_input)
    ImageButton btnClearInput;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * mAdapter and entityList are created together on the first non-empty reply and then reused.
     * The adapter holds entityList itself, so clearing, refilling and notifying updates the list
     * without a new adapter.
     */
    RecommendSearchAdapter mAdapter;
    List<CacheAssociateKeyWord> entityList;
    private UserInfoVO mUserInfoVO = null;

    /**
     * Request code that ties the launch in handlerSearchRoute to the check in onActivityResult.
     */
    public static final int REQUEST_RECOMMEND_GOOD = 10021;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_search);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. The Rx subscriptions below use etTopicsSearch, so they must come after it.
        ButterKnife.bind(this);
        setStatusBar();
        //动态监听EditText搜索联想
        RxTextView.textChanges(etTopicsSearch)
                .debounce(400, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1< CharSequence >() {
                    // Runs on the main thread after 400 ms without a keystroke, so typing "watch"
                    // quickly sends one request for the final text rather than five. Text that
                    // checkObject flags hides the list instead of sending a request; any other
                    // text is trimmed before it is sent.
                    @Override
                    public void call(CharSequence newText) {
                        if (checkObject(newText.toString())) {
                            rvData.setVisibility(View.GONE);
                        } else {
                            sendGetAssoicWordsRequest(newText.toString().trim());
                        }
                    }
                });
        //动态监听EditText
        RxTextView.textChanges(etTopicsSearch)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1< CharSequence >() {
                    // Not debounced, so the clear button appears or hides on every keystroke.
                    @Override
                    public void call(CharSequence newText) {
                        if (checkObject(newText.toString())) {
                            btnClearInput.setVisibility(View.INVISIBLE);
                        } else {
                            btnClearInput.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Positions index into entityList, which holds only the suggestions shown (at most ten),
        // so the tapped row's word is the one that gets searched.
        rvData.addOnItemTouchListener(new OnRecyclerItemClickListener(mActivity) {
            @Override
            public void onItemClick(View view, int position) {
                handlerSearchData(entityList.get(position).getAssoic_word());
            }
        });
        mUserInfoVO = SPManage.getInstance(mActivity).getUserInfo();
    }

    //请求联想词
    private void sendGetAssoicWordsRequest(String keyword) {
        // The keyword is posted as JSON. The tag 2 given to the callback is the type that
        // onResponse switches on, so the reply lands in case 2.
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        OkHttpRequest.Builder mBuilder = new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/api/product/getAssoicWords");
        mBuilder.postJson(
                new IResultCallback<>(
                        mActivity,
                        ResultCallback.APIType.CACHE,
                        ResultCallback.ErrorType.NONE
                ).setResultCallbackListener(2, this)
        );
    }

    @Override
    public void onResponse(int type, String result) {
        switch (type) {
            case 2:
                List< CacheAssociateKeyWord > resultList = JsonUtils.toList(result, CacheAssociateKeyWord.class);
                // An empty or flagged reply hides the list rather than leaving suggestions from an
                // earlier keyword on screen.
                if (checkObject(resultList)) {
                    rvData.setVisibility(View.GONE);
                    return;
                }
                if (mAdapter == null) {
                    entityList = new ArrayList<>();
                    mAdapter = new RecommendSearchAdapter(mActivity, entityList);
                    rvData.setAdapter(mAdapter);
                }
                entityList.clear();
                // Keeps only the first ten: a reply of 15 words fills entityList with indices 0 to
                // 9, while a reply of 7 copies all 7.
                if (resultList.size() <= 10) {  //取前10个对象
                    entityList.addAll(resultList);
                } else {
                    for (int i = 0; i < 10; i++) {
                        entityList.add(resultList.get(i));
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Shows the list again after an empty input or an empty reply has hidden it.
                if (rvData.getVisibility() == View.GONE) {
                    rvData.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.btn_search_topic_cancel, R.id.btn_clear_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search_topic_cancel:
                finish();
                break;
            case R.id.btn_clear_input:
                // The empty text passes through both text subscriptions, so the same visibility
                // rules apply as for typed text.
                etTopicsSearch.setText("");
                break;
        }
    }

    public void handlerSearchData(String keyword) {
        //去更多结果页面
        handlerSearchRoute(keyword, new LocalHistorySearchVO().setName(keyword));
        // Type 1 is the only type setZhuGePoint acts on.
        setZhuGePoint(1, keyword);
    }

    private void handlerSearchRoute(String keyword, LocalHistorySearchVO vo) {
        // The keyword is sent twice: as a plain string under "keyword", and inside a
        // LocalHistorySearchVO keyed by that class's simple name.
        Intent intent = new Intent(mActivity, RecommendSelectListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putParcelable(LocalHistorySearchVO.class.getSimpleName(), vo);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_RECOMMEND_GOOD);
    }

    public void setZhuGePoint(int type, String preinfo) {
        // Other types do nothing. The tapped keyword goes in as the last argument, and the other
        // three are left empty.
        if (type == 1) {
            ZhugePointManage.getInstance(mContext).point_watch_search("", "", "", preinfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only an OK result from the list screen counts; any other result leaves this screen open
        // for another search. The string list under "LIST" is forwarded unchanged to this screen's
        // caller.
        if (resultCode == RESULT_OK && requestCode == REQUEST_RECOMMEND_GOOD) {
            Intent intent = new Intent();
            intent.putExtra("LIST", result.getStringArrayListExtra("LIST"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
