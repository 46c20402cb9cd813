/*
 * Binds the em_row_sent_track layout, whose LinearLayout top view holds fourteen views: a
 * RelativeLayout, two LinearLayouts, three ImageViews, a ProgressBar and seven TextViews. Callers
 * get an instance from inflate, which builds the tree and passes it on, or from bind on a tree
 * they already have. bind looks up the views in a fixed order and builds the object only when all
 * fourteen are present, so the public fields can be used without null checks.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * Class: EmRowSentTrackBinding
 * Description:em_row_sent_track.xml使用的ViewBinding工具类
 * Function：em_row_sent_track.xml使用的ViewBinding工具类
 */
public final class EmRowSentTrackBinding implements ViewBinding {
    /**
     * Returned by getRoot as the top view; bind fills it by casting the passed tree to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field keeps the exact view type used in bind, so callers can use ProgressBar or
     * TextView methods without casting.
     */
    @NonNull
    public final RelativeLayout bubble;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivUserhead;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final ImageView msgStatus;

    @NonNull
    public final ProgressBar pbSending;

    @NonNull
    public final TextView percentage;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView tvAck;

    @NonNull
    public final TextView tvDelivered;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    private EmRowSentTrackBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
            @NonNull LinearLayout contentLayout, @NonNull ImageView ivPicture,
            @NonNull ImageView ivUserhead, @NonNull LinearLayout llLoading,
            @NonNull ImageView msgStatus, @NonNull ProgressBar pbSending,
            @NonNull TextView percentage, @NonNull TextView timestamp, @NonNull TextView tvAck,
            @NonNull TextView tvDelivered, @NonNull TextView tvDescription,
            @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.contentLayout = contentLayout;
        this.ivPicture = ivPicture;
        this.ivUserhead = ivUserhead;
        this.llLoading = llLoading;
        this.msgStatus = msgStatus;
        this.pbSending = pbSending;
        this.percentage = percentage;
        this.timestamp = timestamp;
        this.tvAck = tvAck;
        this.tvDelivered = tvDelivered;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmRowSentTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no parent-derived layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmRowSentTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only so the root's layout params match it; the flag
        // below decides attaching, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.em_row_sent_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmRowSentTrackBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Lookups run top to bottom and the first null ends the block. If both bubble and
            // tv_title are absent, the exception names bubble and the later views are not
            // searched.
            id = R.id.bubble;
            RelativeLayout bubble = rootView.findViewById(id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = rootView.findViewById(id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            ImageView ivUserhead = rootView.findViewById(id);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = rootView.findViewById(id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.msg_status;
            ImageView msgStatus = rootView.findViewById(id);
            if (msgStatus == null) {
                break missingId;
            }

            id = R.id.pb_sending;
            // findViewById searches the whole subtree under rootView, so a view nested at any
            // depth is found, not only direct children.
            ProgressBar pbSending = rootView.findViewById(id);
            if (pbSending == null) {
                break missingId;
            }

            id = R.id.percentage;
            TextView percentage = rootView.findViewById(id);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = rootView.findViewById(id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_ack;
            TextView tvAck = rootView.findViewById(id);
            if (tvAck == null) {
                break missingId;
            }

            id = R.id.tv_delivered;
            TextView tvDelivered = rootView.findViewById(id);
            if (tvDelivered == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; a top view that is not a
            // LinearLayout throws ClassCastException here.
            return new EmRowSentTrackBinding((LinearLayout) rootView, bubble, contentLayout,
                    ivPicture, ivUserhead, llLoading, msgStatus, pbSending, percentage, timestamp,
                    tvAck, tvDelivered, tvDescription, tvPrice, tvTitle);
        }
        // Runs after any break, with id holding the id of the failed lookup; that id is turned
        // into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
