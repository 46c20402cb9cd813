/*
 * Fills the five view fields of a MapStoreViewBinder holder from its item view. unbind clears them
 * and then refuses a second call.
 */
package com.example.appshell.module.searchstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class MapStoreViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private MapStoreViewBinder.ViewHolder target;

    @UiThread
    public MapStoreViewBinder$ViewHolder_ViewBinding(MapStoreViewBinder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.ivStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_store_image, "field 'ivStoreImage'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvStoreTag = Utils.findRequiredViewAsType(source, R.id.tv_store_tag, "field 'tvStoreTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapStoreViewBinder.ViewHolder target = this.target;
        // Once target is null, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStoreImage = null;
        target.tvStoreName = null;
        target.tvStoreLocation = null;
        target.tvDistance = null;
        target.tvStoreTag = null;
    }
}
