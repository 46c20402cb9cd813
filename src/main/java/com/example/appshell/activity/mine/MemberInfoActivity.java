/*
 * Shows a form where the member completes their profile. initData loads province and city data
 * through AreaUtils and fetches it over the network when the local lists come back empty. It then
 * requests the member's current info (code 1), which is cached and filled into the form. Choosing
 * a birthday or an address updates the text views, and the address picker also updates the
 * province/city ids and the picker positions. Save runs check() and then posts the profile (code
 * 2); skip posts a skip request (code 3). onResponse and onError dispatch on these codes, and
 * showLoading is paired with hideLoading across the save path.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.appshell.R;
import com.example.appshell.common.SPManage;
import com.example.appshell.databinding.ActivityMemberInfoBinding;
import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.MemberUserInfoParamVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.VipUpgradeResult;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.utils.AreaUtils;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MemberInfoActivity extends ToolbarActivity {
    /**
     * Intent extra that controls whether the skip link is shown; initData treats a missing extra
     * as true.
     */
    public static String KEY_SHOW_JUMP = "key_Show_Jump";
    private ActivityMemberInfoBinding binding;
    /**
     * 1 for the man button, 2 for any other checked button, 0 if none. check() does not require a
     * gender, so 0 can be sent.
     */
    private int isSex = 0;//性别
    private String mProvinceId;//省id
    private String mCityId;//市id
    /**
     * Start positions for the picker, set both by a picker choice and by looking up the loaded
     * profile's ids.
     */
    private int mProvinceOption;//上次选择省坐标
    private int mCityOption;//上次选择市坐标
    /**
     * The picker returns positions in these name lists, and selectCity uses those positions to
     * index mProvinceVOs and mCityVOs. Each name list must therefore be in the same order as its
     * object list.
     */
    private ArrayList<String> mLinkProvinces = null;//省集合
    private ArrayList<ArrayList<String>> mLinkCitys = null;//市集合
    private List<ProvinceVO> mProvinceVOs = null;//省对象集合
    private List<List<CityVO>> mCityVOs = null;//市对象集合
    private UserInfoVO mUserInfoVO = null;//用户信息


    public static void start(Activity activity,boolean show) {
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        intent.putExtra(KEY_SHOW_JUMP, show);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemberInfoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setLightModeEnable(true);
        setTitle("完善会员信息");
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        binding.rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_man) {
                isSex = 1;
                binding.rbMan.setTextColor(ContextCompat.getColor(this, R.color.c_666666));
                binding.rbWoman.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
            } else {
                binding.rbMan.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
                binding.rbWoman.setTextColor(ContextCompat.getColor(this, R.color.c_666666));
                isSex = 2;
            }
        });
        // The save button runs check(), which prompts for required fields before the request.
        binding.btnSave.setOnClickListener(view -> check());
        binding.tvBirthday.setOnClickListener(view -> selectBirthday());
        binding.tvAddress.setOnClickListener(view -> selectCity());
        binding.tvJump.setOnClickListener(view -> getJump());
    }

    /**
     * 选择生日
     */
    private void selectBirthday() {

        getUserInfo();
        KeyBoardUtils.closeSoftKeybord(this);
        DialogUtils.showDateDialog(mActivity, (date, v) -> {
            // Today's date string is parsed back to milliseconds, so any date at or after the
            // start of today is refused.
            long toDay = DateUtils.convert2long(DateUtils.getToDayStrSmall(), DateUtils.DATE_FORMAT);
            if (date.getTime() >= toDay) {
                showToast("选择的日期应小于当前日期");
            } else {
                // The dashes in this format are removed before the value is validated and sent.
                String birthday = DateUtils.formatDate2String(date, DateUtils.DATE_FORMAT);
                binding.tvBirthday.setText(birthday);
            }
        });
    }

    /**
     * 选择城市
     */
    private void selectCity() {
        KeyBoardUtils.closeSoftKeybord(this);
        // The picker will not open while the area data is still missing, so the user must tap
        // again once it has loaded.
        if (checkObject(mLinkProvinces)) {
            return;
        }
        DialogUtils.showTwoLinkage(mActivity, "", mLinkProvinces, mLinkCitys, mProvinceOption, mCityOption, true, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A bad index is caught and logged, and the earlier ids and text are kept.
                try {
                    String province = mProvinceVOs.get(options1).getAREA_NAME();
                    String city = mCityVOs.get(options1).get(options2).getAREA_NAME();
                    mProvinceId = "" + mProvinceVOs.get(options1).getAREA_ID();
                    mCityId = "" + mCityVOs.get(options1).get(options2).getAREA_ID();
                    mProvinceOption = options1;
                    mCityOption = options2;

                    binding.tvAddress.setText(province + city);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void check() {
        if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
            showToast("请填写姓名");
            return;
        }
        // With the dashes removed, a value made only of dashes counts as empty.
        if (TextUtils.isEmpty(binding.tvBirthday.getText().toString().trim().replaceAll("-", ""))) {
            showToast("请选择生日");
            return;
        }
        // The ids come only from a picker choice or from the loaded profile, not from the address
        // text.
        if (TextUtils.isEmpty(mProvinceId) || TextUtils.isEmpty(mCityId)) {
            showToast("请选择所在省市");
            return;
        }
        // With no cached user, save does nothing and shows no message.
        UserInfoVO infoVO = getUserInfo();
        if (checkObject(infoVO)) {
            return;
        }
        sendUpdateUserInfoRequest();
    }

    @Override
    public void initData() {
        super.initData();
        boolean show = getIntent().getBooleanExtra(KEY_SHOW_JUMP, true);
        if (show) {
            binding.tvJump.setVisibility(View.VISIBLE);
        }
        // Empty lists are created and passed in so that AreaUtils fills the same instances the
        // picker reads later. The callback below fills them again after a network fetch.
        mProvinceVOs = new ArrayList<ProvinceVO>();
        mCityVOs = new ArrayList<List<CityVO>>();
        mLinkProvinces = new ArrayList<String>();
        mLinkCitys = new ArrayList<ArrayList<String>>();
        AreaUtils.setProvinceCityDistricts(mContext, mProvinceVOs, mCityVOs, null, mLinkProvinces, mLinkCitys, null);
        if (checkObject(mProvinceVOs)) {
            AreaUtils.sendGetProviceCityDistrictRequest(mActivity, new IResultCallbackListenerIml() {

                @Override
                public void onResponse(int requestCode, String result) {
                    super.onResponse(requestCode, result);
                    AreaUtils.setProvinceCityDistricts(mContext, mProvinceVOs, mCityVOs, null, mLinkProvinces, mLinkCitys, null);
                }
            });
        }
        // Sent without waiting for the area request, so showUserInfo looks up picker positions in
        // whatever area data is loaded by then.
        sendGetInfoRequest();
    }

    private void sendGetInfoRequest() {
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        params.put("url", "Member/GetMebInfo");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params).url("https://api.appshell.example/shop/api/callApi/sendPostV3").postValiForm(new
                IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(1, this));
    }

    private MemberUserInfoParamVO buildCondition() {
        // Not null-checked here; check() makes sure that a user exists before the request.
        UserInfoVO userInfoVO = getUserInfo();
        MemberUserInfoParamVO infoParamVO = new MemberUserInfoParamVO();
        infoParamVO.setNAME(binding.etName.getText().toString().trim());
        infoParamVO.setNICKNAME(userInfoVO.getNickname());
        infoParamVO.setGENDER("" + isSex);
        infoParamVO.setEMAIL(userInfoVO.getEmail());
        // The dashes are removed, so "1990-05-01" is sent as "19900501".
        infoParamVO.setDob(binding.tvBirthday.getText().toString().trim().replaceAll("-", ""));
        infoParamVO.setPROVINCE(mProvinceId);
        infoParamVO.setCITY(mCityId);
        infoParamVO.setAREA(userInfoVO.getArea());
        return infoParamVO;
    }

    /**
     * 发送修改信息请求
     */
    private void sendUpdateUserInfoRequest() {
        // Cleared in the code-2 branch of onResponse or in onError.
        showLoading();
        UserInfoVO userInfoVO = getUserInfo();
        MemberUserInfoParamVO infoParamVO = buildCondition();
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        param.put("CHANNEL", "14");
        param.put("SUBCHANNEL", "示例应用程序");
        param.put("UserData", infoParamVO);
        params.put("url", "Member/UpdateCustomerInfo");
        params.put("param", JsonUtils.toJsonDisableHtml(param));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://api.appshell.example/shop/api/callApi/sendPostV3").postValiForm(new
                IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(2, this));
    }

    /**
     * 发送跳过完善信息请求
     */
    private void getJump() {
        UserInfoVO userInfoVO = getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        params.put("url", "Member/SkipUpdateCustomerInfo");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params).url("https://api.appshell.example/shop/api/callApi/sendPostV3").postValiForm(new
                IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(3, this));
    }

    @Override
    public void onResponse(int requestCode, String result) {
        if (requestCode == 1) {
            // Caches the profile before filling the form, and the cached copy keeps the stored
            // token.
            mUserInfoVO = JsonUtils.toObject(result, UserInfoVO.class);
            saveUserData(mUserInfoVO);
            showUserInfo();
        } else if (requestCode == 2) {
            VipUpgradeResult upgradeResult = JsonUtils.toObject(result, VipUpgradeResult.class);
            // 获取用户信息
            UserInfoVO user = ReactiveUser.getUser();
            // 是否首次完善用户信息
            boolean isFirst = user != null && TextUtils.isEmpty(user.getMemberLevel());
            if (upgradeResult == null) {
                return;
            }
            if (upgradeResult.isUpgradeResult()) {
                showToast(isFirst ? "升级成功" : "修改成功");
                // Posts an event so that other screens listening for this code can react to the
                // changed profile.
                EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
                ReactiveUser.clearTopicUserCache(); // 修改完用户信息清空缓存，需重新获取数据
                finish();
            } else {
                showToast(isFirst ? "升级失败" : "修改失败");
            }
            hideLoading();
        } else if (requestCode == 3) {
            // The screen closes on any successful skip reply, whatever its body.
            finish();
        }
    }

    //显示用户信息
    private void showUserInfo() {
        try {
            String sex = mUserInfoVO.getGender();
            if ("1".equals(sex)) {
                // Checking a button also fires the rgSex listener, which sets isSex and the
                // colours.
                binding.rbMan.setChecked(true);
            } else if ("2".equals(sex)) {
                binding.rbWoman.setChecked(true);
            }
            String birthday = checkStr(mUserInfoVO.getDob());
            // Dashes are put back for display. For "19900501", inserting at 4 gives "1990-0501"
            // and inserting at 7 gives "1990-05-01". Shorter values are shown as they are.
            if (birthday.length() >= 8) {
                StringBuilder builder = new StringBuilder(birthday);
                builder.insert(4, "-");
                builder.insert(7, "-");
                binding.tvBirthday.setText(builder.toString());
            } else binding.tvBirthday.setText(birthday);
            binding.etName.setText(checkStr(mUserInfoVO.getName()));
            mProvinceId = checkStr(mUserInfoVO.getProvinceId());
            mCityId = checkStr(mUserInfoVO.getCityId());
            // Sets the picker's start positions from the loaded ids. The city lookup is scoped to
            // the province position it has just found.
            mProvinceOption = AreaUtils.getSelectOptionsByProviceId(mProvinceVOs, str2Int(mProvinceId));
            mCityOption = AreaUtils.getSelectOptionsByCityId(mCityVOs, str2Int(mCityId), mProvinceOption);
            binding.tvAddress.setText(String.format("%s%s", checkStr(mUserInfoVO.getProvince()), checkStr(mUserInfoVO.getCity())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //缓存用户信息
    private void saveUserData(UserInfoVO userInfoBean) {
        //保存用户数据
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        // Saves nothing when no user is stored. Otherwise the stored token is copied onto the
        // fetched profile before it replaces the stored user.
        if (!checkObject(userInfoVO)) {
            userInfoBean.setToken(userInfoVO.getToken());
            SPManage.getInstance(mContext).setUserInfo(userInfoBean);
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> errorResult, Request request, Exception e) {
        super.onError(requestCode, errorResult, request, e);
        // Used for every request code and hides the loading view even if it was not shown.
        showToast(checkStr(errorResult.getMessage()));
        hideLoading();
    }
}
