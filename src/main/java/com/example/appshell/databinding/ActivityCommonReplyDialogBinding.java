/*
 * Wraps the activity_common_reply_dialog layout, rooted at a ConstraintLayout, in an object that
 * exposes its buttons, text input, toolbar frame, quick-reply label, list and title as final
 * fields. Callers inflate the layout through either inflate overload or pass an already inflated
 * root to bind. bind resolves eight ids one after another under the root. The first lookup that
 * returns null stops the sequence and is reported by resource name in a NullPointerException, so a
 * partially bound instance is never returned.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCommonReplyDialogBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageButton btnBack;

   @NonNull
   public final LinearLayout btnDone;

   @NonNull
   public final TextInputEditText content;

   @NonNull
   public final FrameLayout frameToolbar;

   @NonNull
   public final TextView quicklyReply;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextInputLayout replyLayout;

   @NonNull
   public final TextView tvTitle;

   /**
    * Private, so instances come only from bind, which checks every view argument for null before
    * calling it.
    */
   private ActivityCommonReplyDialogBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageButton btnBack, @NonNull LinearLayout btnDone,
       @NonNull TextInputEditText content, @NonNull FrameLayout frameToolbar,
       @NonNull TextView quicklyReply, @NonNull RecyclerView recyclerView,
       @NonNull TextInputLayout replyLayout, @NonNull TextView tvTitle) {
     this.rootView = rootView;
     this.btnBack = btnBack;
     this.btnDone = btnDone;
     this.content = content;
     this.frameToolbar = frameToolbar;
     this.quicklyReply = quicklyReply;
     this.recyclerView = recyclerView;
     this.replyLayout = replyLayout;
     this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityCommonReplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityCommonReplyDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflates without attaching, so the inflater can still read layout params from parent while
     // returning the ConstraintLayout root. The cast in bind expects that root, not the parent.
     View root = inflater.inflate(R.layout.activity_common_reply_dialog, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityCommonReplyDialogBinding bind(@NonNull View rootView) {
     int id;
     // Labeled block: each failed lookup breaks out with id set to that lookup, skipping the
     // constructor call and landing on the throw. For example, if btn_done is absent, btn_back is
     // found first, id becomes R.id.btn_done, and the remaining six ids are not searched.
     missingId: {
       id = R.id.btn_back;
       ImageButton btnBack = rootView.findViewById(id);
       if (btnBack == null) {
         break missingId;
       }

       id = R.id.btn_done;
       LinearLayout btnDone = rootView.findViewById(id);
       if (btnDone == null) {
         break missingId;
       }

       id = R.id.content;
       TextInputEditText content = rootView.findViewById(id);
       if (content == null) {
         break missingId;
       }

       id = R.id.frame_toolbar;
       FrameLayout frameToolbar = rootView.findViewById(id);
       if (frameToolbar == null) {
         break missingId;
       }

       id = R.id.quickly_reply;
       TextView quicklyReply = rootView.findViewById(id);
       if (quicklyReply == null) {
         break missingId;
       }

       id = R.id.recyclerView;
       RecyclerView recyclerView = rootView.findViewById(id);
       if (recyclerView == null) {
         break missingId;
       }

       id = R.id.reply_layout;
       TextInputLayout replyLayout = rootView.findViewById(id);
       if (replyLayout == null) {
         break missingId;
       }

       id = R.id.tvTitle;
       TextView tvTitle = rootView.findViewById(id);
       if (tvTitle == null) {
         break missingId;
       }

       return new ActivityCommonReplyDialogBinding((ConstraintLayout) rootView, btnBack, btnDone,
           content, frameToolbar, quicklyReply, recyclerView, replyLayout, tvTitle);
     }
     // Builds the message from the resource name of id, such as package:id/btn_done, rather than
     // from its integer value.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
