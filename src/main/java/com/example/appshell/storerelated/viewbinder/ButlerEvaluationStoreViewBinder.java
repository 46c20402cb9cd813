/*
 * Renders one customer evaluation row in a MultiType list: avatar, name, time, comment text, star
 * score, an optional image grid and an optional reply block. onCreateViewHolder inflates the row,
 * and the ViewHolder looks its child views up once. onBindViewHolder hands each item to
 * ViewHolder.bind, which sets, shows or hides each view for that item. Images go through a nested
 * MultiTypeAdapter with StoreImageViewBinder, whose tap callback opens ScanBigImageActivity on the
 * item's full image list.
 */
package com.example.appshell.storerelated.viewbinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.appshell.storerelated.data.CustomerTopic;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.storerelated.widget.EvaluationUtils;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.VerificationUtil;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own, so a single instance can serve every CustomerTopic row.
 */
public class ButlerEvaluationStoreViewBinder extends ItemViewBinder<CustomerTopic, ButlerEvaluationStoreViewBinder.ViewHolder> {


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_storecomment_sedding, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CustomerTopic item) {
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
        private final LinearLayout mLlStoreCommentReply;
        private final TextView mTvReplyName;
        private final ExpandableTextView mTvReplyContent;

        ViewHolder(View itemView) {
            super(itemView);
            mMHead = itemView.findViewById(R.id.iv_commentAvater);
            mMName = itemView.findViewById(R.id.tv_commentName);
            mMTime = itemView.findViewById(R.id.tv_commentTime);
            mMStar = itemView.findViewById(R.id.sb_commentManager);
            mMStarNum = itemView.findViewById(R.id.tv_comment_star_name);
            mMImgaes = itemView.findViewById(R.id.rv_comment);
            mMDetialsText = itemView.findViewById(R.id.tv_commentContent);
            mLlStoreCommentReply = itemView.findViewById(R.id.ll_store_comment_reply);
            mTvReplyName = itemView.findViewById(R.id.tv_reply_name);
            mTvReplyContent = itemView.findViewById(R.id.tv_reply_content);
        }

        /**
         * Runs for recycled holders too, which is why the image grid and the reply block are each
         * set explicitly to visible or gone.
         */
        void bind(CustomerTopic item) {
            GlideManage.displayImage(itemView.getContext(), item.getCUSTOMER_IMG(), mMHead);

            // an 11-digit name is a phone number and is shown formatted
            if (VerificationUtil.checkDigit(QMUtil.checkStr(item.getCUSTOMER_NAME())) && QMUtil.checkStr(item.getCUSTOMER_NAME()).length() == 11) {
                mMName.setText(NumberUtils.formatPhone(QMUtil.checkStr(item.getCUSTOMER_NAME())));
            } else
                mMName.setText(QMUtil.checkStr(item.getCUSTOMER_NAME()));

            mMTime.setText(QMUtil.checkStr(item.getCREATE_TIME()));

            // The absolute adapter position is passed along with the comment text to the
            // ExpandableTextView.
            mMDetialsText.setText(item.getCOMMENT(), getAbsoluteAdapterPosition());

            // The bar shows the score as converted by EvaluationUtils, while the label shows the
            // score string as given.
            mMStar.setRating(EvaluationUtils.evaluationNumber(item.getSCORE()));
            mMStarNum.setText(QMUtil.checkStr(item.getSCORE()));

            // A null or empty list hides the grid. Otherwise a fresh adapter is built for this
            // item on each bind.
            List<ImageListVo> imglist = item.getIMGLIST();
            if (QMUtil.isEmpty(imglist)) {
                mMImgaes.setVisibility(View.GONE);
            } else {
                MultiTypeAdapter imgAdapter = new MultiTypeAdapter();
                // The click lambda captures this bind's imglist, so a tap opens the images of the
                // item the row currently shows.
                imgAdapter.register(ImageListVo.class, new StoreImageViewBinder((view, position) -> {
                    List<String> data = new ArrayList<>();
                    for (ImageListVo imagei : imglist) {
                        // The viewer receives SOURCE_URL values in the same order as the
                        // thumbnails.
                        data.add(imagei.getSOURCE_URL());
                    }
                    Bundle bundle = new Bundle();
                    // The viewer gets a 1-based index: tapping the first thumbnail (position 0)
                    // sends 1, and the third sends 3.
                    bundle.putInt("position", position + 1);
                    // The cast holds because the list built above is an ArrayList, which is
                    // Serializable.
                    bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) data);
                    Intent intent = new Intent(itemView.getContext(), ScanBigImageActivity.class);
                    intent.putExtras(bundle);
                    itemView.getContext().startActivity(intent);
                }));
                // Three columns, so seven images lay out in rows of 3, 3 and 1.
                mMImgaes.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                mMImgaes.setAdapter(imgAdapter);
                // The decoration is added only once per RecyclerView, so reused holders keep a
                // single divider.
                if (mMImgaes.getItemDecorationCount() == 0) {
                    mMImgaes.addItemDecoration(new DividerItemDecoration(2));
                }
                imgAdapter.setItems(imglist);
                imgAdapter.notifyDataSetChanged();
                mMImgaes.setVisibility(View.VISIBLE);
            }
            // The reply block is shown only when REPLY_STATUS is exactly 2. Any other value hides
            // it, including a block left visible by a previous item.
            if (item.getREPLY_STATUS() == 2) {
                mLlStoreCommentReply.setVisibility(View.VISIBLE);
                // A fixed author label, not taken from the item.
                mTvReplyName.setText("钟表管家");
                mTvReplyContent.setText(item.getREPLYCOMMENT(), getAbsoluteAdapterPosition());
            } else {
                mLlStoreCommentReply.setVisibility(View.GONE);
            }

        }
    }
}
