/*
 * Binds comment entries (CProductCommentVO) into rows for a MultiType list by handing each one to
 * ProductCommentAdapter's own binding. onCreateViewHolder inflates the comment row layout into a
 * BaseRvViewHolder. onBindViewHolder finds the hosting Activity from the row's context, builds a
 * new ProductCommentAdapter for every bind, and lets it fill the holder at the holder's current
 * adapter position.
 */
package com.example.appshell.activity.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.adapter.products.ProductCommentAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CProductCommentVO;

/**
 * 商品评价行(详情页与评价列表)，绑定方式同ProductCommentAdapter
 */
public class ProductCommentViewBinder extends ItemViewBinder<CProductCommentVO, BaseRvViewHolder> {

    @NonNull
    @Override
    public BaseRvViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseRvViewHolder(inflater.inflate(R.layout.item_product_detail_goods_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRvViewHolder holder, CProductCommentVO item) {
        Context context = holder.itemView.getContext();
        // A view's context may be a ContextWrapper around the Activity, so the loop peels base
        // contexts until it reaches an Activity or a context that is not a wrapper. The cast on
        // the next line needs an Activity to have been found.
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        new ProductCommentAdapter((Activity) context).bindViewHolder(holder, holder.getBindingAdapterPosition(), item);
    }
}
