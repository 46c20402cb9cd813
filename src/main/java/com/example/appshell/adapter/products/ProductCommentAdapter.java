/*
 * Binds one product comment per RecyclerView row: avatar, a display name chosen from the anonymity
 * flag, member name and mobile, the time, the text, a star rating, up to nine images in a nested
 * three-column grid, the store name, the official reply and a member-level card image.
 * onBindViewHolder only delegates to bindViewHolder, which builds a fresh image adapter and resets
 * the grid's spacing decoration on every bind, so a recycled row never keeps another comment's
 * images or stacked spacing. Tapping an image opens ScanBigImageActivity with the complete image
 * list and a one-based position.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.adapter.repair.StoreCommentImgAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CProductCommentVO;
import com.example.appshell.entity.ProductCommentExt;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.VerificationUtil;
import com.example.appshell.widget.recyclerview.decoration.CommonItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.google.android.material.internal.ViewUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

public class ProductCommentAdapter extends BaseRvAdapter<CProductCommentVO> {

    public ProductCommentAdapter(Activity context) {
        super(context);
    }
    /**
     * Sets or hides every optional view in both branches of each check, because holders are reused
     * and any view left untouched would still show the previous comment's data.
     */
    public void bindViewHolder(BaseRvViewHolder holder, int position, CProductCommentVO item)
    {

        RatingBar rc_level=(RatingBar)holder.getView(R.id.rc_level);//客户评价星级
        RecyclerView rv_comment=(RecyclerView)holder.getView(R.id.rv_comment);//评价图片
        holder.displayAvaterWithRound(R.id.iv_commentAvater,checkStr(item.getUSER_IMAGE()));//头像
        // 匿名只显示匿名，非匿名有手机号显示手机号{用户名（如果有的话）+空格+手机号}
        if (item.getANONYMOUS() == 2) {
            // 匿名显示
            holder.setText(R.id.tv_commentName, mContext.getResources().getString(R.string.productDetail_anonymous));
        }else {
            // 如果是 mid 就判断能否显示手机号
            String memberName = item.getMEMBERNAME();
            // A member name of exactly 11 digits is treated as a phone number and shown through
            // NumberUtils.formatPhone; any other name falls through to the name-plus-mobile rules
            // below.
            if (VerificationUtil.checkDigit(checkStr(memberName)) && checkStr(memberName).length() == 11) {
                holder.setText(R.id.tv_commentName, NumberUtils.formatPhone(checkStr(memberName)));
            }else {
                // With neither a member name nor a mobile there is nothing to show, so the
                // anonymous label is used, the same as when the anonymity flag is 2.
                if (TextUtils.isEmpty(memberName) && TextUtils.isEmpty(item.getMEMBERMOBILE())) {
                    holder.setText(R.id.tv_commentName, mContext.getResources().getString(R.string.productDetail_anonymous));
                }else {
                    // 用户名（如果有的话）+空格+手机号
                    String name = (TextUtils.isEmpty(memberName) ? "" : memberName + "  ") + NumberUtils.formatPhone(checkStr(item.getMEMBERMOBILE()));
                    // A non-empty name is followed by two spaces and then the formatted mobile;
                    // with an empty name only the formatted mobile remains, and a null mobile goes
                    // through checkStr first.
                    holder.setText(R.id.tv_commentName, name);
                }
            }
        }
        holder.setText(R.id.tv_commentTime,checkStr(item.getCREATE_TIME()));//评论时间
        holder.setText(R.id.tv_commentContent,checkStr(item.getDETAIL()));//评论内容
        // The score is halved before it becomes the star count, so a value of 10 fills five stars.
        rc_level.setRating(item.getPERCENT()/2);//客户评价星级
        List<String> images=item.getIMAGES_LIST();
        // When checkObject reports the image list as not usable, the else branch hides the grid
        // instead of building an adapter.
        if(!checkObject(images))
        {
            StoreCommentImgAdapter adapter=new StoreCommentImgAdapter(mActivity);
            // take(9) keeps only the first nine URLs, and fromIterable emits on the calling
            // thread, so blockingGet returns at once; for example, 12 images show 9 tiles.
            List<String> withPic = Observable.fromIterable(images)
                    .take(9)
                    .toList()
                    .blockingGet();
            adapter.addAll(withPic);
            rv_comment.setLayoutManager(new NoGridLayoutManager(mContext, 3));
            try {
                // Every existing decoration is removed before one 10dp spacing decoration is
                // added, so repeated binds of a recycled row do not stack spacing; any exception
                // here is swallowed and the bind carries on.
                int decoCount = rv_comment.getItemDecorationCount();
                while (decoCount > 0) {
                    rv_comment.removeItemDecorationAt(0);
                    decoCount--;
                }
                rv_comment.addItemDecoration(new CommonItemDecoration(ViewUtils.dpToPx(
                        rv_comment.getContext(), 10), false));
            } catch (Exception ignore) {
            }
            rv_comment.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<String>() {
                @Override
                public void onItemCLick(BaseRvViewHolder holder, int position, String contact)
                {
                    Bundle bundle=new Bundle();
                    // The position is one-based for the big-image screen, so the first tile sends
                    // 1.
                    bundle.putInt("position",position+1);
                    // The full images list is passed, not the nine-item withPic, so the viewer can
                    // page past the last tile shown.
                    bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) images);
                    openActivity(ScanBigImageActivity.class,bundle);
                }
            });
            rv_comment.setVisibility(View.VISIBLE);//显示评价图片
        }else
        {
            rv_comment.setVisibility(View.GONE);//隐藏评价图片
        }
        //商家
        if(!TextUtils.isEmpty(item.getSTORE_NAME())){
            // The store name line and the official reply line are shown only when their text is
            // non-empty, and the reply gets a fixed prefix.
            holder.setText(R.id.tv_store_name,item.getSTORE_NAME());
            holder.setVisibity(R.id.tv_store_name,View.VISIBLE);
        }else{
            holder.setVisibity(R.id.tv_store_name,View.GONE);
        }
        //官方回复
        if(!TextUtils.isEmpty(item.getOFFICIALREPLAY())){
            holder.setText(R.id.tv_official_replay,"官方回复："+item.getOFFICIALREPLAY());
            holder.setVisibity(R.id.tv_official_replay,View.VISIBLE);
        }else{
            holder.setVisibity(R.id.tv_official_replay,View.GONE);
        }
        ImageView user_work = (ImageView) holder.itemView.findViewById(R.id.user_card);
        // MemberLevel is mapped to a drawable by ProductCommentExt and set on every bind, so the
        // card always matches the current item.
        int userCardResId = ProductCommentExt.INSTANCE.memberLevelTextToResourceId(item.MemberLevel);
        user_work.setImageResource(userCardResId);//会员等级卡片
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CProductCommentVO item)
    {
        // All binding logic lives in bindViewHolder, which is public and can also be called
        // directly.
        bindViewHolder(holder,position,item);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_product_detail_goods_comment;
    }
}
