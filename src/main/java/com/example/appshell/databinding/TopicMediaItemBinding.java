/*
 * Binds the topic media item layout: a constraint root with article title and summary text, a
 * card, a divider and an image. Inflating creates the root and hands it to bind. bind looks up the
 * five children by ID in a fixed order and throws naming the first absent one, so every field of a
 * returned binding is set.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class TopicMediaItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView articleSummary;

    public final TextView articleTitle;

    /**
     * The lookup requires a CardView or subclass under the card ID; another class makes the
     * assignment in bind throw ClassCastException.
     */
    public final CardView card;

    /**
     * Typed as plain View, so any view class under the divider ID is accepted by the lookup.
     */
    public final View divider;

    public final ImageView image;

    private TopicMediaItemBinding(ConstraintLayout rootView, TextView articleSummary,
            TextView articleTitle, CardView card, View divider, ImageView image) {
        this.rootView = rootView;
        this.articleSummary = articleSummary;
        this.articleTitle = articleTitle;
        this.card = card;
        this.divider = divider;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopicMediaItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopicMediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent but not attached, then attached below only when asked. A null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.topic_media_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopicMediaItemBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out with id holding its own ID. For example, a layout without
        // image passes the four earlier checks and reaches the throw with id equal to R.id.image.
        missingId: {
            id = R.id.article_summary;
            TextView articleSummary = rootView.findViewById(id);
            if (articleSummary == null) {
                break missingId;
            }

            id = R.id.article_title;
            TextView articleTitle = rootView.findViewById(id);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            return new TopicMediaItemBinding((ConstraintLayout) rootView, articleSummary,
                    articleTitle, card, divider, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
