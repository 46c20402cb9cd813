/*
 * Collects the third-step repair appointment form, fills it from the route extras and the saved
 * user info, checks it, and packs it into a WRepairOrderVO for the next step. onCreate runs
 * initView, which builds the adapters and area data, then initData, which makes the three image
 * slots, then handlerRouteParams, which reads the store and the type and chooses the date or the
 * address row, then handlerClick. onViewClicked opens pickers, dialogs and other screens, and
 * their results come back through onActivityResult by request code 1 to 9. The field type (1 for a
 * shop visit, 2 for express) decides which rows show, which fields check() validates and which
 * fields go into the order.
 */
package com.example.appshell.activity.repair;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.mine.AddressManageActivity;
import com.example.appshell.adapter.repair.RepairAppointStep3Adapter;
import com.example.appshell.adapter.repair.RepairAppointStep3ImgAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.DistrictVO;
import com.example.appshell.entity.LocalImageVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WAddressManageVO;
import com.example.appshell.entity.WRepairOrderVO;
import com.example.appshell.entity.WRepairStoreVO;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.utils.AreaUtils;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.ImageUtil;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.UriUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.form.FormUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

/**
 * <p>功能：维修预约第三步<br>
 */
public class RepairAppointStep3Activity extends BaseTbActivity
{
	// 第1步骤
	@BindView(R.id.iv_point1)
	ImageView mIvPoint1;
	@BindView(R.id.view1)
	View mView1;
	// 第2步骤
	@BindView(R.id.iv_point2)
	ImageView mIvPoint2;
	@BindView(R.id.view2_left)
	View mView2Left;
	@BindView(R.id.view2_right)
	View mView2Right;
	// 第3步骤
	@BindView(R.id.iv_point3)
	ImageView mIvPoint3;
	@BindView(R.id.view3_left)
	View mView3Left;
	@BindView(R.id.view3_right)
	View mView3Right;
	// 第4步骤
	@BindView(R.id.iv_point4)
	ImageView mIvPoint4;
	@BindView(R.id.view4_left)
	View mView4Left;
	@BindView(R.id.view4_right)
	View mView4Right;
	// 第5步骤
	@BindView(R.id.iv_point5)
	ImageView mIvPoint5;
	@BindView(R.id.view5)
	View mView5;

	// 发货信息r1
	@BindView(R.id.ll_addressInfo)
	LinearLayout mLlAddressInfo;

	@BindView(R.id.tv_addressInfo)
	TextView mTvAddressInfo;
	// 门店信息r2
	@BindView(R.id.iv_sImg)
	ImageView sIvImg;
	@BindView(R.id.tv_sName)
	TextView mTvSName;

	@BindView(R.id.tv_sAddress)
	TextView mTvSAddress;

	@BindView(R.id.tv_sPhone)
	TextView mTvSPhone;
	// 个人信息r3
	@BindView(R.id.et_pName)
	EditText mEtPName;

	@BindView(R.id.tv_pSex)
	TextView mTvPSex;
	@BindView(R.id.et_pPhone)
	EditText mEtPPhone;

	@BindView(R.id.et_pEmail)
	EditText mEtPEmail;
	// 预约r4
	@BindView(R.id.ll_wDate)
	LinearLayout mLlwDate;

	@BindView(R.id.tv_wDate)
	TextView mTvWDate;
	@BindView(R.id.tv_wDateTitle)
	TextView mTvWDateTitle;
	// 手表信息r5
	@BindView(R.id.tv_wBrand)
	TextView mTvWBrand;
	@BindView(R.id.cb_wBuyQuestion)
	CheckBox mCbWBuyQuestion;
	@BindView(R.id.tv_wBuyDate)
	TextView mTvWBuyDate;
	@BindView(R.id.tv_wBuyAddress)
	TextView mTvWBuyAddress;
	// 手表信息right2
	@BindView(R.id.tfl_wAttach)
	TagFlowLayout mTflWAttach;
	@BindView(R.id.tfl_wTroubleType)
	TagFlowLayout mTflWTroubleType;

