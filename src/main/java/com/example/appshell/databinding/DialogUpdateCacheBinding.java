/*
 * Gives typed access to an update dialog layout with a ConstraintLayout root. Its children are an
 * update button, a header image, a list of update content, cancel, hint and title texts, and a
 * plain view. inflate builds R.layout.dialog_update_cache and passes the root to bind. bind looks
 * up all seven children in a fixed order and returns an immutable binding. It throws a
 * NullPointerException naming the first child not found.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * A view binding class for a layout file.
 * @noinspection ALL
 */
public final class DialogUpdateCacheBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Must be an AppCompatButton or a subclass in the layout, or the assignment in bind throws
	 * ClassCastException.
	 */
	@NonNull
	public final AppCompatButton btnUpdate;

	@NonNull
	public final ImageView ivTopBg;

	/**
	 * Only the RecyclerView is stored; no adapter or layout manager is set here.
	 */
	@NonNull
	public final RecyclerView rvVersionUpdateContent;

	@NonNull
	public final TextView tvCancel;

	@NonNull
	public final TextView tvHint;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final View view1;

	private DialogUpdateCacheBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton btnUpdate, @NonNull ImageView ivTopBg,
			@NonNull RecyclerView rvVersionUpdateContent, @NonNull TextView tvCancel,
			@NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull View view1) {
		this.rootView = rootView;
		this.btnUpdate = btnUpdate;
		this.ivTopBg = ivTopBg;
		this.rvVersionUpdateContent = rvVersionUpdateContent;
		this.tvCancel = tvCancel;
		this.tvHint = tvHint;
		this.tvTitle = tvTitle;
		this.view1 = view1;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogUpdateCacheBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root is not attached and its XML layout params are not resolved.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogUpdateCacheBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here; a true attachToParent attaches through addView and
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_update_cache, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogUpdateCacheBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// id is set before each lookup, so a break leaves it pointing at the missing view. The
		// order is btn_update, iv_top_bg, rv_versionUpdateContent, tv_cancel, tv_hint, tv_title,
		// view1.
		missingId: {
			id = R.id.btn_update;
			AppCompatButton btnUpdate = rootView.findViewById(id);
			if (btnUpdate == null) {
				break missingId;
			}

			id = R.id.iv_top_bg;
			ImageView ivTopBg = rootView.findViewById(id);
			if (ivTopBg == null) {
				break missingId;
			}

			// The id keeps its mixed case, so renaming it in the layout changes
			// R.id.rv_versionUpdateContent, and this lookup must follow.
			id = R.id.rv_versionUpdateContent;
			RecyclerView rvVersionUpdateContent = rootView.findViewById(id);
			if (rvVersionUpdateContent == null) {
				break missingId;
			}

			id = R.id.tv_cancel;
			TextView tvCancel = rootView.findViewById(id);
			if (tvCancel == null) {
				break missingId;
			}

			id = R.id.tv_hint;
			TextView tvHint = rootView.findViewById(id);
			if (tvHint == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.view1;
			View view1 = rootView.findViewById(id);
			if (view1 == null) {
				break missingId;
			}

			// Throws ClassCastException unless the layout's root is a ConstraintLayout.
			return new DialogUpdateCacheBinding((ConstraintLayout) rootView, btnUpdate, ivTopBg,
					rvVersionUpdateContent, tvCancel, tvHint, tvTitle, view1);
		}
		// For example, if tv_hint and view1 are both missing, the check on tv_hint fails first, so
		// the message ends with <package>:id/tv_hint.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
