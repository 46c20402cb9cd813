/*
 * Binds VersionUpdateActivity's version TextView and puts a debouncing listener on the download
 * button that calls the activity's no-argument onClick; unbind clears the field and the listener,
 * throws if called a second time, and then calls the superclass.
 */
package com.example.appshell.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class VersionUpdateActivity_ViewBinding extends BaseTbActivity_ViewBinding {
    private VersionUpdateActivity target;

    /**
     * Kept only so that unbind can detach its listener.
     */
    private View view7f090d4d;

    public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target) {
        // Binds against the decor view so every view in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'mTvVersionName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_versionDownload, "method 'onClick'");
        view7f090d4d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is dropped, because onClick takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        VersionUpdateActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersionName = null;

        // Removing the listener releases the reference it holds to the activity.
        view7f090d4d.setOnClickListener(null);
        view7f090d4d = null;

        super.unbind();
    }
}
