/*
 * Builds the points store screen: header buttons, a RecyclerView that shows at most one MenuRow of
 * advertisements, and a one-page ViewPager holding PointMallFragment under a tab strip.
 * onViewCreated wires everything up, then loadMenu posts the advertisement request. The answer
 * comes back through the base class's onResponse with call type 1 and fills the menu adapter. The
 * binding is released in onDestroyView and checked in onResponse, so an answer that arrives after
 * the view is gone is ignored.
 */
package com.example.appshell.module.point;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.home.HPointSearchActivity;
import com.example.appshell.activity.point.PointMallActivity;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.databinding.FragmentPointStoreBinding;
import com.example.appshell.dialog.ShareCenshDialog;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.fragment.PointMallFragment;
import com.example.appshell.module.point.row.MenuRow;
import com.example.appshell.module.point.row.MenuRowViewBinder;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.utils.CustomerServiceUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 积分商城首页（主页第 3 个 Tab）：顶部搜索和入口、一行广告菜单，下方是全部积分商品
 */
public class PointsStoreFragment extends BaseFragment {

    /**
     * Sent as the position parameter of the advertisement request. It is package-private, so other
     * classes in this package can read it.
     */
    static final int MENU_POSITION = 56;

    private FragmentPointStoreBinding binding;
    /**
     * Created with the fragment rather than the view, so it survives view recreation and keeps its
     * items until the next answer replaces them.
     */
    private final MultiTypeAdapter menuAdapter = new MultiTypeAdapter();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_point_store;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentPointStoreBinding.bind(view);
        // Inside MainActivity the screen is a tab and has no back button; in any other host the
        // button finishes the activity.
        binding.btnBack.setVisibility(mActivity instanceof MainActivity ? View.GONE : View.VISIBLE);
        binding.btnBack.setOnClickListener(v -> mActivity.finish());
        binding.tvSearch.setOnClickListener(v -> openActivity(HPointSearchActivity.class));
        binding.btnFilter.setOnClickListener(v -> openActivity(PointMallActivity.class));
        binding.btnShare.setOnClickListener(v -> new ShareCenshDialog().show(getChildFragmentManager(), null));
        binding.btnCustomerService.setOnClickListener(v -> {
            // Customer service opens only when notLogin returns false.
            if (!CheckLoginUtils.notLogin(requireContext())) CustomerServiceUtils.open(requireActivity());
        });

        // The binder must be registered before the adapter receives a MenuRow, which happens only
        // later, in onResponse.
        menuAdapter.register(MenuRow.class, new MenuRowViewBinder());
        binding.rvPointStoreContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvPointStoreContainer.setAdapter(menuAdapter);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page reaches resumed, and with
        // a count of 1 that is always the single PointMallFragment.
        binding.pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem builds a new fragment on each call. FragmentPagerAdapter calls it only
                // when the child fragment manager holds no fragment for that position, so a
                // restored page keeps its own arguments.
                Bundle bundle = new Bundle();
                bundle.putString("from_type", "points_store");
                PointMallFragment fragment = new PointMallFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "全部商品";
            }
        });
        // Links the tab strip to the pager, so the single tab takes its label from getPageTitle.
        binding.tab.setupWithViewPager(binding.pager);
        loadMenu();
    }

    private void loadMenu() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for the first page of up to 100 entries with an empty type. Every ad that comes
        // back goes into the one row.
        params.put("nextPage", "0");
        params.put("pageSize", "100");
        params.put("theClient", "3");
        params.put("type", "");
        params.put("position", String.valueOf(MENU_POSITION));
        // Call type 1 is what onResponse checks to tell this answer apart from other calls that
        // pass through the base class.
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.mall.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int callType, String response) {
        super.onResponse(callType, response);
        // Skips other call types, and answers that arrive after onDestroyView has cleared the
        // binding.
        if (callType != 1 || binding == null) return;
        List<HAdvertisementVO> ads = JsonUtils.toList(response, HAdvertisementVO.class);
        // When checkObject(ads) holds, the adapter is emptied and no menu shows. Otherwise a
        // single MenuRow carries the whole list, so 12 ads make one row holding all 12.
        menuAdapter.setItems(checkObject(ads) ? Collections.emptyList() : Collections.singletonList(new MenuRow(ads)));
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
