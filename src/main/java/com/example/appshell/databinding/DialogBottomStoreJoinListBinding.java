/*
 * Gives typed access to a dialog layout with a LinearLayout root and four required children: a
 * join button, a close icon, a store list and an address text. inflate builds
 * R.layout.dialog_bottom_store_join_list and hands the root to bind. bind looks up each child by
 * id and returns an immutable binding, or throws a NullPointerException naming the first child it
 * could not find.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.storerelated.widget.FixedHeightRecyclerView;

/**
 * A view binding class for a layout file.
 * @noinspection ALL
 */
public final class DialogBottomStoreJoinListBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button btnJoin;

	@NonNull
	public final ImageView ivClose;

	/**
	 * Declared as the app's FixedHeightRecyclerView subclass, so the layout must use that class.
	 * If it does not, the assignment in bind fails with ClassCastException.
	 */
	@NonNull
	public final FixedHeightRecyclerView rvStore;

	@NonNull
	public final TextView tvAddress;

	private DialogBottomStoreJoinListBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
			@NonNull ImageView ivClose, @NonNull FixedHeightRecyclerView rvStore,
			@NonNull TextView tvAddress) {
		this.rootView = rootView;
		this.btnJoin = btnJoin;
		this.ivClose = ivClose;
		this.rvStore = rvStore;
		this.tvAddress = tvAddress;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogBottomStoreJoinListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root's XML layout params are not resolved and the view
		// is not attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogBottomStoreJoinListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches. When attachToParent is true, the parent is still needed for
		// layout params and must be non-null for the addView call below.
		View root = inflater.inflate(R.layout.dialog_bottom_store_join_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogBottomStoreJoinListBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// id is updated before each lookup, so on a break it names the view that was missing.
		// Lookups go in the order btn_join, iv_close, rv_store, tv_address.
		missingId: {
			id = R.id.btn_join;
			Button btnJoin = rootView.findViewById(id);
			if (btnJoin == null) {
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = rootView.findViewById(id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.rv_store;
			FixedHeightRecyclerView rvStore = rootView.findViewById(id);
			if (rvStore == null) {
				break missingId;
			}

			id = R.id.tv_address;
			TextView tvAddress = rootView.findViewById(id);
			if (tvAddress == null) {
				break missingId;
			}

			// The root must be a LinearLayout, or this cast throws.
			return new DialogBottomStoreJoinListBinding((LinearLayout) rootView, btnJoin, ivClose,
					rvStore, tvAddress);
		}
		// For example, if iv_close is absent, the message ends with the resource name of iv_close,
		// such as <package>:id/iv_close.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
