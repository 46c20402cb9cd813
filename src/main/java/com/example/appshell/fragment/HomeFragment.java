/*
 * Builds the home screen: a tab strip over a ViewPager whose first page is the home content page,
 * with more pages appended from network results. onCreateView binds views, creates the single home
 * page, then starts the hot-keyword and advertisement requests. onResponse and onError branch on
 * the id given to setResultCallbackListener (1 keywords, 2 news types, 3 advertisements), and on
 * failure they fall back to a default hint or to locally stored copies. Each menu builder appends
 * to the shared mFragments and mTitles lists, then installs a fresh HomeFragmentPagerAdapter that
 * reads them. Selecting any tab other than the first snaps back to tab 0 and routes the matching
 * advertisement instead of showing its page.
 */
package com.example.appshell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.activity.product.ProductsActivity;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.db.NewsTypeDaoManage;
import com.example.appshell.entity.CHotKeyWordListVO;
import com.example.appshell.entity.CHotKeyWordVO;
import com.example.appshell.entity.CSNewsTypeVO;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.fragment.home.HomeBlankFragment;
import com.example.appshell.fragment.home.HomePageFragment;
import com.example.appshell.fragment.home.NewsFragment;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.TopicActivity;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.CustomerServiceUtils;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.viewpager.ViewPagerNoSlide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 主页 Fragment
 */
