/*
 * Binds the topic article item layout: a constraint root with an article photo, title and summary,
 * author name and description, avatar and avatar flag images, and a follow button. Both inflate
 * overloads end in bind, which resolves the eight children in a fixed order and throws naming the
 * first missing ID, so a returned binding never has a null field. The author, avatar and follow
 * IDs match those of the pioneer user item layout, yet the two bindings are separate classes with
 * no shared state.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class TopicArticleItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView articlePhoto;

    public final TextView articleSummary;

    public final TextView articleTitle;

    public final TextView author;

    public final TextView authorDesc;

    public final ImageView avatar;

    public final ImageView avatarFlag;

    /**
     * Like the other fields it is final and set once in the constructor, so the binding always
     * points at the views found during bind.
     */
    public final Button btnFollow;

    private TopicArticleItemBinding(ConstraintLayout rootView, ImageView articlePhoto,
            TextView articleSummary, TextView articleTitle, TextView author, TextView authorDesc,
            ImageView avatar, ImageView avatarFlag, Button btnFollow) {
        this.rootView = rootView;
        this.articlePhoto = articlePhoto;
        this.articleSummary = articleSummary;
        this.articleTitle = articleTitle;
        this.author = author;
        this.authorDesc = authorDesc;
        this.avatar = avatar;
        this.avatarFlag = avatarFlag;
        this.btnFollow = btnFollow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopicArticleItemBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static TopicArticleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.topic_article_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopicArticleItemBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The eight lookups run in declaration order. If, say, article_photo and btn_follow are
        // both absent, the first one breaks out and only article_photo is reported.
        missingId: {
            id = R.id.article_photo;
            ImageView articlePhoto = rootView.findViewById(id);
            if (articlePhoto == null) {
                break missingId;
            }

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

            id = R.id.author;
            TextView author = rootView.findViewById(id);
            if (author == null) {
                break missingId;
            }

            id = R.id.author_desc;
            TextView authorDesc = rootView.findViewById(id);
            if (authorDesc == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_flag;
            ImageView avatarFlag = rootView.findViewById(id);
            if (avatarFlag == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            Button btnFollow = rootView.findViewById(id);
            if (btnFollow == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children are found, so a wrong
            // root type surfaces only for an otherwise complete layout.
            return new TopicArticleItemBinding((ConstraintLayout) rootView, articlePhoto,
                    articleSummary, articleTitle, author, authorDesc, avatar, avatarFlag,
                    btnFollow);
        }
        // getResourceName reads id as left by the last lookup before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
