/*
 * Renders a Topic as a cover image with its title; a tap logs an analytics event and opens
 * TopicDetailActivity for that topic.
 */
package com.example.appshell.storerelated.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.topics.TopicDetailActivity;
import com.example.appshell.topics.data.Topic;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;

public class PioneerArticleViewBinder extends ItemViewBinder<Topic, PioneerArticleViewBinder.ViewHolder> {

    @NonNull
    @Override
    public PioneerArticleViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_media_item,parent,false);
        return new PioneerArticleViewBinder.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PioneerArticleViewBinder.ViewHolder holder, @NonNull Topic item) {
        holder.bind(item);
    }

    /**
     * Looks up the image and title views once, so each bind only updates their content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView IvImg;
        private final TextView tvText;

        ViewHolder(View itemView) {
            super(itemView);
            IvImg = itemView.findViewById(R.id.image);
            tvText = itemView.findViewById(R.id.tv_text);
        }

        void bind(Topic topic) {
            GlideManage.displayImage(itemView.getContext(),topic.getTOPIC_COVER(),IvImg);
            tvText.setText(topic.getTITLE());
            // A new listener is set on each bind and captures the current topic, so a recycled row
            // opens the topic it now displays.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The topic id is passed through String.valueOf, the title and the fixed
                    // values follow as shown, and the topic's housekeeper id goes in the last
                    // argument.
                    ZhugePointManage.getInstance(itemView.getContext()).
                            openTopicDetail(2,String.valueOf(topic.getTOPIC_ID())
                                    ,topic.getTITLE()
                                    ,null
                                    ,null
                                    ,"1"
                                    ,topic.getHousekeeperId());
                    // Uses the three-argument overload of TopicDetailActivity.start, passing 1
                    // after the topic id.
                    TopicDetailActivity.start(itemView.getContext(),topic.getTOPIC_ID(),1);
                }
            });
        }
    }
}
