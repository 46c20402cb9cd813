/*
 * Shows a brand picker that another activity opens for a result, optionally passing the codes of
 * brands already chosen. onCreate keeps those codes, sets up the confirm button, the brand list
 * and a letter index bar, then posts a brand query through the relay endpoint. onResponse groups
 * the returned brands, marks the children whose codes were passed in and fills the adapter. ok()
 * walks the same adapter data and returns the selected child brands, which the caller reads with
 * obtainResult.
 */
package com.example.appshell.topics.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.appshell.R;
import com.example.appshell.adapter.products.BrandFilterAdapterDelegate;
import com.example.appshell.adapter.products.CBrandVOGroup;
import com.example.appshell.adapter.products.SelectBrandGroupAdapter;
import com.example.appshell.entity.CBrandListVO;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.request.CBrandParamVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.index.QuickIndexBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBrandActivity extends ToolbarActivity {

    /**
     * KEY_SELECTED carries the incoming brand codes as a string list; RESULT_SELECTED carries the
     * outgoing CBrandVO list as parcelables.
     */
    private static final String KEY_SELECTED = "key_selected";
    private static final String RESULT_SELECTED = "result_selected";

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectBrandActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, ArrayList<String> selectedBrands, int requestCode) {
        Intent intent = new Intent(activity, SelectBrandActivity.class);
        intent.putExtra(KEY_SELECTED, selectedBrands);
        activity.startActivityForResult(intent, requestCode);
    }

    public static ArrayList<CBrandVO> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(RESULT_SELECTED);
    }

    @BindView(R.id.qib_productFilterBrandIndex)
    QuickIndexBar mQibProductFilterBrandIndex;
    @BindView(R.id.rv_productFilterBrand)
    RecyclerView mRvProductFilterBrand;

    @BindArray(R.array.brandIndex)
    String[] mProductFilterBrandIndexs;

    private ArrayList<String> brandCodes;

    private SelectBrandGroupAdapter brandGroupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the request is sent so that onResponse can mark these codes as selected;
        // without the extra an empty list is used.
        if (getIntent().hasExtra(KEY_SELECTED)) {
            brandCodes = getIntent().getStringArrayListExtra(KEY_SELECTED);
        } else {
            brandCodes = new ArrayList<>();
        }

        // Must come before the toolbar fields are used, because ToolbarActivity fills actionButton
        // and titleText inside setContentView, and ButterKnife needs the inflated views.
        setContentView(R.layout.activity_select_brand);
        setLightModeEnable(true);
        ButterKnife.bind(this);

        setTitle("选择品牌");

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("确定");
        actionButton.setOnClickListener(v -> ok());

        mRvProductFilterBrand.setLayoutManager(new LinearLayoutManager(this));
        brandGroupAdapter = new SelectBrandGroupAdapter(this);
        mRvProductFilterBrand.setAdapter(new BrandFilterAdapterDelegate(brandGroupAdapter));

        // The cast needs the index bar's parent to be a FrameLayout. The bar is sized to 10% of
        // the screen width and 60% of its height, so a 1080 by 1920 screen gives 108 by 1152
        // pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mQibProductFilterBrandIndex.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.10);
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(this) * 0.60);
        mQibProductFilterBrandIndex.setLayoutParams(layoutParams);
        mQibProductFilterBrandIndex.setIndexChangedListener(text -> {
            // The first index entry scrolls to the top. Any other letter is matched, ignoring
            // case, against the first character of each group's English name from data index 1 on,
            // and the list scrolls to one past the first match, so a match at index 3 scrolls to
            // position 4. No match leaves the list where it is.
            if (text.equals(mProductFilterBrandIndexs[0])) {
                mRvProductFilterBrand.scrollToPosition(0);
            } else {
                List<CBrandVO> data = brandGroupAdapter.getData();
                for (int i = 1; i < data.size(); i++) {
                    String groupName = data.get(i).getENG_NAME();
                    if (!TextUtils.isEmpty(groupName) &&
                            text.equalsIgnoreCase(String.valueOf(groupName.charAt(0)))) {
                        mRvProductFilterBrand.scrollToPosition(i + 1);//滚动到某一个位置
                        break;
                    }
                }
            }
        });

        sendGetProductFilterAllBrandRequest();
    }

    /**
     * Flattens the groups into their selected child brands and skips groups without children; with
     * nothing selected the result is still RESULT_OK with an empty list.
     */
    private void ok() {
        Intent intent = new Intent();
        ArrayList<CBrandVO> selected = new ArrayList<>();

        List<CBrandVO> data = brandGroupAdapter.getData();
        for (CBrandVO brandVO : data) {
            if (brandVO.getChildBrands() != null) {
                for (CBrandVO childBrand : brandVO.getChildBrands()) {
                    if (childBrand.isSelected()) {
                        selected.add(childBrand);
                    }
                }
            }
        }

        intent.putParcelableArrayListExtra(RESULT_SELECTED, selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Posts the form fields url and param, where param is the JSON of a CONDITION asking for class
     * -1, page 1 and 200 entries; the reply reaches onResponse under request code 4.
     */
    public void sendGetProductFilterAllBrandRequest() {
        HashMap<String, String> map = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("CONDITION", new CBrandParamVO().setCLASS(-1).setPAGE_INDEX(1).setPAGE_SIZE(200));
        map.put("url", "Brand/GetListByCondition");
        map.put("param", JsonUtils.toJson(paramMap));

        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .tag("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(4, this));
    }

    @Override
    public void onResponse(int requestCode, String result) {
        if (requestCode == 4) {
            List<CBrandVO> brandVOList = CBrandVOGroup.group(JsonUtils.toObject(result, CBrandListVO.class).getBRAND_LIST(), CBrandVOGroup.ZH_GROUP_KEY);

            for (CBrandVO brandVO : brandVOList) {
                if (brandVO.getChildBrands() != null) {
                    for (CBrandVO childBrand : brandVO.getChildBrands()) {

                        // Each child is compared with the incoming codes and stops at the first
                        // equal one, so duplicate codes have no extra effect.
                        for (String st : brandCodes) {
                            if (childBrand.getCODE().equals(st)) {
                                childBrand.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }

            // The adapter contents are replaced as a whole, so a later response drops earlier
            // selections and marks them again from brandCodes.
            brandGroupAdapter.clear();
            brandGroupAdapter.addAll(brandVOList);
            brandGroupAdapter.notifyDataSetChanged();
        }
    }
}
