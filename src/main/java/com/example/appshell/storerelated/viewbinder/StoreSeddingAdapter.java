/*
 * Binds store comment rows through BaseRvAdapter. Each row shows the commenter's rounded avatar,
 * name, time, an expandable text block, a star rating, and a nested three-column grid of up to
 * nine comment images. Tapping an image opens ScanBigImageActivity with the tapped position and
 * the comment's image list. String fields pass through checkStr before display, and the image grid
 * is hidden when the comment has no images.
 */
package com.example.appshell.storerelated.viewbinder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.adapter.repair.StoreCommentImgAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CStoreCommentVO;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.VerificationUtil;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;

import java.io.Serializable;
import java.util.List;

public class StoreSeddingAdapter extends BaseRvAdapter<CStoreCommentVO> {

    public StoreSeddingAdapter(Activity activity){
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_storecomment_sedding;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, final CStoreCommentVO entity) {
        holder.autoWithoutTextSize(
                R.id.tv_commentName,
                R.id.tv_commentTime,
                R.id.ll_commentContent,
                R.id.tv_commentContent,
                R.id.view_comment);

        RatingBar ratingBar = holder.getView(R.id.comment_ratting);
        RecyclerView rvComment = holder.getView(R.id.rv_comment);

        holder.displayAvaterWithRound(R.id.iv_commentAvater, checkStr(entity.getUserImage()));
        // A nickname of exactly 11 digits is treated as a phone number and shown through
        // NumberUtils.formatPhone. Any other nickname, including one with 10 or 12 digits, is
        // shown unchanged.
        if (VerificationUtil.checkDigit(checkStr(entity.getNickName())) && checkStr(entity.getNickName()).length()==11){
            holder.setText(R.id.tv_commentName, NumberUtils.formatPhone(checkStr(entity.getNickName())));
        }else {
            holder.setText(R.id.tv_commentName, checkStr(entity.getNickName()));
        }
        holder.setText(R.id.tv_commentTime, checkStr(entity.getCreatedAt()));

        String content = "一直想买一只卡地亚的，但是不知道买啥样的，在网上看的也不知道咋样，去门店看就方便多了。店员很友好的，限量款的这家店里没有，店里的高科技设备就解决了难题一直想买一只浪琴的，但是不知道买啥样的在网上看的也不知道咋样，去门店看就方便多了，店员也很友好啊";
        ExpandableTextView ettext = holder.getView(R.id.tv_commentContent);
        ettext.setText(content,holder.getAdapterPosition());

        // The rating bar gets half of the percent value, so a percent of 10 shows a rating of 5.
        ratingBar.setRating(entity.getPercent()/2);

        final List<String> images = entity.getImages();
        if (!checkObject(images)){
            StoreCommentImgAdapter adapter = new StoreCommentImgAdapter(mActivity);
            // The grid holds at most nine images. With 12 images, indexes 0 to 8 are added and the
            // remaining three are not shown in the grid.
            if (images.size() > 9){
                for (int i = 0;i<9;i++){
                    adapter.add(images.get(i));
                }
            }else {
                adapter.addAll(images);
            }
            // Nested scrolling is turned off so the inner grid does not scroll on its own inside
            // the outer list.
            rvComment.setNestedScrollingEnabled(false);
            rvComment.setLayoutManager(new NoGridLayoutManager(mContext,3));
            // Recycled rows keep their item decorations, so the 8-unit divider is added only the
            // first time. Without this check, each rebind would stack another divider on the same
            // grid.
            if (rvComment.getItemDecorationCount() == 0) {
                rvComment.addItemDecoration(new DividerItemDecoration(8));
            }
            // A new image adapter is built and set on every bind, so a recycled row never shows
            // images from the comment it held before.
            rvComment.setAdapter(adapter);
            adapter.setOnItemClickListener(
                    new BaseRvAdapter.onItemClickListener<String>() {
                        @Override
                        public void onItemCLick(BaseRvViewHolder holder, int position, String url) {
                            //查看大图
                            Bundle bundle = new Bundle();
                            // The viewer receives a one-based position, so tapping the first image
                            // stores 1.
                            bundle.putInt("position", position+1);
                            // The comment's full image list is passed, not only the nine shown,
                            // and the cast relies on the list's implementation being Serializable.
                            bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) images);
                            openActivity(ScanBigImageActivity.class, bundle);
                        }
                    });
            rvComment.setVisibility(View.VISIBLE);
        }else {
            // Hiding the grid for comments without images keeps a recycled row from showing a
            // previous comment's images.
            rvComment.setVisibility(View.GONE);
        }
    }
}
