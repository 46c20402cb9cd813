/*
 * Gives typed access to a dialog layout with a FrameLayout root holding a cancel button, an ok
 * text, content and title texts, and two plain views. inflate builds
 * R.layout.dialog_integral_product and hands the root to bind. bind requires all six children in a
 * fixed order. It throws a NullPointerException naming the first one not found.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * A view binding class for a layout file.
 * @noinspection ALL
 */
public final class DialogIntegralProductBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final Button btnCancel;

	/**
	 * Typed as TextView, so callers can use only TextView methods on it, unlike btnCancel, which
	 * is a Button.
	 */
	@NonNull
	public final TextView btnOk;

	@NonNull
	public final TextView tvContext;

	@NonNull
	public final TextView tvTitle;

	/**
	 * view1 and view2 are plain Views, so only the View API is available on them.
	 */
	@NonNull
	public final View view1;

	@NonNull
	public final View view2;

	private DialogIntegralProductBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
			@NonNull TextView btnOk, @NonNull TextView tvContext, @NonNull TextView tvTitle,
			@NonNull View view1, @NonNull View view2) {
		this.rootView = rootView;
		this.btnCancel = btnCancel;
		this.btnOk = btnOk;
		this.tvContext = tvContext;
		this.tvTitle = tvTitle;
		this.view1 = view1;
		this.view2 = view2;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogIntegralProductBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the root's layout params are not resolved and the view stays
		// unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogIntegralProductBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is fixed to false; when attachToParent is true, the addView below attaches
		// the root, and it needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_integral_product, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogIntegralProductBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Order of checks: btn_cancel, btn_ok, tv_context, tv_title, view1, view2. If both view1
		// and view2 were missing, only view1 would be named.
		missingId: {
			id = R.id.btn_cancel;
			Button btnCancel = rootView.findViewById(id);
			if (btnCancel == null) {
				break missingId;
			}

			id = R.id.btn_ok;
			TextView btnOk = rootView.findViewById(id);
			if (btnOk == null) {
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

			id = R.id.view1;
			View view1 = rootView.findViewById(id);
			if (view1 == null) {
				break missingId;
			}

			id = R.id.view2;
			View view2 = rootView.findViewById(id);
			if (view2 == null) {
				break missingId;
			}

			// Throws ClassCastException if the layout's root is not a FrameLayout.
			return new DialogIntegralProductBinding((FrameLayout) rootView, btnCancel, btnOk,
					tvContext, tvTitle, view1, view2);
		}
		// Resolves the failing int id to its resource name for the exception text, such as
		// <package>:id/view2.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
