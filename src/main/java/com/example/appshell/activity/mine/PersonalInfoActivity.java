/*
 * Shows and edits the signed-in member's profile. onCreate loads the option arrays and area lists,
 * then initData fetches the profile under request code 1. onResponse routes on the code it gets: 1
 * caches and shows the profile, 2 reports the update, 3 confirms the avatar upload. A success on 2
 * or 3 fetches the profile again and posts a UserInfoEB event. The avatar goes from camera or
 * album to a crop screen (code 3), then is compressed, base64-encoded and uploaded. setData seeds
 * mGenderName, mProvinceId, mCityId and the picker indexes, the pickers overwrite them, and
 * buildCondition reads them when the update is sent.
 */
package com.example.appshell.activity.mine;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.DistrictVO;
import com.example.appshell.entity.MemberUserInfoParamVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.UserInfoVOOld;
import com.example.appshell.entity.VipUpgradeResult;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.utils.AreaUtils;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.EncodeUtils;
import com.example.appshell.utils.FileUtils;
import com.example.appshell.utils.ImageUtil;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Receives network results through onResponse and onError, because each request registers this
 * activity with setResultCallbackListener and a request code (1 fetch, 2 update, 3 avatar).
 */
public class PersonalInfoActivity extends BaseTbActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_headImg)
    ImageView mIvHeadImg;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_personalInfoBbase)
    ImageView mIvInfoBase;
    @BindView(R.id.iv_personalInfoMore)
    ImageView mIvInfoMore;
    @BindView(R.id.ll_personal_info_base)
    LinearLayout mLlInfoBase;
    @BindView(R.id.ll_personal_info_more)
    LinearLayout mLlInfoMore;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_recommendName)
    EditText mEtRecommendName;
    @BindView(R.id.et_recommendVipNumber)
    EditText mEtRecommendVipNumber;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tv_cardType)
    TextView mTvCardType;
    @BindView(R.id.et_cardNumber)
    EditText mEtCardNumber;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_earns)
    TextView mTvEarns;
    @BindView(R.id.tv_marryStatus)
    TextView mTvMarryStatus;
    @BindView(R.id.et_weChat)
    EditText mEtWeChat;
    @BindView(R.id.et_qq)
    EditText mEtQq;
    @BindView(R.id.tv_buyIntention)
    TextView mTvBuyIntention;
    @BindView(R.id.ll_buyIntention)
    LinearLayout mLlBuyIntention;
    @BindView(R.id.ll_earns)
    LinearLayout mLlEarns;
    @BindView(R.id.ll_martialStatus)
    LinearLayout mLlMartialStatus;
    @BindView(R.id.ll_profession)
    LinearLayout mLlProfession;
    @BindView(R.id.ll_cardType)
    LinearLayout mLlCardType;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_vip_card_title)
    TextView tvVipCardTitle;
    @BindView(R.id.btn_vip_upgrade)
    Button btnVipUpgrade;
    @BindView(R.id.tv_about_more)
    TextView tvAboutMore;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.rl_personalInfoMore)
    RelativeLayout mRlPersonalInfoMore;

    /**
     * Expanded state of the base section, flipped only in onAnimationEnd. A tap during the 500 ms
     * slide therefore still sees the old value.
     */
    private boolean isInfoBaseShow = true;
    /**
     * Expanded state of the extra section. It starts collapsed and, like isInfoBaseShow, flips
     * only when the slide animation ends.
     */
    private boolean isInfoMoreShow = false;
    /**
     * The action sheet or image dialog that was opened last, kept so onBackPressed can close it
     * instead of leaving the screen.
     */
    private AlertView mAlertView = null;
    /**
     * The profile shown last. It starts as an empty object so the birthday check and the name
     * screens' bundles have a non-null value before the fetch returns.
     */
    private UserInfoVO mUserInfoVO = null;

    /**
     * Each key array is parallel by index to its value array: the label at index i is shown and
     * the key at index i is stored. Profession has only labels, so only its text is kept.
     */
    private int[] mGenderKeys = null;
    private String[] mGenderValues = null;
    private int[] mCarTypeKeys = null;
    private String[] mCarTypeValues = null;
    private String[] mProfessionValues = null;
    private int[] mEarnsKeys = null;
    private String[] mEarnsValues = null;
    private int[] mMarryStatusKeys = null;
    private String[] mMarryStatusValues = null;
    private int[] mBuyIntentionKeys = null;
    private String[] mBuyIntentionValues = null;
    /**
     * Area data in nested shape: mCityVOs.get(i) holds the cities of mProvinceVOs.get(i). The
     * mLink* lists hold the matching names in the same shape for the picker, so a picker index is
     * used directly on the VO lists.
     */
    private List<ProvinceVO> mProvinceVOs = null;
    private List<List<CityVO>> mCityVOs = null;
    private List<List<List<DistrictVO>>> mDistrictVOs = null;
    private ArrayList<String> mLinkProvinces = null;
    private ArrayList<ArrayList<String>> mLinkCitys = null;
    private ArrayList<ArrayList<ArrayList<String>>> mLinkDistricts = null;

    /**
     * mGenderName holds the gender code as a string, either "1"/"2" from the server or the picked
     * key. The update sends it, and submit requires it to be non-empty.
     */
    private int mGenderKey, mCarTypeKey, mEarnsKey, mMarryStatusKey, mBuyIntentionKey;
    private String mGenderName;
    /**
     * The option indexes only preselect the address picker. The province and city ids are the
     * values sent in the update.
     */
    private int mProvinceOption, mCityOption;
    private String mProvinceId, mCityId;

    /**
     * cameraImgPath is where the camera writes its photo. cropPath receives the cropped image, and
     * that file is the one uploaded.
     */
    private final String cameraImgPath = ImageUtil.getImageCachPath("avatar");
    private final String cropPath = ImageUtil.getImageCachPath("avatarCrop");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("个人信息");
        setDividerVisibility(View.VISIBLE);
        initRxPermission();
        // initView must run before initData, because setData in the fetch response reads the key
        // arrays and the area lists it fills.
        initView();
        showProgressDialog(null);
        initData();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        mUserInfoVO = new UserInfoVO();

        mGenderKeys = getResources().getIntArray(R.array.genderKey);
        mGenderValues = getResources().getStringArray(R.array.genderValue);
        mCarTypeKeys = getResources().getIntArray(R.array.carTypeKey);
        mCarTypeValues = getResources().getStringArray(R.array.carTypeValue);
        mProfessionValues = getResources().getStringArray(R.array.professionValue);
        mEarnsKeys = getResources().getIntArray(R.array.earnsKey);
        mEarnsValues = getResources().getStringArray(R.array.earnsValue);
        mMarryStatusKeys = getResources().getIntArray(R.array.marryStatusKey);
        mMarryStatusValues = getResources().getStringArray(R.array.marryStatusValue);
        mBuyIntentionKeys = getResources().getIntArray(R.array.buyIntentionKey);
        mBuyIntentionValues = getResources().getStringArray(R.array.buyIntentionValue);

        mProvinceVOs = new ArrayList<>();
        mCityVOs = new ArrayList<>();
        mDistrictVOs = new ArrayList<>();
        mLinkProvinces = new ArrayList<>();
        mLinkCitys = new ArrayList<>();
        mLinkDistricts = new ArrayList<>();

        // Fills all six area lists in place from the area data AreaUtils already holds.
        AreaUtils.setProvinceCityDistricts(mContext, mProvinceVOs, mCityVOs, mDistrictVOs, mLinkProvinces, mLinkCitys, mLinkDistricts);

        // If provinces are still missing, fetch area data from the server and refill the same
        // lists in the callback. Until then the address row does nothing, because onClick returns
        // on empty mLinkProvinces.
        if(checkObject(mProvinceVOs)) {
            AreaUtils.sendGetProviceCityDistrictRequest(mActivity, new IResultCallbackListenerIml() {
                @Override
                public void onResponse(int requestCode, String response) {
                    super.onResponse(requestCode, response);
                    AreaUtils.setProvinceCityDistricts(mContext, mProvinceVOs, mCityVOs, mDistrictVOs, mLinkProvinces, mLinkCitys, mLinkDistricts);
                }
            });
        }

        ZhugeManage.getInstance().identify(this);
    }

    @Override
    public void initData() {
        // Without a stored login there is no token, so no request is sent and the screen keeps its
        // empty views.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if(checkObject(userInfoVO)) {
            return;
        }
        // The outer form carries "url", the member API method, and "param", a JSON object with the
        // call's own fields such as the token.
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        params.put("url", "Member/GetMebInfo");
        params.put("param", JsonUtils.toJson(param));

        // Request code 1 sends the reply to the first branch of onResponse, or, on failure, to
        // onError, which falls back to the cached profile.
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://app.example/shop/api/callApi/sendPostV3").
                postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(1, this));
    }

    private void sendUpdateUserInfoRequest() {
        // Takes the token from the stored user and the field values from buildCondition, which
        // reads what the views show now.
        UserInfoVO userInfoVO = getUserInfo();
        if(checkObject(userInfoVO)) {
            return;
        }

        MemberUserInfoParamVO memberUserInfoParamVO = buildCondition();

        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        // Fixed channel fields sent with each profile update, beside the token and the user data.
        param.put("CHANNEL", "14");
        param.put("SUBCHANNEL", "示例应用程序");
        param.put("UserData", memberUserInfoParamVO);
        params.put("url", "Member/UpdateCustomerInfo");
        params.put("param", JsonUtils.toJsonDisableHtml(param));

        // Request code 2, so the reply is handled by the update branch of onResponse.
        mOkHttpRequest = new OkHttpRequest.Builder().params(params).url("https://app.example/shop/api/callApi/sendPostV3").
                postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(2, this));
    }

    /**
     * Uploads the image at path as the member's head photo under request code 3. Nothing is sent
     * without a stored login.
     */
    private void sendUploadImageRequest(String path) {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if(checkObject(userInfoVO)) {
            return;
        }

        // Compresses to quality 80 into the temp path and reassigns path. The base64 data and the
        // file extension therefore both come from the compressed file.
        path = ImageUtil.compressImage(path, ImageUtil.tempPath, 80);
        String base64Str = EncodeUtils.encodeBase64File(path);
        String fileExt = FileUtils.getFileSuffix(path);
        // An empty encoding, for example when the file could not be read, aborts the upload.
        if(checkObject(base64Str)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("Token", userInfoVO.getToken());
        param.put("PHOTO", base64Str);
        param.put("FILE_EXTENSION", fileExt);
        params.put("url", "Member/ModifyHeaderPhoto");
        params.put("param", JsonUtils.toJsonDisableHtml(param));

        new OkHttpRequest.Builder().params(params).url("https://app.example/shop/api/callApi/sendPostV3").
                postValiForm(new IResultCallback<>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(3, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // Code 1 is the profile fetch: it is cached first and then shown.
        if(requestCode == 1) {
            UserInfoVO userInfoVO = JsonUtils.toObject(response, UserInfoVO.class);
            if(checkObject(userInfoVO)) {
                return;
            }

            // Save before display, so the cached profile already carries the stored token when
            // later requests read it.
            saveUserData(userInfoVO);
            setData(userInfoVO);
        } else if(requestCode == 2) {
            VipUpgradeResult result = JsonUtils.toObject(response, VipUpgradeResult.class);
            // The toast wording depends on the cached user: a cached user with an empty member
            // level is upgrading, while a missing user or one that has a level gets the edit
            // wording.
            UserInfoVO infoVO = ReactiveUser.getUser();
            // A user without a member level is upgrading rather than editing
            boolean isAddVip = true;
            if(infoVO == null || !TextUtils.isEmpty(infoVO.getMemberLevel())) {
                isAddVip = false;
            }

            // A reply that did not parse into VipUpgradeResult counts as a failure.
            if(result == null) {
                showToast(isAddVip ? "升级失败" : "修改失败");
                return;
            }

            // On success, fetch the profile again (code 1), tell other screens through the event
            // bus, and drop the cached topic user so it is reloaded.
            if(result.isUpgradeResult()) {
                showToast(isAddVip ? "升级成功" : "修改成功");
                initData();
                EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
                ReactiveUser.clearTopicUserCache();
            } else {
                showToast(isAddVip ? "升级失败" : "修改失败");
            }
        } else if(requestCode == 3) {
            // Code 3: any reply that reaches onResponse is treated as a successful avatar change
            // and gets the same refresh steps as a successful update.
            showToast("修改成功");
            initData();
            EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
            ReactiveUser.clearTopicUserCache();
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> xaResult, Request request, Exception e) {
        super.onError(requestCode, xaResult, request, e);
        // If the profile fetch fails, the screen shows the profile cached from an earlier session.
        if(requestCode == 1) {
            UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
            setData(userInfoVO);
        }
    }

    /**
     * Copies the stored token onto the freshly fetched profile before it replaces the cached one,
     * so later requests still find a token. With no stored user nothing is saved.
     */
    private void saveUserData(UserInfoVO userInfoVO) {
        UserInfoVO infoVO = SPManage.getInstance(mContext).getUserInfo();
        if(checkObject(infoVO)) {
            return;
        }

        userInfoVO.setToken(infoVO.getToken());
        SPManage.getInstance(mContext).setUserInfo(userInfoVO);
    }

    private void setData(UserInfoVO userInfoVO) {
        mUserInfoVO = userInfoVO;
        // An exception midway stops the filling, so views after the failing field keep their
        // earlier content.
        try {
            displayAvater(userInfoVO.getHead(), mIvHeadImg);
            mTvNickname.setText(checkStr(userInfoVO.getNickname()));
            mTvMobile.setText(checkStr(userInfoVO.getPhone()));
            mTvName.setText(checkStr(userInfoVO.getName()));

            // Gender code "1" shows one label and "2" the other. Any other value leaves the view's
            // current text, but the raw code stays in mGenderName.
            mGenderName = checkStr(userInfoVO.getGender());
            if("1".equals(mGenderName)) {
                mTvGender.setText("男");
            } else if("2".equals(mGenderName)) {
                mTvGender.setText("女");
            }
            // A compact birthday gets dashes. With "19900115", inserting at 4 gives "1990-0115",
            // and inserting at 7 (shifted by the first insert) gives "1990-01-15". Shorter values
            // are shown unchanged.
            String dob = checkStr(userInfoVO.getDob());
            if(dob.length() >= 8) {
                StringBuilder builder = new StringBuilder(dob);
                builder.insert(4, "-");
                builder.insert(7, "-");
                mTvBirthday.setText(builder.toString());
            } else {
                mTvBirthday.setText(dob);
            }

            // The ids are kept as strings for the update. Their numeric forms locate the province
            // index, and the city index within that province, used to preselect the picker.
            mProvinceId = checkStr(userInfoVO.getProvinceId());
            mCityId = checkStr(userInfoVO.getCityId());
            mProvinceOption = AreaUtils.getSelectOptionsByProviceId(mProvinceVOs, str2Int(mProvinceId));
            mCityOption = AreaUtils.getSelectOptionsByCityId(mCityVOs, str2Int(mCityId), mProvinceOption);

            mTvAddress.setText(checkStr(userInfoVO.getProvince()) + checkStr(userInfoVO.getCity()));
            // A member who already has a level sees edit wording, the "about more" link is hidden,
            // and hints are cleared so empty fields look blank.
            if(!checkObject(userInfoVO.getMemberLevel())) {
                tvVipCardTitle.setText("示例会员信息修改");
                btnVipUpgrade.setText("修改信息");
                tvAboutMore.setVisibility(View.GONE);

                mTvName.setHint("");
                mTvGender.setHint("");
                mTvBirthday.setHint("");
                mTvAddress.setHint("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the extra section from a UserInfoVOOld. Text fields are copied directly. Each coded
     * field is stored as an int key through str2Int, with its label looked up in the parallel
     * arrays, and the label is cleared when the code is empty.
     */
    private void setExtraData(UserInfoVOOld userInfoVOOld) {
        mEtRecommendName.setText(checkStr(userInfoVOOld.getIntroducer()));
        mEtRecommendVipNumber.setText(checkStr(userInfoVOOld.getIntroducerCardMumber()));

        mEtEmail.setText(checkStr(userInfoVOOld.getEmail()));
        mCarTypeKey = str2Int(userInfoVOOld.getTypeOfCertificate());
        if(!checkObject(userInfoVOOld.getTypeOfCertificate())) {
            for (int i = 0; i < mCarTypeKeys.length; i++) {
                if (userInfoVOOld.getTypeOfCertificate().equals(mCarTypeKeys[i])) {
                    mTvCardType.setText(mCarTypeValues[i]);
                    break;
                }
            }
        } else {
            mTvCardType.setText("");
        }
        mEtCardNumber.setText(checkStr(userInfoVOOld.getIdentityNumber()));
        mTvProfession.setText(checkStr(userInfoVOOld.getIndustry()));
        mEarnsKey = str2Int(userInfoVOOld.getAnnualIncomeRange());
        if(!checkObject(userInfoVOOld.getAnnualIncomeRange())) {
            for (int i = 0; i < mEarnsKeys.length; i++) {
                if (userInfoVOOld.getAnnualIncomeRange().equals(mEarnsKeys[i])) {
                    mTvEarns.setText(mEarnsValues[i]);
                    break;
                }
            }
        } else {
            mTvEarns.setText("");
        }
        mMarryStatusKey = str2Int(userInfoVOOld.getMaritalStatus());
        if(!checkObject(userInfoVOOld.getMaritalStatus())) {
            for (int i = 0; i < mMarryStatusKeys.length; i++) {
                if (userInfoVOOld.getAnnualIncomeRange().equals(mMarryStatusKeys[i])) {
                    mTvMarryStatus.setText(mMarryStatusValues[i]);
                    break;
                }
            }
        } else {
            mTvMarryStatus.setText("");
        }
        mEtWeChat.setText(checkStr(userInfoVOOld.getWebchat()));
        mEtQq.setText(checkStr(userInfoVOOld.getQQ()));
        mBuyIntentionKey = str2Int(userInfoVOOld.getPurchaseMotive());
        if(!checkObject(userInfoVOOld.getPurchaseMotive())) {
            for (int i = 0; i < mBuyIntentionKeys.length; i++) {
                if (userInfoVOOld.getAnnualIncomeRange().equals(mBuyIntentionKeys[i])) {
                    mTvBuyIntention.setText(mBuyIntentionValues[i]);
                    break;
                }
            }
        } else {
            mTvBuyIntention.setText("");
        }
    }

    /**
     * Builds the update body from what the views and picker state hold now. Email and area come
     * from the stored user rather than from any view. Dashes are removed from the birthday, so
     * "1990-01-15" is sent as "19900115".
     */
    private MemberUserInfoParamVO buildCondition() {
        UserInfoVO userInfoVO = getUserInfo();
        MemberUserInfoParamVO memberUserInfoParamVO = new MemberUserInfoParamVO();
        memberUserInfoParamVO.setNAME(mTvName.getText().toString().trim());
        memberUserInfoParamVO.setNICKNAME(mTvNickname.getText().toString().trim());
        memberUserInfoParamVO.setGENDER(mGenderName);
        memberUserInfoParamVO.setEMAIL(userInfoVO.getEmail());
        memberUserInfoParamVO.setDob(mTvBirthday.getText().toString().trim().replaceAll("-", ""));
        memberUserInfoParamVO.setPROVINCE(mProvinceId);
        memberUserInfoParamVO.setCITY(mCityId);
        memberUserInfoParamVO.setAREA(userInfoVO.getArea());
        return memberUserInfoParamVO;
    }

    @OnClick({R.id.rl_personalInfoMore, R.id.rl_personalInfoBase, R.id.ll_name, R.id.ll_gender,
            R.id.ll_birthday, R.id.ll_address, R.id.ll_mobile, R.id.ll_profession, R.id.ll_cardType,
            R.id.ll_earns, R.id.ll_martialStatus, R.id.ll_buyIntention, R.id.rl_headImg,
            R.id.tv_about_more, R.id.ll_nickName, R.id.btn_vip_upgrade})
    public void onClick(View view) {
        switch (view.getId()) {
            // The extra section is made visible at once, and animMore then slides it by its bottom
            // margin.
            case R.id.rl_personalInfoMore:
                animMore(mIvInfoMore, mLlInfoMore);
                mLlInfoMore.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_personalInfoBase:
                animBase(mIvInfoBase, mLlInfoBase);
                // Reads the flag before the animation's end flips it: a shown section becomes GONE
                // and a hidden one VISIBLE.
                mLlInfoBase.setVisibility(isInfoBaseShow ? View.GONE : View.VISIBLE);
                break;
            // Nickname edit is type 1 with request code 4, and real name is type 2 with code 5.
            // The new value comes back in onActivityResult(int, Intent).
            case R.id.ll_nickName: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putParcelable(UserInfoVO.class.getSimpleName(), mUserInfoVO);
                openActivity(ModifyNameActivity.class, bundle, 4);
                break;
            }
            case R.id.ll_name: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putParcelable(UserInfoVO.class.getSimpleName(), mUserInfoVO);
                openActivity(ModifyNameActivity.class, bundle, 5);
                break;
            }
            // The phone number can't be edited, so tapping it only shows a toast.
            case R.id.ll_mobile:
                showToast("手机号不支持修改哟~");
                break;
            case R.id.ll_gender:
                hideSoftKeybord();
                // The sheet position indexes the parallel gender arrays, and cancel changes
                // nothing. Picking key 1 sets mGenderName to "1", matching the server's codes.
                mAlertView = DialogUtils.showActionSheetDialog(mActivity, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if(position != AlertView.CANCELPOSITION) {
                            mGenderKey = mGenderKeys[position];
                            mGenderName = mGenderKeys[position] + "";
                            mTvGender.setText(mGenderValues[position]);
                        }
                    }
                }, mGenderValues);
                break;
            case R.id.ll_birthday:
                hideSoftKeybord();
                // A birthday can only be chosen while none is stored. Once the profile has one,
                // the row just shows a toast.
                if(!checkObject(mUserInfoVO.getDob())) {
                    showToast("生日不支持再次修改哟~");
                    return;
                }

                DialogUtils.showDateDialog(mActivity, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date must come before today's date, parsed from today's date
                        // string in DATE_FORMAT. Picking today or a later day is rejected.
                        long nowTime = DateUtils.convert2long(DateUtils.getToDayStrSmall(), DateUtils.DATE_FORMAT);
                        if(date.getTime() >= nowTime) {
                            showToast("选择的日期应小于当前日期");
                            return;
                        }
                        // Shown in DATE_FORMAT. buildCondition removes any dashes from this text
                        // before sending.
                        String dataStr = DateUtils.formatDate2String(date, DateUtils.DATE_FORMAT);
                        mTvBirthday.setText(dataStr);
                    }
                });
                break;
            case R.id.ll_address:
                hideSoftKeybord();
                // No area data has loaded, so there is nothing to pick from.
                if(checkObject(mLinkProvinces)) {
                    return;
                }
                // Two-level province/city picker preselected at the saved indexes. The third
                // option is ignored.
                DialogUtils.showTwoLinkage(mActivity, "", mLinkProvinces, mLinkCitys, mProvinceOption, mCityOption, true, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The indexes from the picker address mProvinceVOs and mCityVOs directly,
                        // since those share shape with the name lists it shows. Ids and indexes
                        // are updated together.
                        try {
                            String province = mProvinceVOs.get(options1).getAREA_NAME();
                            String city = mCityVOs.get(options1).get(option2).getAREA_NAME();
                            mProvinceId = mProvinceVOs.get(options1).getAREA_ID() + "";
                            mCityId = mCityVOs.get(options1).get(option2).getAREA_ID() + "";
                            mProvinceOption = options1;
                            mCityOption = option2;
                            mTvAddress.setText(province + city);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.ll_cardType:
                hideSoftKeybord();
                // Stores the picked certificate key, with the label at the same index shown.
                mAlertView = DialogUtils.showActionSheetDialog(mActivity, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if(position != AlertView.CANCELPOSITION) {
                            mCarTypeKey = mCarTypeKeys[position];
                            mTvCardType.setText(mCarTypeValues[position]);
                        }
                    }
                }, mCarTypeValues);
                break;
            case R.id.ll_profession:
                hideSoftKeybord();
                // Profession has no key array, so only the label text is kept.
                mAlertView = DialogUtils.showActionSheetDialog(mActivity, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if(position != AlertView.CANCELPOSITION) {
                            mTvProfession.setText(mProfessionValues[position]);
                        }
                    }
                }, mProfessionValues);
                break;
            case R.id.ll_earns:
                hideSoftKeybord();
                // Stores the picked income key and shows its matching label.
                mAlertView = DialogUtils.showActionSheetDialog(mActivity, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if(position != AlertView.CANCELPOSITION) {
                            mEarnsKey = mEarnsKeys[position];
                            mTvEarns.setText(mEarnsValues[position]);
                        }
                    }
                }, mEarnsValues);
                break;
            case R.id.ll_martialStatus:
                hideSoftKeybord();
                // Stores the picked marital-status key and shows its matching label.
                mAlertView = DialogUtils.showActionSheetDialog(mActivity, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if(position != AlertView.CANCELPOSITION) {
                            mMarryStatusKey = mMarryStatusKeys[position];
                            mTvMarryStatus.setText(mMarryStatusValues[position]);
                        }
                    }
                }, mMarryStatusValues);
                break;
            case R.id.ll_buyIntention:
                hideSoftKeybord();
                // Stores the picked purchase-intention key and shows its matching label.
                mAlertView = DialogUtils.showActionSheetDialog(mActivity, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if(position != AlertView.CANCELPOSITION) {
                            mBuyIntentionKey = mBuyIntentionKeys[position];
                            mTvBuyIntention.setText(mBuyIntentionValues[position]);
                        }
                    }
                }, mBuyIntentionValues);
                break;
            case R.id.rl_headImg:
                showUpLoadImageDialog();
                break;
            case R.id.tv_about_more:
                openActivity(UrlConfigurationActivity.class, 6);
                break;
            // Checks run in order: name, gender, birthday, province and city. The first failure
            // shows a toast and stops, and only a full pass sends the update.
            case R.id.btn_vip_upgrade:
                if(TextUtils.isEmpty(mTvName.getText().toString().trim())) {
                    showToast("请填写姓名");
                    return;
                } else if(TextUtils.isEmpty(mGenderName)) {
                    showToast("请选择性别");
                    return;
                } else if(TextUtils.isEmpty(mTvBirthday.getText().toString().trim().replaceAll("-", ""))) {
                    showToast("请选择生日");
                    return;
                } else if(TextUtils.isEmpty(mProvinceId) || TextUtils.isEmpty(mCityId)) {
                    showToast("请选择所在省市");
                    return;
                }

                sendUpdateUserInfoRequest();
                break;
        }
    }

    private void showUpLoadImageDialog() {
        // Position 0 takes a photo (request code 1) and position 1 picks from the album (code 2).
        // Each starts only once its permission is granted.
        mAlertView = DialogUtils.showImageDialog(mActivity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if(position == 0) {
                    requestPermission(1, new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if(permission.granted) {
                                IntentUtils.openCamera(mActivity, cameraImgPath, 1);
                            }
                        }
                    });
                } else if(position == 1) {
                    requestPermission(2, new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if(permission.granted) {
                                IntentUtils.openAlbum(mActivity, 2);
                            }
                        }
                    });
                }
            }
        });
    }

    private void hideSoftKeybord() {
        KeyBoardUtils.closeSoftKeybord(mActivity);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open sheet. Only when none is showing does the activity handle back
        // normally.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Rotates the arrow 180° and slides the base section by animating its bottom margin over 500
     * ms. With a measured height of 300, collapsing runs 0 to -300 and expanding runs -300 to 0.
     * The flag flips only at the end.
     */
    private void animBase(View view, final View contentView) {
        ObjectAnimator animator;
        if(isInfoBaseShow) {
            animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        } else {
            animator = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        }
        animator.setDuration(500);
        animator.start();

        int contentHeight = contentView.getMeasuredHeight();
        ValueAnimator valueAnimator;
        if(!isInfoBaseShow) {
            valueAnimator = ValueAnimator.ofInt(-contentHeight, 0);
        } else {
            valueAnimator = ValueAnimator.ofInt(0, -contentHeight);
        }
        valueAnimator.setDuration(500);
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                params.bottomMargin = h;
                contentView.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag changes only here, so the next tap picks the opposite direction.
                isInfoBaseShow = !isInfoBaseShow;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Same slide as animBase for the extra section. Here the arrow turns 0 to 180 when the section
     * opens and back when it closes.
     */
    private void animMore(View view, final View contentView) {
        ObjectAnimator animator;
        if(isInfoMoreShow) {
            animator = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        } else {
            animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        }
        animator.setDuration(500);
        animator.start();

        int contentHeight = contentView.getMeasuredHeight();
        ValueAnimator valueAnimator;
        if(!isInfoMoreShow) {
            valueAnimator = ValueAnimator.ofInt(-contentHeight, 0);
        } else {
            valueAnimator = ValueAnimator.ofInt(0, -contentHeight);
        }
        valueAnimator.setDuration(500);
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                params.bottomMargin = h;
                contentView.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag changes only once the slide has finished.
                isInfoMoreShow = !isInfoMoreShow;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Also closes the soft keyboard whenever the screen finishes.
     */
    @Override
    public void finish() {
        super.finish();
        hideSoftKeybord();
    }

    /**
     * Handles results by request code. Codes 1 and 2 lead to the crop screen, and codes 4 and 5
     * carry an edited name back in the "name" extra.
     */
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        switch (requestCode) {
            case 1:
                // The camera wrote the photo to cameraImgPath. It is sent for cropping into
                // cropPath under code 3.
                IntentUtils.uCropImage(mActivity, Uri.fromFile(new File(cameraImgPath)), cropPath, 3);
                break;
            case 2:
                if(data != null) {
                    // The album returns a content URI in the intent, which is cropped the same
                    // way.
                    IntentUtils.uCropImage(mActivity, data.getData(), cropPath, 3);
                }
                break;
            case 4:
                if(data != null) {
                    String name = data.getStringExtra("name");
                    // The nickname also goes into mUserInfoVO, so reopening the nickname screen
                    // passes the new value.
                    mTvNickname.setText(name);
                    mUserInfoVO.setNickname(name);
                }
                break;
            case 5:
                if(data != null) {
                    String name = data.getStringExtra("name");
                    // Only the view is updated for the real name, and buildCondition reads it from
                    // there.
                    mTvName.setText(name);
                }
                break;
        }
    }

    /**
     * The crop result (code 3) arrives here. On RESULT_OK the file at cropPath is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if(resultCode == RESULT_OK) {
                    UCrop.getOutput(data);
                    sendUploadImageRequest(cropPath);
                } else if(resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;
        }
    }

}