	// 故障描述
	@BindView(R.id.et_wTroubleDescribe)
	EditText mEtWTroubleDescribe;
	@BindView(R.id.rv_wTroubleImage)
	RecyclerView mRvWTroubleImage;
	// 须知
	@BindView(R.id.tv_wNotice)
	TextView mTvWNotice;
	@BindView(R.id.tv_wNoticeTitle)
	TextView mTvWNoticeTitle;

	//店铺信息实体Vo
	private WRepairStoreVO mWRepairStoreVO = null;
	// 附件Adapter
	private RepairAppointStep3Adapter mAttachAdapter = null;
	// 故障类型Adapter
	private RepairAppointStep3Adapter mTroubleTypeAdapter = null;
	// 故障图片Adapter
	private RepairAppointStep3ImgAdapter mImgAdapter = null;
	// 附件列表
	private List<String> mAttachList = null;
	// 故障类型列表
	private List<String> mTroubleTypeList = null;
	// 弹窗
	private AlertView mAlertView = null;
	// 性别keys
	private int[] mGenderKeys = null;
	// 性别values
	private String[] mGenderValues = null;
	/**
	 * Gender key chosen in the action sheet, read from mGenderKeys at the same position as the
	 * label written to mTvPSex.
	 */
	private int mGenderKey;
	// 城市,区域封装实体对象
	private List<ProvinceVO> mProvinceVOs = null;
	/**
	 * Indexed as [province][city], kept parallel to mProvinceVOs, so picker option indices can
	 * look up the AREA_ID and AREA_NAME.
	 */
	private List<List<CityVO>> mCityVOs = null;
	private List<List<List<DistrictVO>>> mDistrictVOs = null;
	// 城市,区域显示数据
	private ArrayList<String> mLinkProvinces = null;
	/**
	 * Display strings for the three-level picker, indexed in the same way as the VO lists above
	 * them.
	 */
	private ArrayList<ArrayList<String>> mLinkCitys = null;
	private ArrayList<ArrayList<ArrayList<String>>> mLinkDistricts = null;
	/**
	 * AREA_IDs of the province and city last chosen in the purchase-address picker.
	 */
	private int mCountryId;
	private int mCityId;

	//访问相机和从相册中获取图片的地址
	private final String cameraImgPath1 = ImageUtil.getImageCachPath("repairImage1");
	/**
	 * Each of the three image slots has its own capture file, so a camera result (request codes 2,
	 * 3, 4) can be written back to the right slot without reading the returned Intent.
	 */
	private final String cameraImgPath2 = ImageUtil.getImageCachPath("repairImage2");
	private final String cameraImgPath3 = ImageUtil.getImageCachPath("repairImage3");

	//类型
	private int type;

