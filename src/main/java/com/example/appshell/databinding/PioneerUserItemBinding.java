/*
 * Binds the pioneer user item layout: a constraint root with author name and description text, an
 * avatar image, an avatar flag image and a follow button. Inflation and binding form one path,
 * since both inflate overloads finish in bind. bind resolves all five children and refuses to
 * build the binding if any lookup fails.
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

public final class PioneerUserItemBinding implements ViewBinding {
    /**
     * Returned by getRoot as the view to add to a parent; the public fields reach into its
     * children.
     */
    private final ConstraintLayout rootView;

    public final TextView author;

    public final TextView authorDesc;

    public final ImageView avatar;

    public final ImageView avatarFlag;

    public final Button btnFollow;

    private PioneerUserItemBinding(ConstraintLayout rootView, TextView author, TextView authorDesc,
            ImageView avatar, ImageView avatarFlag, Button btnFollow) {
        this.rootView = rootView;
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

    public static PioneerUserItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    public static PioneerUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pioneer_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PioneerUserItemBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to that lookup's ID. Falling through to the end of the block cannot happen because
        // the block ends in a return.
        missingId: {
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

            return new PioneerUserItemBinding((ConstraintLayout) rootView, author, authorDesc,
                    avatar, avatarFlag, btnFollow);
        }
        // Builds the message from the resource name, so a missing btn_follow is reported by its
        // full name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
