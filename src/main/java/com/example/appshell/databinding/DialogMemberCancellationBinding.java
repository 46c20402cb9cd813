/*
 * Gives typed access to a dialog layout with a FrameLayout root, an agree button and content and
 * title texts, built from R.layout.dialog_member_cancellation. inflate creates the views and
 * passes the root to bind. bind looks up the three children and returns an immutable binding. It
 * throws a NullPointerException naming the first child that was not found.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * A view binding class for a layout file.
 * @noinspection ALL
 */
public final class DialogMemberCancellationBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/**
	 * Declared as AppCompatButton, so the layout must provide that class or a subclass, or the
	 * assignment in bind throws ClassCastException.
	 */
	@NonNull
	public final AppCompatButton btnAgree;

	@NonNull
	public final TextView tvContext;

	@NonNull
	public final TextView tvTitle;

	private DialogMemberCancellationBinding(@NonNull FrameLayout rootView,
			@NonNull AppCompatButton btnAgree, @NonNull TextView tvContext,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.btnAgree = btnAgree;
		this.tvContext = tvContext;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogMemberCancellationBinding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent, nothing is attached and the root's layout params are not resolved.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogMemberCancellationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only shapes layout params during inflation; attachToParent true requires a
		// non-null parent for addView.
		View root = inflater.inflate(R.layout.dialog_member_cancellation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogMemberCancellationBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Checks btn_agree, tv_context, then tv_title, and stops at the first missing one with id
		// set to it.
		missingId: {
			id = R.id.btn_agree;
			AppCompatButton btnAgree = rootView.findViewById(id);
			if (btnAgree == null) {
				break missingId;
			}

			id = R.id.tv_context;
			TextView tvContext = rootView.findViewById(id);
			if (tvContext == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			// The root must be a FrameLayout, or this cast fails.
			return new DialogMemberCancellationBinding((FrameLayout) rootView, btnAgree, tvContext,
					tvTitle);
		}
		// For example, if tv_context is missing, the message ends with its resource name, such as
		// <package>:id/tv_context.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