	//维修单封装实体
	private WRepairOrderVO mWRepairOrderVO = null;
	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_repairappoint_step3;
	}

	/**
	 * The order matters: initView creates mImgAdapter and the tag adapters that initData and
	 * handlerClick use, and handlerRouteParams sets type before any click handler reads it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("填预约单","","",0,R.drawable.ic_earphone_black);
		initRxPermission();
		initView();
		initData();
		handlerRouteParams();
		handlerClick();
	}

	@Override
	public void initView() {
		//设置步骤状态
		setStepStatus();
		// 初始化WRepairOrderVO
		mWRepairOrderVO = new WRepairOrderVO();
		// 初始化附件类型
		mAttachList = Arrays.asList(getResources().getStringArray(R.array.repair_attach));
		// 初始化故障类型
		mTroubleTypeList = Arrays.asList(getResources().getStringArray(R.array.repair_troubleType));
		// Both tag lists use the same adapter over fixed string arrays; selected positions are
		// later used as indices into mAttachList and mTroubleTypeList.
		mAttachAdapter = new RepairAppointStep3Adapter(mActivity, mAttachList);
		mTroubleTypeAdapter = new RepairAppointStep3Adapter(mActivity, mTroubleTypeList);
		mImgAdapter = new RepairAppointStep3ImgAdapter(mActivity);
		// 设置流式布局
		mTflWAttach.setAdapter(mAttachAdapter);
		mTflWTroubleType.setAdapter(mTroubleTypeAdapter);
		// Three columns, so the three placeholder image slots sit on one row.
		mRvWTroubleImage.setLayoutManager(new GridLayoutManager(mContext, 3));
		mRvWTroubleImage.setAdapter(mImgAdapter);
		// 性别初始化
		mGenderKeys = getResources().getIntArray(R.array.genderKey);
		mGenderValues = getResources().getStringArray(R.array.genderValue);
		// 城市，区域数准备
		mProvinceVOs = new ArrayList<>();
		mCityVOs = new ArrayList<>();
		mDistrictVOs = new ArrayList<>();
		mLinkProvinces = new ArrayList<>();
		mLinkCitys = new ArrayList<>();
		mLinkDistricts = new ArrayList<>();
		// Fills the area lists from local data first. When checkObject still reports the province
		// list as empty, the areas are fetched from the network and the same list objects are
		// filled again in the callback.
		AreaUtils.setProvinceCityDistricts(mContext, mProvinceVOs,mCityVOs, mDistrictVOs, mLinkProvinces, mLinkCitys, mLinkDistricts);
		if (checkObject(mProvinceVOs)) {
			// 获取网络区域
			AreaUtils.sendGetProviceCityDistrictRequest(mActivity, new IResultCallbackListenerIml() {
				@Override
				public void onResponse(int statusCode, String result) {
					super.onResponse(statusCode, result);
					AreaUtils.setProvinceCityDistricts(mContext, mProvinceVOs, mCityVOs, mDistrictVOs, mLinkProvinces, mLinkCitys, mLinkDistricts);
				}
			});
		}
	}

	/**
	 * Sets up the notice link underline and the fixed image slots.
	 */
	@Override
	public void initData() {
		// 显示下划线
		mTvWNoticeTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mTvWNoticeTitle.getPaint().setAntiAlias(true);
		// 设置前三张图片路径为空
		mImgAdapter.add(new LocalImageVO());
		mImgAdapter.add(new LocalImageVO());
		mImgAdapter.add(new LocalImageVO());
		mImgAdapter.notifyDataSetChanged();
	}

	/**
	 * 处理传递的参数
	 */
	private void handlerRouteParams() {
		// Reads the store and the appointment type passed from the earlier step.
		Bundle extras = getBundle();
		if (!checkObject(extras)) {
			mWRepairStoreVO = extras.getParcelable(WRepairStoreVO.class.getSimpleName());
			// Bundle.getInt gives 0 when "type" is missing. Then the address row is shown below,
			// and neither reserve-type branch runs in openConfirmInfoActivity.
			type = extras.getInt("type");
			//填充显示店铺信息
			if(!checkObject(mWRepairStoreVO)){
				List<String> image = mWRepairStoreVO.getImage();
				// Only the first store image is shown, and only when the list passes checkObject.
				if (!checkObject(image))
					displayImage(checkStr(image.get(0)), sIvImg);
				mTvSName.setText(checkStr(mWRepairStoreVO.getName()));
				mTvSAddress.setText(checkStr(mWRepairStoreVO.getAddress()));
				mTvSPhone.setText(checkStr(mWRepairStoreVO.getPhone()));
			}
		}
		// 个人信息
		UserInfoVO userInfo = SPManage.getInstance(mContext).getUserInfo();
		//自动填充部分信息
		if(!checkObject(userInfo)){
			mEtPName.setText(checkStr(userInfo.getName()));
			String gender = userInfo.getGender();
			// Gender codes "1" and "2" map to the male and female labels. Any other value leaves
			// the sex field unchanged, so check() will ask for it.
			if ("1".equals(gender)) {
				mTvPSex.setText("男");
			}else if ("2".equals(gender)) {
				mTvPSex.setText("女");
			}
			mEtPPhone.setText(userInfo.getPhone());
		}
		// 到店显示与快递寄回信息显示（type为1，显示到店预约，2为快递寄回信息显示）
		if(type == 1){
			mLlwDate.setVisibility(View.VISIBLE);
			mLlAddressInfo.setVisibility(View.GONE);
		}else{
			mLlwDate.setVisibility(View.GONE);
			mLlAddressInfo.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置步骤状态
	 */
	private void setStepStatus() {
		// 前三个步骤为黑色
		mIvPoint1.setImageResource(R.drawable.oval_000000_bg);
		mView1.setBackgroundResource(R.color.black);
		mIvPoint2.setImageResource(R.drawable.oval_000000_bg);
		mView2Left.setBackgroundResource(R.color.black);
		mView2Right.setBackgroundResource(R.color.black);
		// Point 3 uses a different drawable from points 1 and 2, which marks it as the current
		// step. Steps 4 and 5 keep their layout defaults.
		mIvPoint3.setImageResource(R.drawable.oval_000000_15_bg);
		mView3Left.setBackgroundResource(R.color.black);
		mView3Right.setBackgroundResource(R.color.black);
	}

	@Override
	public void onClickRightImg() {
		openActivity(UrlConfigurationActivity.class, 4);
	}

	/**
	 * Handles every tappable row of the form. Rows that open another screen pass a request code
	 * that onActivityResult handles.
	 */
	@OnClick({R.id.ll_addressInfo, R.id.ll_sInfo, R.id.ll_pSex, R.id.ll_wBrand,
			R.id.ll_wDate, R.id.ll_wBuyDate, R.id.ll_wBuyAddress,
			R.id.tv_submit, R.id.tv_wNotice, R.id.tv_wNoticeTitle})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_addressInfo:
				// 打开收货地址管理
				Bundle bundleAddress = new Bundle();
				bundleAddress.putInt("type", 1);
				// Request code 8; the chosen address returns in onActivityResult and is formatted
				// into mTvAddressInfo.
				openActivity(AddressManageActivity.class, bundleAddress, 8);
				break;
			case R.id.ll_sInfo:
				// 店铺信息
				if(!checkObject(mWRepairStoreVO)){
					Bundle bundle = new Bundle();
					bundle.putParcelable(WRepairStoreVO.class.getSimpleName(),mWRepairStoreVO);
					openActivity(StoreDetailActivity.class,bundle);
				}
				break;
			case R.id.ll_pSex:
				hideSoftKeybord();
				// 性别
				mAlertView = DialogUtils.showActionSheetDialog(mActivity, new com.bigkoo.alertview.OnItemClickListener() {
					@Override
					public void onItemClick(Object o, int position) {
						// A position of -1 is ignored, so the earlier gender choice stays.
						if (position == -1) return;
						mGenderKey = mGenderKeys[position];
						mTvPSex.setText(mGenderValues[position]);
					}
				}, mGenderValues);
				break;
			case R.id.ll_wBrand:
				hideSoftKeybord();
				// 打开品牌页面
				openActivity(BrandActivity.class, null, 1);
				break;
			case R.id.ll_wDate:
				hideSoftKeybord();
				DialogUtils.showDateDialog(mActivity, new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {//选中事件回调
						// Today's date string is parsed back with DATE_FORMAT, and the chosen time
						// is compared with it. An arrival date before that value is rejected, so
						// only today or later is accepted.
						long selectDate = date.getTime();
						String currentDateStr = DateUtils.getToDayStrSmall();
						long currentDate = DateUtils.convert2long(currentDateStr, DateUtils.DATE_FORMAT);
						if (selectDate < currentDate) {
							showToast("选择的日期应大于当前日期");
							return;
						}
						String selectDateStr = DateUtils.formatDate2String(date, DateUtils.DATE_FORMAT);
						mTvWDate.setText(selectDateStr);
					}
				});
				break;
			case R.id.ll_wBuyDate:
				hideSoftKeybord();
				DialogUtils.showDateDialog(mActivity, new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {//选中事件回调
						// The mirror of the arrival check: the purchase date must be strictly
						// before today's parsed value, so a value equal to it is rejected.
						long selectDate = date.getTime();
						String currentDateStr = DateUtils.getToDayStrSmall();
						long currentDate = DateUtils.convert2long(currentDateStr, DateUtils.DATE_FORMAT);
						if (selectDate >= currentDate) {
							showToast("选择的日期应小于当前日期");
							return;
						}
						String selectDateStr = DateUtils.formatDate2String(date, DateUtils.DATE_FORMAT);
						mTvWBuyDate.setText(selectDateStr);
					}
				});
				break;
			case R.id.ll_wBuyAddress:
				hideSoftKeybord();
				// 选择城市
				if (checkObject(mLinkProvinces)) return;
				DialogUtils.showTreeLinkage(mActivity, "", mLinkProvinces, mLinkCitys, mLinkDistricts, true, new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int option1, int option2, int option3, View v) {
						// Only the province and city indices are used; option3 (district) is
						// ignored. Any lookup error, such as an index outside the lists, is caught
						// and printed, and the labels and ids are left as they were.
						try {
							mCountryId = mProvinceVOs.get(option1).getAREA_ID();
							mCityId = mCityVOs.get(option1).get(option2).getAREA_ID();
							String province = mProvinceVOs.get(option1).getAREA_NAME();
							String city = mCityVOs.get(option1).get(option2).getAREA_NAME();
							// The label joins the names with no separator, for example a province
							// name followed directly by the city name.
							mTvWBuyAddress.setText(province + city);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				break;
			case R.id.tv_submit:
				//提交保存信息
				if (check()) return;
				// 打开下一步
				openConfirmInfoActivity();
				break;
			case R.id.tv_wNotice:
				// 预约须知
				mTvWNotice.setSelected(!mTvWNotice.isSelected());
				break;
		}
	}

	/**
	 * 打开下一步
	 */
	private void openConfirmInfoActivity() {
		// 门店信息
		if(!checkObject(mWRepairStoreVO)){
			mWRepairOrderVO.setMaintainId(str2Int(mWRepairStoreVO.getId()));
		}
		// Type 2 stores the sender address and type 1 stores the arrival date. Each writes only
		// the field that matches its visible row.
		if(type == 2){//寄回预约
			mWRepairOrderVO.setReserveType("express");
			mWRepairOrderVO.setExpressAddress(mTvAddressInfo.getText().toString().trim());//完整地址
		}else if(type == 1){//到店预约
			mWRepairOrderVO.setReserveType("toshop");
			mWRepairOrderVO.setArrivalDate(mTvWDate.getText().toString().trim());//预约到店信息
		}
		// 手表信息
		mWRepairOrderVO.setCustomerName(mEtPName.getText().toString().trim())//个人信息
				.setCustomerGender(mTvPSex.getText().toString().trim())
				.setCustomerMobile(mEtPPhone.getText().toString().trim())
				.setWatchBrand(mTvWBrand.getText().toString().trim())
				.setSecMaintain(mCbWBuyQuestion.isChecked() ? 1 :2)//是否售后
				.setFaultDesc(mEtWTroubleDescribe.getText().toString().trim());//故障描述
		//故障类型
		StringBuilder troubleType = new StringBuilder();
		// Joins the selected labels with commas. For example, positions 0 and 2 over ["A","B","C"]
		// give "A,C," and then "A,C" after the last comma is removed.
		for (Integer selectPosition : mTflWTroubleType.getSelectedList()) {
			troubleType.append(mTroubleTypeList.get(selectPosition));
			troubleType.append(",");
		}
		// The trailing comma is removed only when something was appended. On an empty builder,
		// deleteCharAt(-1) would throw StringIndexOutOfBoundsException.
		if(!checkObject(troubleType.toString())){
			troubleType.deleteCharAt(troubleType.length()-1);//删除最后一个,
		}
		mWRepairOrderVO.setFaultType(troubleType.toString());
		// The optional fields (email, purchase date, purchase place) are set only when non-empty,
		// so blank text does not overwrite them.
		if(!checkObject(mEtPEmail.getText().toString().trim())){
			mWRepairOrderVO.setCustomerEmail(mEtPEmail.getText().toString().trim());//邮箱
		}
		if(!checkObject(mTvWBuyDate.getText().toString().trim()))//购买时间
			mWRepairOrderVO.setBuyingDate(mTvWBuyDate.getText().toString().trim());
		if(!checkObject(mTvWBuyAddress.getText().toString().trim()))//购买地点
			mWRepairOrderVO.setBuyingLocation( mTvWBuyAddress.getText().toString().trim());
		//附件类型
		StringBuilder attach = new StringBuilder();
		for (Integer selectPosition : mTflWAttach.getSelectedList()) {
			attach.append(mAttachList.get(selectPosition));
			attach.append(",");
		}
		// Same trailing-comma handling as for the fault types; with no attachment selected, an
		// empty string is stored.
		if(!checkObject(attach.toString())){
			attach.deleteCharAt(attach.length()-1);//删除最后一个,
		}
		mWRepairOrderVO.setAttachment(attach.toString());
		mWRepairOrderVO.setFaultImage("");//故障图片

		Bundle bundle = new Bundle();//传递实体
		bundle.putParcelable(WRepairOrderVO.class.getSimpleName(), mWRepairOrderVO);
		bundle.putInt("type",type);
		// Request code 9. When step four returns with that code, onActivityResult finishes this
		// screen too.
		openActivity(RepairAppointStep4Activity.class, bundle,9);
	}

	/**
	 * Wires the image-slot taps to the upload dialog and closes the keyboard when tags are
	 * toggled.
	 */
	private void handlerClick() {
		mImgAdapter.setOnItemClickListener(new BaseRvAdapter.onItemClickListener<LocalImageVO>() {
			@Override
			public void onItemCLick(BaseRvViewHolder holder, final int index, LocalImageVO localImageVO) {
				hideSoftKeybord();
				// 上传图片
				showUpLoadImageDialog(index);
			}
		});

		// Both tag listeners only hide the keyboard; the selection itself is read from
		// getSelectedList at submit.
		mTflWAttach.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
			@Override
			public void onSelected(Set<Integer> selectPosSet) {
				hideSoftKeybord();
			}
		});
		mTflWTroubleType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
			@Override
			public void onSelected(Set<Integer> selectPosSet) {
				hideSoftKeybord();
			}
		});
	}

	/**
	 * 展示上传照片对话框
	 * @param index 图片位置
	 */
	private void showUpLoadImageDialog(final int index) {
		mAlertView = DialogUtils.showImageDialog(mActivity, new com.bigkoo.alertview.OnItemClickListener() {
			@Override
			public void onItemClick(Object o, int position) {
				if (position == 0) {
					requestPermission(1, new Action1<Permission>() {
						@Override
						public void call(Permission permission) {
							if (permission.granted) {
								if (index == 0) {
									// 打开摄像头
									IntentUtils.openCamera(mActivity, cameraImgPath1, 2);
								} else if (index == 1) {
									// 打开摄像头
									IntentUtils.openCamera(mActivity, cameraImgPath2, 3);
								} else if (index == 2) {
									// 打开摄像头
									IntentUtils.openCamera(mActivity, cameraImgPath3, 4);
								}
							}
						}
					});
				} else if (position == 1) {
					requestPermission(2, new Action1<Permission>() {
						@Override
						public void call(Permission permission) {
							if (permission.granted) {
								if (index == 0) {
									// 打开图库
									IntentUtils.openAlbum(mActivity, 5);
								} else if (index == 1) {
									// 打开图库
									IntentUtils.openAlbum(mActivity, 6);
								} else if (index == 2) {
									// 打开图库
									IntentUtils.openAlbum(mActivity, 7);
								}
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Called before each picker or dialog so the keyboard does not cover it.
	 */
	private void hideSoftKeybord() {
		KeyBoardUtils.closeSoftKeybord(mActivity);
	}

	/**
	 * 表单验证
	 * @return 验证未通过返回true
	 */
	private boolean check() {
		if(type == 2){
			if(FormUtils.validate(mContext, new String[]{"发货信息"}, mTvAddressInfo))return true;
		}
		if(FormUtils.validate(mContext, new String[]{"姓名"}, new EditText[]{mEtPName}))return true;
		if(FormUtils.validate(mContext, new String[]{"性别"}, mTvPSex))return true;
		if(FormUtils.validate(mContext, new String[]{"手机"}, new EditText[]{mEtPPhone}))return true;
		// The phone pattern takes an optional "+digits" prefix, then 1, a non-zero digit and nine
		// more digits. For example, "13812345678" and "+8613812345678" both fit.
		if(FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"手机"}, mEtPPhone))return true;
		if(!checkObject(mEtPEmail.getText().toString().trim())){
			if(FormUtils.validate(mContext, new String[]{"\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?"}, new String[]{"邮箱"}, mEtPEmail))return true;
		}
		if(type == 1){
			if(FormUtils.validate(mContext, new String[]{"预计到店日期"}, mTvWDate))return true;
		}
		if(FormUtils.validate(mContext, new String[]{"手表品牌"}, mTvWBrand))return true;
		// A fault type is required, but attachments may be left empty.
		if(mTflWTroubleType.getSelectedList().size() == 0){
			showToast("请选择故障类型");
			return true;
		}
		if(FormUtils.validate(mContext,new String[]{"故障描述"},new EditText[]{mEtWTroubleDescribe}))return true;
		if(!mTvWNotice.isSelected()){
			showToast("请阅读并勾选预约须知");
			return true;
		}
		return false;
	}

	/**
	 * Request codes: 1 is the brand, 2 to 4 are camera slots 0 to 2, 5 to 7 are album slots 0 to
	 * 2, 8 is the shipping address, and 9 is the return from step four.
	 */
	@Override
	public void onActivityResult(int requestCode, Intent data) {
		switch (requestCode) {
			case 1:
				// 品牌返回
				if (data != null) {
					CBrandVO brandVO = data.getParcelableExtra(CBrandVO.class.getSimpleName());
					mTvWBrand.setText(brandVO.getNAME());
				}
				break;
			case 2:
				// Camera results do not use data; the photo is at the path passed to openCamera,
				// so the slot just points at it.
				mImgAdapter.get(0).setPath(cameraImgPath1);
				mImgAdapter.notifyItemChanged(0);
				break;
			case 3:
				mImgAdapter.get(1).setPath(cameraImgPath2);
				mImgAdapter.notifyItemChanged(1);
				break;
			case 4:
				mImgAdapter.get(2).setPath(cameraImgPath3);
				mImgAdapter.notifyItemChanged(2);
				break;
			case 5:
				// Album picks return a content Uri, which is turned into a file path before it is
				// stored in the slot. Without data, the slot keeps its earlier path.
				if (data == null) return;
				Uri uri1 = data.getData();
				String path1 = UriUtils.getPathFromUri(mContext, uri1);
				mImgAdapter.get(0).setPath(path1);
				mImgAdapter.notifyItemChanged(0);
				break;
			case 6:
				if (data == null) return;
				Uri uri2 = data.getData();
				String path2 = UriUtils.getPathFromUri(mContext, uri2);
				mImgAdapter.get(1).setPath(path2);
				mImgAdapter.notifyItemChanged(1);
				break;
			case 7:
				if (data == null) return;
				Uri uri3 = data.getData();
				String path3 = UriUtils.getPathFromUri(mContext, uri3);
				mImgAdapter.get(2).setPath(path3);
				mImgAdapter.notifyItemChanged(2);
				break;
			case 8:
				//选择收货地址管理返回,并进行显示
				if (data == null) return;
				WAddressManageVO addressManageVO = data.getParcelableExtra(WAddressManageVO.class.getSimpleName());
				// Fills the string resource's placeholders with the name, telephone and street, in
				// that order.
				mTvAddressInfo.setText(String.format(getResources().getString(R.string.repair_step3_senderFormat), addressManageVO.getName(),
						addressManageVO.getTelephone(), addressManageVO.getStreet()));
				break;
			case 9://提交成功从下一步页面返回
				// Step four returned after a submit, so this step closes as well.
				finish();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open gender or image dialog, and leaves the screen only when none
		// is showing.
		if (mAlertView != null && mAlertView.isShowing()) {
			mAlertView.dismiss();
		} else {
			super.onBackPressed();
		}
	}

}