@Deprecated
public class HomeFragment extends BaseFragment implements
        TabLayout.OnTabSelectedListener, OnTabSelectListener, ViewPager.OnPageChangeListener {

    /**
     * Swiping is disabled in initView, so pages change through the tab strip rather than by
     * dragging.
     */
    @BindView(R.id.vp_home)
    ViewPagerNoSlide mVpHome;
    /**
     * Bound to mVpHome by each setTl*MenuData method, and its selections reach onTabSelect through
     * setOnTabSelectListener.
     */
    @BindView(R.id.stl_home)
    SlidingTabLayout stl_home;

    //菜单标题
    @BindArray(R.array.top_menu)
    String[] titles;

    /**
     * Made visible together with the tab strip whenever a menu builder runs.
     */
    @BindView(R.id.view_home)
    View mViewHome;

    //热门搜索词
    @BindView(R.id.iv_home_search)
    TextView mTvHomeSearch;
    /**
     * This view and mTvHomeSearch both open HSearchActivity from onClick.
     */
    @BindView(R.id.iv_home_search_version332)
    ImageView iv_home_search_version332;


    /**
     * Pages behind the pager: index 0 is the home page and later entries are appended by the menu
     * builders, which install a new adapter after every append.
     */
    protected List<Fragment> mFragments = null;
    /**
     * The adapter reads tab titles from this list at the same index as mFragments, and it starts
     * with every entry of the top_menu array.
     */
    protected List<String> mTitles = null;

    /**
     * Advertisements from a successful id 3 response. onTabSelect maps tab position p to element p
     * - 1 and skips routing when checkObject flags this list. The id 3 error path parses the
     * cached copy into a local variable, so only onResponse assigns this field.
     */
    private List<HAdvertisementVO> hAdvertisementVOS;

    private boolean isCanJump = true;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout into mView. Binding comes next because initView reads
        // titles and mVpHome.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        initButterKnife();
        initView();
        initData();
        // Only the keyword and advertisement requests start here, so the id 2 branches run only
        // when sendGetNewsTypeRequest is called.
        sendHotKeyWordsRequest();
        sendGetAdvTypeRequet();
        //主页初始化埋点
        setZhuGePoint(1);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Shows the topic entrance and hides the drawer shortcut whatever the layout declares, so
        // the iv_home_slide branch of onClick is reached only if something shows it again.
        view.findViewById(R.id.topic_entrance_button).setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_home_slide).setVisibility(View.GONE);
    }

    @Override
    public void setZhuGePoint(int type) {
        // Only type 1, the home-init point, records anything; onCreateView and onHiddenChanged
        // both pass 1.
        if (type == 1) {
            ZhugePointManage.getInstance(mContext).point_home_init(requireContext());
        }
    }

    @Override
    public void initView() {
        mFragments = new ArrayList<>();

        mTitles = new ArrayList<>();

        // The home page is the only page until a response or error handler appends more.
        mFragments.add(HomePageFragment.newInstance(HomePageFragment.class));

        for (String title : titles) {
            mTitles.add(title);
        }
        // The page-change callbacks of this fragment only log.
        mVpHome.addOnPageChangeListener(this);

        // 禁止手势滑动翻页
        mVpHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so the pager never sees a drag and
                // cannot be swiped.
                return true;
            }
        });

    }


    /**
     * 获取热词
     */
    private void sendHotKeyWordsRequest() {
        HashMap<String, String> map = new HashMap<>();
        // A raw map lets the Integer 0 go in unquoted; JsonUtils serializes it into the "param"
        // form field and the API path goes under "url".
        HashMap param = new HashMap<>();
        param.put("KEYWORD_TYPE", 0);
        map.put("url", "Product/GetHotSearchKeyWords");
        map.put("param", JsonUtils.toJson(param));
        // Unlike the other two requests, this one is tagged and kept in mOkHttpRequest; its reply
        // arrives with id 1.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/mall/api/callApi/sendPostV3")
                .tag("Product/GetHotSearchKeyWords")
                .postValiForm(new IResultCallback<>(
                        mActivity,
                        ResultCallback.APIType.CENTER_BACKGROUND,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(1, this)
                );
    }

    /**
     * 获取栏目类型集合
     */
    private void sendGetNewsTypeRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("num", "");

        // The reply arrives with id 2 and is handled as CMS data.
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://www.shop.example/news/Api/news/catemenu")
                .postValiForm(new IResultCallback<>(
                        mActivity,
                        ResultCallback.APIType.CMS)
                        .setResultCallbackListener(2, this)
                );
    }

    /**
     * 获取广告类型集合
     */
    private void sendGetAdvTypeRequet() {
        showProgressDialog(null);
        HashMap<String, String> map = new HashMap<>();
        // Asks for page "0" with up to 100 entries. Every value is a string, so the integer
        // position goes through object2Str.
        map.put("nextPage", "0");
        map.put("pageSize", "100");
        map.put("theClient", "3");
        map.put("type", "");
        map.put("position", object2Str(112));

        // The reply arrives with id 3; its success and error branches both end in a
        // setTlAdvMenuData call.
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://www.shop.example/news/Api/Advertisement/findAdvertisementList")
                .postValiForm(new IResultCallback<>(
                        mActivity,
                        ResultCallback.APIType.APP,
                        ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(3, this)
                );
    }

    @Override
    public void onResponse(int id, String response) {
        // These ids match the values the three senders pass to setResultCallbackListener.
        if (id == 1) {
            CHotKeyWordListVO cHotKeyWordListVO = JsonUtils.toObject(response, CHotKeyWordListVO.class);
            // When checkObject flags either the parsed object or its keyword list, the default
            // search hint is used instead.
            if (checkObject(cHotKeyWordListVO)) {
                mTvHomeSearch.setHint(getResources().getString(R.string.home_searchProductHint));
                return;
            }
            List<CHotKeyWordVO> keyWordVOS = cHotKeyWordListVO.getHotSearchKeywords();
            if (checkObject(keyWordVOS)) {
                mTvHomeSearch.setHint(getResources().getString(R.string.home_searchProductHint));
                return;
            }
            // Only the first keyword becomes the hint; for example, keywords [A, B] show A.
            mTvHomeSearch.setHint(keyWordVOS.get(0).getKEY_WORD());
        } else if (id == 2) {
            List<CSNewsTypeVO> cSNewsTypeVOS = JsonUtils.toObject(response, new TypeToken<List<CSNewsTypeVO>>() {
            }.getType());
            if (checkObject(cSNewsTypeVOS)) {
                setTlMenuData();
            } else {
                setTlMenuData(cSNewsTypeVOS);
            }
            // The reply goes to NewsTypeDaoManage even when checkObject flagged it, and the id 2
            // error path later reads whatever findAll returns.
            NewsTypeDaoManage.getInstance(mContext).insertOrDelete(cSNewsTypeVOS);
        } else if (id == 3) {
            hAdvertisementVOS = JsonUtils.toObject(response, new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            if (checkObject(hAdvertisementVOS)) {
                setTlAdvMenuData();
            } else {
                setTlAdvMenuData(hAdvertisementVOS);
            }

            // Stored so the id 3 error branch can rebuild the advertisement tabs from this copy
            // when a later request fails.
            SPManage.getInstance(getContext()).setHomeAdvType(hAdvertisementVOS);
        }
    }

    @Override
    public void onError(int id, XaResult<String> response, Request request, Exception e) {
        // The base handling runs first, then each request id gets its own fallback.
        super.onError(id, response, request, e);
        if (id == 1) {
            mTvHomeSearch.setHint(getResources().getString(R.string.home_searchProductHint));
        } else if (id == 2) {
            // Fallback to the news types stored by an earlier successful reply.
            List<CSNewsTypeVO> cSNewsTypeVOS = NewsTypeDaoManage.getInstance(mContext).findAll();
            if (checkObject(cSNewsTypeVOS)) {
                setTlMenuData();
            } else {
                setTlMenuData(cSNewsTypeVOS);
            }
        } else if (id == 3) {
            // Parses the JSON kept by SPManage; the result is local, so hAdvertisementVOS keeps
            // its previous value.
            List<HAdvertisementVO> hAdvertisementVOS = JsonUtils.toObject(SPManage.getInstance(getContext()).getHomeAdvType(), new TypeToken<List<HAdvertisementVO>>() {
            }.getType());
            if (checkObject(hAdvertisementVOS)) {
                setTlAdvMenuData();
            } else {
                setTlAdvMenuData(hAdvertisementVOS);
            }
        } else if (id == 4) {
            // No request in this class uses id 4, and this branch only logs.
            LogUtils.e("type" + id);
        }
    }

    private void setTlMenuData() {
        // A new adapter is built from the current lists rather than notifying the previous one.
        mVpHome.setAdapter(new HomeFragmentPagerAdapter(getChildFragmentManager()));
        // The offscreen limit equals the page count so every page stays alive; for example, the
        // home page plus 4 advertisement pages gives a limit of 5.
        mVpHome.setOffscreenPageLimit(mFragments.size());

        stl_home.setVisibility(View.VISIBLE);
        mViewHome.setVisibility(View.VISIBLE);
        stl_home.setViewPager(mVpHome);

        stl_home.setOnTabSelectListener(this);
        // Starts on tab 0, the home page.
        initFirstTab();
    }

    @Deprecated
    private void setTlMenuData(List<CSNewsTypeVO> cSNewsTypeVOS) {
        List<Fragment> mNewsFragments = new ArrayList<>();
        List<String> mNewsTitles = new ArrayList<>();

        for (CSNewsTypeVO cSNewsTypeVO : cSNewsTypeVOS) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putParcelable(CSNewsTypeVO.class.getSimpleName(), cSNewsTypeVO);
            mNewsFragments.add(NewsFragment.newInstance(NewsFragment.class, bundle));
            mNewsTitles.add(cSNewsTypeVO.getTitle());
        }

        // Appended after the existing pages, so the home page stays at index 0.
        mFragments.addAll(mNewsFragments);
        mTitles.addAll(mNewsTitles);

        mVpHome.setAdapter(new HomeFragmentPagerAdapter(getChildFragmentManager()));
        mVpHome.setOffscreenPageLimit(mFragments.size());

        stl_home.setVisibility(View.VISIBLE);
        mViewHome.setVisibility(View.VISIBLE);

        stl_home.setViewPager(mVpHome);

        stl_home.setOnTabSelectListener(this);
        initFirstTab();
    }

    private void setTlAdvMenuData() {
        mVpHome.setAdapter(new HomeFragmentPagerAdapter(getChildFragmentManager()));
        mVpHome.setOffscreenPageLimit(mFragments.size());

        stl_home.setVisibility(View.VISIBLE);
        mViewHome.setVisibility(View.VISIBLE);

        stl_home.setViewPager(mVpHome);

        stl_home.setOnTabSelectListener(this);

        initFirstTab();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setZhuGePoint(1);
        }
    }

    /**
     * Each advertisement gets a blank placeholder page so the strip shows a tab with its title;
     * onTabSelect routes the advertisement instead of leaving that page on screen.
     */
    private void setTlAdvMenuData(List<HAdvertisementVO> hAdvertisementVOS) {
        List<Fragment> mAdvFragments = new ArrayList<>();
        List<String> mAdvTitles = new ArrayList<>();

        for (HAdvertisementVO hAdvertisementVO : hAdvertisementVOS) {
            mAdvFragments.add(HomeBlankFragment.newInstance("1", "2"));
            mAdvTitles.add(hAdvertisementVO.getTitle());
        }

        mFragments.addAll(mAdvFragments);
        mTitles.addAll(mAdvTitles);

        mVpHome.setAdapter(new HomeFragmentPagerAdapter(getChildFragmentManager()));
        mVpHome.setOffscreenPageLimit(mFragments.size());

        stl_home.setVisibility(View.VISIBLE);
        mViewHome.setVisibility(View.VISIBLE);
        stl_home.setViewPager(mVpHome);
        stl_home.setOnTabSelectListener(this);
        initFirstTab();
    }

    private void initFirstTab() {
        stl_home.setCurrentTab(0);
    }

    //话题入口
    @OnClick(R.id.topic_entrance_button)
    public void onClickTopicEntrance() {
        // Opens the topic screen for a result delivered to the hosting activity.
        TopicActivity.startForResult(requireActivity());
    }

    @OnClick({R.id.iv_home_slide, R.id.iv_home_search, R.id.iv_home_search_version332, R.id.iv_home_online})
    public void onClick(View v) {
        switch (v.getId()) {
            // The cast requires the host activity to be a MainActivity.
            case R.id.iv_home_slide:
                ((MainActivity) mActivity).openDrawer();
                break;
            case R.id.iv_home_online:
                CustomerServiceUtils.open(requireActivity());
                break;
            case R.id.iv_home_search:
                openActivity(HSearchActivity.class);
                break;
            case R.id.iv_home_search_version332:
                openActivity(HSearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Returns early for a position one past the last title, which has no entry in mTitles.
        if (tab.getPosition() == mTitles.size()) {
            return;
        }

        // Clears the previous custom view before a new TextView is inflated for this tab.
        tab.setCustomView(null);

        TextView mTabTextView = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_tablayout, null, false);

        // The ems match the title's character count so the view fits the title; a 4-character
        // title gets 4 ems.
        mTabTextView.setEms(mTitles.get(tab.getPosition()).length());

        mTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
        mTabTextView.getPaint().setFakeBoldText(true);

        mTabTextView.setText(mTitles.get(tab.getPosition()));
        mTabTextView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_tablayout));
        tab.setCustomView(mTabTextView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        if (tab.getPosition() == mTitles.size()) {
            return;
        }

        // Going back to the default tab view drops the bold text and animation set in
        // onTabSelected.
        tab.setCustomView(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        if (tab.getPosition() == mTitles.size()) {
        }

    }

    @Override
    public void onTabSelect(int position) {
        LogUtils.e("onTabSelect   position" + position);
        // Tab 0 is the home page and needs nothing more.
        if (position == 0) {
            return;
        }

        // Advertisement tabs act as links: tapping tab 3 jumps back to tab 0 and routes
        // hAdvertisementVOS.get(2).
        stl_home.setCurrentTab(0);

        if (checkObject(hAdvertisementVOS)) {
            return;
        }
        HAdvertisementVO hAdvertisementVO = hAdvertisementVOS.get(position - 1);
        handlerAdvertisementRoute(hAdvertisementVO);
        // Records the click under the advertisement's title, after routing has started.
        ZhugePointManage.getInstance(requireContext()).clickHomeTab(hAdvertisementVO.getTitle());
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.e("onTabReselect   position" + position);
    }

    private void handlerAdvertisementRoute(HAdvertisementVO hAdvertisementVO) {
        // ProductDataManage decides the destination from the advertisement's data.
        ProductDataManage.handlerAdvertisementRoute(this, hAdvertisementVO);
    }

    public void selectTabAtHome() {
        // Moves the strip's indicator to the first tab through its page-selected callback; the
        // pager itself is not asked to change page here.
        if (stl_home.getTabCount() > 0 && stl_home.getCurrentTab() != 0) {
            stl_home.onPageSelected(0);
        }
        stl_home.onPageSelected(0);
    }

    /**
     * TabLayout 点击菜单处理
     *
     * @param index 菜单下标
     */
    @Deprecated
    private void handlerMenuClick(int index) {
        // Only indices 2 to 4 open the product list, all on channel "1": 2 gives type "wa", 3
        // gives "wp", and 4 gives "wa" with is_360 "1". Any other index does nothing.
        if (index > 1 && index < 5) {
            CacheProductParamVO paramVO = new CacheProductParamVO().setChannel_id("1");
            if (index == 2) {
                paramVO.setProduct_type_code("wa");
            } else if (index == 3) {
                paramVO.setProduct_type_code("wp");
            } else if (index == 4) {
                paramVO.setProduct_type_code("wa");
                paramVO.setIs_360("1");
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable(CacheProductParamVO.class.getSimpleName(), paramVO);

            openActivity(ProductsActivity.class, bundle);
        }
    }


    /**
     * Reads the outer lists on each call, so a newly installed adapter reflects every page
     * appended before it.
     */
    private class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public HomeFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // All three page-change callbacks only write log lines.
        LogUtils.e("onPageScrolled  position--" + position +
                "   positionOffset--" + positionOffset +
                "   positionOffsetPixels--" + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.e("onPageSelected  position--" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.e("onPageScrollStateChanged  state--" + state);
    }

}
