/*
 * Shows recommended products in a two-column grid using two chained requests. loadRecommend posts
 * the type and either STAFF_ID or STORECODE to a recommend endpoint and collects SKU codes. If any
 * came back, loadProducts fetches those products by code; otherwise the list is cleared at once.
 * showProducts ends the refresh and replaces the adapter contents, and tapping an item opens
 * ProductsDetailActivity with its code and channel. Pull-to-refresh reruns the whole chain.
 */
package com.example.appshell.storerelated.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.entity.CacheProductRecommendListVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.entity.RecommendGoodVo;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.viewbinder.StoreActivityGoodsAdapter;
import com.example.appshell.utils.gson.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 门店/管家推荐的商品；type 1 按门店编号，2 按管家编号
 */
public class StoreDetailFragment extends Fragment {
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_ID = "key_id";
    /**
     * Kept as a field so that every request callback can stop the refresh animation.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Created in onViewCreated; showProducts clears and refills it on every load.
     */
    private StoreActivityGoodsAdapter adapter;

    public static StoreDetailFragment newInstance(String type, String id) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        args.putString(KEY_ID, id);
        StoreDetailFragment fragment = new StoreDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_seeding_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView rvGoods = view.findViewById(R.id.rv_topics);
        rvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new StoreActivityGoodsAdapter(requireActivity());
        adapter.setOnItemClickListener((holder, position, item) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(),
                    new ProductDetailRouteVO().setCode(item.getCode()).setChannelId(item.getChannel_id()));
            startActivity(new Intent(getActivity(), ProductsDetailActivity.class).putExtras(bundle));
        });
        rvGoods.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.refresh_topics);
        // Load-more is off because a single request already asks for up to 500 items.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadRecommend());
        // Initial load; later loads come only from pull-to-refresh.
        loadRecommend();
    }

    private void loadRecommend() {
        String type = requireArguments().getString(KEY_TYPE);
        HashMap<String, Object> body = new HashMap<>();
        body.put("TYPE", type);
        // Example: type "2" sends STAFF_ID = id; any other value, including "1" or null, sends
        // STORECODE = id.
        body.put("2".equals(type) ? "STAFF_ID" : "STORECODE", requireArguments().getString(KEY_ID));
        // Always page 1 with size 500, so the grid shows at most 500 recommendations.
        body.put("PAGE_INDEX", "1");
        body.put("PAGE_SIZE", "500");
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "Store/GetRecommendProductList");
        // The target path and its JSON-encoded body travel as the form fields url and param to one
        // shared endpoint.
        map.put("param", JsonUtils.toJson(body));
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<RecommendGoodVo>(requireContext(), ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(RecommendGoodVo vo) {
                        // The response may arrive after the fragment is removed; returning early
                        // avoids touching its view or arguments.
                        if (!isAdded()) return;
                        List<String> skus = new ArrayList<>();
                        // A null at any level yields no SKUs, which is handled the same as an
                        // empty recommendation.
                        if (vo != null && vo.getRESULT() != null && vo.getRESULT().getLIST() != null) {
                            for (RecommendGoodVo.RESULTBean.LISTBean bean : vo.getRESULT().getLIST()) skus.add(bean.getSKU_CODE());
                        }
                        if (skus.isEmpty()) {
                            // Null clears the grid without making the second request.
                            showProducts(null);
                        } else {
                            loadProducts(skus);
                        }
                    }

                    @Override
                    public void onError(XaResult<RecommendGoodVo> result, Request request, Exception e) {
                        // On failure only the spinner stops; the items already shown stay in
                        // place.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void loadProducts(List<String> skus) {
        HashMap<String, Object> map = new HashMap<>();
        // The channel is fixed to "1" for every product lookup, whatever the type.
        map.put("channel_id", "1");
        // The whole SKU list goes out under code in a single request.
        map.put("code", skus);
        new OkHttpRequest.Builder().params2(map)
                .url("https://www.retail.example/api/product/getListByProductCode")
                .postJson(new ResultCallback<CacheProductRecommendListVO>(requireContext(), ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE) {
                    @Override
                    public void onResponse(CacheProductRecommendListVO vo) {
                        // showProducts checks isAdded itself, so this callback does not.
                        showProducts(vo);
                    }

                    @Override
                    public void onError(XaResult<CacheProductRecommendListVO> result, Request request, Exception e) {
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void showProducts(CacheProductRecommendListVO vo) {
        if (!isAdded()) return;
        refreshLayout.finishRefresh();
        adapter.clear();
        // A null response leaves the adapter empty after the clear.
        if (vo != null) adapter.addAll(vo.getProduct_list());
        // One full notify after the clear and refill redraws every row.
        adapter.notifyDataSetChanged();
    }
}
