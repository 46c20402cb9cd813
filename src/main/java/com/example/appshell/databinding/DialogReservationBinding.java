/*
 * Gives typed access to a reservation dialog layout whose root is a CardView holding a button, a
 * close icon, a ViewPager and a page indicator. inflate builds R.layout.dialog_reservation and
 * passes the root to bind. bind looks up all four children and returns an immutable binding. If
 * one is absent, it throws a NullPointerException naming the first one missing.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/**
 * A view binding class for a layout file.
 * @noinspection ALL
 */
public final class DialogReservationBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final Button btnReservation;

	@NonNull
	public final ImageView ivClose;

	/**
	 * A view from the IndefinitePagerIndicator library. Nothing here links it to vpReservation, so
	 * callers must connect the two themselves.
	 */
	@NonNull
	public final IndefinitePagerIndicator pagerIndicator;

	/**
	 * Declared as androidx ViewPager, so the layout must use that class or a subclass.
	 */
	@NonNull
	public final ViewPager vpReservation;

	private DialogReservationBinding(@NonNull CardView rootView, @NonNull Button btnReservation,
			@NonNull ImageView ivClose, @NonNull IndefinitePagerIndicator pagerIndicator,
			@NonNull ViewPager vpReservation) {
		this.rootView = rootView;
		this.btnReservation = btnReservation;
		this.ivClose = ivClose;
		this.pagerIndicator = pagerIndicator;
		this.vpReservation = vpReservation;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogReservationBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the root's layout params stay unresolved and the card is not
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogReservationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation does not attach; when attachToParent is true, the addView below does, and
		// parent must then be non-null.
		View root = inflater.inflate(R.layout.dialog_reservation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogReservationBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Lookups run as btn_reservation, iv_close, pager_indicator, then vp_reservation, and the
		// first null one ends the block with id set to it.
		missingId: {
			id = R.id.btn_reservation;
			Button btnReservation = rootView.findViewById(id);
			if (btnReservation == null) {
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = rootView.findViewById(id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.pager_indicator;
			IndefinitePagerIndicator pagerIndicator = rootView.findViewById(id);
			if (pagerIndicator == null) {
				break missingId;
			}

			id = R.id.vp_reservation;
			ViewPager vpReservation = rootView.findViewById(id);
			if (vpReservation == null) {
				break missingId;
			}

			// The cast succeeds only if the layout's root is a CardView.
			return new DialogReservationBinding((CardView) rootView, btnReservation, ivClose,
					pagerIndicator, vpReservation);
		}
		// For example, a missing pager_indicator gives "Missing required view with ID:
		// <package>:id/pager_indicator".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
