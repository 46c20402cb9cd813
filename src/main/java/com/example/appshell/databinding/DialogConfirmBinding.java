/*
 * Gives typed access to a confirm dialog layout: a FrameLayout root with cancel, commit and title
 * texts. inflate builds R.layout.dialog_confirm and passes the root to bind. bind requires all
 * three texts and throws a NullPointerException naming the first one absent.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class DialogConfirmBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView tvCancel;

	@NonNull
	public final TextView tvCommit;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Private; instances come only from bind, which checks every argument for null first.
	 */
	private DialogConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
			@NonNull TextView tvCommit, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.tvCancel = tvCancel;
		this.tvCommit = tvCommit;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so nothing is attached and the root's layout params are not
		// resolved.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches; the parent only supplies layout params. When attachToParent is
		// true, parent must be non-null for addView.
		View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogConfirmBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Lookups run as tv_cancel, tv_commit, then tv_title, and the first null one ends the
		// block.
		missingId: {
			id = R.id.tv_cancel;
			TextView tvCancel = rootView.findViewById(id);
			if (tvCancel == null) {
				break missingId;
			}

			id = R.id.tv_commit;
			TextView tvCommit = rootView.findViewById(id);
			if (tvCommit == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the layout's root is not a FrameLayout.
			return new DialogConfirmBinding((FrameLayout) rootView, tvCancel, tvCommit, tvTitle);
		}
		// For example, a layout lacking tv_commit leaves id at R.id.tv_commit, so the message
		// names that id's resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
