/*
 * Keeps the cart's tick boxes and totals consistent. Products sit in CART_GOODS lists under type
 * groups that are read from the view on every call. Every check read or write goes through a pair
 * of helpers that choose the pay-mode or edit-mode flag from getOperateType, so the two modes keep
 * separate selections. A change flows down from a type to its goods, or up from goods to their
 * type, and each ends in refresh, which redraws the check-all box, then the list, then the totals.
 * Deletion edits the view's own lists in place and then drops types left empty.
 */
package com.example.appshell.mvp.presenter.iml;

import android.text.SpannableString;

import com.example.appshell.entity.CShopCartProductVO;
import com.example.appshell.entity.CShopCartTypeVO;
import com.example.appshell.mvp.presenter.ShopCartPresenter;
import com.example.appshell.mvp.view.ShopCartView;
import com.example.appshell.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车勾选与合计：结算模式(3)用 checked，编辑模式(2)用 editChecked；CART_TYPE 2 为积分商品
 */
public class ShopCartPresenterIml implements ShopCartPresenter {
    /**
     * Products of this CART_TYPE are totalled in points instead of cash.
     */
    private static final int TYPE_POINT = 2;
    private final ShopCartView mView;

    public ShopCartPresenterIml(ShopCartView view) {
        mView = view;
    }

    /**
     * Any operate type other than 3 counts as edit mode in the helpers below.
     */
    private boolean isPayMode() {
        return mView.getOperateType() == 3;
    }

    private List<CShopCartTypeVO> types() {
        List<CShopCartTypeVO> types = mView.getShopCartData();
        // A null cart reads as empty, so loops simply do nothing. The fresh list is not kept, so
        // removals from it never reach the view.
        return null == types ? new ArrayList<>() : types;
    }

    private static List<CShopCartProductVO> goods(CShopCartTypeVO type) {
        // Same null handling for a type's goods. Removals reach the view only when the type's own
        // list is returned.
        return null == type.getCART_GOODS() ? new ArrayList<>() : type.getCART_GOODS();
    }

    private boolean checked(CShopCartProductVO product) {
        return isPayMode() ? product.isChecked() : product.isEditChecked();
    }

    private void setChecked(CShopCartProductVO product, boolean checked) {
        if (isPayMode())
            product.setChecked(checked);
        else
            product.setEditChecked(checked);
    }

    private boolean checked(CShopCartTypeVO type) {
        return isPayMode() ? type.isChecked() : type.isEditChecked();
    }

    private void setChecked(CShopCartTypeVO type, boolean checked) {
        if (isPayMode())
            type.setChecked(checked);
        else
            type.setEditChecked(checked);
    }

    /**
     * Collects the current mode's ticked products in display order, type by type. The pay list,
     * the delete ids and both check counts are all derived from this.
     */
    private List<CShopCartProductVO> checkedProducts() {
        List<CShopCartProductVO> list = new ArrayList<>();
        for (CShopCartTypeVO type : types())
            for (CShopCartProductVO product : goods(type))
                if (checked(product))
                    list.add(product);
        return list;
    }

    private void refresh() {
        // The check-all state is derived from the products each time, not stored.
        mView.setCheckAllView(isAllChecked());
        mView.notifyShopCartDataSetChanged();
        setTotalCount();
    }

    @Override
    public void changeOperateType() {
        refresh();
    }

    @Override
    public void setAllCheckedView() {
        // Toggles against what the view shows: a ticked check-all box clears everything, otherwise
        // every type and product is ticked. Only the current mode's flags change.
        boolean target = !mView.getAllCheckedStatus();
        for (CShopCartTypeVO type : types()) {
            setChecked(type, target);
            for (CShopCartProductVO product : goods(type))
                setChecked(product, target);
        }
        refresh();
    }

