/*
 * Gives typed access to a dialog layout with a ConstraintLayout root holding two lists, a confirm
 * text, a title text and a plain view. inflate builds R.layout.dialog_store_sign_u_time and passes
 * the root to bind. bind fetches all five children by id and returns an immutable binding. It
 * throws a NullPointerException naming the first one absent.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * A view binding class for a layout file.
 * @noinspection ALL
 */
public final class DialogStoreSignUTimeBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * rvLeft and rvRight are stored as found; nothing here sets an adapter or layout manager on
	 * either list.
	 */
	@NonNull
	public final RecyclerView rvLeft;

	@NonNull
	public final RecyclerView rvRight;

	@NonNull
	public final TextView tvStoreSignUpOk;

	@NonNull
	public final TextView tvTitle;

	/**
	 * A plain View, so only the View API applies to it.
	 */
	@NonNull
	public final View view1;

	private DialogStoreSignUTimeBinding(@NonNull ConstraintLayout rootView,
			@NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
			@NonNull TextView tvStoreSignUpOk, @NonNull TextView tvTitle, @NonNull View view1) {
		this.rootView = rootView;
		this.rvLeft = rvLeft;
		this.rvRight = rvRight;
		this.tvStoreSignUpOk = tvStoreSignUpOk;
		this.tvTitle = tvTitle;
		this.view1 = view1;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogStoreSignUTimeBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so nothing is attached and the root's layout params are not
		// resolved.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogStoreSignUTimeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params; the actual attach is the addView below, which
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_store_sign_u_time, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogStoreSignUTimeBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Checks rv_left, rv_right, tv_store_sign_up_ok, tv_title, then view1. Only the first
		// missing view reaches the message.
		missingId: {
			id = R.id.rv_left;
			RecyclerView rvLeft = rootView.findViewById(id);
			if (rvLeft == null) {
				break missingId;
			}

			id = R.id.rv_right;
			RecyclerView rvRight = rootView.findViewById(id);
			if (rvRight == null) {
				break missingId;
			}

			id = R.id.tv_store_sign_up_ok;
			TextView tvStoreSignUpOk = rootView.findViewById(id);
			if (tvStoreSignUpOk == null) {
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

			// The root must be a ConstraintLayout, or this cast throws ClassCastException.
			return new DialogStoreSignUTimeBinding((ConstraintLayout) rootView, rvLeft, rvRight,
					tvStoreSignUpOk, tvTitle, view1);
		}
		// The failing id is turned into its resource name for the message, such as
		// <package>:id/rv_right if only that list is missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
