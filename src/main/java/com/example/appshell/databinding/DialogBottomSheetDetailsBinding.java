/*
 * Gives typed access to the views of the details bottom-sheet layout, so callers need not look
 * each one up. Either inflate overload builds R.layout.dialog_bottom_sheet_details and passes the
 * root to bind. bind finds each required child and wraps the two included sections in their own
 * binding objects. If any child is absent, it throws a NullPointerException naming the first
 * missing id. All fields are final and set once by the private constructor, so a binding object
 * never changes after bind returns.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for a layout file.
 * @noinspection ALL
 */
public final class DialogBottomSheetDetailsBinding implements ViewBinding {
	/**
	 * Private, and reachable only through getRoot.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Holds the same object as rootView, because bind casts the root into it instead of looking up
	 * a child. Changing the layout's root type affects both fields.
	 */
	@NonNull
	public final ConstraintLayout constraintLayout;

	@NonNull
	public final FrameLayout avatarFrame;

	@NonNull
	public final View background;

	@NonNull
	public final View divider;

	/**
	 * Wraps an included section. Its inner views are reached through this nested binding, not
	 * through fields of this class.
	 */
	@NonNull
	public final ItemStoreNormalBinding itemStore;

	@NonNull
	public final CircleImageView ivBottomHead;

	@NonNull
	public final TextView phone;

	@NonNull
	public final ItemQrContainerBinding qrContainer;

	@NonNull
	public final Space top;

	@NonNull
	public final TextView tvBottomCall;

	@NonNull
	public final TextView tvBottomName;

	/**
	 * Parameters are in a different order from the field declarations. bind passes its arguments
	 * in this constructor order, so the two must be reordered together.
	 */
	private DialogBottomSheetDetailsBinding(@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout avatarFrame, @NonNull View background,
			@NonNull ConstraintLayout constraintLayout, @NonNull View divider,
			@NonNull ItemStoreNormalBinding itemStore, @NonNull CircleImageView ivBottomHead,
			@NonNull TextView phone, @NonNull ItemQrContainerBinding qrContainer, @NonNull Space top,
			@NonNull TextView tvBottomCall, @NonNull TextView tvBottomName) {
		this.rootView = rootView;
		this.avatarFrame = avatarFrame;
		this.background = background;
		this.constraintLayout = constraintLayout;
		this.divider = divider;
		this.itemStore = itemStore;
		this.ivBottomHead = ivBottomHead;
		this.phone = phone;
		this.qrContainer = qrContainer;
		this.top = top;
		this.tvBottomCall = tvBottomCall;
		this.tvBottomName = tvBottomName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogBottomSheetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root's XML layout params are not resolved against any container, and
		// nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogBottomSheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so the parent only supplies layout params and the
		// explicit addView below does the attaching. parent must be non-null whenever
		// attachToParent is true, or addView throws.
		View root = inflater.inflate(R.layout.dialog_bottom_sheet_details, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogBottomSheetDetailsBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// A failed lookup breaks out of this block with id still holding the id that failed.
		// Lookups run in the listed order, so only the first missing view is reported.
		missingId: {
			id = R.id.avatar_frame;
			FrameLayout avatarFrame = rootView.findViewById(id);
			if (avatarFrame == null) {
				break missingId;
			}

			id = R.id.background;
			View background = rootView.findViewById(id);
			if (background == null) {
				break missingId;
			}

			// This is the root itself, not a child. The cast throws ClassCastException if the
			// layout's root is not a ConstraintLayout.
			ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

			// Uses the id constant from com.huawei.android.hms.base.R rather than the app's R
			// class.
			id = com.huawei.android.hms.base.R.id.divider;
			View divider = rootView.findViewById(id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.item_store;
			View itemStore = rootView.findViewById(id);
			if (itemStore == null) {
				break missingId;
			}
			// Wrapped only after the null check, so the nested bind always receives a view that
			// was found.
			ItemStoreNormalBinding binditemStore = ItemStoreNormalBinding.bind(itemStore);

			id = R.id.iv_bottom_head;
			CircleImageView ivBottomHead = rootView.findViewById(id);
			if (ivBottomHead == null) {
				break missingId;
			}

			id = R.id.phone;
			TextView phone = rootView.findViewById(id);
			if (phone == null) {
				break missingId;
			}

			id = R.id.qr_container;
			View qrContainer = rootView.findViewById(id);
			if (qrContainer == null) {
				break missingId;
			}
			ItemQrContainerBinding bindqrContainer = ItemQrContainerBinding.bind(qrContainer);

			id = R.id.top;
			Space top = rootView.findViewById(id);
			if (top == null) {
				break missingId;
			}

			id = R.id.tv_bottom_call;
			TextView tvBottomCall = rootView.findViewById(id);
			if (tvBottomCall == null) {
				break missingId;
			}

			id = R.id.tv_bottom_name;
			TextView tvBottomName = rootView.findViewById(id);
			if (tvBottomName == null) {
				break missingId;
			}

			return new DialogBottomSheetDetailsBinding((ConstraintLayout) rootView, avatarFrame,
					background, constraintLayout, divider, binditemStore, ivBottomHead, phone,
					bindqrContainer, top, tvBottomCall, tvBottomName);
		}
		// getResourceName turns the int id into package:type/name form. For example, a missing
		// phone view gives "Missing required view with ID: <package>:id/phone".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
