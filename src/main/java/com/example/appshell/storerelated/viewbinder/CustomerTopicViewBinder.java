/*
 * Renders a subscribed customer topic as one RecyclerView row through the MultiType library.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its child views once. Each
 * later onBindViewHolder call passes the item to ViewHolder.bind, which refills those cached
 * views. bind shows the avatar, name, time and title and hides the rating and reply parts of the
 * row. It also fills a nested three-column image grid from the item's media covers, sends taps on
 * the row to TopicDetailActivity and sends taps on a grid image to ScanBigImageActivity.
 */
package com.example.appshell.storerelated.viewbinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.topics.TopicDetailActivity;
import com.example.appshell.topics.data.MySubscribeCustomerTopic;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.VerificationUtil;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;
import com.example.ratingbar.RatingBar;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class CustomerTopicViewBinder extends ItemViewBinder<MySubscribeCustomerTopic, CustomerTopicViewBinder.ViewHolder> {

    @NonNull
    @Override
    public CustomerTopicViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_butler_backstage_new,parent,false);
        return new CustomerTopicViewBinder.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerTopicViewBinder.ViewHolder holder, @NonNull MySubscribeCustomerTopic item) {
        holder.bind(item);
    }

    /**
     * Holds view references found once at creation, so repeated binds of a recycled row skip the
     * findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mMHead;
        private final TextView mMName;
        private final TextView mMTime;
        private final RatingBar mMStar;

        private final TextView mMStarNum;
        private final RecyclerView mRvImgaes;
        private final ExpandableTextView mMDetialsText;
        private final ImageView mShopImg;
        private final ExpandableTextView mReplyContent;
        private final TextView mReplyName;
        private final ImageButton IbStoreReply;
        private final ImageView mAvatarFlag;

        ViewHolder(View itemView) {
            super(itemView);
            mMHead = itemView.findViewById(R.id.iv_commentAvater);
            mMName = itemView.findViewById(R.id.tv_commentName);
            mMTime = itemView.findViewById(R.id.tv_commentTime);
            mMStar = itemView.findViewById(R.id.ratingBar);
            mMStarNum = itemView.findViewById(R.id.tv_comment_star_name);
            mRvImgaes = itemView.findViewById(R.id.rv_comment);
            mMDetialsText = itemView.findViewById(R.id.tv_commentContent);
            mShopImg = itemView.findViewById(R.id.iv_seeding_img);
            mReplyContent = itemView.findViewById(R.id.tv_reply_content);
            mReplyName = itemView.findViewById(R.id.tv_reply_name);
            IbStoreReply = itemView.findViewById(R.id.ib_store_reply);
            mAvatarFlag = itemView.findViewById(R.id.im_icon);
        }

        /**
         * Sets every view it touches on each call, because the holder may be reused for a
         * different topic; the header photo URL is loaded into both the avatar and the mShopImg
         * view.
         */
        void bind(MySubscribeCustomerTopic customerTopic) {
            // INVISIBLE rather than GONE, so this view is hidden but still takes up its space in
            // the layout.
            itemView.findViewById(R.id.view_comment).setVisibility(View.INVISIBLE);
            //加载头像
            GlideManage.displayImage(itemView.getContext()
                    , customerTopic.getHEADER_PHOTO()
                    , mMHead);
            GlideManage.displayImage(itemView.getContext()
                    , customerTopic.getHEADER_PHOTO()
                    , mShopImg);

            // Only a nickname of exactly 11 digits goes through NumberUtils.formatPhone; a
            // 10-digit or mixed nickname takes the else branch and is shown as it is.
            if (VerificationUtil.checkDigit(QMUtil.checkStr(customerTopic.getNICKNAME()))
                    && QMUtil.checkStr(customerTopic.getNICKNAME()).length() == 11) {
                mMName.setText(NumberUtils.formatPhone(
                        QMUtil.checkStr(customerTopic.getNICKNAME())));
            } else {
                mMName.setText(QMUtil.checkStr(customerTopic.getNICKNAME()));
            }
            mMTime.setText(QMUtil.checkStr(customerTopic.getCREATE_TIME()));
            mMDetialsText.setText(customerTopic.getTITLE(), getAdapterPosition());
            // Customer topics show no rating here, so the rating bar and its label are removed
            // from the layout with GONE instead of being left blank.
            mMStar.setVisibility(View.GONE);
            mMStarNum.setVisibility(View.GONE);

            // A null media list is replaced by an empty one because Observable.fromIterable
            // rejects a null source.
            List<ImageListVo> list = customerTopic.getMEDIA() != null ? customerTopic.getMEDIA() : Collections.emptyList();
            // No scheduler is set, so the chain runs synchronously on the binding thread and
            // blockingGet returns at once; any error while mapping the covers yields an empty
            // list, which hides the grid below.
            List<String> images = Observable.fromIterable(list)
                    .map(ImageListVo::getMEDIA_COVER)
                    .toList()
                    .onErrorReturn(throwable -> Collections.emptyList())
                    .blockingGet();
            // The grid is shown only when at least one cover was collected; for example, four
            // media items give four cells, laid out as a row of three and a row of one.
            if (!QMUtil.isEmpty(images)) {
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
                // A new adapter and click callback are built on each bind, so the callback
                // captures this item's own cover list.
                multiTypeAdapter.register(ImageListVo.class, new StoreImageViewBinder((view, position) -> {
                    Bundle bundle = new Bundle();
                    // The viewer gets position + 1, so tapping the first cell (position 0) sends
                    // 1, together with the full cover list stored under the activity's simple
                    // class name as the key.
                    bundle.putInt("position", position + 1);
                    bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) images);
                    Intent intent = new Intent(itemView.getContext(), ScanBigImageActivity.class);
                    intent.putExtras(bundle);
                    itemView.getContext().startActivity(intent);
                }));
                mRvImgaes.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
                mRvImgaes.setAdapter(multiTypeAdapter);
                for (int i = 0; i < mRvImgaes.getItemDecorationCount(); i++) {
                    mRvImgaes.removeItemDecorationAt(0);   //移除上一个Decoration，避免数据叠加问题
                }
                mRvImgaes.addItemDecoration(new DividerItemDecoration(2));
                // The adapter holds the ImageListVo items themselves, while the viewer receives
                // only the cover strings derived from them.
                multiTypeAdapter.setItems(list);
                multiTypeAdapter.notifyDataSetChanged();
                mRvImgaes.setVisibility(View.VISIBLE);
            } else {
                mRvImgaes.setVisibility(View.GONE);
            }
            // The reply area, the bottom bar and the store-reply button are hidden again on every
            // bind.
            itemView.findViewById(R.id.reply_content_layout).setVisibility(View.GONE);
            itemView.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
            itemView.findViewById(R.id.ib_store_reply).setVisibility(View.GONE);
            // The listener is replaced on each bind and captures the current item, so a recycled
            // row opens the topic it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailActivity.start(itemView.getContext(),customerTopic.getTOPIC_ID());
                }
            });

            // A TOPIC_LEVEL of 2 shows the ic_kol badge next to the avatar; every other level goes
            // to the else branch.
            if (customerTopic.getTOPIC_LEVEL() == 2){
                mAvatarFlag.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_kol));
            }else{
                // Clearing the drawable matters for recycled rows: without it, a row that once
                // showed a level-2 topic would keep the badge.
                mAvatarFlag.setImageDrawable(null);
            }
        }
    }
}
