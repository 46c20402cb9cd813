/*
 * Fills the fragment's four view fields from the source view and routes cancel clicks to
 * onViewClicked. unbind clears those fields and the click listener, and can run only once per
 * binding.
 */
package com.example.appshell.module.searchstore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.widget.index.QuickIndexBar;

public class CitySelectorFragment_ViewBinding implements Unbinder {
    private CitySelectorFragment target;

    /**
     * Kept only so unbind can remove the cancel listener.
     */
    private View view2131296488;

    @UiThread
    public CitySelectorFragment_ViewBinding(CitySelectorFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of another type, naming the field in the
        // message.
        target.etCityFilter = Utils.findRequiredViewAsType(source, R.id.et_city_filter, "field 'etCityFilter'", EditText.class);
        target.tvCityFilterHint = Utils.findRequiredViewAsType(source, R.id.tv_city_filter_hint, "field 'tvCityFilterHint'", TextView.class);
        target.rvCities = Utils.findRequiredViewAsType(source, R.id.rv_cities, "field 'rvCities'", RecyclerView.class);
        target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quick_index_bar, "field 'quickIndexBar'", QuickIndexBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131296488 = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so cancel is
        // handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CitySelectorFragment target = this.target;
        // Clearing target first makes a second unbind fail with the exception above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCityFilter = null;
        target.tvCityFilterHint = null;
        target.rvCities = null;
        target.quickIndexBar = null;

        view2131296488.setOnClickListener(null);
        view2131296488 = null;
    }
}
