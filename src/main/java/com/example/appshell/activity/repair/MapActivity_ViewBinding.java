/*
 * Connects a MapActivity to the views in its layout and routes their taps to its onClick(View)
 * method. The constructor looks up the map view and four travel-mode icons, stores them in the
 * activity's fields, and adds a debounced click listener to those icons and to left_iv. It also
 * keeps each clicked view in its own field so that unbind can remove the listener later. unbind
 * may be called only once: it clears the activity's fields and listeners, and a second call
 * throws.
 */
package com.example.appshell.activity.repair;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.appshell.R;

public class MapActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private MapActivity target;

    /**
     * Each clicked view is kept here only so that unbind can remove its listener without looking
     * it up again.
     */
    private View view2131231110;
    private View view2131231112;
    private View view2131231115;
    private View view2131231118;
    private View view2131231021;

    public MapActivity_ViewBinding(MapActivity target) {
        // Searches the activity's whole window, starting from its decor view, for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        // Butterknife's Utils throws IllegalStateException if the id is not in the layout or the
        // view has another type, and the quoted text names the field in that message.
        target.mBmView = Utils.findRequiredViewAsType(source, R.id.bm_view, "field 'mBmView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_driving, "field 'mIvDriving' and method 'onClick'");
        target.mIvDriving = Utils.castView(view, R.id.iv_driving, "field 'mIvDriving'", ImageView.class);
        view2131231110 = view;
        // The debouncing listener drops a repeat tap that comes before the earlier tap has been
        // handled. It then passes the tapped view to onClick, which can tell the icons apart by
        // their view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bus, "field 'mIvBus' and method 'onClick'");
        target.mIvBus = Utils.castView(view, R.id.iv_bus, "field 'mIvBus'", ImageView.class);
        view2131231112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cycling, "field 'mIvCycling' and method 'onClick'");
        target.mIvCycling = Utils.castView(view, R.id.iv_cycling, "field 'mIvCycling'", ImageView.class);
        view2131231115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_walking, "field 'mIvWalking' and method 'onClick'");
        target.mIvWalking = Utils.castView(view, R.id.iv_walking, "field 'mIvWalking'", ImageView.class);
        view2131231118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // left_iv gets a click listener only and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
        view2131231021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        // unbind is not idempotent: after the first call target is null, so any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBmView = null;
        target.mIvDriving = null;
        target.mIvBus = null;
        target.mIvCycling = null;
        target.mIvWalking = null;

        // Removing the listeners drops the anonymous listeners, and with them their captured
        // reference to the activity.
        view2131231110.setOnClickListener(null);
        view2131231110 = null;
        view2131231112.setOnClickListener(null);
        view2131231112 = null;
        view2131231115.setOnClickListener(null);
        view2131231115 = null;
        view2131231118.setOnClickListener(null);
        view2131231118 = null;
        view2131231021.setOnClickListener(null);
        view2131231021 = null;
        }
        }
