/*
 * Looks up the views of an EditProfileActivity layout, stores them in the activity's fields, and
 * connects six clickable rows to the activity's handler methods through Butter Knife's helpers.
 * The constructor does every lookup and listener assignment in one pass, and any required view
 * that is missing or of the wrong type makes it throw. The clicked views are also kept in private
 * fields so that unbind can detach their listeners. Call unbind at most once. After it runs, the
 * activity's bound fields are null.
 */
package com.example.appshell.topics.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null here marks the bindings as cleared, so a second unbind call
     * throws.
     */
    private EditProfileActivity target;

    /**
     * Each of these six fields keeps one view that received a click listener, only so that unbind
     * can remove that listener again.
     */
    private View view2131297237;

    private View view2131296840;

    private View view2131297092;

    private View view2131297376;

    private View view2131297213;

    private View view2131296548;

    public EditProfileActivity_ViewBinding(EditProfileActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
        this.target = target;

        View view;
        target.tvShowHousekeeperCard = Utils.findRequiredViewAsType(source, R.id.tv_show_housekeeper_card, "field 'tvShowHousekeeperCard'", TextView.class);
        // One lookup serves both the field and the click handler. The description names both uses,
        // so an error for a missing view points at either.
        view = Utils.findRequiredView(source, R.id.ll_show_housekeeper_card, "field 'llShowHousekeeperCard' and method 'onViewClicked'");
        target.llShowHousekeeperCard = Utils.castView(view, R.id.ll_show_housekeeper_card, "field 'llShowHousekeeperCard'", LinearLayout.class);
        view2131297237 = view;
        // Butter Knife's debouncing listener ignores a click that arrives before its posted reset
        // has run, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvNoWatching = Utils.findRequiredViewAsType(source, R.id.tv_no_watching, "field 'tvNoWatching'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'rvBrands'", RecyclerView.class);
        // This row and the ones after it are bound only for clicks, so no activity field receives
        // them.
        view = Utils.findRequiredView(source, R.id.ll_user_image, "method 'onLlUserImageClicked'");
        view2131296840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlUserImageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onLlNicknameClicked'");
        view2131297092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlNicknameClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_watching_brand, "method 'onLlWatchingBrandClicked'");
        view2131297376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlWatchingBrandClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_summary, "method 'onLlSummaryClicked'");
        view2131297213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlSummaryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onLlCityClicked'");
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlCityClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditProfileActivity target = this.target;
        // Reading target into a local before clearing it lets the rest of unbind still reach the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of this layout.
        target.tvShowHousekeeperCard = null;
        target.llShowHousekeeperCard = null;
        target.ivUserImage = null;
        target.tvNickname = null;
        target.tvNoWatching = null;
        target.tvSummary = null;
        target.tvCity = null;
        target.rvBrands = null;

        // Each anonymous listener captures target, so it is removed before its view reference is
        // dropped. Otherwise the views would keep reaching the activity.
        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131296840.setOnClickListener(null);
        view2131296840 = null;
        view2131297092.setOnClickListener(null);
        view2131297092 = null;
        view2131297376.setOnClickListener(null);
        view2131297376 = null;
        view2131297213.setOnClickListener(null);
        view2131297213 = null;
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
    }
}
