/*
 * Gives activities a shared toolbar. Each setContentView overload lets the base class attach the
 * content first and then runs initToolbarView, which finds the toolbar container and its back,
 * title, action and image buttons in that content. The protected fields are filled only after
 * setContentView returns. setTitle also writes to titleText, so it needs setContentView to have
 * run first.
 */
package com.example.appshell.topics.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;

public abstract class ToolbarActivity extends BaseActivity {

    protected ConstraintLayout toolbar;
    protected ImageButton backButton;
    protected TextView titleText;
    protected Button actionButton;
    protected ImageButton imageBtn;

    private void initToolbarView() {
        toolbar = findViewById(R.id.tb_container);

        if (toolbar != null) {
            // initializing the Action Bar Buttons
            backButton = findViewById(R.id.imgBtn_action);
            backButton.setOnClickListener(v -> finish());
            titleText = findViewById(R.id.txt_title);
            actionButton = findViewById(R.id.btn_action);
            imageBtn = findViewById(R.id.imageBtn_action);
        } else {
            // A layout without the tb_container view fails here at once rather than later at a
            // field use.
            throw new NullPointerException("ToolbarActivity must include include_toolbar.xml.");
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        initToolbarView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        initToolbarView();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        initToolbarView();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        titleText.setText(title);
    }
}
