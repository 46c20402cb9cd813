package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;

/**
 * 圆形头像/品牌图标；overlap 时相邻头像重叠
 */
public class AvatarViewBinder extends ItemViewBinder<String, AvatarViewBinder.ViewHolder> {
    private final boolean overlap;

    public AvatarViewBinder() {
        this(false);
    }

    public AvatarViewBinder(boolean overlap) {
        this.overlap = overlap;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView view = (ImageView) inflater.inflate(R.layout.item_topic_avatar, parent, false);
        if (overlap && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = -view.getLayoutParams().width / 3;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        GlideManage.displayAvaterWithRound(holder.avatar.getContext(), item, holder.avatar);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;

        ViewHolder(ImageView itemView) {
            super(itemView);
            avatar = itemView;
        }
    }
}
