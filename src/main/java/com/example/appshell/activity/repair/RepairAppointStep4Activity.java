/*
 * Shows a read-only summary of a repair appointment gathered in earlier steps, then submits it.
 * onCreate colours the progress indicator and reads the route bundle: "type" picks the date row or
 * the address row, and the parcelled WRepairOrderVO fills the summary fields. Blank optional
 * fields get an end drawable and are rewritten to "" on the order object. Tapping submit posts the
 * order to the AddMaintainReserve endpoint, and a parsable response carries a ReserveId that is
 * handed to step five. When step five returns under request code 1, this screen reports RESULT_OK
 * and closes.
 */
package com.example.appshell.activity.repair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WMaintainFormVO;
import com.example.appshell.entity.WRepairOrderVO;
import com.example.appshell.entity.request.WebSiteParamVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.internal.LinkedHashTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class RepairAppointStep4Activity extends BaseTbActivity {

    /**
     * Views resolved by the generated binding from the step-four layout; the step-indicator ids
     * are the same ones bound on step three.
     */
    @BindView(R.id.iv_point1)
    ImageView mIvPoint1;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2_left)
    View mView2Left;
    @BindView(R.id.iv_point2)
    ImageView mIvPoint2;
    @BindView(R.id.view2_right)
    View mView2Right;
    @BindView(R.id.view3_left)
    View mView3Left;
    @BindView(R.id.iv_point3)
    ImageView mIvPoint3;
    @BindView(R.id.view3_right)
    View mView3Right;
    @BindView(R.id.view4_left)
    View mView4Left;
    @BindView(R.id.iv_point4)
    ImageView mIvPoint4;
    @BindView(R.id.view4_right)
    View mView4Right;
    @BindView(R.id.view5)
    View mView5;
    @BindView(R.id.iv_point5)
    ImageView mIvPoint5;
    @BindView(R.id.tv_wDateTitle)
    TextView mTvWDateTitle;
    @BindView(R.id.tv_wDate)
    TextView mTvWDate;
    @BindView(R.id.ll_wDate)
    LinearLayout mLlwDate;
    @BindView(R.id.ll_addressInfo)
    LinearLayout mLlAddressInfo;
    @BindView(R.id.tv_addressInfo)
    TextView mTvAddressInfo;
    /**
     * Although several ids start with et_, these are all declared as TextView and only receive
     * text from initData, so the summary is display-only.
     */
    @BindView(R.id.et_pName)
    TextView mEtPName;
    @BindView(R.id.et_pSex)
    TextView mEtPSex;
    @BindView(R.id.et_pPhone)
    TextView mEtPPhone;
    @BindView(R.id.et_pEmail)
    TextView mEtPEmail;
    @BindView(R.id.et_wBrand)
    TextView mEtWBrand;
    @BindView(R.id.et_wBuyDate)
    TextView mEtWBuyDate;
    @BindView(R.id.et_wBuyAddress)
    TextView mEtWBuyAddress;
    @BindView(R.id.et_wBuyQuestion)
    TextView mEtWBuyQuestion;
    @BindView(R.id.et_wAttach)
    TextView mEtWAttach;
    @BindView(R.id.et_wTroubleType)
    TextView mEtWTroubleType;
    @BindView(R.id.et_wTroubleDescribe)
    TextView mEtWTroubleDescribe;
    @BindView(R.id.tv_wTroubleImage)
    TextView mTvWTroubleImage;
    @BindView(R.id.rv_wTroubleImage)
    RecyclerView mRvWTroubleImage;

    /**
     * Loaded from the route bundle in handlerRouteParams. initData and the submit request both
     * read it, and initData also rewrites its blank optional fields.
     */
    private WRepairOrderVO mWRepairOrderVO = null;

    /**
     * 1上门,2快递
     */
    private int type;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_repairappoint_step4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("确认预约单", "", "", 0, R.drawable.ic_earphone_black);
        // initView runs before the bundle is read because the step indicator does not depend on
        // the order data.
        initView();
        handlerRouteParams();
    }

    @Override
    public void initView() {
        setStepStatus();
    }

    /**
     * Reads mWRepairOrderVO without a null check, so it runs only from handlerRouteParams after
     * the order has been loaded.
     */
    @Override
    public void initData() {
        // Only one of the two is filled: type 1 shows the arrival date, type 2 the express
        // address, and any other type fills neither.
        if (type == 1) {
            mTvWDate.setText(mWRepairOrderVO.getArrivalDate());
        } else if (type == 2) {
            mTvAddressInfo.setText(mWRepairOrderVO.getExpressAddress());
        }
        mEtPName.setText(mWRepairOrderVO.getCustomerName());
        mEtPSex.setText(mWRepairOrderVO.getCustomerGender());
        mEtPPhone.setText(mWRepairOrderVO.getCustomerMobile());
        // For each optional field that checkObject flags, the row gets the placeholder drawable
        // and the order field is set to "", so the later submit sends an empty string for it.
        if (checkObject(mWRepairOrderVO.getCustomerEmail())) {
            setEmptyData(mEtPEmail);
            mWRepairOrderVO.setCustomerEmail("");
        } else {
            mEtPEmail.setText(mWRepairOrderVO.getCustomerEmail());
        }
        mEtWBrand.setText(mWRepairOrderVO.getWatchBrand());
        if (checkObject(mWRepairOrderVO.getBuyingDate())) {
            setEmptyData(mEtWBuyDate);
            mWRepairOrderVO.setBuyingDate("");
        } else {
            mEtWBuyDate.setText(mWRepairOrderVO.getBuyingDate());
        }
        if (checkObject(mWRepairOrderVO.getBuyingLocation())) {
            setEmptyData(mEtWBuyAddress);
            mWRepairOrderVO.setBuyingLocation("");
        } else {
            mEtWBuyAddress.setText(mWRepairOrderVO.getBuyingLocation());
        }
        // SecMaintain shows "是" (yes) only when it equals 1; any other value shows "否" (no).
        mEtWBuyQuestion.setText(mWRepairOrderVO.getSecMaintain() == 1 ? "是" : "否");
        if (checkObject(mWRepairOrderVO.getAttachment())) {
            setEmptyData(mEtWAttach);
            mWRepairOrderVO.setAttachment("");
        } else {
            // Comma-separated values are shown separated by spaces, each followed by one space;
            // for example "strap,box" becomes "strap box " with a trailing space.
            String[] str = mWRepairOrderVO.getAttachment().split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : str) {
                stringBuilder.append(s).append(" ");
            }
            mEtWAttach.setText(stringBuilder.toString());
        }
        if (checkObject(mWRepairOrderVO.getFaultType())) {
            setEmptyData(mEtWTroubleType);
            mWRepairOrderVO.setFaultType("");
        } else {
            String[] str = mWRepairOrderVO.getFaultType().split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : str) {
                stringBuilder.append(s).append(" ");
            }
            mEtWTroubleType.setText(stringBuilder.toString());
        }
        if (checkObject(mWRepairOrderVO.getFaultDesc())) {
            setEmptyData(mEtWTroubleDescribe);
            mWRepairOrderVO.setFaultDesc("");
        } else {
            mEtWTroubleDescribe.setText(mWRepairOrderVO.getFaultDesc());
        }
        // Only visibility is switched here: the placeholder text shows when checkObject flags the
        // fault images, and the image list shows otherwise.
        if (checkObject(mWRepairOrderVO.getFaultImage())) {
            mTvWTroubleImage.setVisibility(View.VISIBLE);
            mRvWTroubleImage.setVisibility(View.GONE);
        } else {
            mTvWTroubleImage.setVisibility(View.GONE);
            mRvWTroubleImage.setVisibility(View.VISIBLE);
        }
    }

    private void handlerRouteParams() {
        Bundle bundle = getBundle();
        // With no bundle, nothing is loaded, the fields stay empty and type keeps its default of
        // 0.
        if (!checkObject(bundle)) {
            type = bundle.getInt("type");
            // The order is read under its class's simple name, which must match the key the
            // previous step used when it put the order in the bundle.
            mWRepairOrderVO = bundle.getParcelable(WRepairOrderVO.class.getSimpleName());
            initData();
            // Any type other than 1, including the 0 that getInt returns for a missing key, shows
            // the address row instead of the date row.
            if (type == 1) {
                mLlwDate.setVisibility(View.VISIBLE);
                mLlAddressInfo.setVisibility(View.GONE);
            } else {
                mLlwDate.setVisibility(View.GONE);
                mLlAddressInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setEmptyData(TextView view) {
        // setCompoundDrawables draws using the drawable's current bounds, so the bounds are first
        // set to its minimum size; with unset bounds it would draw at zero size. The drawable goes
        // in the end (right) slot.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.line_productdetail);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onClickRightImg() {
        // onActivityResult handles only request code 1, so returning from this screen under code 4
        // changes nothing here.
        openActivity(UrlConfigurationActivity.class, 4);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        sendAddOrUpdateRequest();
    }

    /**
     * 新增
     */
    private void sendAddOrUpdateRequest() {
        // UserId is added only when stored user info exists, and ReserveData only when an order
        // was loaded; ReserveCode is always sent as an empty string.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("ReserveCode", "");
        if (!checkObject(userInfoVO)) {
            dataMap.put("UserId", userInfoVO.getUserId());
        }
        if (!checkObject(mWRepairOrderVO)) {
            dataMap.put("ReserveData", mWRepairOrderVO);
        }
        // The inner SystemParametersVO needs an enclosing WebSiteParamVO instance, hence the extra
        // outer object; its api code matches the last segment of the URL path.
        WebSiteParamVO.SystemParametersVO systemParametersVO = new WebSiteParamVO().new SystemParametersVO()
                .setApiCode("AddMaintainReserve");
        WebSiteParamVO params = new WebSiteParamVO(systemParametersVO, dataMap);
        // Callback id 1, with this activity as listener, routes the reply to case 1 of onResponse.
        new OkHttpRequest.Builder()
                .object(params)
                .url("https://www.shop.example/erp/appapi/request/AddMaintainReserve")
                .postJson(new IResultCallback<String>(mActivity, ResultCallback.APIType.WEBSITE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int id, String response) {
        switch (id) {
            case 1:
                // The body is parsed as a flat string-to-string map; if checkObject flags the
                // result, the method returns and no navigation happens.
                Map<String, String> map = JsonUtils.toMap(
                        response,
                        new TypeToken<LinkedHashTreeMap<String, String>>() {
                        }.getType());
                if (checkObject(map)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Only ReserveId is carried forward: it is passed through checkStr and becomes the
                // reserve code of a new WMaintainFormVO.
                WMaintainFormVO wMaintainFormVO = new WMaintainFormVO().setReserveCode(checkStr(map.get("ReserveId")));
                bundle.putParcelable(WMaintainFormVO.class.getSimpleName(), wMaintainFormVO);
                // Request code 1 links the return from step five to onActivityResult below.
                openActivity(RepairAppointStep5Activity.class, bundle, 1);
                break;
        }
    }

    private void setStepStatus() {
        // Points one to three get the filled drawable and their connectors turn black. Point four
        // uses the _15 variant to mark this step, and point five and its connector keep their
        // layout defaults.
        mIvPoint1.setImageResource(R.drawable.oval_000000_bg);
        mView1.setBackgroundResource(R.color.black);
        mIvPoint2.setImageResource(R.drawable.oval_000000_bg);
        mView2Left.setBackgroundResource(R.color.black);
        mView2Right.setBackgroundResource(R.color.black);
        mIvPoint3.setImageResource(R.drawable.oval_000000_bg);
        mView3Left.setBackgroundResource(R.color.black);
        mView3Right.setBackgroundResource(R.color.black);
        mIvPoint4.setImageResource(R.drawable.oval_000000_15_bg);
        mView4Left.setBackgroundResource(R.color.black);
        mView4Right.setBackgroundResource(R.color.black);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // This override receives no result code, so any return under request code 1 reports
        // RESULT_OK to the previous screen and closes this one, unwinding the appointment flow.
        if (requestCode == 1) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
