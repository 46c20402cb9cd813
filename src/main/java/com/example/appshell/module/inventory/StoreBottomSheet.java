/*
 * Shows one retail store's details in a bottom sheet that opens fully expanded, and opens the full
 * store page on tap. newInstance puts the store code in the fragment arguments. onViewCreated
 * reads it back and starts loadStore, whose response callback parses the JSON into the shared
 * wRetailStoreDetailVO field and then either fills the views through showData or reveals the empty
 * view. The root view's click listener reads the same field, so a tap before a usable response
 * does nothing. The pending request is kept so onDestroy can cancel it, while onDestroyView
 * releases the bound views.
 */
package com.example.appshell.module.inventory;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.appshell.R;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.WRetailStoreDetailVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class StoreBottomSheet extends BottomSheetDialogFragment {

    /**
     * Creates the sheet with the store code under the "id" argument key, which onViewCreated reads
     * back and loadStore sends as the StoreCode parameter.
     */
    public static StoreBottomSheet newInstance(String id) {
        final StoreBottomSheet store = new StoreBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        store.setArguments(bundle);
        return store;
    }

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_cover)
    ImageView ivStoreCover;
    @BindView(R.id.tv_store_city)
    TextView tvStoreCity;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    /**
     * Placeholder made visible when the response parses to null or carries no store info.
     */
    @BindView(R.id.empty)
    View empty;

    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls the view fields above.
     */
    Unbinder unbinder;
    private String id;
    /**
     * Parsed response; stays null until loadStore's callback parses one, and the root click
     * listener checks it for null before navigating.
     */
    private WRetailStoreDetailVO wRetailStoreDetailVO;

    /**
     * Kept so onDestroy can cancel a request that is still pending.
     */
    private OkHttpRequest okHttpRequest;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The inflated view sits inside the dialog's bottom-sheet container; clearing that
        // container's background leaves only the layout's own background visible, and the
        // container is what BottomSheetBehavior controls.
        View parent = (View) getView().getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parent);
        // With the collapsed state skipped and the state forced to EXPANDED, the sheet opens at
        // full height and a downward drag goes straight to hidden instead of stopping at a
        // collapsed height.
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_store, container, false);
        // Binding fills the @BindView fields and wires the close button to onBtnCloseClicked; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments() is assumed non-null here, which holds when the sheet is built through
        // newInstance.
        id = getArguments().getString("id");
        loadStore();
        // A tap anywhere on the sheet opens the full store page, passing the store object as an
        // extra keyed by its class's simple name; with no response yet or no store info, the tap
        // is ignored.
        view.setOnClickListener(v -> {
            if (wRetailStoreDetailVO != null) {
                WRetailStoreVO wRetailStoreVO = wRetailStoreDetailVO.getSTORE_INFO();
                if (wRetailStoreVO != null) {
                    Intent intent = new Intent(requireContext(), StoreDetailActivity.class);
                    intent.putExtra(WRetailStoreVO.class.getSimpleName(), wRetailStoreVO);
                    startActivity(intent);
                }
            }
        });
    }

    private void loadStore() {
        // The request is wrapped: the inner endpoint path goes under "url" and its parameters,
        // StoreCode plus StoreType 1, go as a JSON string under "param".
        Map<String, String> mapService = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("StoreCode", id);
        paramMap.put("StoreType", 1);
        mapService.put("url", "Common/GetStoreDetail");
        mapService.put("param", JsonUtils.toJson(paramMap));

        final String url = "https://app.retail.example/shop/api/callApi/sendPostV3";
        // Only onResponse acts on the result, under request code 1; the other listener hooks are
        // empty. The built request is kept in okHttpRequest for cancelling.
        okHttpRequest = new OkHttpRequest.Builder().params(mapService).url(url).postValiForm(new IResultCallback<>(requireContext(), ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, new IResultCallbackListener() {
            @Override
            public void onBefore(int requestCode, Request request) {
            }

            @Override
            public void inProgress(int requestCode, float progress) {
            }

            @Override
            public void onUpDataTime(int requestCode, long UpDataTime) {
            }

            @Override
            public void onSuccess(int requestCode, String resultJson, XaResult<String> resultJsonModel) {
            }

            @Override
            public void onError(int requestCode, XaResult<String> xaResult, Request request, Exception e) {
            }

            @Override
            public void onAfter(int requestCode) {
            }

            @Override
            public void onResponse(int requestCode, @Nullable String data) {
                // If parsing yields null, the empty view is shown instead of store details.
                wRetailStoreDetailVO = JsonUtils.toObject(data, WRetailStoreDetailVO.class);
                if (wRetailStoreDetailVO != null) {
                    showData(wRetailStoreDetailVO);
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    private void showData(@NonNull WRetailStoreDetailVO storeBean) {
        // A response without STORE_INFO is treated like a failed parse: the empty view is shown
        // and the text fields keep their layout values.
        WRetailStoreVO wRetailStoreVO = storeBean.getSTORE_INFO();
        if (wRetailStoreVO != null) {
            tvStoreName.setText(wRetailStoreVO.getStoreName());
            tvStoreAddress.setText(wRetailStoreVO.getAddress());
            tvStoreCity.setText(wRetailStoreVO.getAreaCity());
            setPhoneNumber(wRetailStoreVO.getPhone());
            // Only the first image becomes the cover; with a null or empty list the cover keeps
            // whatever the layout set.
            List<String> images = wRetailStoreVO.getImage();
            if (images != null && !images.isEmpty()) {
                GlideManage.load(images.get(0), ivStoreCover);
            }
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns each number in the phone string into a tappable span that opens the dialer with that
     * number filled in; a null phone leaves the view untouched.
     */
    private void setPhoneNumber(@Nullable final String phone) {
        if (phone == null) {
            return;
        }
        // Numbers are split on the full-width semicolon, so "A；B" gives two spans, "A" and "B",
        // each followed by three spaces; an ASCII semicolon does not split.
        String[] split = phone.split("；");
        for (final String number : split) {
            SpannableString clickPhone = new SpannableString(number);
            clickPhone.setSpan(new ClickableSpan() {
                // The empty override skips ClickableSpan's default styling, so the numbers are
                // drawn without underline or link color.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so no call permission is needed.
                    final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    startActivity(intent);
                }
            }, 0, clickPhone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // append adds to the text the view already holds rather than replacing it.
            tvStorePhone.append(clickPhone);
            tvStorePhone.append("   ");
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvStorePhone.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches the close button's listener; calling unbind a
        // second time throws.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_close)
    public void onBtnCloseClicked() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no request was ever started.
        if (okHttpRequest != null) {
            okHttpRequest.cancel();
        }
    }
}
