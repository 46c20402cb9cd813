/*
 * Shows a dismissible two-page reservation prompt with a page indicator and a reservation button.
 * onCreateView makes the window background transparent, binds views, gives the pager a two-page
 * adapter and links the indicator to it. Pressing the button closes the dialog and, only when the
 * host is ProductsDetailActivity, starts its store purchase flow; the close icon only dismisses.
 */
package com.example.appshell.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.appshell.R;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.adapter.XmlPagerAdapter;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class ReservationDialog extends DialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.vp_reservation)
    ViewPager vpReservation;
    @BindView(R.id.btn_reservation)
    Button btnReservation;
    @BindView(R.id.pager_indicator)
    IndefinitePagerIndicator pagerIndicator;

    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be styled here; a
        // transparent background lets the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_reservation, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter is set before attaching the indicator so it sees both pages.
        XmlPagerAdapter adapter = new XmlPagerAdapter(2);
        vpReservation.setAdapter(adapter);
        pagerIndicator.attachToViewPager(vpReservation);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases bound views and listeners after the view hierarchy is torn down.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_reservation)
    public void onBtnReservationClicked() {
        // The dialog closes first; in any other host the button just closes it.
        dismiss();
        FragmentActivity activity = getActivity();
        if (activity instanceof ProductsDetailActivity) {
            ((ProductsDetailActivity) activity).handlerStoreBuy();
        }
    }
}
