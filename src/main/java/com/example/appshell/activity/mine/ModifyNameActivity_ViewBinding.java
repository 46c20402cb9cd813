/*
 * Binds ModifyNameActivity's views. The constructor fills mEtName from et_name and routes submit
 * clicks through a DebouncingOnClickListener to onViewClicked, and unbind undoes both.
 */
package com.example.appshell.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class ModifyNameActivity_ViewBinding extends BaseTbActivity_ViewBinding {
    private ModifyNameActivity target;

    private View tvSubmit;

    public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
        // Binding against the window's decor view makes the whole activity layout the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        // The view is kept in a field so unbind can remove its click listener.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNameActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;

        tvSubmit.setOnClickListener(null);
        tvSubmit = null;

        super.unbind();
    }
}
