/*
 * Click handler for a bottom action button in the spec sheet. It reads the chosen quantity, hands
 * it to the activity, disables the button and closes the sheet. It then passes the button's group
 * and the quantity to ProductDetailActivityExt, which carries out the action.
 */
package com.example.appshell.activity.product;

import android.view.View;
import android.widget.TextView;

import com.example.appshell.entity.CacheProductDetailBtnVO;
import com.example.appshell.entity.CacheProductDetailVO;
import com.example.appshell.entity.ProductsReminderArrivalVo;

import java.util.List;

/**
 * 规格弹层底部按钮：按按钮分组立即购买、加入购物车、门店预约、积分兑换或设置/取消到货提醒
 */
public class SetupBottomButtonClickListener implements View.OnClickListener {
    private final TextView button;
    private final String btnGroup;
    private final ProductsDetailsSpecFragment fragment;
    private final ProductsDetailActivity activity;

    public SetupBottomButtonClickListener(TextView button, String btnGroup, CacheProductDetailBtnVO btnVO, ProductsDetailsSpecFragment fragment,
                                          List<ProductsReminderArrivalVo> reminders, CacheProductDetailVO productVO, ProductsDetailActivity activity) {
        this.button = button;
        this.btnGroup = btnGroup;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The quantity falls back to 1 when the label is not an integer, such as empty text. Text
        // like "0" or "-2" is passed through as parsed.
        int number = 1;
        try {
            number = Integer.parseInt(fragment.getBinding().tvPdgGroupNum.getText().toString());
        } catch (NumberFormatException ignored) {
        }
        activity.onButtonClickNumber(number);
        // Disabling the button before dismissing keeps a quick second tap from firing the action
        // twice while the sheet closes.
        button.setEnabled(false);
        fragment.dismiss();
        // The activity already has the quantity from onButtonClickNumber before the group action
        // runs.
        ProductDetailActivityExt.INSTANCE.onClickBuyButton(activity, btnGroup, number);
    }
}
