/*
 * Screen for creating a new store activity or editing an existing one. The form covers title,
 * start and end times, address and region, up to five images, registration rules, a member-level
 * limit, push time, sort order, a description (plain text or image-text) and a recommended-product
 * list. onCreate runs initView, which wires listeners, the image adapter and region data, before
 * initData, which fills the form from a Paper draft for new activities or from the passed
 * StoreActivityListVo for edits. The image-text and product lists are shared with other screens
 * through Paper keys whose first element is a header item, and refresh events make this screen
 * re-read them. Submitting validates the form, runs a sensitive-word check, then posts the form as
 * JSON and returns RESULT_OK on success.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.appshell.R;
import com.example.appshell.common.SPManage;
import com.example.appshell.databinding.ActivityBackstageActivitiesDetailsBinding;
import com.example.appshell.entity.CacheProductDetailCompareResultVO;
import com.example.appshell.entity.CacheProductDetailListVO;
import com.example.appshell.entity.CacheProductImageVO;
import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.DistrictVO;
import com.example.appshell.entity.Media;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.entity.SimpleVo;
import com.example.appshell.entity.SortImgItem;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.eventbusentity.SimpleCodeEB;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.ActivityWatchVo;
import com.example.appshell.storerelated.data.AddActivitySaveImageListVo;
import com.example.appshell.storerelated.data.AddActivitySaveVo;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.storerelated.data.ImageTextTopVo;
import com.example.appshell.storerelated.data.ImgTextVo;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.storerelated.event.DraftRefreshEvent;
import com.example.appshell.storerelated.event.WatchRefreshEvent;
import com.example.appshell.storerelated.viewbinder.StoreAddActivityImgAdapter;
import com.example.appshell.storerelated.viewmodel.AddImgTextViewModel;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.UploadImageAuth;
import com.example.appshell.topics.data.param.GetAliyunImageParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.tool.AliyunUploader;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.utils.AreaUtils;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.Glide4Engine;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.MapUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.UriUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.viewmodel.SensitiveViewModel;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.example.topoicpublish.LocalImage;
import com.google.android.material.transition.MaterialFadeThrough;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.tbruyelle.rxpermissions.Permission;
import com.vdurmont.emoji.EmojiManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Also serves as the click listener for the region row, the map button and the two activity-time
 * rows, which onClick dispatches by view id.
 */