    @Override
    public void setTotalCount() {
        // The title count is the number of product entries in every type, ticked or not, in either
        // mode; quantities are not added.
        int total = 0;
        for (CShopCartTypeVO type : types())
            total += goods(type).size();
        mView.setTitleTotalCountView(total);
        int count = 0;
        double price = 0;
        long points = 0;
        boolean pointGoods = false;
        // Only pay mode sums the selection. In edit mode the bottom count is 0 and the price label
        // shows a zero cash total.
        if (isPayMode()) {
            for (CShopCartProductVO product : checkedProducts()) {
                count += product.getBUY_NUM();
                if (product.getCART_TYPE() == TYPE_POINT) {
                    pointGoods = true;
                    // The first factor is cast to long, so the multiplication is done in long; 300
                    // points at BUY_NUM 2 adds 600.
                    points += (long) product.getPOINTS() * product.getBUY_NUM();
                } else {
                    // Example: ticked items of 2 × 10.5 and 1 × 4 give count 3 and price 25.0.
                    price += product.getSALE_PRICE() * product.getBUY_NUM();
                }
            }
        }
        mView.setBottomTotalCountView(count);
        // If any ticked product is a point product, the label shows only the points total and
        // leaves out the cash of other ticked goods. Otherwise it shows ¥ followed by
        // NumberUtils.formatPriceWithComma of the price.
        mView.setTotalPriceView(new SpannableString(pointGoods ? points + "积分" : "¥" + NumberUtils.formatPriceWithComma(price)));
    }

    @Override
    public boolean isAllChecked() {
        // An empty cart, or one whose types hold no goods, reports false, so check-all is never
        // ticked over nothing. Type flags are not consulted.
        boolean any = false;
        for (CShopCartTypeVO type : types()) {
            for (CShopCartProductVO product : goods(type)) {
                if (!checked(product))
                    return false;
                any = true;
            }
        }
        return any;
    }

    @Override
    public int calculatePayCheckTotalCount() {
        // Both check counts read the current mode's flags, so each one gives its own selection
        // only while the view is in that mode.
        return checkedProducts().size();
    }

    @Override
    public int calculateEditCheckTotalCount() {
        return checkedProducts().size();
    }

    /** 勾选的商品须属于同一类型，否则返回 null */
    @Override
    public List<CShopCartProductVO> calculatePayProduct() {
        // Every ticked product must share the first one's CART_TYPE, so point goods and ordinary
        // goods cannot be settled together. A mix returns null, and no selection returns an empty
        // list.
        List<CShopCartProductVO> list = checkedProducts();
        for (CShopCartProductVO product : list)
            if (product.getCART_TYPE() != list.get(0).getCART_TYPE())
                return null;
        return list;
    }

    @Override
    public List<Long> calculateDeleteAllData() {
        List<Long> ids = new ArrayList<>();
        // The PKIDs of the ticked products in the current mode, in display order.
        for (CShopCartProductVO product : checkedProducts())
            ids.add(product.getPKID());
        return ids;
    }

    @Override
    public void updatePriceOrCountStatus() {
        setTotalCount();
    }

    /** 类型勾选变化：同步到该类型下的商品 */
    @Override
    public void updateLargeTypeStatus() {
        // Each product copies its type's flag, so ticking a type ticks all its goods and unticking
        // it clears them.
        for (CShopCartTypeVO type : types())
            for (CShopCartProductVO product : goods(type))
                setChecked(product, checked(type));
        refresh();
    }

    /** 商品勾选变化：该类型商品全部勾选时类型也勾选 */
    @Override
    public void updateSmallTypeStatus() {
        for (CShopCartTypeVO type : types()) {
            // Starts false for a type with no goods, so an empty type is always unticked;
            // otherwise it stays true only if every product is ticked.
            boolean all = !goods(type).isEmpty();
            for (CShopCartProductVO product : goods(type))
                all &= checked(product);
            setChecked(type, all);
        }
        refresh();
    }

    @Override
    public void updateLargeTypeStatusAfterDelete() {
        // Removes from the view's own list every type whose goods are gone.
        Iterator<CShopCartTypeVO> iterator = types().iterator();
        while (iterator.hasNext())
            if (goods(iterator.next()).isEmpty())
                iterator.remove();
        // With nothing left, the empty view replaces the recount. Otherwise updateSmallTypeStatus
        // re-derives the type flags and refreshes.
        if (types().isEmpty())
            mView.setEmptyView();
        else
            updateSmallTypeStatus();
    }

    @Override
    public void deleteSmallType() {
        CShopCartProductVO deleted = mView.getDeleteProductData();
        // With no product to delete, nothing changes, not even a refresh.
        if (null == deleted)
            return;
        for (CShopCartTypeVO type : types()) {
            // Removes every product carrying the deleted PKID, in any type, because the match is
            // by id rather than by reference.
            Iterator<CShopCartProductVO> iterator = goods(type).iterator();
            while (iterator.hasNext())
                if (iterator.next().getPKID() == deleted.getPKID())
                    iterator.remove();
        }
        updateLargeTypeStatusAfterDelete();
    }
}
