/*
 * Connects a PBestSelectionFragment to its layout and resources. The constructor finds the
 * RecyclerView and the count TextView. That TextView is both a bound field and the click target,
 * so one lookup feeds the field, through a typed cast, and also receives a debounced listener that
 * calls the fragment's no-argument onClick. The recommendation string and int arrays are then
 * loaded from the source view's resources into the fragment's fields. The fragment's initData
 * reads these arrays. unbind clears the view fields and the listener but leaves the arrays
 * assigned.
 */
package com.example.appshell.fragment.product;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class PBestSelectionFragment_ViewBinding implements Unbinder {
    private PBestSelectionFragment target;

    private View view7f090aac;

    public PBestSelectionFragment_ViewBinding(final PBestSelectionFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bestSelection, "field 'mRecyclerView'", RecyclerView.class);
        // A single lookup serves both roles, and the quoted text names the field and the method
        // for the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_bestSelectionNumber, "field 'mTvBestSelectionNumber' and method 'onClick'");
        // castView checks that the found view is a TextView before it is assigned.
        target.mTvBestSelectionNumber = Utils.castView(view, R.id.tv_bestSelectionNumber, "field 'mTvBestSelectionNumber'", TextView.class);
        view7f090aac = view;
        // Rapid repeat taps are dropped, so one burst of taps opens ProductsActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The arrays come from the context of the inflated view, so they follow that context's
        // configuration, such as its language.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.pTypes = res.getStringArray(R.array.product_recommendType);
        target.pLocationIds = res.getIntArray(R.array.product_recommendLocationId);
        target.pLocations = res.getStringArray(R.array.product_recommendLocation);
        target.pStyleIds = res.getIntArray(R.array.product_recommendStyleId);
        target.pStyles = res.getStringArray(R.array.product_recommendStyle);
        target.pMovementIds = res.getIntArray(R.array.product_recommendMovementId);
        target.pMovements = res.getStringArray(R.array.product_recommendMovement);
        target.pPrices = res.getStringArray(R.array.product_recommendPrice);
        target.pRealPrices = res.getStringArray(R.array.product_recommendRealPrice);
    }

    @Override
    public void unbind() {
        PBestSelectionFragment target = this.target;
        // A null target shows that unbind already ran, and calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvBestSelectionNumber = null;

        // Removing the listener releases the anonymous class that holds the fragment.
        view7f090aac.setOnClickListener(null);
        view7f090aac = null;
    }
}