public class AddBackstageActivityActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Intent extra carrying the StoreActivityListVo being edited; for a new activity it supplies
     * the default address and region when no draft exists.
     */
    public static final String KEY_ADD_ACTIVITY = "key_add_activity_data";
    /**
     * Paper key under which saveDraft stores an AddActivitySaveVo; readDraftActivity reads it and
     * a successful submit deletes it.
     */
    public static final String KEY_DRAFT_ACTIVITY = "key_draft_activity";
    public static final String KEY_STORE_ID = "key_store_id";
    public static final String KEY_STORE_ACTIVITY_NAME = "store_activity_name";
    /**
     * Boolean extra; true, which is also the default when absent, selects draft restoring and the
     * unsuffixed Paper list keys, while false selects editing with PKID-suffixed keys.
     */
    public static final String KEY_STORE_IS_NEW = "key_store_is_new";


    /**
     * Upper bound on adapter items; the trailing add-image tile is appended only while fewer than
     * this many items exist, so five real images leave no tile and four images plus the tile fill
     * it.
     */
    private static final int MAX_IMAGE_COUNT = 5;

    ActivityBackstageActivitiesDetailsBinding binding;

    /**
     * Refilled by checkInput with the URLs of the real images, skipping the add tile; checkInput
     * requires it to hold at least one URL.
     */
    private List<String> mUploadImageStrList = new ArrayList<>();                                                    // 上传的图片地址信息
    private UserInfoVO mUserInfoVO = null;
    /**
     * The six region lists are filled in place by AreaUtils.setProvinceCityDistricts in initView;
     * the VO lists resolve picker indices to names and ids, and the string lists feed the
     * three-level picker with the same nesting.
     */
    private List<ProvinceVO> mProvinceVOs = null;                                                               // 省份信息属性
    private List<List<CityVO>> mCityVOs = null;                                                                 // 城市信息属性
    private List<List<List<DistrictVO>>> mDistrictVOs = null;                                                   // 地区信息属性
    private ArrayList<String> mLinkProvinces = null;                                                            // 三级联动省份
    private ArrayList<ArrayList<String>> mLinkCitys = null;                                                     // 三级联动城市
    private ArrayList<ArrayList<ArrayList<String>>> mLinkDistricts = null;                                      // 三级联动地区

    /**
     * Indices last chosen in the region picker, passed back so it reopens at the same position;
     * for edits they are looked up from the stored ids.
     */
    private int mProvinceOption;
    private int mCityOption;
    private int mDistrictOption;
    /**
     * Region ids and names sent with the draft and with the submit; they come from the picker, the
     * draft or the edited activity, whichever set them last.
     */
    private int mProvinceId;
    private int mCityId;
    private int mDistrictId;
    private String mProvinceName;
    private String mCityName;
    private String mDistrictName;
    /**
     * Set by clickMap and read later by the map-menu callback, so it holds the address composed
     * when the menu was opened.
     */
    private String searchAddress;
    /**
     * Activity from the intent; in edit mode its PKID suffixes the Paper list keys, and the
     * refresh events write the updated floor and product lists into it.
     */
    StoreActivityListVo storeActivityVo;


    private StoreAddActivityImgAdapter mStoreAddActivityImgAdapter;
    private RecyclerView mRvBadaImage;
    private EditText mEtAbadTilte;
    private TextView mTvAbadStartTime;
    private TextView mTvAbadEndTime;
    private EditText mEtAbadAddress;
    private EditText mEtAbadIntroduce;
    private LinearLayout mLlAbadStartTime;
    private LinearLayout mLlAbadEndTime;


    /**
     * Zero-based index into gradeList, used to preselect the level picker.
     */
    private int membershipGrade = 0;//   会员等级
    ArrayList<String> gradeList;
    /**
     * One-based level number sent as CRM_USER_LEVEL_SORT_NO; 0 means none was picked, in which
     * case 1 is sent. Picking gradeList index 2 sets this to 3.
     */
    int selectMembershipGrade = 0;//选择的等级
    /**
     * Mirrors the description radio group and decides whether DESC or the Paper image-text list is
     * validated, saved and sent.
     */
    private boolean isPlainText = true;//是否纯文本
    private boolean isNewActivity = true;//是否是新建活动
    /**
     * Mirrors eventVipSwitch and is sent as IS_OPEN_SIGN_LEVEL_LIMIT (1 or 0).
     */
    private boolean isThreshold = false;//是否开启报名人等级限制


    /**
     * Launches this screen for a result with request code 1, passing the activity, the title text,
     * a single store id and the new/edit flag; the caller only sees RESULT_OK after a successful
     * submit.
     */
    public static void start(Activity activity, StoreActivityListVo storeActivityVo, String storeActivityName, String storeId, boolean isNew) {
        Intent intent = new Intent(activity, AddBackstageActivityActivity.class);
        intent.putExtra(KEY_ADD_ACTIVITY, storeActivityVo);
        intent.putExtra(KEY_STORE_ACTIVITY_NAME, storeActivityName);
        intent.putExtra(KEY_STORE_ID, storeId);
        intent.putExtra(KEY_STORE_IS_NEW, isNew);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBackstageActivitiesDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initRxPermission();

        setLightModeEnable(true);
        // initView must run first, because initData fills the image adapter, indexes gradeList and
        // reads the region lists that initView creates.
        initView();
        initData();

        setResult(RESULT_CANCELED); //一进来就当做取消失败 如果点击了提交 会更新成成功
    }

    //纸笔存储新建的草稿数据
    private void saveDraft() {
        // Only new activities get a draft; edits are never persisted here. The fields mirror those
        // uploadImg sends, but they are stored locally as an AddActivitySaveVo instead of being
        // posted.
        if (isNewActivity) {
            AddActivitySaveVo vo = new AddActivitySaveVo();
            vo.setTYPE(1); //     类型(1:代表的是门店活动)

            // The store id extra becomes a one-element store code list, the same shape the submit
            // sends.
            String stringExtra = getIntent().getStringExtra(KEY_STORE_ID); //门店编号 数组
            ArrayList<String> strings = new ArrayList<>();
            strings.add(stringExtra);

            vo.setSTORE_CODE_LIST(strings);
            vo.setTITLE(mEtAbadTilte.getText().toString().trim());             //   标题
            vo.setBDATE(mTvAbadStartTime.getText().toString().trim());         //   活动开始时间
            vo.setEDATE(mTvAbadEndTime.getText().toString().trim());           //   活动结束时间
            vo.setADDRESS(mEtAbadAddress.getText().toString().trim());         //   地址

            // Only real images are saved; the add tile is skipped so that restoring the draft does
            // not produce two tiles.
            if (mStoreAddActivityImgAdapter != null) {
                List<ImageListVo> data = mStoreAddActivityImgAdapter.getData();
                ArrayList<AddActivitySaveImageListVo> imgList = new ArrayList<>();
                for (ImageListVo imageListVo : data) {
                    if (!imageListVo.isUploadLogo()) {
                        AddActivitySaveImageListVo imgVo = new AddActivitySaveImageListVo();
                        imgVo.setSOURCE_URL(imageListVo.getSOURCE_URL());
                        imgList.add(imgVo);
                    }
                }
                vo.setIMGLIST(imgList);    //图片集合
            }
            // mUserInfoVO is loaded from SPManage in initView, so this relies on initView having
            // run.
            vo.setTOKEN(mUserInfoVO.getToken());                                // TOKEN

            // Registration sub-settings are saved only while online registration is on; otherwise
            // the vo keeps its default values for them, which readDraftActivity treats as switched
            // off.
            if (binding.onlineRegistration.isChecked()) {
                vo.setACTION_TYPE(1);
                if (binding.eventRegistrationTimeSwitch.isChecked()) {
                    vo.setSIGN_TIME_LIMIT(1);
                    vo.setSIGN_TIME_BEGIN(binding.selectStartTime.getText().toString());
                    vo.setSIGN_TIME_END(binding.selectEndTime.getText().toString());
                }
                // The people limit is saved only when its switch is on and the box is not empty.
                if (binding.eventRegistrationPeopleSwitch.isChecked()
                        && !checkObject(binding.eventRegistrationPeopleNum.getText().toString())
                ) {
                    vo.setSIGN_NUNBER_LIMIT(1);
                    vo.setSIGN_NUMBER(Integer.parseInt(binding.eventRegistrationPeopleNum.getText().toString()));
                }
                if (binding.eventQrcodeSwitch.isChecked()) {
                    vo.setIS_OPEN_CHECK_UP(1);
                }
            }

            // The sort value is stored as the raw trimmed text and only when the field is not
            // empty.
            if (!checkObject(binding.etAbadSort.getText().toString().trim())) {
                vo.setSORT_IN_STORE(binding.etAbadSort.getText().toString().trim());            //   排序
            }

            // 省市区 id
            vo.setPROVINCE(mProvinceName);
            vo.setPROVINCE_ID(mProvinceId);
            vo.setCITY(mCityName);
            vo.setCITY_ID(mCityId);
            vo.setDISTRICT(mDistrictName);
            vo.setDISTRICT_ID(mDistrictId);

            vo.setDESC_SHOW_TYPE(isPlainText ? 0 : 1);  //0	项目详情显示类型：0纯文字,1图文
            // Image-text content is not put into this vo; it stays under the unsuffixed
            // key_img_text_list Paper key that the setting screen writes.
            if (isPlainText) {
                vo.setDESC(mEtAbadIntroduce.getText().toString().trim());    //   简介
            }
            vo.setOPEN_PUSH_TIME(binding.tvAbadPushTime.getText().toString().trim()); //开启推送时间
            //isThreshold == true 1   false 0
            vo.setIS_OPEN_SIGN_LEVEL_LIMIT(isThreshold ? 1 : 0);//是否开启报名人等级限制
            // With no level picked, level 1 is stored, matching what uploadImg sends.
            if (selectMembershipGrade  > 0) {
                vo.setCRM_USER_LEVEL_SORT_NO(selectMembershipGrade); //会员等级编号
            } else {
                vo.setCRM_USER_LEVEL_SORT_NO(1 );//没选就默认是 1
            }
            // Overwrites any earlier draft, so there is at most one draft for all new activities.
            Paper.book().write(KEY_DRAFT_ACTIVITY, vo);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // For a new activity the passed vo is only used as the fallback source of address and
        // region when no draft exists.
        storeActivityVo = getIntent().getParcelableExtra(KEY_ADD_ACTIVITY);
        // Defaults to true, so a caller that omits the flag gets the new-activity behaviour.
        isNewActivity = getIntent().getBooleanExtra(KEY_STORE_IS_NEW, true);
        if (isNewActivity) { //是新建的活动
            readDraftActivity();
        } else {
            readNetActivity();
        }
    }

    /**
     * Fills the form from storeActivityVo for editing. Server images replace the add tile, dates
     * and sort order are converted to display form, and the image-text floors and recommended
     * products are copied into PKID-suffixed Paper keys for the setting screens and for submit.
     */
    private void readNetActivity() {

        if (storeActivityVo != null && storeActivityVo.getIMGLIST() != null && storeActivityVo.getIMGLIST().size() > 0) {
            // The adapter already holds the add tile from setOrderCommentImageData(null), so it is
            // removed first, the images are appended, and the tile is re-added at the end if room
            // remains. For example, three server images give four items, the last being the tile.
            if (mStoreAddActivityImgAdapter.getItemCount() > 0) {
                ImageListVo imageListVo = mStoreAddActivityImgAdapter.get(mStoreAddActivityImgAdapter.getItemCount() - 1);
                if (imageListVo.isUploadLogo()) { //删除 加图片图标
                    mStoreAddActivityImgAdapter.remove(imageListVo);
                }
            }

            for (ImageListVo vo : storeActivityVo.getIMGLIST()) {
                ImageListVo vo1 = new ImageListVo();
                vo1.setSOURCE_URL(vo.getSOURCE_URL());
                mStoreAddActivityImgAdapter.add(vo1);
            }
            if (mStoreAddActivityImgAdapter.getItemCount() < MAX_IMAGE_COUNT) {  //添加 加图片图标
                mStoreAddActivityImgAdapter.add(new ImageListVo().setUploadLogo(true));
            }
            mStoreAddActivityImgAdapter.notifyDataSetChanged();
        }

        if (storeActivityVo != null) {
            mEtAbadTilte.setText(storeActivityVo.getTITLE()); //标题
            // Dates arrive in TIME_FORMAT_NO_S and are re-rendered in TIME_FORMAT, the same format
            // that the time pickers write into these fields.
            mTvAbadStartTime.setText(DateUtils.formatDate2String(DateUtils.formatDateString2Date
                    (storeActivityVo.getBDATE(), DateUtils.TIME_FORMAT_NO_S), DateUtils.TIME_FORMAT)); //开始时间
            mTvAbadEndTime.setText(DateUtils.formatDate2String(DateUtils.formatDateString2Date
                    (storeActivityVo.getEDATE(), DateUtils.TIME_FORMAT_NO_S), DateUtils.TIME_FORMAT)); //结束时间
            binding.onlineRegistration.setChecked(storeActivityVo.getACTION_TYPE() == 1);

            if (storeActivityVo.getSIGN_TIME_LIMIT() == 1) {
                binding.eventRegistrationTimeSwitch.setChecked(true);
                binding.selectStartTime.setText(storeActivityVo.getSIGN_TIME_BEGIN());
                binding.selectEndTime.setText(storeActivityVo.getSIGN_TIME_END());
            }
            if (storeActivityVo.getSIGN_NUNBER_LIMIT() == 1) {
                binding.eventRegistrationPeopleSwitch.setChecked(true);
                binding.eventRegistrationPeopleNum.setText(String.valueOf(storeActivityVo.getSIGN_NUMBER()));
            }
            // CRM_USER_LEVEL_SORT_NO is one-based; level 3 shows gradeList index 2 and preselects
            // index 2 in the picker.
            if (storeActivityVo.getIS_OPEN_SIGN_LEVEL_LIMIT() == 1) {
                binding.eventVipSwitch.setChecked(true);
                binding.tvVipText.setText(gradeList.get(storeActivityVo.getCRM_USER_LEVEL_SORT_NO() - 1));
                membershipGrade = storeActivityVo.getCRM_USER_LEVEL_SORT_NO() - 1;
                selectMembershipGrade = storeActivityVo.getCRM_USER_LEVEL_SORT_NO();
            }
            if (storeActivityVo.getIS_OPEN_CHECK_UP() == 1) {
                binding.eventQrcodeSwitch.setChecked(true);
            }
            binding.tvAbadPushTime.setText(checkStr(storeActivityVo.getOPEN_PUSH_TIME()));
            mEtAbadAddress.setText(storeActivityVo.getADDRESS()); //地址
            mProvinceId = storeActivityVo.getPROVINCE_ID();
            mCityId = storeActivityVo.getCITY_ID();
            mDistrictId = storeActivityVo.getDISTRICT_ID();
            mProvinceName = storeActivityVo.getPROVINCE();
            mCityName = storeActivityVo.getCITY();
            mDistrictName = storeActivityVo.getDISTRICT();
            // Picker indices are looked up from the stored ids so that the region picker opens on
            // the activity's current region.
            mProvinceOption =
                    AreaUtils.getSelectOptionsByProviceId(mProvinceVOs, mProvinceId);
            mCityOption =
                    AreaUtils.getSelectOptionsByCityId(mCityVOs, mCityId, mProvinceOption);
            mDistrictOption =
                    AreaUtils.getSelectOptionsByDistrictId(
                            mDistrictVOs, mDistrictId, mProvinceOption, mCityOption);
            binding.tvAbadRegion.setText(String.format("%s %s %s", checkStr(mProvinceName), checkStr(mCityName), checkStr(mDistrictName)));//地区
            if (!checkObject(storeActivityVo.getSORT_IN_STORE())) {
                // A sort value such as "12.0" becomes "12" before it is parsed, and toPlainString
                // keeps large values out of exponent notation.
                BigDecimal big = new BigDecimal(storeActivityVo.getSORT_IN_STORE().replace(".0", ""));
                binding.etAbadSort.setText(big.toPlainString());//门店排序
            }
            // A non-empty DESC marks a plain-text description. Otherwise the image-text option is
            // selected, and the floor list, prefixed by an ImageTextTopVo header, is written under
            // key_img_text_list plus PKID so that the setting screen and submit can read it.
            if (!checkObject(storeActivityVo.getDESC())) {
                mEtAbadIntroduce.setText(storeActivityVo.getDESC()); //简介
                binding.rbActivityText.setChecked(true);
            } else {
                binding.rbActivityImgText.setChecked(true);//图文简介
                List<ImgTextVo> activityfloorlist = storeActivityVo.getACTIVITYFLOORLIST();
                if (activityfloorlist != null && activityfloorlist.size() > 0) {
                    binding.tvActivitySettingName.setText(String.format("去设置（%d）", activityfloorlist.size()));//显示总条数
                    ArrayList<Object> objects = new ArrayList<>();
                    objects.add(new ImageTextTopVo("新增"));
                    objects.addAll(activityfloorlist);
                    Paper.book().write("key_img_text_list" + storeActivityVo.getPKID(), objects);
                }
            }

            // The push-time row is clickable only when the flag is true; a null flag is treated
            // like false.
            if (!checkObject(storeActivityVo.isISOPEN_PUSH_TIME())) {
                if (storeActivityVo.isISOPEN_PUSH_TIME()) {
                    binding.llAbadPushTime.setClickable(true); //可以设置开启推送时间
                } else {
                    binding.llAbadPushTime.setClickable(false);
                }
            } else {
                binding.llAbadPushTime.setClickable(false);
            }
            // The label count shows immediately, while the product details are fetched
            // asynchronously and written to Paper once they arrive.
            if (storeActivityVo.getACTIVITYRECOMMENDPRODUCTLIST().size() > 0) {
                binding.tvActivitySettingWatchName.setText(String.format("去设置（%d）", storeActivityVo.getACTIVITYRECOMMENDPRODUCTLIST().size()));//显示总条数
                getWatchList(storeActivityVo.getACTIVITYRECOMMENDPRODUCTLIST());
            }
            // A level limit that is already enabled on a saved activity cannot be changed, so the
            // switch, the row and its label stop reacting to taps.
            if (!isNewActivity && storeActivityVo.getIS_OPEN_SIGN_LEVEL_LIMIT() == 1) {
                binding.tvVipText.setClickable(false);
                binding.eventVipSwitch.setClickable(false);
                binding.eventVipLimit.setClickable(false);
            }
        }
    }

    /**
     * Resolves recommended product codes into display items through AddImgTextViewModel and writes
     * them, behind an ImageTextTopVo header, under key_watch_list plus PKID. The observer is
     * registered after the request starts, which still works because LiveData delivers its latest
     * value to a newly active observer.
     */
    private void getWatchList(List<String> products) {
        AddImgTextViewModel mViewModel = new ViewModelProvider(this).get(AddImgTextViewModel.class);
        mViewModel.getListByProductCode(products, "1", "0", "1", String.valueOf(products.size()));//查询当前页
        mViewModel.getMDetailListVO().observe(this, new Observer<CacheProductDetailListVO>() {
            @Override
            public void onChanged(CacheProductDetailListVO cacheProductDetailListVO) {
                if (!checkObject(cacheProductDetailListVO.getProduct_list())) {

                    ArrayList<Object> objects = new ArrayList<>();
                    objects.add(new ImageTextTopVo("新增"));
                    for (CacheProductDetailCompareResultVO vo : cacheProductDetailListVO.getProduct_list()) {
                        ImgTextVo imgTextVo = new ImgTextVo();
                        imgTextVo.setBIND_DATA_CONTENT(vo.getCode()); //设置单号
                        imgTextVo.setSkuName(vo.getName());
                        // The first image's middle-size source is used when an image list exists;
                        // otherwise the product's image_url is used.
                        if (!checkObject(vo.getImages())) {

                            CacheProductImageVO cacheProductImageVO = vo.getImages().get(0);
                            if (!checkObject(cacheProductImageVO) && !checkObject(cacheProductImageVO.getImg_src()) && !checkObject(cacheProductImageVO.getImg_src().getMiddle())) {
                                imgTextVo.setSkuImage(cacheProductImageVO.getImg_src().getMiddle()); //图片路径
                            }
                        } else {
                            imgTextVo.setSkuImage(vo.getImage_url());  //图片路径
                        }
                        objects.add(imgTextVo);
                    }
                    // Stored in the same header-first shape that WatchCollectionActivity and
                    // uploadImg read.
                    Paper.book().write("key_watch_list" + storeActivityVo.getPKID(), objects);
                }
            }
        });
    }

    /**
     * Restores a new activity's form from the draft written by saveDraft; without a draft only the
     * address and region are copied from the passed activity. In both cases it then shows the
     * recommended-product count from the unsuffixed watch list.
     */
    private void readDraftActivity() {
        AddActivitySaveVo read = Paper.book().read(KEY_DRAFT_ACTIVITY);
        if (!checkObject(read)) {
            String title = read.getTITLE(); //标题
            mEtAbadTilte.setText(checkStr(title));
            mTvAbadStartTime.setText(checkStr(read.getBDATE()));  //开始时间
            mTvAbadEndTime.setText(checkStr(read.getEDATE())); //结束时间
            mEtAbadAddress.setText(checkStr(read.getADDRESS())); //地址
            List<AddActivitySaveImageListVo> imgList = read.getIMGLIST(); //图片集合

            if (!checkObject(imgList)) {
                // Same tile handling as for server images: remove the trailing tile, append the
                // saved URLs, and re-add the tile if fewer than five items remain.
                if (mStoreAddActivityImgAdapter.getItemCount() > 0) {
                    ImageListVo imageListVo = mStoreAddActivityImgAdapter.get(mStoreAddActivityImgAdapter.getItemCount() - 1);
                    if (imageListVo.isUploadLogo()) { //删除 加图片图标
                        mStoreAddActivityImgAdapter.remove(imageListVo);
                    }
                }

                for (AddActivitySaveImageListVo vo : imgList) {
                    ImageListVo vo1 = new ImageListVo();
                    vo1.setSOURCE_URL(vo.getSOURCE_URL());
                    mStoreAddActivityImgAdapter.add(vo1);
                }
                if (mStoreAddActivityImgAdapter.getItemCount() < MAX_IMAGE_COUNT) {  //添加 加图片图标
                    mStoreAddActivityImgAdapter.add(new ImageListVo().setUploadLogo(true));
                }
                mStoreAddActivityImgAdapter.notifyDataSetChanged();
            }

            binding.onlineRegistration.setChecked(read.getACTION_TYPE() == 1);
            // Switches are restored from non-zero values, because saveDraft sets these only when
            // the matching switch was on, so zero means off.
            if (read.getSIGN_TIME_LIMIT() != 0) {
                binding.eventRegistrationTimeSwitch.setChecked(true);
                binding.selectStartTime.setText(read.getSIGN_TIME_BEGIN());
                binding.selectEndTime.setText(read.getSIGN_TIME_END());
            } else {
                binding.eventRegistrationTimeSwitch.setChecked(false);
            }
            if (read.getIS_OPEN_CHECK_UP() != 0) {
                binding.eventQrcodeSwitch.setChecked(true);
            } else {
                binding.eventQrcodeSwitch.setChecked(false);
            }
            // The people switch is restored from SIGN_NUMBER itself rather than SIGN_NUNBER_LIMIT,
            // so a saved limit of 0 comes back switched off.
            if (read.getSIGN_NUMBER() != 0) {
                binding.eventRegistrationPeopleSwitch.setChecked(true);
                binding.eventRegistrationPeopleNum.setText(checkStr(String.valueOf(read.getSIGN_NUMBER())));
            } else {
                binding.eventRegistrationPeopleSwitch.setChecked(false);
            }
            // The saved level is one-based; level 2 shows gradeList index 1.
            if (read.getIS_OPEN_SIGN_LEVEL_LIMIT() != 0) {
                binding.eventVipSwitch.setChecked(true);
                binding.tvVipText.setText(gradeList.get(read.getCRM_USER_LEVEL_SORT_NO() - 1));
                membershipGrade = read.getCRM_USER_LEVEL_SORT_NO() - 1;
                selectMembershipGrade = read.getCRM_USER_LEVEL_SORT_NO();
            } else {
                binding.eventVipSwitch.setChecked(false);
            }
            if (!checkObject(read.getSORT_IN_STORE())) {
                // The sort text is stored exactly as typed, so it is parsed without the ".0"
                // stripping used for server values.
                BigDecimal big = new BigDecimal(read.getSORT_IN_STORE());
                binding.etAbadSort.setText(big.toPlainString());//门店排序
            }
            mProvinceName = checkStr(read.getPROVINCE());
            mProvinceId = read.getPROVINCE_ID();
            mCityName = checkStr(read.getCITY());
            mCityId = read.getCITY_ID();
            mDistrictName = checkStr(read.getDISTRICT());
            mDistrictId = read.getDISTRICT_ID();
            binding.tvAbadRegion.setText(String.format("%s %s %s", checkStr(mProvinceName), checkStr(mCityName), checkStr(mDistrictName)));//地区

            if (!checkObject(read.getDESC())) {
                mEtAbadIntroduce.setText(read.getDESC()); //简介
                binding.rbActivityText.setChecked(true);
            } else {
                binding.rbActivityImgText.setChecked(true);//图文简介
                // Image-text items for a new activity live under the unsuffixed key with the
                // header at index 0, so [header, a, b] shows a count of 2.
                ArrayList<Object> read1 = Paper.book().read("key_img_text_list", new ArrayList<>());

                if (read1.size() > 0) {
                    read1.remove(0); //去掉新增
                    if (read1.size() > 0) {
                        binding.tvActivitySettingName.setText(String.format("去设置（%d）", read1.size()));//显示总条数
                    }
                }
            }
            binding.tvAbadPushTime.setText(checkStr(read.getOPEN_PUSH_TIME()));
        } else { //没有草稿 使用传入活动的地址
            mEtAbadAddress.setText(storeActivityVo.getADDRESS()); //地址
            mProvinceId = storeActivityVo.getPROVINCE_ID();
            mCityId = storeActivityVo.getCITY_ID();
            mDistrictId = storeActivityVo.getDISTRICT_ID();
            mProvinceName = storeActivityVo.getPROVINCE();
            mCityName = storeActivityVo.getCITY();
            mDistrictName = storeActivityVo.getDISTRICT();
            binding.tvAbadRegion.setText(String.format("%s %s %s", checkStr(mProvinceName), checkStr(mCityName), checkStr(mDistrictName)));//地区
        }
        // The watch list is counted the same way: the header at index 0 is dropped before
        // counting.
        ArrayList<Object> read1 = Paper.book().read("key_watch_list", new ArrayList<>());
        if (read1.size() > 0) {
            read1.remove(0); //去掉新增
            if (read1.size() > 0)
                binding.tvActivitySettingWatchName.setText(String.format("去设置（%d）", read1.size()));//显示总条数
        }
    }

    /**
     * Wires the screen: back handling, description and registration toggles, the level, time and
     * push-time pickers, the image grid, the address input filter, the submit button, the region
     * data, and the RxBus subscriptions that sync the lists edited on other screens.
     */
    @Override
    public void initView() {
        super.initView();

        String storeName = getIntent().getStringExtra(KEY_STORE_ACTIVITY_NAME);
        // Picker index i in gradeList corresponds to level number i + 1.
        String[] stringArray = getResources().getStringArray(R.array.Membership_Grade);
        gradeList = new ArrayList<>(Arrays.asList(stringArray));
        setTitle(checkStr(storeName));    //**活动
        // For a new activity with any content, a dialog offers to save the draft and exit, or to
        // keep editing; empty forms and edits simply finish.
        backButton.setOnClickListener(v -> {
            if (isNewActivity) {
                if (isContent()) {
                    new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen)
                            .setMessage("是否放弃当前已编辑内容?")
                            .setNegativeButton("暂存并退出", (dialog, which) -> {
                                saveDraft();
                                finish();
                            })
                            .setPositiveButton("继续编辑", null)
                            .show();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });


        // Shows either the plain-text box or the image-text and product settings, and keeps
        // isPlainText in step with the checked button.
        binding.rgImgText.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_activity_text) {
                binding.llActivityBottom.setVisibility(View.GONE);
                binding.llAbadIntroduce.setVisibility(View.VISIBLE);
                isPlainText = true;
            } else {
                binding.llAbadIntroduce.setVisibility(View.GONE);
                binding.llActivityBottom.setVisibility(View.VISIBLE);
                isPlainText = false;
            }

        });

        //第一个总开关
        binding.eventInvitationBlock.setVisibility(View.VISIBLE);
        // Hides or shows all registration options; while hidden they are neither saved nor sent,
        // even if their own switches stay on.
        binding.onlineRegistration.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.registrationExpandArea.layout(0, 0, 0, 0);
            TransitionManager.beginDelayedTransition(binding.registrationExpandArea,
                    new TransitionSet().addTransition(new MaterialFadeThrough()));
            if (isChecked) {
                binding.registrationExpandArea.setVisibility(View.VISIBLE);
            } else {
                binding.registrationExpandArea.setVisibility(View.GONE);
            }
        });

        binding.eventRegistrationTimeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.eventTimeContainer.layout(0, 0, 0, 0);
            TransitionManager.beginDelayedTransition(binding.eventTimeContainer,
                    new TransitionSet().addTransition(new MaterialFadeThrough()));
            binding.eventTimeContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        binding.eventRegistrationPeopleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.eventPeopleContainer.layout(0, 0, 0, 0);
            TransitionManager.beginDelayedTransition(binding.eventPeopleContainer,
                    new TransitionSet().addTransition(new MaterialFadeThrough()));
            binding.eventPeopleContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        //  会员等级
        binding.eventVipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isThreshold = isChecked;
                binding.eventVipLimit.layout(0, 0, 0, 0);
                TransitionManager.beginDelayedTransition(binding.eventVipLimit,
                        new TransitionSet().addTransition(new MaterialFadeThrough()));
                binding.eventVipLimit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // The row and its label open the same picker; choosing index 1 stores
        // selectMembershipGrade 2 and membershipGrade 1.
        binding.eventVipLimit.setOnClickListener(v -> {
            DialogUtils.showOneLinkage(mActivity, "选择会员等级", gradeList, membershipGrade, new DialogUtils.OptionsOneOutListener() {
                @Override
                public void onOptionOut(int options, String tvName) {
                    binding.tvVipText.setText(gradeList.get(options));
                    selectMembershipGrade = options + 1;
                    membershipGrade = options;
                }
            });
        });

        binding.tvVipText.setOnClickListener(view ->
                DialogUtils.showOneLinkage(mActivity, "选择会员等级", gradeList, membershipGrade, new DialogUtils.OptionsOneOutListener() {
                    @Override
                    public void onOptionOut(int options, String tvName) {
                        binding.tvVipText.setText(gradeList.get(options));
                        selectMembershipGrade = options + 1;
                        membershipGrade = options;
                    }
                })
        );

        // The clicked view is the TextView itself, so the formatted time is written straight into
        // it.
        binding.selectStartTime.setOnClickListener(view -> {
            DialogUtils.showDateTimeDialog(mActivity,
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String time = DateUtils.formatDate2String(date, DateUtils.TIME_FORMAT);
                            ((TextView) view).setText(time);
                        }
                    });
        });
        binding.selectEndTime.setOnClickListener(view -> {
            DialogUtils.showDateTimeDialog(mActivity,
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String time = DateUtils.formatDate2String(date, DateUtils.TIME_FORMAT);
                            ((TextView) view).setText(time);
                        }
                    });
        });

        // Dates earlier than the time DateUtils derives from today via getNextDateHourStr are
        // rejected with a toast; otherwise the time is shown and later sent as OPEN_PUSH_TIME.
        binding.llAbadPushTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showDateTimeDialog(mActivity, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        long nextHour = DateUtils.convert2long(DateUtils.getNextDateHourStr(DateUtils.getToDayStr()), DateUtils.TIME_FORMAT_NO_S);
                        if (date.getTime() < nextHour) {
                            showToast("请选择当前时间一小时后的时间");
                        } else {
                            String time = DateUtils.formatDate2String(date, DateUtils.TIME_FORMAT);
                            binding.tvAbadPushTime.setText(time);
                        }
                    }
                });
            }
        });

        mRvBadaImage = findViewById(R.id.rv_bada_Image);
        // 设置内容适配器
        mRvBadaImage.setLayoutManager(new NoGridLayoutManager(mContext, 3));
        mStoreAddActivityImgAdapter = new StoreAddActivityImgAdapter(mActivity); // 属性值设置到数据适配器
        mRvBadaImage.setAdapter(mStoreAddActivityImgAdapter); // 将数据适配器设置到布局组件中
        // Called with null only to put the add-image tile into the empty adapter.
        setOrderCommentImageData(null);
        mEtAbadTilte = findViewById(R.id.et_abad_tilte);
        mTvAbadStartTime = findViewById(R.id.tv_abad_start_time);
        mLlAbadStartTime = findViewById(R.id.ll_abad_start_time);
        mLlAbadStartTime.setOnClickListener(this);
        mTvAbadEndTime = findViewById(R.id.tv_abad_end_time);
        mLlAbadEndTime = findViewById(R.id.ll_abad_end_time);
        mLlAbadEndTime.setOnClickListener(this);
        mEtAbadAddress = findViewById(R.id.et_abad_address);
        mEtAbadIntroduce = findViewById(R.id.et_abad_introduce);
        // Supplies the token that the draft and the submit payload carry.
        mUserInfoVO = SPManage.getInstance(mActivity).getUserInfo();
        // Any inserted text that contains an emoji, a \n or a \r is dropped whole by returning an
        // empty string; returning null keeps the input unchanged, as the InputFilter contract
        // defines.
        mEtAbadAddress.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String speChat = source != null ? source.toString() : "";
                if (EmojiManager.containsEmoji(speChat)
                        || speChat.contains("\n")
                        || speChat.contains("\r")) {
                    return "";
                }

                return null;
            }
        }});
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("完成");//下一步 完成
        actionButton.setTextColor(getResources().getColor(R.color.c_234ff1));
        // Submit flow: checkInput, then a sensitive-word check on the description (when
        // non-empty), address and title, and only on a pass uploadImg.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    SensitiveViewModel mViewModel = new ViewModelProvider(AddBackstageActivityActivity.this).get(SensitiveViewModel.class);
                    List<String> msg = new ArrayList<>();
                    if (!checkObject(mEtAbadIntroduce.getText().toString().trim()))
                        msg.add(mEtAbadIntroduce.getText().toString().trim());
                    msg.add(mEtAbadAddress.getText().toString().trim());
                    msg.add(mEtAbadTilte.getText().toString().trim());

                    mViewModel.getSensitiveFilter(msg);
                    // The observer is added only once per view model instance, so repeated taps
                    // reuse the same callback instead of stacking observers.
                    if (!mViewModel.getMessage().hasObservers()) mViewModel.getMessage().observe(AddBackstageActivityActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String msg) {
                            if (!checkObject(msg)) {
                                // Only this exact server text counts as a pass; any other
                                // non-empty text is shown in a dialog, and an empty result is
                                // treated as a busy server.
                                if ("符合要求".equals(msg)) {
                                    KeyBoardUtils.closeSoftKeybord(AddBackstageActivityActivity.this);  //关闭软键盘
                                    showProgressDialog("加载中...");
                                    uploadImg();
                                } else {
                                    new AlertDialog.Builder(AddBackstageActivityActivity.this, R.style.Theme_Dialog_BuyJiFen)
                                            .setTitle("提示")
                                            .setMessage(msg)
                                            .setCancelable(true)
                                            .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                                            .show();
                                }
                            } else {
                                ToastUtil.showMessage(AddBackstageActivityActivity.this, "服务器忙，请重试");
                            }
                        }
                    });


                } else {
                    ToastUtil.showToast(mActivity, "请填写完整后再提交");
                }
            }
        });
        binding.llAbadRegion.setOnClickListener(this);
        binding.tvAbadMap.setOnClickListener(this);


        mProvinceVOs = new ArrayList<>();
        mCityVOs = new ArrayList<>();
        mDistrictVOs = new ArrayList<>();
        mLinkProvinces = new ArrayList<>();
        mLinkCitys = new ArrayList<>();
        mLinkDistricts = new ArrayList<>();
        // First attempt fills the region lists from locally available data.
        AreaUtils.setProvinceCityDistricts(
                mContext,
                mProvinceVOs,
                mCityVOs,
                mDistrictVOs,
                mLinkProvinces,
                mLinkCitys,
                mLinkDistricts);
        // If no provinces were available, they are requested from the network and the same lists
        // are filled again when the response arrives.
        if (checkObject(mProvinceVOs)) {
            AreaUtils.sendGetProviceCityDistrictRequest(mActivity, new IResultCallbackListenerIml() {
                @Override
                public void onResponse(int code, String content) {
                    super.onResponse(code, content);
                    AreaUtils.setProvinceCityDistricts(
                            mContext,
                            mProvinceVOs,
                            mCityVOs,
                            mDistrictVOs,
                            mLinkProvinces,
                            mLinkCitys,
                            mLinkDistricts);
                }
            });
        }

        // Both setting screens need the activity; without one the tap does nothing.
        binding.llActivitySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (storeActivityVo != null) {
                    ImgTextIntroduceActivity.Companion.actionStart(AddBackstageActivityActivity.this, isNewActivity, storeActivityVo);
                }
            }
        });

        binding.llActivitySettingWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (storeActivityVo != null) {
                    WatchCollectionActivity.Companion.actionStart(AddBackstageActivityActivity.this, isNewActivity, storeActivityVo);
                }
            }
        });

        // Re-reads the image-text list after the setting screen changes it, drops the header,
        // renumbers SORT_NO from 1 and copies the items into storeActivityVo. For example,
        // [header, a, b] gives a = 1, b = 2 and a label count of 2. The subscription is disposed
        // at ON_DESTROY.
        RxBus.flowable(DraftRefreshEvent.class)
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(draftRefreshEvent -> {
                    ArrayList<Object> read1;
                    if (isNewActivity) {
                        read1 = Paper.book().read("key_img_text_list", new ArrayList<>());
                    } else {
                        read1 = Paper.book().read("key_img_text_list" + storeActivityVo.getPKID(), new ArrayList<>());
                    }
                    ArrayList<ImgTextVo> i = new ArrayList<>();
                    if (read1.size() > 0) {
                        read1.remove(0); //去掉新增
                        for (int j = 0; j < read1.size(); j++) {
                            if (read1.get(j) instanceof ImgTextVo) {
                                ImgTextVo vo = (ImgTextVo) read1.get(j);
                                vo.setSORT_NO(j + 1);
                                i.add(vo);
                            }
                        }
                    }
                    storeActivityVo.setACTIVITYFLOORLIST(i);
                    if (i.size() > 0) {
                        binding.tvActivitySettingName.setText(String.format("去设置（%d）", i.size()));//显示总条数
                    } else {
                        binding.tvActivitySettingName.setText("去设置");
                    }

                });

        // Keeps only the product codes in storeActivityVo; when the stored list is empty the
        // existing product list is left unchanged and the label resets.
        RxBus.flowable(WatchRefreshEvent.class)
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(watchRefreshEvent -> {
                    ArrayList<Object> read1;
                    if (isNewActivity) {
                        read1 = Paper.book().read("key_watch_list", new ArrayList<>());
                    } else {
                        read1 = Paper.book().read("key_watch_list" + storeActivityVo.getPKID(), new ArrayList<>());
                    }
                    if (read1.size() > 0) {
                        read1.remove(0); //去掉新增

                        ArrayList<String> i = new ArrayList<>();
                        for (int j = 0; j < read1.size(); j++) {
                            if (read1.get(j) instanceof ImgTextVo) {
                                ImgTextVo vo = (ImgTextVo) read1.get(j);
                                i.add(vo.getBIND_DATA_CONTENT());
                            }
                        }

                        storeActivityVo.setACTIVITYRECOMMENDPRODUCTLIST(i);
                    }


                    // The count taken here is after the header was removed.
                    if (read1.size() > 0) {
                        binding.tvActivitySettingWatchName.setText(String.format("去设置（%d）", read1.size()));//显示总条数
                    } else {
                        binding.tvActivitySettingWatchName.setText("去设置");
                    }

                });

    }

    /**
     * Created lazily by the first upload, used to cancel uploads after an error, and released in
     * onDestroy.
     */
    private AliyunVodCompose composer;


    /**
     * Uploads local image files and returns their Media results in input order. It requests one
     * upload auth per image, pairs path i with auth i, and uploads one file at a time with
     * concatMapSingle, so the result list matches the order of pathList.
     */
    private Single<List<Media>> uploadAliyunImage(List<String> pathList) {
        // This runs when the chain is built, on the caller's thread, before subscribeOn applies;
        // the blockingGet below also runs then and returns immediately because fromIterable is
        // synchronous.
        showProgressDialog("图片上传中...");
        if (composer == null) {
            composer = AliyunComposeFactory.createAliyunVodCompose();
            composer.init(getApplicationContext());
        }

        GetAliyunImageParam param = new GetAliyunImageParam();

        List<GetAliyunImageParam.Image> images = new ArrayList<>();
        List<SortImgItem> imgList = Observable.fromIterable(pathList)
                .map(s -> {
                    SortImgItem sortImgItem = new SortImgItem();
                    sortImgItem.setSOURCE_URL(s);
                    return sortImgItem;
                })
                .toList()
                .blockingGet();

        for (SortImgItem sortImgItem : imgList) {
            GetAliyunImageParam.Image i = new GetAliyunImageParam.Image();

            String source_url = sortImgItem.getSOURCE_URL();
            // The extension is the text after the last dot: "/a/b.png" gives "png", while "/a/b."
            // or a path with no dot gives "jpeg".
            int index = source_url.lastIndexOf(".");

            String imgExt;
            if (index >= 0 && index != source_url.length() - 1) {
                imgExt = source_url.substring(index + 1);
            } else {
                imgExt = "jpeg";
            }

            i.setImageExt(imgExt);
            i.setImageType("default");
            images.add(i);
        }
        param.setImages(images);
        return ApiProvider.getTopicApi()
                .getAliyunImage(RequestParam.build(param))  //获取上传凭证
                .map(new ResponseDataMapper<>())
                .flatMapObservable(auths -> {
                    // Pairing is by index, so a count mismatch fails the whole chain instead of
                    // uploading with the wrong auth.
                    if (auths.size() != imgList.size()) throw new IllegalStateException("获取凭证数量与上传数量不相等");
                    return Observable.create(emitter -> {
                        for (int i = 0; i < auths.size(); i++) {
                            UploadImageAuth auth = auths.get(i);
                            LocalImage image = new LocalImage();
                            image.setPath(imgList.get(i).getSOURCE_URL());
                            emitter.onNext(new Pair<>(image, auth));
                        }
                        emitter.onComplete();
                    });
                })
                .concatMapSingle(pair -> AliyunUploader.uploadImage(composer, pair))
                .toList()
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        composer.cancelUpload();
                    }
                });
    }

    // 上传图片信息
    private void uploadImg() {
        // Builds the submit payload as a map, serialises it to JSON and posts it. It re-checks the
        // description, and when that is missing it shows a toast, closes the progress dialog and
        // returns without posting.
        String storeId = getIntent().getStringExtra(KEY_STORE_ID); //门店编号 数组
        ArrayList<String> storeCodeList = new ArrayList<>();
        storeCodeList.add(storeId);


        HashMap<String, String> map = new HashMap<>();
        HashMap<String, Object> childMap = new HashMap<>();

        // The status and id are sent only when an activity object was passed in.
        if (storeActivityVo != null) {
            childMap.put("ACTIVITY_STATUS", storeActivityVo.getACTIVITY_STATUS());
            childMap.put("ACTIVITYID", storeActivityVo.getPKID());
        }

        childMap.put("TYPE", "1"); //门店活动 1
        childMap.put("STORE_CODE_LIST", storeCodeList); //门店编号
        childMap.put("TITLE", mEtAbadTilte.getText().toString().trim());      //标题
        childMap.put("BDATE", mTvAbadStartTime.getText().toString().trim());  //活动开始时间
        childMap.put("EDATE", mTvAbadEndTime.getText().toString().trim());     //活动结束时间
        childMap.put("ADDRESS", mEtAbadAddress.getText().toString().trim());    //地址
        childMap.put("H5_DESC", "H5_DESC");                                     //H5描述


        // The trailing add tile is removed from the adapter before its data is sent, so only real
        // images go into IMGLIST.
        if (mStoreAddActivityImgAdapter != null) {
            if (mStoreAddActivityImgAdapter.getItemCount() > 0) {
                ImageListVo imageListVo = mStoreAddActivityImgAdapter.get(mStoreAddActivityImgAdapter.getItemCount() - 1);
                if (imageListVo.isUploadLogo()) {//删除 加图片图标
                    mStoreAddActivityImgAdapter.remove(imageListVo);
                }

                childMap.put("IMGLIST", mStoreAddActivityImgAdapter.getData());                 //图片集合
            }
        }
        childMap.put("TOKEN", mUserInfoVO.getToken());                           // TOKEN


        // Registration fields are sent only while online registration is on; the time strings are
        // put as the TextView's CharSequence.
        if (binding.onlineRegistration.isChecked()) {
            childMap.put("ACTION_TYPE", 1);
            if (binding.eventRegistrationTimeSwitch.isChecked()) {
                childMap.put("SIGN_TIME_LIMIT", 1);
                childMap.put("SIGN_TIME_BEGIN", binding.selectStartTime.getText());
                childMap.put("SIGN_TIME_END", binding.selectEndTime.getText());
            }
            if (binding.eventRegistrationPeopleSwitch.isChecked()) {
                childMap.put("SIGN_NUNBER_LIMIT", 1);
                childMap.put("SIGN_NUMBER", Integer.parseInt(binding.eventRegistrationPeopleNum.getText().toString()));
            }
            if (binding.eventQrcodeSwitch.isChecked()) {
                childMap.put("IS_OPEN_CHECK_UP", 1);
            }
        }

        if (!checkObject(binding.etAbadSort.getText().toString().trim())) {
            childMap.put("SORT_IN_STORE", binding.etAbadSort.getText().toString().trim());            //   排序
        }

        // 省市区 id
        childMap.put("PROVINCE", mProvinceName);
        childMap.put("PROVINCE_ID", mProvinceId);
        childMap.put("CITY", mCityName);
        childMap.put("CITY_ID", mCityId);
        childMap.put("DISTRICT", mDistrictName);
        childMap.put("DISTRICT_ID", mDistrictId);


        childMap.put("DESC_SHOW_TYPE", isPlainText ? 0 : 1);  //0	项目详情显示类型：0纯文字,1图文

        // Each floor gets SORT_NO equal to its position after the header, starting at 1; the list
        // sent is the Paper list without its header.
        if (!isPlainText) {
            ArrayList<Object> read1;
            if (isNewActivity) {
                read1 = Paper.book().read("key_img_text_list", new ArrayList<>());
            } else {
                read1 = Paper.book().read("key_img_text_list" + storeActivityVo.getPKID(), new ArrayList<>());
            }
            if (read1.size() > 0) {
                read1.remove(0); //去掉新增
                if (read1.size() > 0) {
                    for (int j = 0; j < read1.size(); j++) {//设置排序
                        if (read1.get(j) instanceof ImgTextVo) {
                            ImgTextVo vo = (ImgTextVo) read1.get(j);
                            vo.setSORT_NO(j + 1);
                        }
                    }
                    childMap.put("ACTIVITYFLOORLIST", read1);
                } else {
                    ToastUtil.showMessage(this, "请配置图文简介");
                    dismissProgressDialog();
                    return;
                }
            } else {
                ToastUtil.showMessage(this, "请配置图文简介");
                dismissProgressDialog();
                return;
            }

        } else {
            if (!checkObject(mEtAbadIntroduce.getText().toString().trim())) {
                childMap.put("DESC", mEtAbadIntroduce.getText().toString().trim());    //   简介
            } else {
                ToastUtil.showMessage(this, "请输入简介内容");
                dismissProgressDialog();
                return;
            }
        }
        // An empty push time is left out of the payload entirely.
        if (!binding.tvAbadPushTime.getText().toString().trim().isEmpty()) {
            //如果没选时间 不传
            childMap.put("OPEN_PUSH_TIME", binding.tvAbadPushTime.getText().toString().trim()); //开启推送时间
        }
        // Each product becomes an ActivityWatchVo holding its code and its one-based position. An
        // empty list sends the delete-all flag as 1; for example, [header, p, q] sends p at 1, q
        // at 2 and the flag as 0.
        ArrayList<Object> read2;
        if (isNewActivity) {
            read2 = Paper.book().read("key_watch_list", new ArrayList<>());
        } else {
            read2 = Paper.book().read("key_watch_list" + storeActivityVo.getPKID(), new ArrayList<>());
        }
        ArrayList<Object> i = new ArrayList<>();
        if (read2.size() > 0) {
            read2.remove(0); //去掉新增
            if (read2.size() > 0) {
                for (int j = 0; j < read2.size(); j++) {//设置排序顺序
                    if (read2.get(j) instanceof ImgTextVo) {
                        ImgTextVo vo = (ImgTextVo) read2.get(j);
                        vo.setSORT_NO(j + 1);
                        i.add(new ActivityWatchVo(vo.getBIND_DATA_CONTENT(), j + 1)); //获取单号
                    }
                }
            }
        }
        childMap.put("ACTIVITYRECOMMENDPRODUCTLIST", i);
        //是否是删除全部的推荐商品  0否 1是
        childMap.put("IS_DELETEALL_ACTIVITYRECOMMENDPRODUCT", i.size() > 0 ? 0 : 1);

        //isThreshold == true 1   false 0
        childMap.put("IS_OPEN_SIGN_LEVEL_LIMIT", isThreshold ? 1 : 0);//是否开启报名人等级限制

        // With no level picked or loaded (edit or draft), level 1 is sent.
        if (selectMembershipGrade > 0) {
            childMap.put("CRM_USER_LEVEL_SORT_NO", selectMembershipGrade); //会员等级编号
        } else {
            childMap.put("CRM_USER_LEVEL_SORT_NO", 1);//没选就默认是 1
        }

        String method;
        // A PKID of 0 with no store code means the activity was never saved on the server, so the
        // add endpoint is used; otherwise the update endpoint is used.
        if (storeActivityVo.getPKID() == 0 &&
                storeActivityVo.getSTORE_CODE() == null) {
            method = "Store/AddStoreActivity";
        } else {
            method = "Store/UpdateStoreActivity";
        }

        map.put("url", method);    //创建活动接口地址
        // The proxy endpoint takes the target method in url and the JSON payload in param; HTML
        // escaping is disabled so that characters such as < and & reach the server unchanged.
        map.put("param", JsonUtils.toJsonDisableHtml(childMap));  //转json对象串 关闭Html转义


        String baseUrl = "https://app.appshell.example/app/api/callApi/sendPostV3";
        new OkHttpRequest.Builder().params(map).url(baseUrl).tag(baseUrl).postValiForm(new ResultCallback<SimpleVo>(mContext, ResultCallback.APIType.APP) {
            @Override
            public void onResponse(SimpleVo response) {
                dismissProgressDialog();
                if (response != null) {
                    // A message code of "1" means success; any other code shows the server's
                    // message text and keeps the screen open.
                    if (response.getMESSAGE().getMESSAGE_CODE().equals("1")) {
                        EventBus.getDefault().post(new SimpleCodeEB(10877)); //创建活动刷新后台列表
                        // After success the draft and the list keys for this mode are deleted, so
                        // the next new activity starts clean.
                        Paper.book().delete(KEY_DRAFT_ACTIVITY);//删除草稿
                        if (isNewActivity) {
                            Paper.book().delete("key_img_text_list"); //删除 图文简介 草稿
                            Paper.book().delete("key_watch_list");
                        } else {
                            Paper.book().delete("key_img_text_list" + storeActivityVo.getPKID()); //删除 图文简介 草稿
                            Paper.book().delete("key_watch_list" + storeActivityVo.getPKID());
                        }
                        // For an edit, the open details screen is closed and started again for the
                        // same PKID so it shows the saved data.
                        if (!isNewActivity) {
                            activityManager.finishActivity(StoreActivityDetailsActivity.class);
                            StoreActivityDetailsActivity.start(AddBackstageActivityActivity.this, storeActivityVo.getPKID(), 0, storeId, false);
                        }
                        // Replaces the RESULT_CANCELED set in onCreate.
                        setResult(RESULT_OK); ///上传成功
                        finish();
                    } else {
                        ToastUtil.showToast(mActivity, "错误: " + response.getMESSAGE().getMESSAGE_TEXT());
                    }
                }
            }

            @Override
            public void onError(XaResult<SimpleVo> xaResult, Request request, Exception e) {
                super.onError(xaResult, request, e);
                dismissProgressDialog();
            }
        });
    }

    // 输入合法性检测
    private boolean checkInput() {
        // Returns true only when both activity times, the address, the title, at least one real
        // image and a description of the chosen kind are present, and when the registration
        // settings are valid while registration is on. As a side effect it refreshes
        // mUploadImageStrList.
        mUploadImageStrList.clear();
        for (ImageListVo vo : mStoreAddActivityImgAdapter.getData()) {
            if (!vo.isUploadLogo()) {
                mUploadImageStrList.add(vo.getSOURCE_URL());
            }
        }
        if (binding.onlineRegistration.isChecked()) {
            if (binding.eventRegistrationPeopleSwitch.isChecked()) {
                String s = binding.eventRegistrationPeopleNum.getText().toString();
                // isDigitsOnly rejects signs and blanks; parseInt then rejects values too large
                // for an int, for example 99999999999, which passes isDigitsOnly but fails to
                // parse.
                if (!(!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s))) { //有不是整数
                    return false;
                }
                try {//提出异常
                    Integer.parseInt(binding.eventRegistrationPeopleNum.getText().toString());
                } catch (Exception ex) {
                    return false;
                }
            }
            // With the time limit on, both registration times must be chosen.
            if (binding.eventRegistrationTimeSwitch.isChecked()) {
                if (TextUtils.isEmpty(binding.selectStartTime.getText().toString())
                        || TextUtils.isEmpty(binding.selectEndTime.getText().toString())) {
                    return false;
                }
            }
        }

        if (!isPlainText) {
            ArrayList<Object> read1;
            if (isNewActivity) {
                read1 = Paper.book().read("key_img_text_list", new ArrayList<>());
            } else {
                read1 = Paper.book().read("key_img_text_list" + storeActivityVo.getPKID(), new ArrayList<>());
            }
            // The stored list must hold the header plus at least one item.
            if (read1.size() <= 0) {
                return false;
            }
            read1.remove(0); //去掉新增
            if (!(read1.size() > 0)) {
                return false;
            }
        } else {
            if (checkObject(mEtAbadIntroduce.getText().toString().trim())) {    //   简介
                return false;
            }
        }

        // Region, sort order and push time are not required by this check.
        return !(
                // 输入框验证
                checkObject(mTvAbadStartTime.getText().toString().trim())       //   活动开始时间
                        || checkObject(mTvAbadEndTime.getText().toString().trim())  //   活动结束时间
                        || checkObject(mEtAbadAddress.getText().toString().trim())  //   地址
                        || checkObject(mEtAbadTilte.getText().toString().trim())   //   标题

                        // 验证是否传输图片信息给后台
                        || mUploadImageStrList.size() < 1
        );
    }

    /**
     * Entry point for picking images: it asks for permissions first and opens the picker only when
     * they are granted, otherwise it shows a toast.
     */
    public void addOrderCommentImage() {
        requestPermission(5, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    showImageChoiceDialog();
                } else {
                    ToastUtil.showMessage(mActivity, "功能所需存储和相机权限被禁用,请打开后尝试");
                }
            }
        });
    }

    private void showImageChoiceDialog() {
        // Free slots are five minus the item count, and the add tile does not take a slot. For
        // example, two images plus the tile give 5 − 3 + 1 = 3 selectable.
        int totalMaxCount = MAX_IMAGE_COUNT;                                                      // 总图片数量
        int canChoiceMaxCount = totalMaxCount - mStoreAddActivityImgAdapter.getItemCount();            // 可选择上传的最大的图片数量

        if (mStoreAddActivityImgAdapter.getItemCount() > 0) {
            ImageListVo imageListVo = mStoreAddActivityImgAdapter.get(mStoreAddActivityImgAdapter.getItemCount() - 1);
            if (imageListVo.isUploadLogo()) {//加图片图标不占名额
                canChoiceMaxCount++;
            }
        }
        // The picker returns through onActivityResult with request code 1.
        Matisse.from(mActivity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.example.appshell.FileProvider"))
                .countable(true)
                .maxSelectable(canChoiceMaxCount)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(1);
    }

    // 设置照片信息
    private void setOrderCommentImageData(List<Uri> uriList) {
        // With URIs it converts them to file paths, uploads them and appends the returned URLs
        // before the add tile. With null or empty input it only appends the tile if room remains.
        List<String> uploadImages = new ArrayList<>();
        if (!checkObject(uriList)) {
            for (Uri uri : uriList) {
                uploadImages.add(UriUtils.getPathFromUri(this, uri));
            }


            // The upload runs on the io scheduler and the adapter is updated on the main thread;
            // the subscription is tied to this activity's lifecycle.
            uploadAliyunImage(uploadImages)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDisposableUtils.bindLifecycle(this))
                    .subscribe(new BiConsumer<List<Media>, Throwable>() {
                        @Override
                        public void accept(List<Media> medias, Throwable throwable) throws Exception {
                            // 上传失败
                            if (medias == null) {
                                // medias is null when the upload failed, and the error is in
                                // throwable; the dialog is closed and the list is left as it was.
                                dismissProgressDialog();
                                return;
                            }
                            // Uploaded URLs go before the tile. For example, two images plus the
                            // tile followed by a two-image upload give four images and a new tile,
                            // five items in all.
                            if (mStoreAddActivityImgAdapter.getItemCount() > 0) {
                                ImageListVo imageListVo = mStoreAddActivityImgAdapter.get(mStoreAddActivityImgAdapter.getItemCount() - 1);
                                if (imageListVo.isUploadLogo()) {//删除 加图片图标
                                    mStoreAddActivityImgAdapter.remove(imageListVo);
                                }
                            }
                            for (int i = 0; i < medias.size(); i++) {
                                ImageListVo imageListVo = new ImageListVo();
                                imageListVo.setSOURCE_URL(medias.get(i).getMEDIA_URL());
                                mStoreAddActivityImgAdapter.add(imageListVo);
                            }

                            if (mStoreAddActivityImgAdapter.getItemCount() < MAX_IMAGE_COUNT) {  //添加 加图片图标
                                mStoreAddActivityImgAdapter.add(new ImageListVo().setUploadLogo(true));
                            }
                            mStoreAddActivityImgAdapter.notifyDataSetChanged();

                            // 关闭加载框
                            dismissProgressDialog();

                        }

                    });
        } else {
            // Adds the tile only when fewer than five items exist.
            if (mStoreAddActivityImgAdapter.getItemCount() < MAX_IMAGE_COUNT)  //添加 加图片图标
                mStoreAddActivityImgAdapter.add(new ImageListVo().setUploadLogo(true));
            mStoreAddActivityImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent intent) {
        super.onActivityResult(requestCode, intent);
        if (intent != null && requestCode == 1) {  // 图片选择解析后得到的图片地址信息
            List<Uri> uriList = Matisse.obtainResult(intent);
            setOrderCommentImageData(uriList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_abad_region:
                selectedRegion();
                break;
            case R.id.tv_abad_map:
                clickMap();
                break;
            case R.id.ll_abad_start_time:
                selectedTime(1);
                break;
            case R.id.ll_abad_end_time:
                selectedTime(2);
                break;
        }
    }

    // 点击地图按钮回调处理
    private void clickMap() {
        // Requires a region and an address first. It then builds searchAddress: the address alone
        // if it already contains the city name, otherwise province, city, district and address
        // joined without spaces.
        if (checkObject(mProvinceName)) {
            ToastUtil.showToast(this, "请输选择活动地区");
            return;
        }

        if (checkObject(mEtAbadAddress.getText().toString())) {
            ToastUtil.showToast(this, "请输入活动详细地址");
            return;
        }

        searchAddress = checkStr(mEtAbadAddress.getText().toString());
        String str2 = checkStr(mCityName);

        if (!checkObject(searchAddress)
                && !checkObject(str2)
                && !searchAddress.contains(str2)) {
            String str1 = checkStr(mProvinceName);
            String str3 = checkStr(mDistrictName);
            String str4 = checkStr(mEtAbadAddress.getText().toString());
            searchAddress = str1 + str2 + str3 + str4;
        }
        // Only map apps that are installed, checked by package name, are offered; with none
        // installed no menu is shown.
        List<String> mapList = new ArrayList<>();


        //判断是否安装百度地图

        if (MapUtils.checkMapAppsIsExist(mActivity, "com.baidu.BaiduMap")) {
            mapList.add("百度地图");
        }
        //判断是否安装高德地图
        if (MapUtils.checkMapAppsIsExist(mActivity, "com.autonavi.minimap")) {
            mapList.add("高德地图");
        }
        //判断是否安装腾讯地图
        if (MapUtils.checkMapAppsIsExist(mActivity, "com.tencent.map")) {
            mapList.add("腾讯地图");
        }

        String[] list = new String[mapList.size()];
        if (mapList.size() > 0)
            BottomMenu.build(mActivity)
                    .setCustomDialogStyleId(R.style.BaseDialog)
                    .setMenuTextList(mapList.toArray(list)).setOnMenuItemClickListener(new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    // The choice is matched by its label, and the install check is repeated before
                    // the app is launched.
                    switch (text) {
                        case "百度地图":
                            if (MapUtils.checkMapAppsIsExist(mActivity, "com.baidu.BaiduMap")) {
                                MapUtils.openBaiduMap2(mActivity, searchAddress);
                            } else {
                                ToastUtil.showMessage(mActivity, "您没有安装百度地图");
                            }
                            break;
                        case "高德地图":
                            if (MapUtils.checkMapAppsIsExist(mActivity, "com.autonavi.minimap")) {
                                MapUtils.openGaoDeMap2(mActivity, searchAddress);
                            } else {
                                ToastUtil.showMessage(mActivity, "您没有安装高德地图");
                            }
                            break;
                        case "腾讯地图":
                            if (MapUtils.checkMapAppsIsExist(mActivity, "com.tencent.map")) {
                                MapUtils.openTencentMap2(mActivity, searchAddress);
                            } else {
                                ToastUtil.showMessage(mActivity, "您没有安装腾讯地图");
                            }
                            break;
                    }
                }
            }).show();
    }


    /**
     * A type of 1 writes the activity start time, and any other value writes the end time.
     */
    private void selectedTime(int type) {
        DialogUtils.showDateTimeDialog(mActivity,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.formatDate2String(date, DateUtils.TIME_FORMAT);

                        if (type == 1) {
                            mTvAbadStartTime.setText(time);
                        } else {
                            mTvAbadEndTime.setText(time);
                        }
                    }
                });
    }

    // 活动地区
    private void selectedRegion() {
        // 关闭键盘
        KeyBoardUtils.closeSoftKeybord(mActivity);
        // Without loaded province data there is nothing to pick, so the call just returns.
        if (checkObject(mLinkProvinces)) {
            return;
        }

        DialogUtils.showTreeLinkage(
                mActivity,
                "",
                mLinkProvinces,
                mLinkCitys,
                mLinkDistricts,
                mProvinceOption,
                mCityOption,
                mDistrictOption,
                true,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int optionsPick1, int optionsPick2, int optionsPick3, View v) {
                        // Names and ids are read from the VO lists by the three picked indices,
                        // which follow the same nesting as the picker's string lists; any lookup
                        // exception is caught and printed.
                        try {
                            mProvinceName = mProvinceVOs.get(optionsPick1).getAREA_NAME();
                            mCityName = mCityVOs.get(optionsPick1).get(optionsPick2).getAREA_NAME();
                            mDistrictName = mDistrictVOs.get(optionsPick1).get(optionsPick2).get(optionsPick3).getAREA_NAME();

                            mProvinceId = mProvinceVOs.get(optionsPick1).getAREA_ID();
                            mCityId = mCityVOs.get(optionsPick1).get(optionsPick2).getAREA_ID();
                            mDistrictId = mDistrictVOs.get(optionsPick1).get(optionsPick2).get(optionsPick3).getAREA_ID();

                            mProvinceOption = optionsPick1;
                            mCityOption = optionsPick2;
                            mDistrictOption = optionsPick3;
                            // 返回的分别是三个级别的选中位置
                            binding.tvAbadRegion.setText(String.format("%s %s %s", checkStr(mProvinceName), checkStr(mCityName), checkStr(mDistrictName)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //是否有编辑的内容
    private boolean isContent() {
        // Returns false only when the form looks untouched: no start time, end time or title, no
        // real image, no description content of the chosen kind and no recommended product.
        // Address and region are ignored, so a form with only an address counts as empty.
        boolean b = true;

        int goodsImgText = 0;
        int goodsWatch = 0;
        if (!isPlainText) { //有图文
            // Unsuffixed keys are read because this check is only used for new activities.
            ArrayList<Object> read1 = Paper.book().read("key_img_text_list", new ArrayList<>());
            if (read1.size() > 0) {
                read1.remove(0); //去掉新增
                if (read1.size() > 0) {
                    goodsImgText = 1;
                }
            }
        } else {
            if (checkObject(mEtAbadIntroduce.getText().toString().trim())) {    //   简介
                goodsImgText = 0;
            } else {
                goodsImgText = 1;
            }
        }

        ArrayList<Object> read1 = Paper.book().read("key_watch_list", new ArrayList<>());
        if (read1.size() > 0) {
            read1.remove(0); //去掉新增
            if (read1.size() > 0) {
                goodsWatch = 1;
            }
        }
        List<String> imgUrl = new ArrayList<>();
        List<ImageListVo> data = mStoreAddActivityImgAdapter.getData();
        for (ImageListVo imageListVo : data) {
            if (!imageListVo.isUploadLogo()) {
                imgUrl.add(imageListVo.getSOURCE_URL());
            }
        }

        boolean a =
                // 输入框验证
                checkObject(mTvAbadStartTime.getText().toString().trim())       //   活动开始时间
                        && checkObject(mTvAbadEndTime.getText().toString().trim())  //   活动结束时间
                        && checkObject(mEtAbadTilte.getText().toString().trim())   //   标题

                        && imgUrl.size() <= 0 //是否有内容输入
                        && goodsImgText == 0  //是否有内容输入
                        && goodsWatch == 0;   //是否有内容输入


        if (a) { // 如果都是空的 直接退出
            b = false;
        }
        return b;
    }

    @Override
    public void onBackPressed() {
        if (isNewActivity) {
            if (isContent()) {
                new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen)

                        .setMessage("是否放弃当前已编辑内容?")
                        .setNegativeButton("暂存并退出", (dialog, which) -> {
                            super.onBackPressed();
                            saveDraft();
                        })
                        .setPositiveButton("继续编辑", null)
                        .show();
            } else {
                super.onBackPressed(); //退出本页
            }
        } else {
            super.onBackPressed(); //退出本页
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The composer exists only if an upload was ever started.
        if (composer != null)
            composer.release();
    }
}
