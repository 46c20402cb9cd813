/*
 * Lists every feature of a store in a dialog, one text line per feature name. The store is passed
 * as JSON in the fragment arguments and parsed back in initView.
 */
package com.example.appshell.storerelated.widget;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.entity.StoreFeatureVo;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.List;

/**
 * 门店全部特色
 */
public class StoreFeatureDialog extends BaseDialogFragment {
    private static final String KEY_STORE = "key_store";

    public static StoreFeatureDialog newInstance(WRetailStoreVO store) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STORE, JsonUtils.toJson(store));
        return newInstance(StoreFeatureDialog.class, bundle);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_store_feature;
    }

    @Override
    public void initView() {
        mView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        LinearLayout container = mView.findViewById(R.id.ll_feature);
        WRetailStoreVO store = JsonUtils.toObject(requireArguments().getString(KEY_STORE), WRetailStoreVO.class);
        // A store that failed to parse, or that has no feature list, adds nothing; an empty list
        // likewise leaves the container empty.
        List<StoreFeatureVo> features = store == null ? null : store.getSTOREFEATURELIST();
        if (features == null) return;
        for (StoreFeatureVo feature : features) {
            TextView text = new TextView(mContext);
            text.setText(feature.getOPTION_NAME());
            // Padding is in pixels.
            text.setPadding(0, 12, 0, 12);
            container.addView(text);
        }
    }
}
