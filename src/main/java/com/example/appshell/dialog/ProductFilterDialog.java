/*
 * Runs a filter dialog for the product list: it loads attribute options, then brands, builds one
 * pager page per filter group, and reports how many products match the current conditions.
 * Requests chain through onResponse by code: 1 (attribute options) triggers 2 (brands), whose
 * result builds the pages; 3 loads series for a single chosen brand; codes from 4 up are count
 * requests. Chosen tags live in the ProductFilterManages singleton by attribute key while
 * mCProductParamVO holds the matching query; each change re-sends a count. Pages and dialog talk
 * through WatchFilterEB events, and onCommit hands the query to the OnCommitListener.
 */
package com.example.appshell.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseFragmentStatePagerAdapter;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.entity.CBrandAttrOptionsVO;
import com.example.appshell.entity.CBrandListVO;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CProductAttrOptionListVO;
import com.example.appshell.entity.CProductAttrOptionsVO;
import com.example.appshell.entity.CProductListVO;
import com.example.appshell.entity.CSeriesListVO;
import com.example.appshell.entity.CSeriesVO;
import com.example.appshell.entity.PageInfoVO;
import com.example.appshell.entity.TagVO;
import com.example.appshell.entity.request.CBrandParamVO;
import com.example.appshell.entity.request.CProductParamVO;
import com.example.appshell.eventbusentity.BaseEB;
import com.example.appshell.eventbusentity.WatchFilterEB;
import com.example.appshell.fragment.product.FilterBrandFragment;
import com.example.appshell.fragment.product.FilterFragment;
import com.example.appshell.fragment.product.FilterPriceFragment;
import com.example.appshell.fragment.product.FilterSeriesFragment;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.progress.SpinBlackView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：筛选对话框 . <br>
 */
