/*
 * Renders a GrassWatchListItemVo, a topic with a title, a description and media, as a RecyclerView
 * row through the MultiType library. The ViewHolder is an inner class so that its bind method can
 * reach the optional callback passed to the binder. bind fills the avatar, name, time, title and
 * description and builds a three-column grid of the media covers. It then hands one click listener
 * to the row and to both expandable text views. A tap first runs the callback if one is set, then
 * records an analytics event through ZhugePointManage, then opens TopicDetailActivity for the
 * topic.
 */
package com.example.appshell.storerelated.viewbinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.GrassWatchListItemVo;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.topics.TopicDetailActivity;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.VerificationUtil;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.ExpandableTextViewV2;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

public final class MyRatingStoreViewBinder extends ItemViewBinder<GrassWatchListItemVo, MyRatingStoreViewBinder.ViewHolder> {

    /**
     * Optional hook run with the tapped item before the analytics call and the navigation; it is
     * null when the binder is built with the no-argument constructor, and its Void result is
     * ignored.
     */
    private final Function<GrassWatchListItemVo, Void> function;

    public MyRatingStoreViewBinder(Function<GrassWatchListItemVo,Void> function){
        this.function=function;
    }
    /**
     * Leaves the callback null, so a tap only logs the event and opens the topic.
     */
    public MyRatingStoreViewBinder(){
        this.function=null;
    }

    @NonNull
    @Override
    public MyRatingStoreViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_myrating_store,parent,false);
        return new MyRatingStoreViewBinder.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRatingStoreViewBinder.ViewHolder holder, @NonNull GrassWatchListItemVo item) {
        holder.bind(item);
    }

    /**
     * Declared without static because the click listener reads the enclosing binder's function
     * field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mMHead;
        private final TextView mMName;
        private final TextView mMTime;
        private final RatingBar mMStar;

        private final TextView mMStarNum;
        private final RecyclerView mMImgaes;
        private final ExpandableTextViewV2 mMDetialsText;
        private final ImageView mShopName;
        private final ExpandableTextView mReplyContent;
        private final TextView mReplyName;
        private final ExpandableTextViewV2 mDetialTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mMHead = itemView.findViewById(R.id.iv_commentAvater);
            mMName = itemView.findViewById(R.id.tv_commentName);
            mMTime = itemView.findViewById(R.id.tv_commentTime);
            mMStar = itemView.findViewById(R.id.ratingBar);
            mMStarNum = itemView.findViewById(R.id.tv_comment_star_name);
            mMImgaes = itemView.findViewById(R.id.rv_comment);
            mMDetialsText = itemView.findViewById(R.id.tv_commentContent);
            mShopName = itemView.findViewById(R.id.iv_seeding_img);
            mReplyContent = itemView.findViewById(R.id.tv_reply_content);
            mReplyName = itemView.findViewById(R.id.tv_reply_name);
            mDetialTitle = itemView.findViewById(R.id.tv_commentTitle);
        }

        /**
         * Rebinding replaces the texts, the grid contents and the click listener, so a recycled
         * holder shows and opens the new item.
         */
        void bind(GrassWatchListItemVo mGrassWatchListItemVo) {
            //加载头像
            GlideManage.displayImage(itemView.getContext()
                    , mGrassWatchListItemVo.getHEADER_PHOTO()
                    , mMHead);

            // Only an all-digit nickname of 11 characters goes through NumberUtils.formatPhone; a
            // 10-digit one, for example, is displayed unchanged.
            if (VerificationUtil.checkDigit(QMUtil.checkStr(mGrassWatchListItemVo.getNICKNAME()))
                    && QMUtil.checkStr(mGrassWatchListItemVo.getNICKNAME()).length() == 11) {
                mMName.setText(NumberUtils.formatPhone(
                        QMUtil.checkStr(mGrassWatchListItemVo.getNICKNAME())));
            } else {
                mMName.setText(QMUtil.checkStr(mGrassWatchListItemVo.getNICKNAME()));
            }
            mMTime.setText(QMUtil.checkStr(mGrassWatchListItemVo.getCREATE_TIME()));
            mMDetialsText.setText(mGrassWatchListItemVo.getDESC(), getAdapterPosition());
            mDetialTitle.setText(mGrassWatchListItemVo.getTITLE(), getAdapterPosition());

            List<ImageListVo> images = mGrassWatchListItemVo.getMEDIA();
            // A null or empty media list hides the grid and skips building an adapter.
            if (QMUtil.isEmpty(images)){
                mMImgaes.setVisibility(View.GONE);
            }else{
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
                // Extracts each media cover string synchronously on the binding thread; this list
                // feeds only the image viewer, while the grid adapter below receives the
                // ImageListVo items themselves.
                List<String> list = Observable.fromIterable(images)
                        .map(ImageListVo::getMEDIA_COVER)
                        .toList()
                        .blockingGet();
                multiTypeAdapter.register(ImageListVo.class, new StoreImageViewBinder(((view, position) -> {
                    Bundle bundle = new Bundle();
                    // The viewer gets the tapped index plus one, so the first cell (position 0)
                    // sends 1.
                    bundle.putInt("position", position + 1);
                    bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) list);
                    Intent intent = new Intent(itemView.getContext(), ScanBigImageActivity.class);
                    intent.putExtras(bundle);
                    itemView.getContext().startActivity(intent);
                })));
                mMImgaes.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
                mMImgaes.setAdapter(multiTypeAdapter);
                // Adding the divider only when none exists keeps recycled holders from stacking
                // one divider per bind.
                if (mMImgaes.getItemDecorationCount() == 0) {
                    mMImgaes.addItemDecoration(new DividerItemDecoration(2));  //添加分隔线
                }
                multiTypeAdapter.setItems(images);
                multiTypeAdapter.notifyDataSetChanged();
                mMImgaes.setVisibility(View.VISIBLE);
            }
            // A single listener instance is handed to the row and to both expandable text views,
            // so all three run the same callback, analytics and navigation sequence.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (function!=null){
                        function.apply(mGrassWatchListItemVo);
                    }
                    // Analytics record for opening the topic: the topic id is turned into a string
                    // by concatenating it with an empty string, and the item's title and store
                    // code are sent along with the fixed values shown.
                    ZhugePointManage.getInstance(itemView.getContext()).
                            openTopicDetail
                                    (1,mGrassWatchListItemVo.getTOPIC_ID()+""
                                            ,mGrassWatchListItemVo.getTITLE()
                                            ,"1"
                                            ,mGrassWatchListItemVo.getStoreCode()
                                            ,null
                                            ,null);
                    // Navigation comes last, after the callback and the analytics call have run.
                    TopicDetailActivity.start(itemView.getContext(),mGrassWatchListItemVo.getTOPIC_ID());
                }
            };
            itemView.setOnClickListener(listener);
            mDetialTitle.setListener(listener);
            mMDetialsText.setListener(listener);
        }
    }
}
