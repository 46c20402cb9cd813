/*
 * Shows the product favourites list as a fragment inside this toolbar screen.
 */
package com.example.appshell.activity.mine;

import android.os.Bundle;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.fragment.mine.ProductCollectionFragment;

/**
 * 我的收藏：商品收藏列表
 */
public class CollectionActivity extends BaseTbActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("我的收藏");
        // The fragment is added only on a first launch. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_collection, new ProductCollectionFragment())
                    .commit();
        }
    }
}
