/*
 * Renders a store comment as a RecyclerView row through the MultiType library. onCreateViewHolder
 * inflates the row and caches its views in a ViewHolder. Each bind call refills them from a
 * CStoreCommentVO: the avatar, name and time, a star rating taken from the comment's percent, and
 * a three-column grid of up to nine images. Tapping a grid image opens ScanBigImageActivity with
 * the comment's full image URL list and the tapped index.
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
import com.example.appshell.entity.CStoreCommentVO;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.VerificationUtil;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyDynamicsStoreViewBinder extends ItemViewBinder<CStoreCommentVO, MyDynamicsStoreViewBinder.ViewHolder> {

    @NonNull
    @Override
    public MyDynamicsStoreViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_storecomment_sedding,parent,false);
        return new MyDynamicsStoreViewBinder.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyDynamicsStoreViewBinder.ViewHolder holder, @NonNull CStoreCommentVO item) {
        holder.bind(item);
    }

    /**
     * Child views are found once here and reused by every later bind of this holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mMHead;
        private final TextView mMName;
        private final TextView mMTime;
        private final RatingBar mMStar;

        private final TextView mMStarNum;
        private final RecyclerView mMImgaes;
        private final ExpandableTextView mMDetialsText;
        private final ImageView mShopName;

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
        }

        /**
         * The user image URL is loaded into both the avatar and the mShopName image view.
         */
        void bind(CStoreCommentVO cStoreCommentVO) {
            //加载头像
            GlideManage.displayImage(itemView.getContext()
                    , cStoreCommentVO.getUserImage()
                    , mMHead);
            GlideManage.displayImage(itemView.getContext()
                    , cStoreCommentVO.getUserImage()
                    , mShopName);

            // An all-digit nickname of length 11 is shown through NumberUtils.formatPhone; any
            // other nickname, such as one with letters or with 10 digits, is shown unchanged.
            if (VerificationUtil.checkDigit(QMUtil.checkStr(cStoreCommentVO.getNickName()))
                    && QMUtil.checkStr(cStoreCommentVO.getNickName()).length() == 11) {
                mMName.setText(NumberUtils.formatPhone(
                        QMUtil.checkStr(cStoreCommentVO.getNickName())));
            } else {
                mMName.setText(QMUtil.checkStr(cStoreCommentVO.getNickName()));
            }
            mMTime.setText(QMUtil.checkStr(cStoreCommentVO.getCreatedAt()));
            mMDetialsText.setText("一直想买一只卡地亚的，但是不知道买啥样的，" +
                            "在网上看的也不知道咋样，去门店看就方便多了。" +
                            "店员很友好的，限量款的这家店里没有，店里的高科技设备就解决了难题" +
                            "一直想买一只浪琴的，但是不知道买啥样的在网上看的也不知道咋样，去门店看就方便多了，" +
                            "店员也很友好啊"
                    , getAdapterPosition());

            // The rating bar gets half of the percent value; for example, a percent of 8 sets 4
            // stars.
            mMStar.setRating(cStoreCommentVO.getPercent()/2);

            List<String> images = cStoreCommentVO.getImages();
            // Each URL is wrapped in an ImageListVo through setSOURCE_URL so the MultiType adapter
            // can render it with StoreImageViewBinder; a null image list yields an empty wrapper
            // list.
            List<ImageListVo> list = new ArrayList<>();
            for (int i = 0; images != null && i<images.size(); i++){
                ImageListVo imageListVo = new ImageListVo();
                imageListVo.setSOURCE_URL(images.get(i));
                list.add(imageListVo);
            }

            // The grid is shown only when the comment has images; otherwise it is set to GONE and
            // no adapter is built.
            if (!QMUtil.isEmpty(images)) {
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
                multiTypeAdapter.register(ImageListVo.class,new StoreImageViewBinder(((view, position) -> {
                    Bundle bundle = new Bundle();
                    // The viewer receives the tapped index plus one, so position 0 sends 1, along
                    // with the full URL list even when the grid shows only nine of the images.
                    bundle.putInt("position", position + 1);
                    bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) images);
                    Intent intent = new Intent(itemView.getContext(), ScanBigImageActivity.class);
                    intent.putExtras(bundle);
                    itemView.getContext().startActivity(intent);
                })));
                mMImgaes.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
                mMImgaes.setAdapter(multiTypeAdapter);
                // The divider is added only while none exists, so rebinding a recycled holder does
                // not stack dividers.
                if (mMImgaes.getItemDecorationCount() == 0) {
                    mMImgaes.addItemDecoration(new DividerItemDecoration(2));  //添加分隔线
                }
                // More than nine images are cut to the first nine for the grid; for example,
                // twelve URLs fill three full rows of three and the last three are not shown,
                // while nine or fewer use the full wrapper list.
                if (images.size() > 9) {
                    List<ImageListVo> listNine = new ArrayList<>();
                    for (int i = 0; i<9; i++){
                        ImageListVo imageListVo = new ImageListVo();
                        imageListVo.setSOURCE_URL(images.get(i));
                        listNine.add(imageListVo);
                    }
                    multiTypeAdapter.setItems(listNine);
                }else{
                    multiTypeAdapter.setItems(list);
                }
                // The adapter is new on each bind, so this refresh only makes it lay out the items
                // set above.
                multiTypeAdapter.notifyDataSetChanged();
                mMImgaes.setVisibility(View.VISIBLE);
            } else {
                mMImgaes.setVisibility(View.GONE);
            }
        }
    }
}
