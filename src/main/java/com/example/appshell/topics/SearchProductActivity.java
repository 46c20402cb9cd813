/*
 * Lists products that match the typed keyword and an optional brand code, paging through
 * DataListDelegateExt. Tapping a product either attaches it to a topic post or opens its detail
 * page. onCreate builds the list and hands it to the delegate, which calls back into onLoadData
 * with a page and page size; each response goes back through dataLoaded or dataError. The search
 * field only triggers delegate.refresh, so the keyword is read fresh on every page request. The
 * isTopic flag passed to start decides which branch onProductSelected takes.
 */
package com.example.appshell.topics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.topics.delegate.DataListDelegateExt;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 按品牌、关键字搜索商品；发布话题时点选即关联到发布页
 */
public class SearchProductActivity extends ToolbarActivity implements onLoadDataListener {
    /**
     * Intent extra keys; the brand code may be absent and isTopic defaults to false when missing.
     */
    private static final String KEY_BRAND_CODE = "key_brand_code";
    private static final String KEY_IS_TOPIC = "key_is_topic";
    private DataListDelegateExt delegate;
    private EditText etSearch;

    public static void start(Context context, String brandCode, boolean isTopic) {
        context.startActivity(new Intent(context, SearchProductActivity.class)
                .putExtra(KEY_BRAND_CODE, brandCode).putExtra(KEY_IS_TOPIC, isTopic));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_list);
        setLightModeEnable(true);
        setTitle("选择商品");
        etSearch = findViewById(R.id.et_search);
        etSearch.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索商品名称、型号");
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action reloads; returning false leaves the event unconsumed so
            // the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) delegate.refresh();
            return false;
        });
        RecyclerView rvProducts = findViewById(R.id.rv_topics);
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        // The delegate owns the RecyclerView and the refresh layout and uses this activity as its
        // onLoadDataListener. The anonymous subclass registers CacheProductVO rows to
        // ProductViewBinder.
        delegate = new DataListDelegateExt(rvProducts, findViewById(R.id.refresh_topics), this) {
            @Override
            protected void register(MultiTypeAdapter adapter) {
                adapter.register(CacheProductVO.class, new ProductViewBinder());
            }
        };
        delegate.attach(this);
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", "1");
        // The keyword is trimmed. An empty field sends an empty keyword, so the results then
        // depend only on the channel and the brand.
        params.put("keyword", etSearch.getText().toString().trim());
        String brandCode = getIntent().getStringExtra(KEY_BRAND_CODE);
        // brand_code goes out as a one-element list and is left out entirely when no brand was
        // passed to start.
        if (brandCode != null) params.put("brand_code", Collections.singletonList(brandCode));
        params.put("page_index", page);
        params.put("page_size", pageSize);
        // Parameters are posted as JSON; the page index and size come straight from the delegate.
        new OkHttpRequest.Builder().params2(params)
                .url("https://www.shop.example/api/product/getListByMutiCondition")
                .postJson(new ResultCallback<CacheProductListVO>(this, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE) {
                    @Override
                    public void onResponse(CacheProductListVO vo) {
                        // A null body or a missing product_list is reported to the delegate as a
                        // null list instead of failing on the dereference.
                        delegate.dataLoaded(vo == null || vo.getProduct_list() == null ? null : vo.getProduct_list().getList());
                    }

                    @Override
                    public void onError(XaResult<CacheProductListVO> result, Request request, Exception e) {
                        delegate.dataError(e);
                    }
                });
    }

    /**
     * In topic mode the product is handed to the publish page and this screen finishes, so back
     * skips the search. Otherwise a ProductDetailRouteVO carrying the code and channel id is
     * parcelled, using its simple class name as the bundle key.
     */
    private void onProductSelected(CacheProductVO product) {
        if (getIntent().getBooleanExtra(KEY_IS_TOPIC, false)) {
            PublishActivity.startWithProduct(this, product);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(),
                    new ProductDetailRouteVO().setCode(product.getCode()).setChannelId(product.getChannel_id()));
            openActivity(ProductsDetailActivity.class, bundle);
        }
    }

    private class ProductViewBinder extends ItemViewBinder<CacheProductVO, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_topic_selected, parent, false);
            // The selected-item row layout is reused, so its delete icon is hidden for search
            // results.
            view.findViewById(R.id.iv_selected_delete).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull CacheProductVO item) {
            View view = holder.itemView;
            GlideManage.displayImage(view.getContext(), item.getImage_url(), (ImageView) view.findViewById(R.id.iv_selected_image));
            ((TextView) view.findViewById(R.id.tv_selected_title)).setText(item.getName());
            ((TextView) view.findViewById(R.id.tv_selected_desc)).setText(item.getAlias());
            // The listener is rebound on every bind, so a recycled row always selects the item it
            // currently shows.
            view.setOnClickListener(v -> onProductSelected(item));
        }
    }
}
