/*
 * An Activity Result contract that opens OrderDetailActivity for one order. It turns the result
 * into a pair: whether the screen returned RESULT_OK, and the order code it sent back.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.example.appshell.entity.CMyOrderVO;

import kotlin.Pair;

/**
 * 打开订单详情；返回 (订单是否有变动, 订单号)
 */
public final class OrderDetailLauncher extends ActivityResultContract<CMyOrderVO, Pair<Boolean, String>> {
    /**
     * The contract holds no state, so one shared instance serves every registerForActivityResult
     * call.
     */
    public static final OrderDetailLauncher INSTANCE = new OrderDetailLauncher();

    private OrderDetailLauncher() {
    }

    @Override
    public Intent createIntent(Context context, CMyOrderVO order) {
        return new Intent(context, OrderDetailActivity.class).putExtra(CMyOrderVO.class.getSimpleName(), order);
    }

    @Override
    public Pair<Boolean, String> parseResult(int resultCode, Intent intent) {
        // With no result Intent the code is null, so a cancelled screen without data yields
        // (false, null).
        return new Pair<>(resultCode == Activity.RESULT_OK, intent == null ? null : intent.getStringExtra("code"));
    }
}
