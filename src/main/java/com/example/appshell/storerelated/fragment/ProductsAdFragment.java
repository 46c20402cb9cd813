package com.example.appshell.storerelated.fragment;

import androidx.fragment.app.Fragment;

/**
 * 商城广告页；MainActivity 恢复页面时用于识别
 */
public class ProductsAdFragment extends Fragment {
}
