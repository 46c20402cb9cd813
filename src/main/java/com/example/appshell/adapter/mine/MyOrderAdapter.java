/*
 * Binds the member's order list. Each row shows the order code, a status label, the paid total and
 * a nested list of the order's products, then sets up two action buttons according to the status.
 * Cancel, sign and delete go through the hosting MyOrderFragment, while payment and logistics open
 * activities. Rating goes through the supplied result launcher, and reward claims go to the
 * onReward callback. Every bind casts the fragment to MyOrderFragment, so the adapter must be
 * created from one.
 */
package com.example.appshell.adapter.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.alertview.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.activity.mine.OrderLogisticsActivity;
import com.example.appshell.activity.mine.PayTypeChooseActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CMyOrderVO;
import com.example.appshell.fragment.mine.MyOrderFragment;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.dialog.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 我的订单列表：订单号、状态、商品、实付金额，以及按状态给出的两个操作
 * （1 待付款：取消/去支付；2 已发货：物流/确认收货；3、6 已完成：删除/评价或领奖；4 已关闭：删除）
 */
public class MyOrderAdapter extends BaseRvAdapter<CMyOrderVO> {

    /**
     * Labels indexed by WEB_STATUS; indexes 0 and 5 are empty, and 3 and 6 share the completed
     * label.
     */
    private static final String[] STATUS = {"", "待付款", "待收货", "已完成", "已关闭", "", "已完成"};
    /**
     * Launches the rating flow for a completed order; it is set once and shared by every row.
     */
    private final ActivityResultLauncher<CMyOrderVO> mRateLauncher;
    /**
     * Receives the order code and the evaluation id when an order has a reward waiting to be
     * claimed.
     */
    private final Function2<String, Integer, Unit> mOnReward;

    public MyOrderAdapter(Fragment fragment, FragmentManager manager, ActivityResultLauncher<CMyOrderVO> rateLauncher,
                          Function2<String, Integer, Unit> onReward) {
        super(fragment);
        mRateLauncher = rateLauncher;
        mOnReward = onReward;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_my_order;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CMyOrderVO order) {
        int status = order.getWEB_STATUS();
        holder.setText(R.id.tv_code, "订单号：" + checkStr(order.getCODE()));
        // Only codes 1 to 6 index the table: 2 gives 待收货, while 0 or 7 gives an empty label, so an
        // unknown code never throws.
        holder.setText(R.id.tv_status, status > 0 && status < STATUS.length ? STATUS[status] : "");
        // Order type 2 shows the points paid; every other type shows the yuan pay price.
        holder.setText(R.id.tv_total, order.getORDER_TYPE() == 2 ? String.format("实付：%d积分", order.getBONUS_PAY())
                : "实付：¥" + NumberUtils.formatPriceWithComma(order.getPAY_PRICE()));

        // A new product adapter is built on every bind, so a recycled row never keeps the previous
        // order's items. The order type is set before the adapter is attached, so type-2 orders
        // price their products in points.
        MyOrderProductAdapter products = new MyOrderProductAdapter(mActivity);
        products.setOrderType(order.getORDER_TYPE());
        products.addAll(order.getORDER_ITEMS());
        // A tap on a product is passed to the order row, so it behaves like a tap on the order
        // itself.
        products.setOnItemClickListener((h, p, product) -> holder.itemView.performClick());
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_products);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(products);

        TextView operate1 = (TextView) holder.getView(R.id.tv_operate1);
        TextView operate2 = (TextView) holder.getView(R.id.tv_operate2);
        // Both buttons are made visible first because rows are recycled; each case below then
        // hides the buttons it does not use.
        operate1.setVisibility(View.VISIBLE);
        operate2.setVisibility(View.VISIBLE);
        MyOrderFragment host = (MyOrderFragment) mFragment;
        switch (status) {
            case 1:
                // Cancelling asks for confirmation before sending the request, and paying opens
                // the pay-type screen with this order.
                setOperate(operate1, "取消订单", v -> confirm(true, () -> host.sendCancelOrderRequest(order)));
                setOperate(operate2, "去支付", v -> open(PayTypeChooseActivity.class, order));
                break;
            case 2:
                setOperate(operate1, "查看物流", v -> open(OrderLogisticsActivity.class, order));
                // On shipped orders, each button stays visible only when its server flag is set.
                operate1.setVisibility(order.isIS_EXPRESS_BUTTON() ? View.VISIBLE : View.GONE);
                setOperate(operate2, "确认收货", v -> host.sendSignOrderRequest(order));
                operate2.setVisibility(order.isIS_SIGNFOREXPRESS_BUTTON() ? View.VISIBLE : View.GONE);
                break;
            case 3:
            case 6:
                setOperate(operate1, "删除订单", v -> confirm(false, () -> host.sendDeleteOrderRequest(order)));
                // ISREWARD 1 offers rating and 3 offers a reward claim, which passes
                // ORDER_EVALUATE_ID through Integer.valueOf; any other value hides the second
                // button.
                if (order.getISREWARD() == 1) {
                    setOperate(operate2, "评价晒单", v -> mRateLauncher.launch(order));
                } else if (order.getISREWARD() == 3) {
                    setOperate(operate2, "奖励待领取", v -> mOnReward.invoke(order.getCODE(), Integer.valueOf(order.getORDER_EVALUATE_ID())));
                } else {
                    operate2.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Closed orders keep only the delete action, shown in the second slot.
                operate1.setVisibility(View.GONE);
                setOperate(operate2, "删除订单", v -> confirm(false, () -> host.sendDeleteOrderRequest(order)));
                break;
            default:
                // Any other status, including 5, shows no actions.
                operate1.setVisibility(View.GONE);
                operate2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Text and listener are set together, so each case replaces the recycled row's old listener
     * along with its label.
     */
    private static void setOperate(TextView view, String text, View.OnClickListener listener) {
        view.setText(text);
        view.setOnClickListener(listener);
    }

    /** Asks before cancelling or deleting; position 1 of the alert is the confirm button. */
    private void confirm(boolean cancel, Runnable action) {
        OnItemClickListener listener = (o, position) -> {
            if (position == 1) action.run();
        };
        // Picks the cancel or the delete alert; in both cases the action runs only when confirmed.
        if (cancel) DialogUtils.showAlertCancelDialog(mActivity, listener);
        else DialogUtils.showAlertDeleteDialog(mActivity, listener);
    }

    /**
     * Starts cls from the fragment with the order as a Parcelable keyed by the class's simple
     * name, plus the pay-type flag 2; the logistics screen receives that flag too.
     */
    private void open(Class<?> cls, CMyOrderVO order) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CMyOrderVO.class.getSimpleName(), order);
        // PayTypeChooseActivity reads 2 as "continue paying an existing order".
        bundle.putInt(PayTypeChooseActivity.class.getSimpleName(), 2);
        mFragment.startActivity(new Intent(mContext, cls).putExtras(bundle));
    }
}
