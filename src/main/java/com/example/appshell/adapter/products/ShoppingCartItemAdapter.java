/*
 * Binds the goods of one cart group: a selection check, name, price, quantity, a low-stock hint
 * and the image, plus minus, plus and delete buttons. A quantity change is applied to the good
 * first and then sent through the host's updateLocalStatus with a result listener. On success the
 * list and totals refresh; on failure the old quantity is restored. Delete goes through the same
 * call with action 2, and the good is removed only on success.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.view.View;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CShopCartProductVO;
import com.example.appshell.mvp.view.ShopCartView;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.ToastUtil;

/**
 * The goods of one cart group: select, change the quantity or delete one good. Changes go to the
 * server through the host ShopCartView and are kept locally only when the server accepted them.
 */
public class ShoppingCartItemAdapter extends BaseRvAdapter<CShopCartProductVO> {

    /**
     * The host reports the outcome of one updateLocalStatus call through this listener.
     */
    public interface OnUpdateDataResultListener {
        void onSuccess();

        void onFailure();
    }

    private final ShopCartView mView;

    public ShoppingCartItemAdapter(Activity activity, ShopCartView view) {
        super(activity);
        mView = view;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_shopping_cart_goods;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CShopCartProductVO data) {
        // As in the group adapter, edit mode switches every check to the edit-checked flag.
        boolean editMode = mView.getOperateType() == 2;
        holder.getView(R.id.tv_select).setSelected(editMode ? data.isEditChecked() : data.isChecked());
        holder.getView(R.id.tv_select).setOnClickListener(v -> {
            if (editMode) data.setEditChecked(!data.isEditChecked());
            else data.setChecked(!data.isChecked());
            // updateSmallTypeStatus lets the host bring the group check and the totals into line
            // with this single good.
            mView.updateSmallTypeStatus();
        });
        holder.setText(R.id.tv_name, checkStr(data.getPRODUCT_NAME()));
        // Goods with CART_TYPE 2 are priced in points taken from BONUS_ALLOWED; all other goods
        // show a yuan price.
        holder.setText(R.id.tv_price, data.getCART_TYPE() == 2 ? String.format("%d积分", data.getBONUS_ALLOWED())
                : "¥" + NumberUtils.formatPriceWithComma(data.getSALE_PRICE()));
        holder.setText(R.id.tv_num, String.valueOf(data.getBUY_NUM()));
        // The hint shows when the quantity in the cart is above the available stock, for example 5
        // wanted with 3 available.
        holder.setVisibity(R.id.tv_stock_hint, data.getBUY_NUM() > data.getAVAILABLE_NUM() ? View.VISIBLE : View.GONE);
        holder.displayStoreImage(R.id.iv_image, checkStr(data.getPRODUCT_IMG()));
        holder.getView(R.id.iv_sub).setOnClickListener(v -> changeNum(data, -1));
        holder.getView(R.id.iv_add).setOnClickListener(v -> changeNum(data, 1));
        holder.getView(R.id.tv_delete).setOnClickListener(v -> mView.updateLocalStatus(2, data, new OnUpdateDataResultListener() {
            @Override
            public void onSuccess() {
                mView.deleteSmallType(data);
            }

            @Override
            public void onFailure() {
            }
        }));
    }

    /**
     * Applies a step of -1 or +1. A result below 1 is refused silently, so minus at 1 does
     * nothing. Going above AVAILABLE_NUM with plus shows a toast and changes nothing, for example
     * at 3 with 3 in stock. Minus is allowed even when the quantity is above stock, so the user
     * can come back down.
     */
    private void changeNum(CShopCartProductVO data, int delta) {
        int old = data.getBUY_NUM();
        int num = old + delta;
        if (num < 1) return;
        if (delta > 0 && num > data.getAVAILABLE_NUM()) {
            showToast("商品加购件数已超过库存");
            return;
        }
        // The new quantity is set before the request so the host sends it; old is kept in case the
        // change has to be rolled back.
        data.setBUY_NUM(num);
        mView.updateLocalStatus(1, data, new OnUpdateDataResultListener() {
            @Override
            public void onSuccess() {
                notifyDataSetChanged();
                mView.updatePriceOrCountStatus();
            }

            @Override
            public void onFailure() {
                data.setBUY_NUM(old);
                notifyDataSetChanged();
            }
        });
    }

    private void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }
}
