package com.example.appshell.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.activity.product.ProductsActivity;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.fragment.product.PBestSelectionFragment;
import com.example.appshell.storerelated.fragment.ProductsAdFragment;

/**
 * 商城页签：搜索入口、全部商品入口与按条件选表
 */
public class ProductsFragment extends ProductsAdFragment {

    public static <T extends Fragment> T newInstance(Class<T> tClass) {
        return BaseFragment.newInstance(tClass);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products, container, false);
        view.findViewById(R.id.tv_productsSearch).setOnClickListener(v -> startActivity(new Intent(requireContext(), HSearchActivity.class)));
        view.findViewById(R.id.tv_productsAll).setOnClickListener(v -> startActivity(new Intent(requireContext(), ProductsActivity.class)));
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_products, new PBestSelectionFragment())
                    .commit();
        }
        return view;
    }
}
