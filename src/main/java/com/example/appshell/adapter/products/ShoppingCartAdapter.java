/*
 * Shows the cart one group per row. The host fragment or activity, cast to ShopCartView, supplies
 * the operate type and is told about every change. Each row shows a group label, an optional
 * notice, a group check and a nested list of goods bound by ShoppingCartItemAdapter, which shares
 * the same host. Edit mode (operate type 2) works on the edit-checked flags and every other type
 * works on the checked flags, so the delete selection and the pay selection are kept apart.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CShopCartProductVO;
import com.example.appshell.entity.CShopCartTypeVO;
import com.example.appshell.mvp.view.ShopCartView;

/**
 * One group of the cart per row (cart, points, store pickup, pre-sale): a group check box, the
 * group's notice and its goods. In pay mode (operate type 3) the check marks goods to pay, in
 * edit mode (2) goods to delete. The host must implement ShopCartView.
 */
public class ShoppingCartAdapter extends BaseRvAdapter<CShopCartTypeVO> {

    /**
     * CART_TYPE values 1 to 4 pick a label by index; slot 0 is an empty placeholder that the
     * lookup below never reads.
     */
    private static final String[] TYPE_NAMES = {"", "购物车商品", "积分商品", "门店自提商品", "预售商品"};

    public ShoppingCartAdapter(Activity activity) {
        super(activity);
    }

    public ShoppingCartAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * The fragment wins when both are set. Whichever one is used must implement ShopCartView, or
     * the cast throws ClassCastException at the first bind.
     */
    private ShopCartView view() {
        return (ShopCartView) (mFragment != null ? mFragment : mActivity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_shopping_cart_group;
    }

    public CShopCartTypeVO get(int position) {
        return mData.get(position);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CShopCartTypeVO data) {
        ShopCartView view = view();
        // Read once per bind and captured by the click listener, so after the operate type changes
        // the rows must be rebound before their checks act on the right flag.
        boolean editMode = view.getOperateType() == 2;
        int type = data.getCART_TYPE();
        // A type outside 1 to 4, for example 0 or 5, falls back to a generic label instead of
        // reading past the array.
        holder.setText(R.id.tv_type, type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "商品");
        String remark = data.getUrlConfigurationVO() == null ? null : data.getUrlConfigurationVO().getRemark();
        // The notice view is hidden when the group has no config or the remark is empty.
        holder.setVisibity(R.id.tv_remark, checkObject(remark) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_remark, checkStr(remark));

        holder.getView(R.id.tv_select).setSelected(editMode ? data.isEditChecked() : data.isChecked());
        holder.getView(R.id.tv_select).setOnClickListener(v -> {
            // The new value is the negation of the group's own flag. It is then pushed to every
            // good in the group so that the group and its goods agree, and the host recomputes the
            // totals in updateLargeTypeStatus.
            boolean checked = editMode ? !data.isEditChecked() : !data.isChecked();
            if (editMode) data.setEditChecked(checked);
            else data.setChecked(checked);
            if (data.getCART_GOODS() != null) {
                for (CShopCartProductVO goods : data.getCART_GOODS()) {
                    if (editMode) goods.setEditChecked(checked);
                    else goods.setChecked(checked);
                }
            }
            view.updateLargeTypeStatus();
        });

        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_goods);
        // The goods adapter gets the same host, so a change to one good reaches the same
        // ShopCartView.
        ShoppingCartItemAdapter items = new ShoppingCartItemAdapter(mActivity, view);
        items.addAll(data.getCART_GOODS());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(items);
    }
}
