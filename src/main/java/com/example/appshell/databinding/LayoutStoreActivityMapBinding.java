/*
 * Binds the store activity map layout, a linear root with a map view and two text views for the
 * bottom address and city. Both inflate overloads end in bind, which finds each child by ID and
 * throws if any is missing, so a returned object always holds non-null views.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.example.appshell.R;

public final class LayoutStoreActivityMapBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MapView mapView;

    public final TextView tvActivityBottomAddress;

    public final TextView tvActivityBottomCity;

    private LayoutStoreActivityMapBinding(LinearLayout rootView, MapView mapView,
            TextView tvActivityBottomAddress, TextView tvActivityBottomCity) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.tvActivityBottomAddress = tvActivityBottomAddress;
        this.tvActivityBottomCity = tvActivityBottomCity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutStoreActivityMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutStoreActivityMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build layout params for that
        // parent. The attach happens below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_store_activity_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutStoreActivityMapBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // missing view. For example, a layout lacking tv_activity_bottom_city reaches the throw
        // with id set to that ID.
        missingId: {
            id = R.id.map_view;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.tv_activity_bottom_address;
            TextView tvActivityBottomAddress = rootView.findViewById(id);
            if (tvActivityBottomAddress == null) {
                break missingId;
            }

            id = R.id.tv_activity_bottom_city;
            TextView tvActivityBottomCity = rootView.findViewById(id);
            if (tvActivityBottomCity == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new LayoutStoreActivityMapBinding((LinearLayout) rootView, mapView,
                    tvActivityBottomAddress, tvActivityBottomCity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
