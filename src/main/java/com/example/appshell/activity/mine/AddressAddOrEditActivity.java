/*
 * Form for creating or editing a delivery address. An address passed in the intent switches the
 * screen into edit mode: its fields are filled in, its AddressId is sent and the update endpoint
 * is used. Without one, a new address is added. The region picker reads three index-aligned lists
 * from AreaUtils and asks the server for them when the first local load is empty.
 * onClickRightTitle validates and posts the form, and on success onResponse rebuilds the address
 * from the submitted values and returns it to the caller as the activity result.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WAddressManageVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.AreaUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 新增/编辑收货地址；保存后把地址作为结果返回
 */
public class AddressAddOrEditActivity extends BaseTbActivity {
    @BindView(R.id.et_addressName)
    EditText mEtName;
    @BindView(R.id.et_addressPhone)
    EditText mEtPhone;
    @BindView(R.id.tv_addressArea)
    TextView mTvArea;
    @BindView(R.id.et_addressStreet)
    EditText mEtStreet;
    @BindView(R.id.cb_addressDefault)
    CheckBox mCbDefault;

    /**
     * Address being edited. When checkObject flags it, the screen is in add mode, which decides
     * the title, whether AddressId is sent, and which endpoint is used.
     */
    private WAddressManageVO mAddress;
    /**
     * Currently chosen area. setArea is the only place that sets it, and both the submit and the
     * returned address read it.
     */
    private String mRegion, mCity, mDistrict;
    /**
     * Picker data aligned by index: mCities.get(i) lists the cities of mProvinces.get(i), and
     * mDistricts.get(i).get(j) lists the districts of that city. loadAreas refills these final
     * lists in place, so the picker and callbacks always see the same instances.
     */
    private final ArrayList<String> mProvinces = new ArrayList<>();
    private final ArrayList<ArrayList<String>> mCities = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> mDistricts = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_address_add_or_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key is the class's simple name, the same key onResponse writes the result
        // under.
        mAddress = getIntent().getParcelableExtra(WAddressManageVO.class.getSimpleName());
        setTitle(checkObject(mAddress) ? "新增收货地址" : "编辑收货地址", "", "保存", 0, 0);
        initView();
        initData();
    }

    @Override
    public void initView() {
        if (checkObject(mAddress)) return;
        mEtName.setText(checkStr(mAddress.getName()));
        mEtPhone.setText(checkStr(mAddress.getTelephone()));
        mEtStreet.setText(checkStr(mAddress.getStreet()));
        // A default flag of exactly 1 ticks the box; any other value leaves it clear.
        mCbDefault.setChecked(mAddress.getIs_Default_Address() == 1);
        setArea(mAddress.getRegion(), mAddress.getCity(), mAddress.getDistrict());
    }

    @Override
    public void initData() {
        // Area lists are loaded locally first. The server is asked only when that leaves no
        // provinces, and its response triggers a second local load.
        loadAreas();
        if (mProvinces.isEmpty()) {
            AreaUtils.sendGetProviceCityDistrictRequest(mActivity, new IResultCallbackListenerIml() {
                @Override
                public void onResponse(int requestCode, String response) {
                    loadAreas();
                }
            });
        }
    }

    private void loadAreas() {
        mProvinces.clear();
        mCities.clear();
        mDistricts.clear();
        // The first three lists are fresh and dropped after the call, so only the name lists are
        // kept. Clearing beforehand stops a second call, such as the one after the server fetch,
        // from doubling the entries.
        AreaUtils.setProvinceCityDistricts(mContext, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mProvinces, mCities, mDistricts);
    }

    private void setArea(String region, String city, String district) {
        mRegion = region;
        mCity = city;
        mDistrict = district;
        mTvArea.setText(checkStr(region) + " " + checkStr(city) + " " + checkStr(district));
    }

    @OnClick(R.id.tv_addressArea)
    public void onClickArea() {
        KeyBoardUtils.closeSoftKeybord(this);
        if (mProvinces.isEmpty()) {
            showToast("地区数据加载中，请稍后");
            return;
        }
        // The picker returns one index per level. City and district are bounds-checked because a
        // province may list fewer entries than the chosen index. For example, a province with an
        // empty city list gives o2 = 0, which is not below size 0, so city and district both
        // become empty strings.
        DialogUtils.showTreeLinkage(mActivity, "所在地区", mProvinces, mCities, mDistricts, true, (o1, o2, o3, v) -> {
            ArrayList<String> cities = mCities.get(o1);
            ArrayList<String> districts = o2 < mDistricts.get(o1).size() ? mDistricts.get(o1).get(o2) : new ArrayList<>();
            setArea(mProvinces.get(o1), o2 < cities.size() ? cities.get(o2) : "", o3 < districts.size() ? districts.get(o3) : "");
        });
    }

    @Override
    public void onClickRightTitle() {
        if (FormUtils.validate(mContext, new String[]{"收货人", "手机号", "详细地址"}, new EditText[]{mEtName, mEtPhone, mEtStreet}))
            return;
        // Pattern: an optional + with digits, then 1, a digit from 1 to 9 and nine more digits. So
        // 13800000000 and +8613800000000 pass, while 10800000000 does not.
        if (FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"手机号"}, mEtPhone))
            return;
        // Only the region is required. City and district may be missing and are sent through
        // checkStr.
        if (checkObject(mRegion)) {
            showToast("请选择所在地区");
            return;
        }
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("Token", userInfoVO.getToken());
        if (!checkObject(mAddress))
            param.put("AddressId", mAddress.getAddressId());
        param.put("Name", mEtName.getText().toString().trim());
        param.put("Telephone", mEtPhone.getText().toString().trim());
        param.put("Region", mRegion);
        param.put("City", checkStr(mCity));
        param.put("District", checkStr(mDistrict));
        param.put("Street", mEtStreet.getText().toString().trim());
        param.put("Is_Default_Address", mCbDefault.isChecked() ? 1 : 0);
        HashMap<String, String> params = new HashMap<>();
        // The endpoint follows the mode: with no existing address the form is added, otherwise the
        // existing AddressId is updated.
        params.put("url", checkObject(mAddress) ? "Member/AddDeliveryAddress" : "Member/UpdateDeliveryAddress");
        params.put("param", JsonUtils.toJsonDisableHtml(param));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode != 1) return;
        // 回传的地址以提交的内容为准，新增时带上服务端分配的 AddressId
        Map<String, Object> address = new HashMap<>();
        // Only request code 1 gets here. In add mode idOf reads the id from the response; in edit
        // mode the existing id is kept.
        address.put("AddressId", checkObject(mAddress) ? idOf(response) : mAddress.getAddressId());
        address.put("Name", mEtName.getText().toString().trim());
        address.put("Telephone", mEtPhone.getText().toString().trim());
        address.put("Region", mRegion);
        address.put("City", mCity);
        address.put("District", mDistrict);
        address.put("Street", mEtStreet.getText().toString().trim());
        address.put("Is_Default_Address", mCbDefault.isChecked() ? 1 : 0);
        Intent intent = new Intent();
        // Converting the map through JSON into WAddressManageVO reuses the request's key names.
        // The object goes back under the class's simple name with RESULT_OK.
        intent.putExtra(WAddressManageVO.class.getSimpleName(), JsonUtils.toObject(JsonUtils.toJson(address), WAddressManageVO.class));
        setResult(Activity.RESULT_OK, intent);
        showToast("保存成功");
        finish();
    }

    private int idOf(String response) {
        // If checkObject flags the parsed object, the id falls back to 0.
        WAddressManageVO vo = JsonUtils.toObject(response, WAddressManageVO.class);
        return checkObject(vo) ? 0 : vo.getAddressId();
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        // No request code is checked here, so every failure reaches the toast after super.onError.
        super.onError(requestCode, result, request, e);
        showToast(checkObject(result) || checkObject(result.getMessage()) ? "保存失败，请重试" : result.getMessage());
    }
}
