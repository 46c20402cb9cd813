/*
 * Shows the user's avatar, nickname, signature, city, followed brand icons and, for housekeepers,
 * the business-card flag. Each row opens an editor, a picker or a dialog. Picker results come back
 * through onActivityResult by request code: 1 camera and 2 album feed 3 crop, 4 city and 5 brands.
 * Each builds a SetTopicUserParam for submit, which reloads the screen on success. Nickname and
 * signature edits happen in other activities and come back as a TopicUserChangeEvent on RxBus. All
 * subscriptions are bound to ON_DESTROY.
 */
package com.example.appshell.topics.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.BaseApplication;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.DistrictVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.topics.HousekeeperProtocolDialog;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.topics.brand.SelectBrandActivity;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.data.TopicUser.TOPICUSERTAGBean;
import com.example.appshell.topics.data.TopicUser.TOPICUSERTAGBean.BRANDSBean;
import com.example.appshell.topics.data.param.SetTopicUserParam;
import com.example.appshell.topics.event.TopicUserChangeEvent;
import com.example.appshell.topics.selector.SelectorActivity;
import com.example.appshell.topics.selector.data.LocationNode;
import com.example.appshell.topics.selector.data.SelectableNode;
import com.example.appshell.topics.selector.data.UndefinedNode;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.LocationDataSource;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.topics.viewbinder.AvatarViewBinder;
import com.example.appshell.utils.EncodeUtils;
import com.example.appshell.utils.FileUtils;
import com.example.appshell.utils.ImageUtil;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditProfileActivity extends ToolbarActivity {
    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_brands)
    RecyclerView rvBrands;
    @BindView(R.id.tv_no_watching)
    TextView tvNoWatching;

    @BindView(R.id.ll_show_housekeeper_card)
    LinearLayout llShowHousekeeperCard;
    @BindView(R.id.tv_show_housekeeper_card)
    TextView tvShowHousekeeperCard;

    /**
     * The camera writes to cameraImgPath, the crop step writes to cropPath, and the upload reads
     * cropPath, so these paths tie request codes 1, 2 and 3 together.
     */
    private final String cameraImgPath = ImageUtil.getImageCachPath("avatar2");
    private final String cropPath = ImageUtil.getImageCachPath("avatarCrop2");

    /**
     * Holds brand image strings; it registers only String items, drawn by AvatarViewBinder.
     */
    private MultiTypeAdapter brandsAdapter;

    /**
     * Latest loaded topic user. It stays null until the first load, and the brand row then opens
     * with no preselection.
     */
    private TopicUser topicUser;

    public static void start(Context context) {
        Intent starter = new Intent(context, EditProfileActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        setLightModeEnable(true);

        setTitle("编辑个人资料");

        ButterKnife.bind(this);
        initRxPermission();

        // reverseLayout is true, so position 0 sits at the right end. showTopicUser reverses the
        // list to match: brands A,B,C become C,B,A, which still reads A,B,C left to right, aligned
        // to the right.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        rvBrands.setLayoutManager(manager);
        brandsAdapter = new MultiTypeAdapter();
        brandsAdapter.register(String.class, new AvatarViewBinder());
        rvBrands.setAdapter(brandsAdapter);
        // After any layout that leaves position 0 out of view, the view scrolls back to it. The
        // scroll is posted so it runs after the current layout pass.
        rvBrands.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (manager.findFirstVisibleItemPosition() > 0) rvBrands.post(() -> rvBrands.scrollToPosition(0));
        });

        // Reloads when another screen, such as EditNicknameActivity after a save, posts a change
        // event.
        RxBus.flowable(TopicUserChangeEvent.class)
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(topicUserChangeEvent -> loadTopicUser());

        loadTopicUser();
    }

    private void loadLocation() {
        // firstElement takes one location and completes, so later location updates do not replace
        // the text.
        LocationDataSource.getInstance().dataObservable()
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(location -> {
                    // When province and city share a name, the name is shown once: province X,
                    // city X and district Y show as "XY".
                    if (location.getProvince().equals(location.getCity())) {
                        tvCity.setText(location.getProvince() + location.getDistrict());
                    } else {
                        tvCity.setText(location.getProvince() + location.getCity() + location.getDistrict());
                    }
                });
    }

    @OnClick(R.id.ll_user_image)
    public void onLlUserImageClicked() {
        showUpLoadImageDialog();
    }

    @OnClick(R.id.ll_nickname)
    public void onLlNicknameClicked() {
        EditNicknameActivity.start(this);
    }

    @OnClick(R.id.ll_watching_brand)
    public void onLlWatchingBrandClicked() {
        if (topicUser != null) {
            List<TOPICUSERTAGBean> userTags = topicUser.getTOPIC_USER_TAG();
            // Only the first tag is used; an empty tag list means no preselection.
            TOPICUSERTAGBean tag = userTags.isEmpty() ? null : userTags.get(0);
            if (tag != null) {
                List<BRANDSBean> bs = tag.getBRANDS();
                // The codes of the followed brands go in as the preselection. The 5 is the request
                // code that case 5 handles.
                ArrayList<String> pre = new ArrayList<>(bs.size() < 5 ? bs.size() : 5);
                for (BRANDSBean b : bs) {
                    pre.add(b.getCODE());
                }
                SelectBrandActivity.startForResult(this, pre, 5);
                return;
            }
        }
        // Reached when no user is loaded yet or the user has no tags.
        SelectBrandActivity.startForResult(this, new ArrayList<>(), 5);
    }

    @OnClick(R.id.ll_summary)
    public void onLlSummaryClicked() {
        EditSummaryActivity.start(this);
    }

    @OnClick(R.id.ll_city)
    public void onLlCityClicked() {
        // 4 is the request code handled by case 4 in onActivityResult.
        SelectorActivity.startForResult(this, 4);
    }

    /**
     * Replaced with each brand result that returns under request code 5.
     */
    private ArrayList<CBrandVO> selected = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera wrote the photo to cameraImgPath, so the crop step reads that file
                // and returns under request code 3.
                case 1:
                    IntentUtils.uCropImage(mActivity, Uri.fromFile(new File(cameraImgPath)), cropPath, 3);
                    break;
                case 2:
                    // An album result carries the picked image URI in data; a null data ends the
                    // step without cropping.
                    if (data != null) {
                        IntentUtils.uCropImage(mActivity, data.getData(), cropPath, 3);
                    }
                    break;
                case 3:
                    if (resultCode == RESULT_OK) {
                        final Uri resultUri = UCrop.getOutput(data);
                        // The upload reads the crop output from cropPath, the same path given to
                        // uCropImage.
                        sendUploadImageRequest(cropPath);
                    } else if (resultCode == UCrop.RESULT_ERROR) {
                        final Throwable cropError = UCrop.getError(data);
                    }
                    break;
                case 4:
                    SelectableNode result = SelectorActivity.obtainResult(data);
                    SetTopicUserParam param = new SetTopicUserParam();
                    // The "not set" choice is matched by name and stored as "N/A" in all three
                    // address fields.
                    if (result.name().equals(UndefinedNode.INSTANCE.name())) {
                        param.setPROVINCE("N/A");
                        param.setCITY("N/A");
                        param.setDISTRICT("N/A");
                    } else if (result instanceof LocationNode) {
                        BDLocation location = ((LocationNode) result).location;
                        param.setPROVINCE(location.getProvince());
                        param.setCITY(location.getCity());
                        param.setDISTRICT(location.getDistrict());
                    } else {
                        // Any other node is looked up in the cached province tree by equality with
                        // a district. If no district matches, the param keeps no address fields
                        // and is still submitted.
                        for (ProvinceVO provinceVO : SPManage.getInstance(BaseApplication.getInstance()).getProvinces()) {
                            for (CityVO cityVO : provinceVO.getCHILDREN()) {
                                for (DistrictVO districtVO : cityVO.getCHILDREN()) {
                                    if (result.equals(districtVO)) {
                                        param.setPROVINCE(provinceVO.getAREA_NAME());
                                        param.setCITY(cityVO.getAREA_NAME());
                                        param.setDISTRICT(districtVO.getAREA_NAME());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    submit(param);
                    break;
                case 5:
                    selected = SelectBrandActivity.obtainResult(data);
                    SetTopicUserParam param2 = new SetTopicUserParam();
                    List<SetTopicUserParam.BRANDSBean> brands = new ArrayList<>();
                    for (CBrandVO vo : selected) {
                        SetTopicUserParam.BRANDSBean bean = new SetTopicUserParam.BRANDSBean();
                        bean.setBRAND_CODE(vo.getCODE());
                        brands.add(bean);
                    }
                    // An empty selection is sent as a single "N/A" brand, so clearing every
                    // followed brand still sends a value.
                    param2.setBRANDS(brands.isEmpty() ? Collections.singletonList(new SetTopicUserParam.BRANDSBean("N/A")) : brands);
                    submit(param2);
                    break;
            }
        }
    }

    private void submit(SetTopicUserParam param) {
        // Only success is handled here: it shows a toast and reloads, which brings the new values
        // to the screen.
        ReactiveUser.updateTopicUser(param)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(objectResult -> {
                    showToast("保存成功");
                    loadTopicUser();
                });
    }

    private void loadTopicUser() {
        ReactiveUser.getTopicUserSingle()
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(topicUser1 -> showTopicUser(topicUser1));
    }

    private void showTopicUser(TopicUser topicUser) {
        // Kept for onLlWatchingBrandClicked, which builds its preselection from this user.
        this.topicUser = topicUser;
        GlideManage.displayAvater(this, topicUser.getHEADER_PHOTO(), ivUserImage);
        tvNickname.setText(topicUser.getNICKNAME());
        tvSummary.setText(topicUser.getPERSONAL_SIGNATURE());
        // The city comes from the user held by ReactiveUser.getTopicUser(), not from the
        // parameter. It is cleared first so an earlier value cannot remain.
        TopicUser oldTopicUser = ReactiveUser.getTopicUser();
        tvCity.setText("");
        if (oldTopicUser != null) {
            List<TOPICUSERTAGBean> tags = oldTopicUser.getTOPIC_USER_TAG();
            if (!tags.isEmpty()) {
                TOPICUSERTAGBean.AddressBean addressBean = tags.get(0).getAdress();
                if (!addressBean.isEmpty()) {
                    tvCity.setText(addressBean.toString());
                }
            }
        }
        // With no stored address, the first device location fills the city text. This is only
        // shown and is not submitted.
        if (tvCity.getText().toString().isEmpty()) {
            loadLocation();
        }
        List<TOPICUSERTAGBean> userTags = topicUser.getTOPIC_USER_TAG();
        TOPICUSERTAGBean tag = userTags.isEmpty() ? null : userTags.get(0);
        if (tag != null) {
            List<TOPICUSERTAGBean.BRANDSBean> bs = tag.getBRANDS();
            ArrayList<String> pre = new ArrayList<>(bs.size() < 5 ? bs.size() : 5);
            // Shows icons for at most 10 brands. A missing image becomes "" so each brand still
            // has one entry.
            for (int i = 0; i < bs.size() && i < 10; i++) {
                TOPICUSERTAGBean.BRANDSBean b = bs.get(i);
                pre.add(b.getBRAND_IMGS() == null ? "" : b.getBRAND_IMGS());
            }
            Collections.reverse(pre);
            brandsAdapter.setItems(pre);
            brandsAdapter.notifyDataSetChanged();
            // With no tags at all, this block is skipped and the icons and hint keep their
            // previous state.
            if (bs.isEmpty()) {
                tvNoWatching.setVisibility(View.VISIBLE);
                tvNoWatching.setText("关注品牌可获得更多相关资讯推送");
            } else {
                tvNoWatching.setVisibility(View.GONE);
            }
        }

        // With no user loaded, the housekeeper row keeps its current visibility. A flag of 1 shows
        // "是"; any other value shows "否".
        UserInfoVO user = ReactiveUser.getUser();
        if (user != null) {
            if (user.isHousekeeper()) {
                llShowHousekeeperCard.setVisibility(View.VISIBLE);
                if (topicUser.getIS_SHOW_BUSINESS_CARD() == 1) {
                    tvShowHousekeeperCard.setText("是");
                } else {
                    tvShowHousekeeperCard.setText("否");
                }
            } else {
                llShowHousekeeperCard.setVisibility(View.GONE);
            }
        }
    }

    private void sendUploadImageRequest(String path) {
        // The crop is compressed at quality 80 into ImageUtil.tempPath, then Base64-encoded. The
        // file suffix is sent as FILE_NAME.
        String compressPath = ImageUtil.compressImage(path, ImageUtil.tempPath, 80);
        String encodeFile = EncodeUtils.encodeBase64File(compressPath);
        String suffix = FileUtils.getFileSuffix(compressPath);
        // When checkObject accepts the encoded string, the upload stops and nothing is submitted.
        if (checkObject(encodeFile)) {
            return;
        }
        SetTopicUserParam param = new SetTopicUserParam();
        param.setHEADER_PHOTO(encodeFile);
        param.setFILE_NAME(suffix);
        submit(param);
    }

    private void showUpLoadImageDialog() {
        // Choice 0 asks for permission 1 and opens the camera; choice 1 asks for permission 2 and
        // opens the album. Other choices and denied permissions do nothing.
        DialogUtils.showImageDialog(mActivity, (dialog, which) -> {
            if (which == 0) {
                requestPermission(1, aBoolean -> {
                    if (aBoolean.granted) {
                        IntentUtils.openCamera(mActivity, cameraImgPath, 1);
                    }
                });
            } else if (which == 1) {
                requestPermission(2, aBoolean -> {
                    if (aBoolean.granted) {
                        IntentUtils.openAlbum(mActivity, 2);
                    }
                });
            }
        });
    }

    @OnClick(R.id.ll_show_housekeeper_card)
    public void onViewClicked() {
        // Only shows the protocol dialog; this handler does not change the business-card flag
        // itself.
        HousekeeperProtocolDialog dialog = new HousekeeperProtocolDialog();
        dialog.show(getSupportFragmentManager(), null);
    }
}
