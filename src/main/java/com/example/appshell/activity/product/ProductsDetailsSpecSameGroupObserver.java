/*
 * Renders the strip of sibling SKUs and up to three spec-name labels in the spec sheet each time
 * the shared view model publishes a SameGroup. Tapping a SKU calls the view model's
 * getSameGroupProducts, which refetches both the detail and the group. This observer then runs
 * again with the new selection and rebuilds the strip from scratch.
 */
package com.example.appshell.activity.product;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.databinding.FragmentProductsDetailsSpecBinding;
import com.example.appshell.entity.ProductsDetailsSpecDisplaySkuVo;
import com.example.appshell.storerelated.viewbinder.ProductsDetailsSpecAdapter;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;

import java.util.List;

/**
 * 规格弹层：同组可选的SKU与规格名，点选后按该SKU重新取详情
 */
public class ProductsDetailsSpecSameGroupObserver implements Observer<ProductsDetailsSpecViewModel.SameGroup> {
    private final ProductsDetailsSpecFragment fragment;
    private final DividerItemDecoration decor;

    public ProductsDetailsSpecSameGroupObserver(ProductsDetailsSpecFragment fragment, DividerItemDecoration decor) {
        this.fragment = fragment;
        this.decor = decor;
    }

    @Override
    public void onChanged(ProductsDetailsSpecViewModel.SameGroup group) {
        FragmentProductsDetailsSpecBinding binding = fragment.getBinding();
        // A null group, a null SKU list or an empty SKU list hides both the name row and the
        // strip. The old adapter is left in place, only hidden.
        if (group == null || group.getDisplay_skus() == null || group.getDisplay_skus().isEmpty()) {
            binding.llProductsSpecWay.setVisibility(View.GONE);
            binding.rvProductsSpec.setVisibility(View.GONE);
            return;
        }
        List<ProductsDetailsSpecDisplaySkuVo> skus = group.getDisplay_skus();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The click lambda captures the list from this emission, and i is the tapped position. One
        // tap therefore starts both requests for that SKU's channel and code.
        adapter.register(ProductsDetailsSpecDisplaySkuVo.class, new ProductsDetailsSpecAdapter((view, i) ->
                fragment.getViewModel().getSameGroupProducts(skus.get(i).getChannel_id(), skus.get(i).getSku())));
        adapter.setItems(skus);
        binding.rvProductsSpec.setVisibility(View.VISIBLE);
        binding.rvProductsSpec.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // The divider is removed before it is added because every emission runs this code. Without
        // the removal, each update would stack another copy of the same decoration and widen the
        // gaps.
        binding.rvProductsSpec.removeItemDecoration(decor);
        binding.rvProductsSpec.addItemDecoration(decor);
        binding.rvProductsSpec.setAdapter(adapter);
        // Only three label views exist, so names past the third are dropped. For example, names
        // ["A","B"] show way1 and way2 and hide way3, while a null or empty list hides the whole
        // row.
        TextView[] ways = {binding.tvProductsSpecWay1, binding.tvProductsSpecWay2, binding.tvProductsSpecWay3};
        List<String> names = group.getSpec_names();
        binding.llProductsSpecWay.setVisibility(names == null || names.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < ways.length; i++) {
            boolean has = names != null && i < names.size();
            ways[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has)
                ways[i].setText(names.get(i));
        }
    }
}
