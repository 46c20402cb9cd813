/*
 * Renders a Topic as a card in a MultiType list. onCreateViewHolder inflates item_product_topic
 * and routes a click on the whole item to the listener with the item's position. onBindViewHolder
 * passes the Topic to ViewHolder.bind, which fills the title, author name, avatar, cover image,
 * image count and store name. The author's name and avatar come from the OWNER object when
 * present, and otherwise from fields on the topic itself.
 */
package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.topics.data.Topic;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductTopicViewBinder extends ItemViewBinder<Topic, ProductTopicViewBinder.ViewHolder> {
    private OnItemClickListener onItemClickListener;

    public ProductTopicViewBinder(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_product_topic, parent, false);
        ViewHolder holder = new ViewHolder(root);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the holder is created, so a
            // recycled or moved holder reports its current index.
            onItemClickListener.onClick(v, getPosition(holder));
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Topic item) {
        holder.bind(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topic_cover)
        ImageView ivTopicCover;
        @BindView(R.id.tv_images_count)
        TextView tvImagesCount;
        @BindView(R.id.iv_user_avatar)
        CircleImageView ivUserAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_location)
        TextView tvLocation;

        private Topic topic;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run before bind(), since it is what fills the annotated view
            // fields.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Topic topic) {
            this.topic = topic;
            tvTitle.setText(topic.getTITLE());
            Topic.OWNERBean owner = topic.getOWNER();
            if (owner != null) {
                this.tvUsername.setText(owner.getNICKNAME());
                GlideManage.displayAvater(this.ivTopicCover.getContext(), owner.getHead(), ivUserAvatar);
            } else {
                this.tvUsername.setText(topic.getNICKNAME());
                GlideManage.displayAvater(this.ivTopicCover.getContext(), topic.getHEADER_PHOTO(), ivUserAvatar);
            }
            // For example, a measured width of 540 and an aspect ratio of 0.75 give a height of
            // 720. Before the view has been laid out, the measured width is 0, so both sizes
            // passed are 0.
            String topicCover = topic.getTOPIC_COVER();
            // 宽度取控件测量宽度，高度是宽度除以宽高比。
            GlideManage.loadOverride(topicCover, ivTopicCover, ivTopicCover.getMeasuredWidth(),
                    (int) (ivTopicCover.getMeasuredWidth() / topic.getCoverAspectRatio()));
            // A count of 3 shows "3张". Zero or less hides the label with GONE, so it takes no
            // space.
            if (topic.getTOPICIMGCOUNT() > 0) {
                this.tvImagesCount.setText(topic.getTOPICIMGCOUNT() + "张");
                this.tvImagesCount.setVisibility(View.VISIBLE);
            } else {
                this.tvImagesCount.setVisibility(View.GONE);
            }
            this.tvLocation.setText(topic.getSTORE_NAME());
        }
    }
}
