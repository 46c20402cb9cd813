/*
 * Gives typed access to a two-text dialog layout with a FrameLayout root, built from
 * R.layout.dialog_get_vip. inflate creates the views and passes the root to bind. bind fetches
 * tv_commit and tv_title, or throws a NullPointerException for the first one absent.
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
public final class DialogGetVipBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView tvCommit;

	@NonNull
	public final TextView tvTitle;

	private DialogGetVipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCommit,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.tvCommit = tvCommit;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params here; attaching happens through addView, which
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_get_vip, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogGetVipBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// A null lookup breaks out with id naming that view, so tv_commit is reported first if
		// both are missing.
		missingId: {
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

			// The root must be a FrameLayout for this cast to succeed.
			return new DialogGetVipBinding((FrameLayout) rootView, tvCommit, tvTitle);
		}
		// The int id becomes a readable name, such as <package>:id/tv_title, before it is added to
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
