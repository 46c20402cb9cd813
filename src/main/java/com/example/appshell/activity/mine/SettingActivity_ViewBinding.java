/*
 * Wires SettingActivity to its layout by id: it assigns the five annotated TextView fields and
 * gives ten clickable views each a debouncing listener that passes the clicked view to
 * target.onClick, where the activity dispatches by id. The constructor needs every listed id to be
 * present, because ButterKnife's findRequiredView throws when one is missing. unbind reverses the
 * work: it clears the activity fields, detaches each listener, drops the view references, and then
 * lets the superclass unbind its own bindings. It can run only once.
 */
package com.example.appshell.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseTbActivity_ViewBinding {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private SettingActivity target;

    /**
     * Each of these fields holds one clicked view so that unbind can remove its listener.
     */
    private View view7f090a6c;
    private View view7f090b9b;
    private View view7f090acc;
    private View view7f090b1b;
    private View view7f090cb9;
    private View view7f090c4d;
    private View view7f090c4c;
    private View view7f090c6f;
    private View view7f090887;
    private View view7f090ca0;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // This form binds against the window's decor view, so every id in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The superclass binds whatever BaseTbActivity_ViewBinding handles before this class binds
        // its own views.
        super(target, source);

        this.target = target;

        View view;
        target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'mTvVersionName'", TextView.class);
        // A view that is both a field and a click target is looked up once with findRequiredView
        // and then cast with castView; the description string goes into the error if the id is
        // missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_setting_logout, "field 'mTvSettingLogout' and method 'onClick'");
        target.mTvSettingLogout = Utils.castView(view, R.id.tv_setting_logout, "field 'mTvSettingLogout'", TextView.class);
        view7f090cb9 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view7f090acc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_title, "field 'mTvPrivacyTitle' and method 'onClick'");
        target.mTvPrivacyTitle = Utils.castView(view, R.id.tv_privacy_title, "field 'mTvPrivacyTitle'", TextView.class);
        view7f090c4d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "field 'mTvPrivacyProtocol' and method 'onClick'");
        target.mTvPrivacyProtocol = Utils.castView(view, R.id.tv_privacy_protocol, "field 'mTvPrivacyProtocol'", TextView.class);
        view7f090c4c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are click targets only, so each gets just a listener.
        view = Utils.findRequiredView(source, R.id.tv_modifyPassword, "method 'onClick'");
        view7f090b9b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
        view7f090887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_aboutUs, "method 'onClick'");
        view7f090a6c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
        view7f090b1b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pushSetting, "method 'onClick'");
        view7f090c6f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_score, "method 'onClick'");
        view7f090ca0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call to unbind throws here instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the binding counts as released from this point on.
        this.target = null;

        target.mTvVersionName = null;
        target.mTvSettingLogout = null;
        target.mTvCancel = null;
        target.mTvPrivacyTitle = null;
        target.mTvPrivacyProtocol = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // holding the activity.
        view7f090cb9.setOnClickListener(null);
        view7f090cb9 = null;
        view7f090acc.setOnClickListener(null);
        view7f090acc = null;
        view7f090c4d.setOnClickListener(null);
        view7f090c4d = null;
        view7f090c4c.setOnClickListener(null);
        view7f090c4c = null;
        view7f090b9b.setOnClickListener(null);
        view7f090b9b = null;
        view7f090887.setOnClickListener(null);
        view7f090887 = null;
        view7f090a6c.setOnClickListener(null);
        view7f090a6c = null;
        view7f090b1b.setOnClickListener(null);
        view7f090b1b = null;
        view7f090c6f.setOnClickListener(null);
        view7f090c6f = null;
        view7f090ca0.setOnClickListener(null);
        view7f090ca0 = null;

        // The superclass unbinds last, the reverse of the constructor, where it bound first.
        super.unbind();
    }
}
