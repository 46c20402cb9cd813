/*
 * Connects RepairFragment to its inflated layout. The constructor finds each required view under
 * the given root, stores it in the fragment's fields, and attaches click listeners that forward to
 * the fragment's onClick or onServiceClick handlers. Each view that gets a listener is also kept
 * in a field of its own, so unbind can later detach that listener. unbind reverses everything
 * exactly once: it clears the stored target, nulls every fragment field it set and removes every
 * listener. It must only follow a constructor that completed, since it dereferences each stored
 * view without a null check.
 */
package com.example.appshell.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class RepairFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set in the constructor and cleared by unbind, which treats a
     * null value as a sign that it was already called.
     */
    private RepairFragment target;

    /**
     * Each of these sixteen fields holds one view that received a click listener, whether or not
     * the fragment keeps its own reference to it, so that unbind can reach and detach every
     * listener.
     */
    private View view7f0700cf;
    private View view7f070073;
    private View view7f070062;
    private View view7f070060;
    private View view7f070058;
    private View view7f070057;
    private View view7f070059;
    private View view7f07005a;
    private View view7f0701c9;
    private View view7f0700c4;
    private View view7f07008b;
    private View view7f0700d9;
    private View view7f0700d6;
    private View view7f07009a;
    private View view7f0700d0;
    private View view7f070099;

    /**
     * source must be a root that contains every id used below. A lookup that finds nothing, or
     * finds a view of the wrong class, throws and leaves the fragment only partly bound. target is
     * final because each anonymous listener captures it.
     */
    public RepairFragment_ViewBinding(final RepairFragment target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its lookup, its cast into a fragment field
        // and its listener setup.
        View view;
        // Plain lookups: these views only get a field on the fragment, no listener, and unbind
        // nulls them again. The quoted text names the field in the error raised if the id is
        // missing.
        target.mFlRepair = Utils.findRequiredViewAsType(source, R.id.fl_repair, "field 'mFlRepair'", FrameLayout.class);
        target.mIvRepairAd = Utils.findRequiredViewAsType(source, R.id.iv_repairAd, "field 'mIvRepairAd'", ImageView.class);
        target.mRlRepairStore = Utils.findRequiredViewAsType(source, R.id.rl_repairStore, "field 'mRlRepairStore'", RelativeLayout.class);
        // Clickable views with a field are looked up untyped first and then cast separately, so
        // the same View instance can be stored both on the fragment and in this binding's listener
        // field.
        view = Utils.findRequiredView(source, R.id.tv_repair_trName, "field 'mTvRepairTrName' and method 'onClick'");
        target.mTvRepairTrName = Utils.castView(view, R.id.tv_repair_trName, "field 'mTvRepairTrName'", TextView.class);
        view7f0700cf = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. The clicked
        // view is passed on so onClick can tell its sources apart by id, since many views here
        // share that one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repair_address, "field 'mTvRepairAddress' and method 'onClick'");
        target.mTvRepairAddress = Utils.castView(view, R.id.tv_repair_address, "field 'mTvRepairAddress'", TextView.class);
        view7f070073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The six rows from ll_cleanMaintenance through ll_specialService all route to
        // onServiceClick instead of onClick, so that handler alone must tell them apart by the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.ll_cleanMaintenance, "field 'mLlCleanMaintenance' and method 'onServiceClick'");
        target.mLlCleanMaintenance = Utils.castView(view, R.id.ll_cleanMaintenance, "field 'mLlCleanMaintenance'", LinearLayout.class);
        view7f070062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServiceClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_replacePart, "field 'mLlReplacePart' and method 'onServiceClick'");
        target.mLlReplacePart = Utils.castView(view, R.id.ll_replacePart, "field 'mLlReplacePart'", LinearLayout.class);
        view7f070060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServiceClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_appearanceFinishing, "field 'mLlAppearanceFinishing' and method 'onServiceClick'");
        target.mLlAppearanceFinishing = Utils.castView(view, R.id.ll_appearanceFinishing, "field 'mLlAppearanceFinishing'", LinearLayout.class);
        view7f070058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServiceClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_travelTrouble, "field 'mLlTravelTrouble' and method 'onServiceClick'");
        target.mLlTravelTrouble = Utils.castView(view, R.id.ll_travelTrouble, "field 'mLlTravelTrouble'", LinearLayout.class);
        view7f070057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServiceClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quickService, "field 'mLlQuickService' and method 'onServiceClick'");
        target.mLlQuickService = Utils.castView(view, R.id.ll_quickService, "field 'mLlQuickService'", LinearLayout.class);
        view7f070059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServiceClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_specialService, "field 'mLlSpecialService' and method 'onServiceClick'");
        target.mLlSpecialService = Utils.castView(view, R.id.ll_specialService, "field 'mLlSpecialService'", LinearLayout.class);
        view7f07005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServiceClick(p0);
            }
        });
        // More field-only lookups, including the RecyclerView rv_repairMaster; no adapter or
        // layout manager is set here.
        target.mTvRepairDiscount = Utils.findRequiredViewAsType(source, R.id.tv_repairDiscount, "field 'mTvRepairDiscount'", TextView.class);
        target.mLlRepairMaster = Utils.findRequiredViewAsType(source, R.id.ll_repairMaster, "field 'mLlRepairMaster'", LinearLayout.class);
        target.mRvRepairMaster = Utils.findRequiredViewAsType(source, R.id.rv_repairMaster, "field 'mRvRepairMaster'", RecyclerView.class);
        target.mTvRepairQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_repairQuestionTitle, "field 'mTvRepairQuestionTitle'", TextView.class);
        // tv_repairQuestion and the later ll_repairQuestion both forward to onClick, so a tap on
        // either reaches the same handler with a different view.
        view = Utils.findRequiredView(source, R.id.tv_repairQuestion, "field 'mTvRepairQuestion' and method 'onClick'");
        target.mTvRepairQuestion = Utils.castView(view, R.id.tv_repairQuestion, "field 'mTvRepairQuestion'", TextView.class);
        view7f0701c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'mRlQuestion'", RelativeLayout.class);
        // From here on, views are bound for their click only. The fragment gets no field for them,
        // and the local view field is the only reference this binding keeps, used by unbind.
        view = Utils.findRequiredView(source, R.id.iv_repair_back, "method 'onClick'");
        view7f0700c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_repair_online, "method 'onClick'");
        view7f07008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_repair_phone, "method 'onClick'");
        view7f0700d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repairAppoint, "method 'onClick'");
        view7f0700d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_knowFlow, "method 'onClick'");
        view7f07009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scanMore, "method 'onClick'");
        view7f0700d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repairQuestion, "method 'onClick'");
        view7f070099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor once per binding. The first call clears target before touching any
     * view, so a second call finds null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        RepairFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the seventeen fragment fields the constructor set, so the fragment keeps no
        // references to views of a layout being torn down. The seven click-only views never had
        // fields and so are not listed.
        target.mFlRepair = null;
        target.mIvRepairAd = null;
        target.mRlRepairStore = null;
        target.mTvRepairTrName = null;
        target.mTvRepairAddress = null;
        target.mLlCleanMaintenance = null;
        target.mLlReplacePart = null;
        target.mLlAppearanceFinishing = null;
        target.mLlTravelTrouble = null;
        target.mLlQuickService = null;
        target.mLlSpecialService = null;
        target.mTvRepairDiscount = null;
        target.mLlRepairMaster = null;
        target.mRvRepairMaster = null;
        target.mTvRepairQuestionTitle = null;
        target.mTvRepairQuestion = null;
        target.mRlQuestion = null;

        // Detaching each listener matters because every listener captured target, and a view left
        // holding its listener would keep the fragment reachable. Each field is nulled after use
        // so the binding itself also drops the view.
        view7f0700cf.setOnClickListener(null);
        view7f0700cf = null;
        view7f070073.setOnClickListener(null);
        view7f070073 = null;
        view7f070062.setOnClickListener(null);
        view7f070062 = null;
        view7f070060.setOnClickListener(null);
        view7f070060 = null;
        view7f070058.setOnClickListener(null);
        view7f070058 = null;
        view7f070057.setOnClickListener(null);
        view7f070057 = null;
        view7f070059.setOnClickListener(null);
        view7f070059 = null;
        view7f07005a.setOnClickListener(null);
        view7f07005a = null;
        view7f0701c9.setOnClickListener(null);
        view7f0701c9 = null;
        view7f0700c4.setOnClickListener(null);
        view7f0700c4 = null;
        view7f07008b.setOnClickListener(null);
        view7f07008b = null;
        view7f0700d9.setOnClickListener(null);
        view7f0700d9 = null;
        view7f0700d6.setOnClickListener(null);
        view7f0700d6 = null;
        view7f07009a.setOnClickListener(null);
        view7f07009a = null;
        view7f0700d0.setOnClickListener(null);
        view7f0700d0 = null;
        view7f070099.setOnClickListener(null);
        view7f070099 = null;
    }
}
