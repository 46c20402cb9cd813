/*
 * Brand picker screen. It fetches up to 200 brands from a backend call, groups them into sections
 * by the first letter of their English name, and shows them in a RecyclerView. A side
 * QuickIndexBar scrolls the list to the section for the touched letter and flashes that letter in
 * a text view. Choosing a brand returns it to the caller as an activity result and closes the
 * screen. Network results arrive through onResponse and onAfter, keyed by request type: 1 for hot
 * brands and 2 for the full list.
 */
package com.example.appshell.activity.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.adapter.repair.BrandSelectAllAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.CBrandListVO;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.HBrandVO;
import com.example.appshell.entity.request.CBrandParamVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.index.QuickIndexBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandActivity extends BaseTbActivity implements QuickIndexBar.IndexChangedListener {
    @BindView(R.id.qib_brandIndex)
    QuickIndexBar mQibBrandIndex;
    @BindView(R.id.rv_brand)
    RecyclerView mRvBrandAll;
    @BindView(R.id.tv_brandIndex)
    TextView mTvBrandIndex;
    /**
     * Created in initView; onResponse, setData and indexChanged all read it afterwards.
     */
    private BrandSelectAllAdapter mAllAdapter = null;
    /**
     * Letter labels from resources. Entry 0 doubles as the label of the leading "other brands"
     * section and as the index bar's "scroll to top" entry.
     */
    private String[] brandIndexs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("请选择品牌");
        initView();
        initData();
        // The dialog appears after the request is already sent. onAfter ends the loading state
        // only for request type 2.
        showProgressDialog(null);
    }

    @Override
    public void initView() {
        this.brandIndexs = getResources().getStringArray(R.array.brandIndex);
        this.mAllAdapter = new BrandSelectAllAdapter(this.mActivity);
        this.mRvBrandAll.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mRvBrandAll.setAdapter(this.mAllAdapter);
        this.mQibBrandIndex.setIndexChangedListener(this);
        ViewGroup.LayoutParams layoutParams = this.mQibBrandIndex.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).width = (int) (ScreenUtils.getScreenWidth(this.mContext) * 0.1);
        this.mQibBrandIndex.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        sendAllBrandRequest();
    }

    /**
     * Posts request type 1. Its response puts the hot-brand group at the top of the adapter and
     * then starts the full-list request.
     */
    private void sendHotBrandRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("isRelation", "0");
        params.put("position", "1");
        new OkHttpRequest.Builder().params(params).url("https://www.shop.example/news/Api/Brandrecommend/findBrandRecommendList").postValiForm(new IResultCallback<>(this.mActivity, ResultCallback.APIType.APP).setResultCallbackListener(1, this));
    }

    /**
     * The payload names the backend path in "url" and puts a JSON-encoded CONDITION object (class
     * -1, page 1, 200 items) in "param". The callback is tagged with request type 2.
     */
    private void sendAllBrandRequest() {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("CONDITION", new CBrandParamVO().setCLASS(-1).setPAGE_INDEX(1).setPAGE_SIZE(200));
        params.put("url", "Brand/GetListByCondition");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params).url("https://app.shop.example/app/api/callApi/sendPostV3").tag("https://app.shop.example/app/api/callApi/sendPostV3").postValiForm(new IResultCallback<>(this.mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(2, this));
    }

    @Override
    public void onResponse(int requestType, String data) {
        if (requestType == 1) {
            List<HBrandVO> hotBrandList = JsonUtils.toObject(data, new TypeToken<List<HBrandVO>>() {
            }.getType());
            // When checkObject rejects the parsed list, nothing is cleared and the full-list
            // request is not sent.
            if (checkObject(hotBrandList)) {
                return;
            }
            // Clears the adapter first, so the hot group becomes the first item and setData
            // appends after it.
            this.mAllAdapter.clear();
            this.mAllAdapter.add(new CBrandVO().sethBrands(hotBrandList));
            sendAllBrandRequest();
        } else if (requestType == 2) {
            setData(JsonUtils.toObject(data, CBrandListVO.class).getBRAND_LIST());
        }
    }

    // Only the full brand list request finishes the loading state
    @Override
    public void onAfter(int requestType) {
        if (requestType != 2) {
            return;
        }
        super.onAfter(requestType);
    }

    /**
     * For each index letter, collects the brands whose English name starts with that letter,
     * ignoring case. For example, a brand named "alpha" lands under "A". Brands with an empty
     * name, or whose first character matches no index entry, are left out. Letters with no brands
     * produce no section.
     */
    private void setData(List<CBrandVO> datas) {
        List<CBrandVO> typeBrand = new ArrayList<>();
        CBrandVO cBrandVO = null;
        for (String s : this.brandIndexs) {
            cBrandVO = new CBrandVO().setENG_NAME(s);
            List<CBrandVO> cBrandVOs = new ArrayList<>();
            for (CBrandVO brandVO : datas) {
                String name = brandVO.getENG_NAME();
                if (!checkObject(name) && s.equalsIgnoreCase(String.valueOf(name.charAt(0)))) {
                    cBrandVO.setENG_NAME(s);
                    cBrandVOs.add(brandVO);
                }
            }
            cBrandVO.setChildBrands(cBrandVOs);
            if (cBrandVOs.size() > 0) {
                typeBrand.add(cBrandVO);
            }
        }
        List<CBrandVO> typeBrandVOs = new ArrayList<>();
        // Adds a placeholder "other brands" section under index entry 0 ahead of the letter
        // sections. These items are appended to whatever the adapter already holds, without
        // clearing it.
        typeBrandVOs.add(new CBrandVO().setNAME("其他品牌"));
        this.mAllAdapter.add(new CBrandVO().setENG_NAME(this.brandIndexs[0]).setChildBrands(typeBrandVOs));
        this.mAllAdapter.addAll(typeBrand);
        this.mAllAdapter.notifyDataSetChanged();
    }

    public void handlerBrandRoute(HBrandVO data) {
        Intent intent = new Intent();
        CBrandVO cBrandVO = new CBrandVO().setCODE(data.getBrandCode()).setNAME(data.getBrandTitle());
        intent.putExtra(CBrandVO.class.getSimpleName(), cBrandVO);
        // -1 is Activity.RESULT_OK. The caller reads the brand under the extra key "CBrandVO",
        // which is the simple class name.
        setResult(-1, intent);
        finish();
    }

    public void handlerBrandRoute(CBrandVO data) {
        Intent intent = new Intent();
        intent.putExtra(CBrandVO.class.getSimpleName(), data);
        setResult(-1, intent);
        finish();
    }

    /**
     * Index entry 0 scrolls to the top. Any other letter searches the adapter from position 1 for
     * the first item whose English name starts with that letter. If the list is [other, A, C],
     * touching "C" scrolls to position 2. When no section matches, the list stays where it is, but
     * the letter is still shown.
     */
    @Override
    public void indexChanged(String name) {
        if (!name.equals(this.brandIndexs[0])) {
            List<CBrandVO> datas = this.mAllAdapter.getData();
            CBrandVO cBrandVO = null;
            int i = 1;
            while (true) {
                if (i >= datas.size()) {
                    break;
                }
                cBrandVO = datas.get(i);
                String indexChar = cBrandVO.getENG_NAME();
                if (checkObject(indexChar) || !name.equalsIgnoreCase(String.valueOf(indexChar.charAt(0)))) {
                    i++;
                } else {
                    this.mRvBrandAll.scrollToPosition(i);
                    break;
                }
            }
        } else {
            this.mRvBrandAll.scrollToPosition(0);
        }
        this.mTvBrandIndex.setText(name);
        // 0 is View.VISIBLE. The letter overlay is shown on every index change and animated with
        // anim_brandindex.
        this.mTvBrandIndex.setVisibility(0);
        this.mTvBrandIndex.setAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.anim_brandindex));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_pbrandtype;
    }
}
