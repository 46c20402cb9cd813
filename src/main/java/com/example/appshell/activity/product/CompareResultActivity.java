/*
 * Shows a side-by-side comparison of two products: a header with each product's first big image,
 * name and brand, and a list of extension-attribute rows below it. A ComparePresenterIml created
 * in initData feeds data back through the CompareView callbacks and can read the launch bundle
 * through getBundleData. Rows are kept in two lists, all rows and the comparable subset, and the
 * cb_compare checkbox swaps which list the adapter shows. Tapping either header opens that
 * product's detail page. The toolbar's right icon opens a share dialog, and the share platforms'
 * results are routed through onNewIntent and onActivityResult.
 */
package com.example.appshell.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.adapter.products.CompareReusltAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.dialog.ShareDialog;
import com.example.appshell.entity.CacheProductDetailCompareResultVO;
import com.example.appshell.entity.CacheProductExtensionVO;
import com.example.appshell.entity.CacheProductImageTypeVO;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.entity.CompareVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.example.appshell.mvp.presenter.ComparePresenter;
import com.example.appshell.mvp.presenter.iml.ComparePresenterIml;
import com.example.appshell.mvp.view.CompareView;
import com.example.appshell.ttpapi.share.QqManage;
import com.example.appshell.ttpapi.share.SinaManage;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 比较结果
 */
public class CompareResultActivity extends BaseTbActivity implements CompareView {

    @BindView(R.id.iv_compareImg1)
    ImageView mIvCompareImg1;
    @BindView(R.id.iv_compareImg2)
    ImageView mIvCompareImg2;
    @BindView(R.id.tv_compareName1)
    TextView mTvCompareName1;
    @BindView(R.id.tv_compareName2)
    TextView mTvCompareName2;
    @BindView(R.id.rv_compare)
    RecyclerView mRvCompare;
    @BindView(R.id.tv_vsName1)
    TextView mTvVsName1;
    @BindView(R.id.tv_vsName2)
    TextView mTvVsName2;

    /**
     * Adapter for the attribute rows; after the first load, OnCheckedChanged replaces its contents
     * with one of the two lists below.
     */
    private CompareReusltAdapter mAdapter = null;
    private List<CompareVO> mCompareAlls = null;//拓展属性所有数据
    private List<CompareVO> mCompares = null;//拓展属性可比较对的数据
    private CacheProductDetailCompareResultVO mCacheProductDetailVO1 = null;//比较数据左边产品数据
    private CacheProductDetailCompareResultVO mCacheProductDetailVO2 = null;//比较数据右边产品数据

    private ComparePresenter mPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("对比");
        setRightIcon(R.drawable.ic_share);