public class ProductFilterDialog extends BaseDialogFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tl_filter)
    TabLayout mTlFilter;

    @BindView(R.id.vp_filter)
    ViewPager mVpFilter;

    @BindView(R.id.sbv_filter)
    SpinBlackView mSbvFilter;

    /**
     * Pages in tab order as setData arranges them: the brand page at 0, the price page at 2 and
     * one FilterFragment per attribute group in the other slots.
     */
    protected List<Fragment> mFragments = null;

    /**
     * Tab titles read from the watch_filter string array and handed to the adapter alongside
     * mFragments; addSeries passes its own title when it inserts the series page.
     */
    protected List<String> mTitles = null;

    /**
     * Attribute groups read from the bundled product_filter JSON; they decide which server
     * attribute groups are kept and in what order, matched by product_attr_key.
     */
    private List<CProductAttrOptionsVO> mLocalProductAttrs = null;

    /**
     * Server attribute groups that survived that match, in local order; each becomes one
     * FilterFragment page.
     */
    private List<CProductAttrOptionsVO> mProductAttrs = null;

    /**
     * Brand groups built from the brand list, ordered by CLASS 2, then 1, then 0; a class with no
     * brands gets no group.
     */
    private List<CBrandAttrOptionsVO> mBrandAttrOptionsVOs = null;

    private BaseFragmentStatePagerAdapter mPagerAdapter = null;

    /**
     * Pending count request; onResponse drops a count answer when this is null and clears it after
     * posting a total.
     */
    private OkHttpRequest mOkHttpRequest = null;

    /**
     * Request code of the newest count request; it starts at 3 so the first count uses 4, above
     * the fixed codes 1 to 3.
     */
    private int mProductReqCode = 3;

    /**
     * Query condition built from the chosen tags; replaced by the caller's copy in updateData and
     * by a fresh one in onReset, and passed out as is by onCommit.
     */
    private CProductParamVO mCProductParamVO = null;
    private OnCommitListener mOnCommitListener = null;
    private DialogInterface.OnDismissListener mOnDismissListener = null;
    /**
     * Position of the selected tab, kept so onResume and removeSeries can restore the pager height
     * and the selection.
     */
    private int mCurrPosition;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_watchfilter;
    }

    @Override
    protected void setDialog() {
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.bottom_in_out;
    }

    /**
     * The dismiss listener is only attached when show() was given one.
     */
    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
        if (mOnDismissListener != null) {
            getDialog().setOnDismissListener(mOnDismissListener);
        }
    }

    /**
     * Reapplies the pager height for the last selected tab; before the pages exist the adapter is
     * null and the 16-page height table is used.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.setDialogProperty(mCurrPosition);
    }

    /**
     * Only sets up empty state and the local attribute list; the pages themselves are built later
     * in setData.
     */
    @Override
    public void initView() {
        this.initEventBus();
        mCProductParamVO = new CProductParamVO();
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mTitles.addAll(Arrays.asList(getResources().getStringArray(R.array.watch_filter)));
        mLocalProductAttrs = JsonUtils.toObject(JsonUtils.readLocalJson(mContext, "product_filter"), new TypeToken<List<CProductAttrOptionsVO>>() {
        }.getType());
        mProductAttrs = new ArrayList<>();
        mBrandAttrOptionsVOs = new ArrayList<>();
    }

    /**
     * Starts the load chain with the attribute options of product type 1, answered under code 1.
     * Every request here posts to the same relay endpoint, with the inner API path in url and the
     * JSON body in param.
     */
    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> dto = new HashMap<>();
        dto.put("PRODUCT_TYPE_ID", 1);
        params.put("url", "Product/GetAttrOptionsByProductType");
        params.put("param", JsonUtils.toJson(dto));
        new OkHttpRequest.Builder().params(params).url("https://api.appshell.example/api/callApi/sendPostV3").tag("https://api.appshell.example/api/callApi/sendPostV3").postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    /**
     * Asks for page 1 with up to 200 brands and CLASS -1, so brands past the first 200 never
     * appear; the answer comes back under code 2.
     */
    public void sendBrandListRequest() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> dto = new HashMap<>();
        CBrandParamVO cBrandParamVO = new CBrandParamVO().setCLASS(-1).setPAGE_INDEX(1).setPAGE_SIZE(200);
        dto.put("CONDITION", cBrandParamVO);
        params.put("url", "Brand/GetListByCondition");
        params.put("param", JsonUtils.toJson(dto));
        new OkHttpRequest.Builder().params(params).url("https://api.appshell.example/api/callApi/sendPostV3").tag("https://api.appshell.example/api/callApi/sendPostV3").postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(2, this));
    }

    /**
     * The series page is shown only when exactly one brand is chosen: one tag adds the page and
     * loads that brand's series under code 3, while null, zero or several brands remove the page
     * along with its saved series tags. Example: brands [A] loads A's series; [A, B] removes the
     * series page.
     */
    public void sendSeriesListRequest(List<TagVO> tagVOs) {
        if (!checkObject(tagVOs) && tagVOs.size() == 1) {
            this.addSeries();
            String brandCode = tagVOs.get(0).getCode();
            HashMap<String, String> params = new HashMap<>();
            HashMap<String, Object> dto = new HashMap<>();
            dto.put("BRAND_CODE", brandCode);
            params.put("url", "BrandSeries/GetAllByBrandCode");
            params.put("param", JsonUtils.toJson(dto));
            new OkHttpRequest.Builder().params(params).url("https://api.appshell.example/api/callApi/sendPostV3").tag("https://api.appshell.example/api/callApi/sendPostV3").postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(3, this));
        } else {
            this.removeSeries();
        }
    }

    /**
     * Page index 1 and page size 1 keep the answer small, as only PAGE.TOTAL_NUMBER is read;
     * product type 1 and stock type -1 are fixed. These values are written into the shared
     * mCProductParamVO, so they are also on the object onCommit passes out.
     */
    private void sendProductListRequest() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> dto = new HashMap<>();
        mCProductParamVO.setPAGE_INDEX(1);
        mCProductParamVO.setPAGE_SIZE(1);
        mCProductParamVO.setPRODUCT_TYPE_ID(1);
        mCProductParamVO.setSTOCK_TYPE(-1);
        dto.put("CONDITION", mCProductParamVO);
        params.put("url", "Product/GetListByConditionV2");
        params.put("param", JsonUtils.toJson(dto));
        // Each count request gets its own reqCode from 4 upwards, so only the latest one is used.
        // The request is kept so that its response is ignored once mOkHttpRequest has been cleared.
        mProductReqCode++;
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://api.appshell.example/api/callApi/sendPostV3").tag("https://api.appshell.example/api/callApi/sendPostV3").postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION).setResultCallbackListener(mProductReqCode, this));
    }

    @Override
    public void onResponse(int reqCode, String result) {
        // Code 1: a null answer returns here, so the brand request is never sent and no pages are
        // built.
        if (reqCode == 1) {
            CProductAttrOptionListVO cProductAttrOptionListVO = JsonUtils.toObject(result, CProductAttrOptionListVO.class);
            if (checkObject(cProductAttrOptionListVO)) {
                return;
            }
            @SuppressWarnings("ConstantConditions")
            List<CProductAttrOptionsVO> productAttrsF = cProductAttrOptionListVO.getProduct_attr_set_list();
            // Keeps a server group only if the local list has the same key, in the local list's
            // order; server groups absent locally are dropped and local keys missing on the server
            // give no page. Example: local [A, C], server [C, B, A] gives [A, C].
            for (CProductAttrOptionsVO cProductAttrOptionsVO : mLocalProductAttrs) {
                for (CProductAttrOptionsVO cProductAttrOptionsVOF : productAttrsF) {
                    if (cProductAttrOptionsVO.getProduct_attr_key().equals(cProductAttrOptionsVOF.getProduct_attr_key())) {
                        mProductAttrs.add(cProductAttrOptionsVOF);
                        break;
                    }
                }
            }
            for (CProductAttrOptionsVO productAttr : mProductAttrs) {
                productAttr.setTagVOs();
            }
            // The brand request is sent only after the attribute groups are in place, since
            // setData needs both.
            this.sendBrandListRequest();
        } else if (reqCode == 2) {
            CBrandListVO cBrandListVO = JsonUtils.toObject(result, CBrandListVO.class);
            @SuppressWarnings("ConstantConditions")
            List<CBrandVO> cBrandVOs = cBrandListVO.getBRAND_LIST();
            CBrandAttrOptionsVO cBrandAttrOptionsVO1 = new CBrandAttrOptionsVO();
            CBrandAttrOptionsVO cBrandAttrOptionsVO2 = new CBrandAttrOptionsVO();
            CBrandAttrOptionsVO cBrandAttrOptionsVO3 = new CBrandAttrOptionsVO();
            List<TagVO> tagVOs1 = new ArrayList<>();
            List<TagVO> tagVOs2 = new ArrayList<>();
            List<TagVO> tagVOs3 = new ArrayList<>();
            // Sorts brands into three groups by CLASS: 2, then 1, then 0; any other CLASS value is
            // skipped. Each tag uses the BRAND_CODE key, the key the series check later reads.
            for (CBrandVO cBrandVO : cBrandVOs) {
                if (cBrandVO.getCLASS() == 2) {
                    tagVOs1.add(new TagVO().setCode(cBrandVO.getCODE()).setName(cBrandVO.getNAME()).setProduct_attr_key("BRAND_CODE"));
                } else if (cBrandVO.getCLASS() == 1) {
                    tagVOs2.add(new TagVO().setCode(cBrandVO.getCODE()).setName(cBrandVO.getNAME()).setProduct_attr_key("BRAND_CODE"));
                } else if (cBrandVO.getCLASS() == 0) {
                    tagVOs3.add(new TagVO().setCode(cBrandVO.getCODE()).setName(cBrandVO.getNAME()).setProduct_attr_key("BRAND_CODE"));
                }
            }
            // A group with no brands is not added, so the brand page only lists classes that have
            // entries.
            if (tagVOs1.size() > 0) {
                cBrandAttrOptionsVO1.setNAME("奢华品牌");
                cBrandAttrOptionsVO1.setPropertyKey("BRAND_CODE");
                cBrandAttrOptionsVO1.setTagVOs(tagVOs1);
                mBrandAttrOptionsVOs.add(cBrandAttrOptionsVO1);
            }
            if (tagVOs2.size() > 0) {
                cBrandAttrOptionsVO2.setNAME("豪华品牌");
                cBrandAttrOptionsVO2.setPropertyKey("BRAND_CODE");
                cBrandAttrOptionsVO2.setTagVOs(tagVOs2);
                mBrandAttrOptionsVOs.add(cBrandAttrOptionsVO2);
            }
            if (tagVOs3.size() > 0) {
                cBrandAttrOptionsVO3.setNAME("时尚品牌");
                cBrandAttrOptionsVO3.setPropertyKey("BRAND_CODE");
                cBrandAttrOptionsVO3.setTagVOs(tagVOs3);
                mBrandAttrOptionsVOs.add(cBrandAttrOptionsVO3);
            }
            // Pages are built only here, once both the attribute and brand answers are in.
            this.setData();
        } else if (reqCode == 3) {
            CSeriesListVO cSeriesListVO = JsonUtils.toObject(result, CSeriesListVO.class);
            @SuppressWarnings("ConstantConditions")
            List<CSeriesVO> cSeriesVOs = cSeriesListVO.getBRAND_SERIES_LIST();
            if (checkObject(cSeriesVOs)) {
                return;
            }
            List<TagVO> tagVOs = new ArrayList<>();
            // Only top-level series are offered: those whose parent code checkObject treats as
            // absent, or whose parent code is "0". Series IDs become tag codes as strings.
            for (CSeriesVO cSeriesVO : cSeriesVOs) {
                if (checkObject(cSeriesVO.getPARENT_SERIES_CODE())) {
                    tagVOs.add(new TagVO().setCode(this.object2Str(cSeriesVO.getSERIES_ID())).setName(cSeriesVO.getSERIES_NAME()).setProduct_attr_key("SERIES"));
                } else if ("0".equals(cSeriesVO.getPARENT_SERIES_CODE())) {
                    tagVOs.add(new TagVO().setCode(this.object2Str(cSeriesVO.getSERIES_ID())).setName(cSeriesVO.getSERIES_NAME()).setProduct_attr_key("SERIES"));
                }
            }
            CProductAttrOptionsVO cProductAttrOptionsVO = new CProductAttrOptionsVO().setProduct_attr_name("系列").setTagVOs(tagVOs).setProduct_attr_key("SERIES");
            // Hands the series group to the series page with code 3, then posts code 5; code 7
            // follows only when ProductFilterManages already holds SERIES tags.
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode3, cProductAttrOptionsVO));
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode5));
            if (!checkObject(ProductFilterManages.getInstance(mContext).getDataListByKey("SERIES"))) {
                EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode7));
            }
        } else if (reqCode == mProductReqCode) {
            CProductListVO cProductListVO = JsonUtils.toObject(result, CProductListVO.class);
            if (checkObject(cProductListVO)) {
                return;
            }
            PageInfoVO pageInfoVO = cProductListVO.getPAGE();
            if (checkObject(pageInfoVO)) {
                return;
            }
            // With mOkHttpRequest already cleared the answer is dropped; after the total is posted
            // with code 2 it is cleared, so a repeat delivery is ignored.
            if (checkObject(mOkHttpRequest)) {
                return;
            }
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode2, this.object2Str(pageInfoVO.getTOTAL_NUMBER())));
            mOkHttpRequest = null;
        }
    }

    @Override
    public void onError(int reqCode, XaResult<String> call, Request request, Exception e) {
        // Failure of either load step hides the spinner and ends the chain, so no pages are built.
        if (reqCode == 1 || reqCode == 2) {
            mSbvFilter.setVisibility(View.GONE);
        } else if (reqCode == mProductReqCode) {
            if (checkObject(call)) {
                return;
            }
            // For the newest count, a server message equal to this fixed text is reported as a
            // count of "0"; other errors post nothing, leaving the last count shown.
            if ("找不到查询条件对应的商品信息".equals(this.checkStr(call.getMessage()))) {
                EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode2, "0"));
            }
        }
    }

    @Override
    public void onAfter(int reqCode) {
        super.onAfter(reqCode);
        // The spinner is hidden once the brand request reports onAfter; onError also hides it for
        // codes 1 and 2.
        if (reqCode == 2) {
            mSbvFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Attribute pages go in first, then the brand page is inserted at 0 and the price page at 2,
     * so attribute pages sit at 1 and from 3 on. Example: attributes [A, B, C] give [Brand, A,
     * Price, B, C]. mTitles is passed alongside and is not reordered here.
     */
    private void setData() {
        for (int i = 0; i < mProductAttrs.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(CProductAttrOptionsVO.class.getSimpleName(), mProductAttrs.get(i));
            mFragments.add(FilterFragment.newInstance(FilterFragment.class, bundle));
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(CBrandAttrOptionsVO.class.getSimpleName(), (Serializable) mBrandAttrOptionsVOs);
        mFragments.add(0, FilterBrandFragment.newInstance(FilterBrandFragment.class, bundle));
        mFragments.add(2, FilterPriceFragment.newInstance(FilterPriceFragment.class));
        mPagerAdapter = new BaseFragmentStatePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mVpFilter.setAdapter(mPagerAdapter);
        mTlFilter.setupWithViewPager(mVpFilter);
        mTlFilter.addOnTabSelectedListener(this);
        // The offscreen limit equals the title count, so ViewPager keeps every page alive and
        // selections are not torn down on tab switches.
        mVpFilter.setOffscreenPageLimit(mTitles.size());
        this.updateData();
    }

    /**
     * Restores the caller's condition from the arguments and refreshes the count. With no saved
     * tags (null) it only counts; with saved tags it also posts code 5 and code 6, which update()
     * in this class handles by re-checking the series page for the saved brands. A non-null empty
     * list sends nothing.
     */
    private void updateData() {
        Bundle bundle = this.getBundle();
        if (checkObject(bundle)) {
            return;
        }
        mCProductParamVO = bundle.getParcelable(CProductParamVO.class.getSimpleName());
        List<TagVO> tagVOs = ProductFilterManages.getInstance(mContext).getDataListAll();
        if (checkObject(tagVOs)) {
            this.sendProductListRequest();
        } else if (tagVOs.size() > 0) {
            this.sendProductListRequest();
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode5));
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode6));
        }
    }

    /**
     * Adds the series page at index 1, right after the brand page, only when exactly 16 pages
     * exist, so a call with the page already present does nothing. The brand tab is then
     * reselected and scrolled to the start.
     */
    private void addSeries() {
        if (mPagerAdapter.getCount() == 16) {
            mPagerAdapter.add(1, "系列", FilterSeriesFragment.newInstance(FilterSeriesFragment.class));
            mPagerAdapter.notifyDataSetChanged();
            mTlFilter.getTabAt(0).select();
            mTlFilter.scrollTo(0, 0);
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode5));
        }
    }

    /**
     * Removes the series page only when 17 pages exist. The selection moves back by one so the
     * same page stays chosen: tabs 0 and 1 go to tab 0, tab 5 goes to tab 4. The saved series tags
     * are deleted with the page.
     */
    private void removeSeries() {
        if (mPagerAdapter.getCount() == 17) {
            mPagerAdapter.remove(1);
            mPagerAdapter.notifyDataSetChanged();
            if (mCurrPosition == 0 || mCurrPosition == 1) {
                mTlFilter.getTabAt(0).select();
                mTlFilter.scrollTo(0, 0);
            } else {
                mTlFilter.getTabAt(mCurrPosition - 1).select();
            }
            ProductFilterManages.getInstance(mContext).deleteDataFromMapByKey("SERIES");
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode5));
        }
    }

    // Pager height follows the selected tab; there are 17 pages while the series tab is shown, 16 otherwise.
    private void setDialogProperty(int position) {
        AutoLinearLayout.LayoutParams layoutParams = (AutoLinearLayout.LayoutParams) mVpFilter.getLayoutParams();
        // With no adapter yet the 16-page table is used. The 17-page table is the 16-page one
        // shifted by one after position 0, as the series page sits at 1: the 0.35 height is at 2
        // without series and at 3 with it. With a 2000 px screen, position 0 gets 1600 px and an
        // unlisted position 800 px; any other page count keeps the current height.
        int count = checkObject(mPagerAdapter) ? 16 : mPagerAdapter.getCount();
        if (count == 17) {
            if (position == 0) {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.8);
            } else if (position == 1 || position == 14 || position == 15) {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.5);
            } else if (position == 3) {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.35);
            } else if (position == 6 || position == 7) {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.6);
            } else {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.4);
            }
        } else if (count == 16) {
            if (position == 0) {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.8);
            } else if (position == 13 || position == 14) {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.5);
            } else if (position == 2) {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.35);
            } else if (position == 5 || position == 6) {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.6);
            } else {
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.4);
            }
        }
        mVpFilter.setLayoutParams(layoutParams);
    }

    private void initFirstTab() {
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_watchfilter, null, false);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFFFFF));
        textView.getPaint().setFakeBoldText(true);
        textView.setText(mTitles.get(0));
        textView.setScaleX(1.05f);
        textView.setScaleY(1.05f);
        mTlFilter.getTabAt(0).setCustomView(textView);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stores the position first so removeSeries and onResume work from the tab actually
        // selected.
        mCurrPosition = tab.getPosition();
        this.setDialogProperty(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * The condition is updated before the count is sent so the count reflects the new choice; the
     * tags are then saved and the full saved list is posted with code 1.
     */
    public void buildCondition(String key, List<TagVO> tagVOs) {
        ProductFilterManages.getInstance(mContext).buildCondition(mCProductParamVO, key, tagVOs);
        this.sendProductListRequest();
        ProductFilterManages.getInstance(mContext).saveDataToMap(key, tagVOs);
        List<TagVO> tagVOsF = ProductFilterManages.getInstance(mContext).getDataListAll();
        EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode1, tagVOsF));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(WatchFilterEB v) {
        // Code 5 events that carry no removed tag are ignored; with one, the tag is taken out of
        // the condition and the count is re-sent.
        if (v.getStatus() == BaseEB.requestCode5) {
            if (checkObject(v.getRemoveTagVO())) {
                return;
            }
            ProductFilterManages.getInstance(mContext).buildConditionAfterRemove(mCProductParamVO, v.getRemoveTagVO());
            this.sendProductListRequest();
        } else if (v.getStatus() == BaseEB.requestCode6) {
            // Code 6 re-runs the series check against the saved brand tags.
            this.sendSeriesListRequest(ProductFilterManages.getInstance(mContext).getDataListByKey("BRAND_CODE"));
        }
    }

    /**
     * Shows the dialog, then stores both listeners, and returns this for chaining.
     */
    public ProductFilterDialog show(FragmentManager manager, String tag, OnCommitListener onCommitListener, DialogInterface.OnDismissListener onDismissListener) {
        super.show(manager, tag);
        mOnCommitListener = onCommitListener;
        mOnDismissListener = onDismissListener;
        return this;
    }

    public void selectBrandTab() {
        mTlFilter.getTabAt(0).select();
    }

    /**
     * Hands the current condition to the listener, if any, and dismisses either way.
     */
    public void onCommit() {
        if (mOnCommitListener != null) {
            mOnCommitListener.onCommit(mCProductParamVO);
        }
        this.dismiss();
    }

    /**
     * Clears every choice: the series page goes first (posting its own code 5), code 4 is posted,
     * and a new condition with channel "0,1" replaces the old one before saved tags are cleared
     * and the count is re-sent. The listener gets the new condition while the dialog stays open.
     */
    public void onReset() {
        this.removeSeries();
        EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode4));
        mCProductParamVO = new CProductParamVO();
        mCProductParamVO.setCHANNEL_ID("0,1");
        ProductFilterManages.getInstance(mContext).clearData();
        this.sendProductListRequest();
        if (mOnCommitListener != null) {
            mOnCommitListener.onReset(mCProductParamVO);
        }
    }

    /**
     * Both callbacks receive the dialog's own condition object, not a copy.
     */
    public interface OnCommitListener {
        void onCommit(CProductParamVO cProductParamVO);

        void onReset(CProductParamVO cProductParamVO);
    }
}
