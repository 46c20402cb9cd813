/*
 * Builds a recommendation picker from resource arrays. Groups of options for style, movement,
 * price and watch position are shown through a BestSelectionAdapter. Each toggled option passed to
 * buildCondition updates a shared CacheProductParamVO: either its price, or a map from attribute
 * key to the selected id. When any condition is set, a one-row product list request runs, and the
 * product type totals it returns are summed into the count shown on the button. Tapping the button
 * opens ProductsActivity with the accumulated parameter object, but only when a condition is set.
 */
package com.example.appshell.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.product.ProductsActivity;
import com.example.appshell.adapter.products.BestSelectionAdapter;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.entity.CacheProductCategoryVO;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductTypeVO;
import com.example.appshell.entity.LocalProductImgVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class PBestSelectionFragment extends BaseFragment {

    @BindView(R.id.rv_bestSelection)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_bestSelectionNumber)
    TextView mTvBestSelectionNumber;

    /**
     * These are the group titles. Title i is paired with the i-th list built in initData, so this
     * array may have at most four entries.
     */
    @BindArray(R.array.product_recommendType)
    String[] pTypes;
    /**
     * Each id array runs parallel to its name array, pairing the name at index i with the id at
     * index i, so it must be at least as long.
     */
    @BindArray(R.array.product_recommendLocationId)
    int[] pLocationIds;
    @BindArray(R.array.product_recommendLocation)
    String[] pLocations;
    @BindArray(R.array.product_recommendStyleId)
    int[] pStyleIds;
    @BindArray(R.array.product_recommendStyle)
    String[] pStyles;
    @BindArray(R.array.product_recommendMovementId)
    int[] pMovementIds;
    @BindArray(R.array.product_recommendMovement)  
    String[] pMovements;
    @BindArray(R.array.product_recommendPrice)
    String[] pPrices;
    @BindArray(R.array.product_recommendRealPrice)
    String[] pRealPrices;

    /**
     * These icons are indexed by style position. With five entries, a sixth style would throw
     * ArrayIndexOutOfBoundsException.
     */
    private int imgUnselecteds[] = new int[]{
            R.drawable.ic_pmen_unselected,
            R.drawable.ic_pwomen_unselected,
            R.drawable.ic_pnormal_unselected,
            R.drawable.ic_plovers_unselected,
            R.drawable.ic_pothers_unselected
    };
    private int imgSelecteds[] = new int[]{
            R.drawable.ic_pmen_selected,
            R.drawable.ic_pwomen_selected,
            R.drawable.ic_pnormal_selected,
            R.drawable.ic_plovers_selected,
            R.drawable.ic_pothers_selected
    };

    private BestSelectionAdapter mAdapter = null;

    /**
     * This is the accumulated query. It is sent for the count and is also handed to
     * ProductsActivity on click.
     */
    private CacheProductParamVO mCProductParamVO = null;
    /**
     * Maps each attribute key to a single-element list holding the chosen option id.
     */
    private HashMap<String, List<String>> mCProductAttrParamMap = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);
        initButterKnife();
        initView();
        initData();
        return mView;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pbestselection;
    }

    @Override
    public void initView() {
        mCProductParamVO = new CacheProductParamVO();
        mCProductAttrParamMap = new HashMap<>();
        mAdapter = new BestSelectionAdapter(mFragment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // 推荐条件
        mTvBestSelectionNumber.setText(String.format(getResources().getString(R.string.bestSelect_commit), "0"));
        List<LocalProductImgVO> localLocations = new ArrayList<>();
        List<LocalProductImgVO> localStyles = new ArrayList<>();
        List<LocalProductImgVO> localMovements = new ArrayList<>();
        List<LocalProductImgVO> localPrices = new ArrayList<>();
        // locations
        for (int i = 0; i < pLocations.length; i++) {
            localLocations.add(
                    new LocalProductImgVO()
                            .setId(pLocationIds[i])
                            .setName(pLocations[i])
                            .setAttr_key("watch_position")
            );
        }
        // styles
        for (int i = 0; i < pStyles.length; i++) {
            localStyles.add(
                    new LocalProductImgVO()
                            .setId(pStyleIds[i])
                            .setName(pStyles[i])
                            .setImageResourceId(imgUnselecteds[i])
                            .setImageResourceId2(imgSelecteds[i])
                            .setAttr_key("style")
            );
        }
        // movements
        for (int i = 0; i < pMovements.length; i++) {
            localMovements.add(
                    new LocalProductImgVO().setId(pMovementIds[i]).setName(pMovements[i]).setAttr_key("movement_type")
            );
        }
        // prices
        for (int i = 0; i < pPrices.length; i++) {
            localPrices.add(
                    new LocalProductImgVO()
                            .setId(i + 1)
                            .setName(pPrices[i])
                            .setAttr_key("price")
                            .setAttr_value(pRealPrices[i])
            );
        }
        // The order here must match the order of the titles in pTypes: group i receives
        // lists.get(i), so style, movement, price and location line up with titles 0 to 3.
        List<List> lists = new ArrayList<>();
        lists.add(localStyles);
        lists.add(localMovements);
        lists.add(localPrices);
        lists.add(localLocations);
        // group
        for (int i = 0; i < pTypes.length; i++) {
            mAdapter.add(
                    new LocalProductImgVO().setName(pTypes[i]).setLocalProductImgVOs(lists.get(i))
            );
        }
        mAdapter.notifyDataSetChanged();
    }

    private void sendProductListRequest() {
        // The page size is 1 because onResponse reads only the per-type totals and not the
        // products themselves.
        mCProductParamVO.setPage_index(1).setPage_size(1).setChannel_id("1").setProduct_type_code("wa");
        mOkHttpRequest = new OkHttpRequest.Builder()
                .object(mCProductParamVO)
                .url("https://www.watchshop.example/api/product/getListByMutiCondition")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int pWhat, String pResult) {
        if (pWhat == 1) {
            // CacheProductListVO > CacheProductCategoryVO > List<CacheProductTypeVO> pResult.product_list.product_type
            CacheProductListVO _CProductListVO = JsonUtils.toObject(pResult, CacheProductListVO.class);
            // Each nesting level is checked in turn, and any level that checkObject rejects leaves
            // the previous count on screen.
            if (checkObject(_CProductListVO)) return;
            CacheProductCategoryVO _CacheProductCategoryVO = _CProductListVO.getProduct_list();
            if (checkObject(_CacheProductCategoryVO)) return;
            List<CacheProductTypeVO> _ProductTypeVO = _CacheProductCategoryVO.getProduct_type();
            if (checkObject(_ProductTypeVO)) return;
            // For example, types with totals 3 and 5 show a count of 8.
            int mTotal = 0;
            for (CacheProductTypeVO proitem : _ProductTypeVO) {
                mTotal += proitem.getTotal();
            }
            mTvBestSelectionNumber.setText(String.format(getResources().getString(R.string.bestSelect_commit), object2Str(mTotal)));
        }
    }


    @Override
    public void onError(int pWhat, XaResult<String> pResult, Request pRequest, Exception pRE) {
        super.onError(pWhat, pResult, pRequest, pRE);
        if (pWhat == 1) {
            if (checkObject(pResult)) return;
            // Only code "10007" resets the count to zero. Other errors leave the text as it was.
            if ("10007".equals(pResult.getCode())) {
                mTvBestSelectionNumber.setText(String.format(getResources().getString(R.string.bestSelect_commit), "0"));
            }
        }
    }

    private boolean isSelected = false;

    public void buildCondition(LocalProductImgVO pData) {
        if (checkObject(pData)) return;
        // Cancelling first keeps an older in-flight count from overwriting the count for the new
        // condition.
        cancelRequest();
        if ("price".equals(pData.getAttr_key())) {
            // Price is a single value: unchecking sets it to an empty string instead of removing
            // it.
            mCProductParamVO.setPrice(pData.isChecked() ? pData.getAttr_value() : "");
        } else {
            if (pData.isChecked()) {
                // Checking replaces that key's list with just this id, so each key keeps one
                // choice. For example, checking style 2 and then style 3 leaves style mapped to
                // ["3"].
                List<String> list = new ArrayList<>();
                list.add(pData.getId() + "");
                mCProductAttrParamMap.put(pData.getAttr_key(), list);
            } else {
                if (mCProductAttrParamMap.containsKey(pData.getAttr_key())) {
                    mCProductAttrParamMap.remove(pData.getAttr_key());
                }
            }
        }
        // An empty map is sent as null rather than as an empty object.
        mCProductParamVO.setProduct_type_options(mCProductAttrParamMap.size() > 0 ? mCProductAttrParamMap : null);
        // A price or an attribute option counts as a condition. The button turns gold and the
        // count is fetched; otherwise it turns grey, shows 0 and isSelected is cleared.
        if (!checkObject(mCProductParamVO.getPrice()) || !checkObject(mCProductParamVO.getProduct_type_options())) {
            mTvBestSelectionNumber.setBackgroundResource(R.drawable.rectangle_gold_corner4_bg);
            isSelected = true;
            cancelRequest();
            sendProductListRequest();
        } else {
            mTvBestSelectionNumber.setBackgroundResource(R.drawable.rectangle_grey_corner4_bg);
            isSelected = false;
            mTvBestSelectionNumber.setText(String.format(getResources().getString(R.string.bestSelect_commit), "0"));
        }
    }

    /**
     * This is the gate for onClick: without a selected condition it shows a toast and no
     * navigation happens.
     */
    private boolean checkCondition() {
        boolean flag = true;
        if (!isSelected) {
            showToast("请先选择一个条件");
            flag = false;
        }
        return flag;
    }

    @OnClick(R.id.tv_bestSelectionNumber)
    public void onClick() {
        if (checkCondition()) {
            Bundle bundle = new Bundle();
            // The parameter object travels under the simple name of its class as the bundle key.
            bundle.putParcelable(CacheProductParamVO.class.getSimpleName(), mCProductParamVO);
            openActivity(ProductsActivity.class, bundle);
        }

    }
}