        // initView must run before initData because it creates the two lists and the adapter that
        // the presenter's callbacks append to.
        initView();
        initData();
    }

    @Override
    public void initView() {
        mCompareAlls = new ArrayList<>();
        mCompares = new ArrayList<>();

        mAdapter = new CompareReusltAdapter(mActivity);
        mRvCompare.setLayoutManager(new NoLinearLayoutManager(mContext));//布局不滑动
        mRvCompare.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mPresenter = new ComparePresenterIml(this);
        // Starts loading; results arrive through setCompareBaseData and the setCompareExtension
        // callbacks below.
        mPresenter.setCompareData();
    }

    @Override
    public void setCompareBaseData(CacheProductDetailCompareResultVO cacheProductDetailVO1, CacheProductDetailCompareResultVO cacheProductDetailVO2) {
        // Only the first image of each product is used, and its big-size URL is shown after
        // passing through checkStr.
        List<CacheProductImageVO> images1 = cacheProductDetailVO1.getImages();
        List<CacheProductImageVO> images2 = cacheProductDetailVO2.getImages();

        // The image is skipped when checkObject reports the list, and again when it reports the
        // image-source object; in either case the ImageView keeps whatever it showed before.
        if (!checkObject(images1)) {
            CacheProductImageVO lROtherImgVO = images1.get(0);
            CacheProductImageTypeVO img_src = lROtherImgVO.getImg_src();
            if (!checkObject(img_src)) {
                displayImage(checkStr(img_src.getBig()), mIvCompareImg1);
            }
        }

        if (!checkObject(images2)) {
            CacheProductImageVO lROtherImgVO = images2.get(0);
            CacheProductImageTypeVO img_src = lROtherImgVO.getImg_src();
            if (!checkObject(img_src)) {
                displayImage(checkStr(img_src.getBig()), mIvCompareImg2);
            }
        }

        mTvCompareName1.setText(checkStr(cacheProductDetailVO1.getName()));
        mTvCompareName2.setText(checkStr(cacheProductDetailVO2.getName()));

        mTvVsName1.setText(checkStr(cacheProductDetailVO1.getBrand_name()));
        mTvVsName2.setText(checkStr(cacheProductDetailVO2.getBrand_name()));

        // Kept for onViewClicked, which builds the detail-page route from each product's code and
        // channel id.
        mCacheProductDetailVO1 = cacheProductDetailVO1;
        mCacheProductDetailVO2 = cacheProductDetailVO2;
    }

    @Override
    public void setCompareExtensionAttrData(List<CompareVO> cacheProductDetailComparVOs) {
        // Appends to both the full list and the adapter, so the screen first shows every row,
        // which matches the unchecked checkbox. A second call appends again rather than replacing.
        mCompareAlls.addAll(cacheProductDetailComparVOs);
        mAdapter.addAll(cacheProductDetailComparVOs);
        mAdapter.notifyDataSetChanged();//数据发生改变重新绑定一下
    }

    @Override
    public void setCompareExtensionAttrData(CacheProductExtensionVO cacheProductExtensionVO1, CacheProductExtensionVO cacheProductExtensionVO2) {

    }

    @Override
    public void setCompareExtensionDistinctAttrData(List<CompareVO> cacheProductDetailRecommendVOs) {
        // Only stored here; these rows reach the screen when the checkbox is checked.
        mCompares.addAll(cacheProductDetailRecommendVOs);
    }

    @Override
    public Bundle getBundleData() {
        // Exposes the launch bundle through CompareView, for example to the presenter.
        return getBundle();
    }

    @Override
    public void onClickRightImg() {
        // Stops when showNoNetMsg() returns false, and nothing is shared then.
        if (!showNoNetMsg())
            return;

        Bundle bundle = getBundle();
        // The launch bundle becomes the ShareDialog's arguments; sharing stops when checkObject
        // reports it.
        if (checkObject(bundle))
            return;

        //分享带dialog
        ShareDialog dialog = ShareDialog.newInstance(ShareDialog.class, bundle);
        dialog.show(getSupportFragmentManager(), "share", new ShareDialog.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing a share target shows a progress dialog, and a failed share sends
                // message 1 to the inherited mHandler.
                showProgressDialog(null, null);
            }
        }, new ShareDialog.OnShareResultListener() {
            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    @OnCheckedChanged(R.id.cb_compare)
    public void OnCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked shows only mCompares and unchecked shows mCompareAlls; with 10 rows in all and 3
        // comparable, the list flips between 3 and 10 rows. The adapter is cleared first so rows
        // never stack up.
        if (isChecked) {
            mAdapter.clear();
            mAdapter.addAll(mCompares);
        } else {
            mAdapter.clear();
            mAdapter.addAll(mCompareAlls);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_compare1, R.id.ll_compare2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_compare1://对比1
                // Returns without navigating when checkObject reports the stored product, as it
                // would before setCompareBaseData has run.
                if (checkObject(mCacheProductDetailVO1))
                    return;
                Bundle data = new Bundle();
                // The route is stored under the ProductDetailRouteVO simple class name as its key
                // and carries the product's code and channel id.
                data.putParcelable(ProductDetailRouteVO.class.getSimpleName(),
                        new ProductDetailRouteVO()
                                .setCode(mCacheProductDetailVO1.getCode())
                                .setChannelId(mCacheProductDetailVO1.getChannel_id()));
                openActivity(ProductsDetailActivity.class, data);
                break;
            case R.id.ll_compare2://对比2
                if (checkObject(mCacheProductDetailVO2))
                    return;
                Bundle data1 = new Bundle();
                data1.putParcelable(ProductDetailRouteVO.class.getSimpleName(),
                        new ProductDetailRouteVO()
                                .setCode(mCacheProductDetailVO2.getCode())
                                .setChannelId(mCacheProductDetailVO2.getChannel_id()));
                openActivity(ProductsDetailActivity.class, data1);
                break;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_compareresult;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the SinaManage singleton for its share handling.
        SinaManage.getInstance(mContext).onNewIntent(intent);//分享
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded to QqManage; cancelled or failed results stop here.
        if (resultCode == Activity.RESULT_OK) {
            QqManage.getInstance(mContext).onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // SinaManage is released before the base class tears the activity down.
        SinaManage.getInstance(mContext).onDestroy();//分享
        super.onDestroy();
    }
}
