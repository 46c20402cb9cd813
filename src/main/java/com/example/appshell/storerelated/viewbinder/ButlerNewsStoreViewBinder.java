/*
 * Renders one topic row in a MultiType list: author avatar and name, time, title, a text excerpt,
 * an optional media grid, and a row tap that opens the topic. The ViewHolder looks its views up
 * once, and bind refills them for each Topic. Tapping a media thumbnail opens ScanBigImageActivity
 * on the topic's media URLs. Tapping the row itself opens TopicDetailActivity for the topic id,
 * and when the row sits inside StewardActivity it first records an analytics click.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.activity.StewardActivity;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.topics.TopicDetailActivity;
import com.example.appshell.topics.data.Topic;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.EncodeUtils;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.VerificationUtil;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state, so one instance serves every Topic row.
 */
public class ButlerNewsStoreViewBinder extends ItemViewBinder<Topic, ButlerNewsStoreViewBinder.ViewHolder> {


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_myrating_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Topic item) {
        holder.bind(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mMHead;
        private final TextView mMName;
        private final TextView mMTime;
        private final RatingBar mMStar;
        private final TextView mMStarNum;
        private final RecyclerView mMImgaes;
        private final ExpandableTextView mMDetialsText;
        private final ImageView mShopName;
        private final ExpandableTextView mReplyContent;
        private final TextView mReplyName;
        private final ExpandableTextView mDetialTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mMHead = itemView.findViewById(R.id.iv_commentAvater);
            mMName = itemView.findViewById(R.id.tv_commentName);
            mMTime = itemView.findViewById(R.id.tv_commentTime);
            mMStar = itemView.findViewById(R.id.sb_commentManager);
            mMStarNum = itemView.findViewById(R.id.tv_comment_star_name);
            mMImgaes = itemView.findViewById(R.id.rv_comment);
            mMDetialsText = itemView.findViewById(R.id.tv_commentContent);
            mShopName = itemView.findViewById(R.id.iv_seeding_img);
            mReplyContent = itemView.findViewById(R.id.tv_reply_content);
            mReplyName = itemView.findViewById(R.id.tv_reply_name);
            mDetialTitle = itemView.findViewById(R.id.tv_commentTitle);
        }

        /**
         * Runs on every bind, so the grid visibility and the row click listener are reset for
         * whichever Topic the holder now shows.
         */
        void bind(Topic item) {
            GlideManage.displayImage(itemView.getContext(), item.getHEADER_PHOTO(), mMHead);
            // an 11-digit nickname is a phone number and is shown formatted
            if (VerificationUtil.checkDigit(QMUtil.checkStr(item.getNICKNAME())) && QMUtil.checkStr(item.getNICKNAME()).length() == 11) {
                mMName.setText(NumberUtils.formatPhone(QMUtil.checkStr(item.getNICKNAME())));
            } else
                mMName.setText(QMUtil.checkStr(item.getNICKNAME()));


            mMTime.setText(QMUtil.checkStr(item.getCREATE_TIME()));
            // Self-closing img tags are replaced with a space before HTML entities are decoded, so
            // a<img src=x/>b becomes "a b". getDESC must not return null, or replaceAll throws.
            mMDetialsText.setText(EncodeUtils.htmlDecode(item.getDESC().replaceAll("<img[^>]*/>", " ")), getAbsoluteAdapterPosition());
            mDetialTitle.setText(item.getTITLE(), getAbsoluteAdapterPosition());

            // A null or empty media list hides the grid. Otherwise a new adapter is built for this
            // topic.
            List<ImageListVo> imglist = item.getMEDIA();
            if (QMUtil.isEmpty(imglist)) {
                mMImgaes.setVisibility(View.GONE);
            } else {
                MultiTypeAdapter imgAdapter = new MultiTypeAdapter();
                // The lambda captures this topic's media list and collects each entry's MEDIA_URL
                // in list order.
                imgAdapter.register(ImageListVo.class, new StoreImageViewBinder((view, position) -> {
                    List<String> data = new ArrayList<>();
                    for (ImageListVo imagei : imglist) {
                        data.add(imagei.getMEDIA_URL());
                    }
                    Bundle bundle = new Bundle();
                    // A 1-based index: the second thumbnail (position 1) sends 2.
                    bundle.putInt("position", position + 1);
                    bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) data);
                    Intent intent = new Intent(itemView.getContext(), ScanBigImageActivity.class);
                    intent.putExtras(bundle);
                    itemView.getContext().startActivity(intent);
                }));
                // Three columns per row of thumbnails.
                mMImgaes.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                mMImgaes.setAdapter(imgAdapter);
                // Added only once; a recycled row keeps the decoration it already has.
                if (mMImgaes.getItemDecorationCount() == 0) {
                    mMImgaes.addItemDecoration(new DividerItemDecoration(2));
                }
                imgAdapter.setItems(imglist);
                imgAdapter.notifyDataSetChanged();
                mMImgaes.setVisibility(View.VISIBLE);
            }
            // A new listener replaces the one left by the holder's previous item. It captures
            // item, so the tap acts on the topic now shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event fires only when the row's context is StewardActivity.
                    // Navigation to the topic happens in every case.
                    if (itemView.getContext() instanceof StewardActivity) {
                        ZhugePointManage.getInstance(itemView.getContext()).onClickTopicInStaffProfile(itemView.getContext(), item.getTOPIC_ID());
                    }
                    TopicDetailActivity.start(itemView.getContext(), item.getTOPIC_ID());
                }
            });

        }
    }
}
