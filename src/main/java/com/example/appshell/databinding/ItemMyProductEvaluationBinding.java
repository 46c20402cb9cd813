/*
 * Gives typed access to the views of the item_my_product_evaluation layout, a LinearLayout root
 * whose descendants include text, image, rating, list and container views. Callers get an instance
 * either through inflate, which builds the layout and delegates to bind, or through bind alone
 * when the row already exists. bind resolves each of 29 ids once, and the private constructor
 * stores the results in final fields. No other state is kept, so one instance stays tied to one
 * inflated row for its whole life. A missing id or a view of the wrong class stops bind with an
 * exception rather than leaving a null field.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.TriangleView;
import com.example.ratingbar.RatingBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyProductEvaluationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the incoming root to that class before
   * this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentHelper;

  @NonNull
  public final ImageView commentHelperIcon;

  @NonNull
  public final LinearLayout extensionContainer;

  /**
   * A Material ShapeableImageView here, whereas ItemMyEvaluationBinding binds the same
   * iv_commentAvater id as a CircleImageView; the id is shared but each layout fixes its own
   * class.
   */
  @NonNull
  public final ShapeableImageView ivCommentAvater;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llCommentName;

  @NonNull
  public final TextView officialReplyContent;

  @NonNull
  public final TextView officialReplyTitle;

  /**
   * This RatingBar comes from com.example.ratingbar, not android.widget, so its methods are those
   * of that library class.
   */
  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final LinearLayout storeContainer;

  @NonNull
  public final TextView storeDescription;

  @NonNull
  public final ShapeableImageView storeImage;

  @NonNull
  public final LinearLayout storeKeeperContent;

  @NonNull
  public final TextView storeKeeperDescription;

  @NonNull
  public final ShapeableImageView storeKeeperImage;

  @NonNull
  public final TextView storeKeeperName;

  @NonNull
  public final LinearLayout storeKeeperTextContainer;

  @NonNull
  public final TextView storeName;

  /**
   * storekeeper_comment and storekeeper_container are distinct ids from the store_keeper_* ones;
   * the two spellings are not interchangeable when looking up or renaming views.
   */
  @NonNull
  public final ConstraintLayout storekeeperComment;

  @NonNull
  public final LinearLayout storekeeperContainer;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Bound from R.id.top and typed as TriangleView, a widget from this app's widget package.
   */
  @NonNull
  public final TriangleView top;

  /**
   * A plain TextView here, unlike the ExpandableTextViewV2 bound under the same tv_commentContent
   * id in ItemMyEvaluationBinding, so code shared between the two rows cannot assume expandable
   * behaviour.
   */
  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvRvNumber;

  @NonNull
  public final ImageView userCard;

  @NonNull
  public final View viewComment;

  /**
   * Private; only bind calls it, after each of the 29 lookups has returned a non-null view, so
   * every public field is non-null for the life of the object.
   */
  private ItemMyProductEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentHelper, @NonNull ImageView commentHelperIcon,
      @NonNull LinearLayout extensionContainer, @NonNull ShapeableImageView ivCommentAvater,
      @NonNull LinearLayout llCommentContent, @NonNull LinearLayout llCommentName,
      @NonNull TextView officialReplyContent, @NonNull TextView officialReplyTitle,
      @NonNull RatingBar rbCommentStar, @NonNull RecyclerView rvComment,
      @NonNull LinearLayout storeContainer, @NonNull TextView storeDescription,
      @NonNull ShapeableImageView storeImage, @NonNull LinearLayout storeKeeperContent,
      @NonNull TextView storeKeeperDescription, @NonNull ShapeableImageView storeKeeperImage,
      @NonNull TextView storeKeeperName, @NonNull LinearLayout storeKeeperTextContainer,
      @NonNull TextView storeName, @NonNull ConstraintLayout storekeeperComment,
      @NonNull LinearLayout storekeeperContainer, @NonNull LinearLayout textContainer,
      @NonNull TriangleView top, @NonNull TextView tvCommentContent, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentTime, @NonNull TextView tvRvNumber, @NonNull ImageView userCard,
      @NonNull View viewComment) {
    this.rootView = rootView;
    this.commentHelper = commentHelper;
    this.commentHelperIcon = commentHelperIcon;
    this.extensionContainer = extensionContainer;
    this.ivCommentAvater = ivCommentAvater;
    this.llCommentContent = llCommentContent;
    this.llCommentName = llCommentName;
    this.officialReplyContent = officialReplyContent;
    this.officialReplyTitle = officialReplyTitle;
    this.rbCommentStar = rbCommentStar;
    this.rvComment = rvComment;
    this.storeContainer = storeContainer;
    this.storeDescription = storeDescription;
    this.storeImage = storeImage;
    this.storeKeeperContent = storeKeeperContent;
    this.storeKeeperDescription = storeKeeperDescription;
    this.storeKeeperImage = storeKeeperImage;
    this.storeKeeperName = storeKeeperName;
    this.storeKeeperTextContainer = storeKeeperTextContainer;
    this.storeName = storeName;
    this.storekeeperComment = storekeeperComment;
    this.storekeeperContainer = storekeeperContainer;
    this.textContainer = textContainer;
    this.top = top;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
    this.tvRvNumber = tvRvNumber;
    this.userCard = userCard;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no layout params are generated for the root and its XML
   * layout_ attributes are ignored.
   */
  @NonNull
  public static ItemMyProductEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProductEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching the parent,
    // while making inflate return the item root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_my_product_evaluation, parent, false);
    // Attaching happens only after inflation and before bind; a true flag with a null parent fails
    // with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 29 required ids against rootView and its subtree; the result always has every field
   * set, otherwise an exception is thrown.
   */
  @NonNull
  public static ItemMyProductEvaluationBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one breaks out and is reported by id.
    int id;
    // Each id is stored before its lookup so the break leaves the failing id in place for the
    // error message. Lookups stop at the first null, so with both comment_helper and user_card
    // absent only comment_helper is named.
    missingId: {
      id = R.id.comment_helper;
      // The lookup's type comes from the declared variable; a view with this id of a different
      // class throws ClassCastException rather than taking the break.
      TextView commentHelper = rootView.findViewById(id);
      if (commentHelper == null) {
        break missingId;
      }

      id = R.id.comment_helper_icon;
      ImageView commentHelperIcon = rootView.findViewById(id);
      if (commentHelperIcon == null) {
        break missingId;
      }

      id = R.id.extension_container;
      LinearLayout extensionContainer = rootView.findViewById(id);
      if (extensionContainer == null) {
        break missingId;
      }

      id = R.id.iv_commentAvater;
      ShapeableImageView ivCommentAvater = rootView.findViewById(id);
      if (ivCommentAvater == null) {
        break missingId;
      }

      id = R.id.ll_commentContent;
      LinearLayout llCommentContent = rootView.findViewById(id);
      if (llCommentContent == null) {
        break missingId;
      }

      id = R.id.ll_comment_name;
      LinearLayout llCommentName = rootView.findViewById(id);
      if (llCommentName == null) {
        break missingId;
      }

      id = R.id.official_reply_content;
      TextView officialReplyContent = rootView.findViewById(id);
      if (officialReplyContent == null) {
        break missingId;
      }

      id = R.id.official_reply_title;
      TextView officialReplyTitle = rootView.findViewById(id);
      if (officialReplyTitle == null) {
        break missingId;
      }

      id = R.id.rb_comment_star;
      RatingBar rbCommentStar = rootView.findViewById(id);
      if (rbCommentStar == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.store_container;
      LinearLayout storeContainer = rootView.findViewById(id);
      if (storeContainer == null) {
        break missingId;
      }

      id = R.id.store_description;
      TextView storeDescription = rootView.findViewById(id);
      if (storeDescription == null) {
        break missingId;
      }

      id = R.id.store_image;
      ShapeableImageView storeImage = rootView.findViewById(id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.store_keeper_content;
      LinearLayout storeKeeperContent = rootView.findViewById(id);
      if (storeKeeperContent == null) {
        break missingId;
      }

      id = R.id.store_keeper_description;
      TextView storeKeeperDescription = rootView.findViewById(id);
      if (storeKeeperDescription == null) {
        break missingId;
      }

      id = R.id.store_keeper_image;
      ShapeableImageView storeKeeperImage = rootView.findViewById(id);
      if (storeKeeperImage == null) {
        break missingId;
      }

      id = R.id.store_keeper_name;
      TextView storeKeeperName = rootView.findViewById(id);
      if (storeKeeperName == null) {
        break missingId;
      }

      id = R.id.store_keeper_text_container;
      LinearLayout storeKeeperTextContainer = rootView.findViewById(id);
      if (storeKeeperTextContainer == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      // Typed as ConstraintLayout, the only ConstraintLayout among these fields; the other
      // grouping fields are LinearLayout.
      id = R.id.storekeeper_comment;
      ConstraintLayout storekeeperComment = rootView.findViewById(id);
      if (storekeeperComment == null) {
        break missingId;
      }

      id = R.id.storekeeper_container;
      LinearLayout storekeeperContainer = rootView.findViewById(id);
      if (storekeeperContainer == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.top;
      TriangleView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_commentContent;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_commentName;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_commentTime;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_rv_number;
      TextView tvRvNumber = rootView.findViewById(id);
      if (tvRvNumber == null) {
        break missingId;
      }

      id = R.id.user_card;
      ImageView userCard = rootView.findViewById(id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast to LinearLayout throws ClassCastException
      // if bind received a root of another class, even though all children were found.
      return new ItemMyProductEvaluationBinding((LinearLayout) rootView, commentHelper,
          commentHelperIcon, extensionContainer, ivCommentAvater, llCommentContent, llCommentName,
          officialReplyContent, officialReplyTitle, rbCommentStar, rvComment, storeContainer,
          storeDescription, storeImage, storeKeeperContent, storeKeeperDescription,
          storeKeeperImage, storeKeeperName, storeKeeperTextContainer, storeName, storekeeperComment,
          storekeeperContainer, textContainer, top, tvCommentContent, tvCommentName, tvCommentTime,
          tvRvNumber, userCard, viewComment);
    }
    // Resolves the stored id to its full name, package:id/entry, so the NullPointerException names
    // the missing view, for example one ending in id/comment_helper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
