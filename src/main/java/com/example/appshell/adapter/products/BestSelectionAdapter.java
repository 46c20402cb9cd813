/*
 * Binds each condition group as a titled row holding a four-column grid of option icons. Each bind
 * builds a fresh inner adapter for that group's options. Its click handler keeps the single-choice
 * rule by clearing every option in the group before setting the tapped one. The tapped option,
 * with its new checked flag, is then passed to the fragment, which must be a
 * PBestSelectionFragment.
 */
package com.example.appshell.adapter.products;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.LocalProductImgVO;
import com.example.appshell.fragment.product.PBestSelectionFragment;

/**
 * The watch finder's condition groups (style, movement, price, position); in each group at most
 * one option is chosen, and every change is handed to PBestSelectionFragment.
 */
public class BestSelectionAdapter extends BaseRvAdapter<LocalProductImgVO> {

    public BestSelectionAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_best_selection;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, LocalProductImgVO group) {
        holder.setText(R.id.tv_title, checkStr(group.getName()));
        Options options = new Options(mFragment);
        options.addAll(group.getLocalProductImgVOs());
        options.setOnItemClickListener((h, p, option) -> {
            // Computed before the clear, so tapping the chosen option unchecks it: with B checked,
            // a tap on B clears all and sets B to false, leaving the group with no choice.
            boolean checked = !option.isChecked();
            for (LocalProductImgVO other : options.getData()) other.setChecked(false);
            option.setChecked(checked);
            // Redraws the whole grid, since the previously chosen option may sit in any cell.
            options.notifyDataSetChanged();
            ((PBestSelectionFragment) mFragment).buildCondition(option);
        });
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_options);
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The grid sits inside the outer list, so nested scrolling is off and the outer list does
        // the scrolling.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(options);
    }

    private static class Options extends BaseRvAdapter<LocalProductImgVO> {
        Options(Fragment fragment) {
            super(fragment);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_image_title;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, LocalProductImgVO data) {
            holder.setText(R.id.tv_title, checkStr(data.getName()));
            holder.getView(R.id.tv_title).setSelected(data.isChecked());
            // A checked option shows its second image resource. A 0 means there is no resource,
            // and the view is cleared so a recycled cell does not keep another option's image.
            int image = data.isChecked() ? data.getImageResourceId2() : data.getImageResourceId();
            ImageView iv = (ImageView) holder.getView(R.id.iv_image);
            if (image != 0) iv.setImageResource(image);
            else iv.setImageDrawable(null);
        }
    }
}
