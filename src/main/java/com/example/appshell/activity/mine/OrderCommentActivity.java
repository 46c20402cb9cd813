/*
 * Lets the user rate one ordered product, write a review, attach up to five photos and post it as
 * a comment. The product arrives in the launch bundle; the photo grid holds picked images plus one
 * trailing "add" placeholder while there is room. A throttled submit click validates the text,
 * then uploads the chosen photos one at a time, each upload's response triggering the next through
 * onResponse. After the last upload, or straight away if there are no photos, the comment is built
 * from the rating, text, anonymity toggle and returned file paths and sent. A successful post
 * returns RESULT_OK and closes the screen.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.adapter.mine.OrderCommentImgAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.COrderCommentImgVO;
import com.example.appshell.entity.COrderCommentVO;
import com.example.appshell.entity.CUploadImageVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.COrderCommentParamVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.EncodeUtils;
import com.example.appshell.utils.FileUtils;
import com.example.appshell.utils.Glide4Engine;
import com.example.appshell.utils.ImageUtil;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.UriUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.ratingbar.RatingBar;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.functions.Action1;

public class OrderCommentActivity extends BaseTbActivity implements RatingBar.OnRatingChangeListener {

    @BindView(R.id.iv_orderComment)
    ImageView mIvOrderComment;
    @BindView(R.id.rb_OrderCommentStar)
    RatingBar mRbOrderCommentStar;
    @BindView(R.id.et_OrderCommentContent)
    EditText mEtOrderCommentContent;
    @BindView(R.id.rv_orderCommentImage)
    RecyclerView mRvOrderCommentImage;
    @BindView(R.id.tv_OrderCommentAnonymous)
    TextView mTvOrderCommentAnonymous;
    @BindView(R.id.tv_OrderCommentSubmit)
    TextView mTvOrderCommentSubmit;

    /**
     * 订单商品对象
     **/
    private COrderCommentVO mCOrderCommentVO = null;

    private OrderCommentImgAdapter mOrderCommentImgAdapter = null;

    /**
     * Server-side file paths returned by each upload, in upload order; attached as IMAGES when
     * non-empty.
     */
    private List<String> mUploadImageStrList = new ArrayList<>();
    /**
     * Local file paths of the chosen photos, filled by buildOrderCommentImgCondition and consumed
     * in order by the upload chain.
     */
    private List<String> mUploadImageUriList = new ArrayList<>();
    /**
     * Index of the next photo to upload. It starts at 1 because the photo at index 0 is sent
     * directly when the chain starts.
     */
    private int mUploadImageIndex = 1;
    /**
     * Star count from the rating bar, default 5; doubled into PERCENT when the comment is built.
     */
    private int mRating = 5;
    /**
     * 最大图片上传数量
     **/
    private static final int MAX_IMAGE_COUNT = 5;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ordercomment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("评价晒单");
        setDividerVisibility(View.VISIBLE);

        initRxPermission();
        initView();
        initData();
        handlerClick();

        //TODO:提交评论
        RxView.clicks(mTvOrderCommentSubmit).throttleFirst(2000, TimeUnit.MILLISECONDS)
                //启动Subscription
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // checkInput returns true when the input is rejected, so true means abort
                        // here.
                        if (checkInput()) {
                            return;
                        }

                        buildOrderCommentImgCondition();
                    }
                });
    }

    /**
     * 初始化View
     **/
    public void initView() {
        mRvOrderCommentImage.setLayoutManager(new NoGridLayoutManager(mContext, 4));
        mOrderCommentImgAdapter = new OrderCommentImgAdapter(mActivity);
        mRvOrderCommentImage.setAdapter(mOrderCommentImgAdapter);
        mRbOrderCommentStar.setOnRatingChangeListener(this);

        //初始化数据
        setOrderCommentImageData(null);
        //过滤EditText输入表情
        setEmojiInputFilter(mEtOrderCommentContent);
    }

    /**
     * 初始化数据
     **/
    public void initData() {
        Bundle bundle = getBundle();
        // Without a bundle the product stays null and the thumbnail and star are not set.
        if (checkObject(bundle)) {
            return;
        }

        //评论商品信息
        mCOrderCommentVO = bundle.getParcelable(COrderCommentVO.class.getSimpleName());

        displayImage(checkStr(mCOrderCommentVO.getLIST_IMG_SRC()), mIvOrderComment);
        mRbOrderCommentStar.setStar(mRating);
    }

    /**
     * 上传图片
     **/
    private void sendUploadImageRequest(String imagePath) {
        // The photo is compressed into ImageUtil.tempPath first, and that compressed copy is what
        // gets Base64-encoded and uploaded.
        String uploadImagePath = ImageUtil.compressImage(imagePath, ImageUtil.tempPath, 80);
        String fileStr = EncodeUtils.encodeBase64File(uploadImagePath);
        String fileExtension = FileUtils.getFileSuffix(uploadImagePath);

        // An empty encoding sends nothing, so no response arrives to continue the chain.
        if (checkObject(fileStr)) {
            return;
        }

        //TODO:Request请求参数
        Map<String, String> params = new HashMap<>();
        Map<String, Object> conditionParams = new HashMap<>();//查询条件
        conditionParams.put("FILE_TYPE", 21);
        conditionParams.put("FILE", fileStr);
        conditionParams.put("FILE_EXTENSION", fileExtension);
        params.put("url", "Common/UploadFiles");
        // Serialized without HTML escaping, unlike the comment body, so the Base64 payload's
        // characters are written literally.
        params.put("param", JsonUtils.toJsonDisableHtml(conditionParams));

        //TODO:Request初始化
        new OkHttpRequest.Builder()
                //请求参数
                .params(params)
                //请求地址
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                //发送post请求
                .postValiForm(new IResultCallback<String>(
                        mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(1, this));
    }

    /**
     * 订单评价晒单
     **/
    private void sendSubmitOrderCommentRequest(COrderCommentParamVO condition) {
        //TODO:Request请求参数
        Map<String, String> params = new HashMap<>(); //请求参数容器

        params.put("url", "Product/AddProductComment");
        params.put("param", JsonUtils.toJson(condition));

        //TODO:Request初始化
        mOkHttpRequest = new OkHttpRequest.Builder()
                //请求参数
                .params(params)
                //请求地址
                .url("https://app.shop.example/shop/api/callApi/sendPostV3"
                )
                //请求标签
                .tag("Product/AddProductComment")
                //发送post请求
                .postValiForm(new IResultCallback<String>(
                        mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(2, this));
    }

    /**
     * 请求结果Callback
     **/
    public void onResponse(int requestType, String response) {
        super.onResponse(requestType, response);
        if (requestType == 1) {
            // An unparsable upload reply returns here without uploading the next photo or
            // submitting.
            CUploadImageVO uploadImageVO = JsonUtils.toObject(response, CUploadImageVO.class);
            if (checkObject(uploadImageVO)) {
                return;
            }

            //保存返回图片路径
            mUploadImageStrList.add(checkStr(uploadImageVO.getFilePath()));

            //递归请求
            if (mUploadImageIndex < mUploadImageUriList.size()) {
                sendUploadImageRequest(mUploadImageUriList.get(mUploadImageIndex));
                mUploadImageIndex++;

                //请求结束
            } else {
                submitOrderCommentRequest();
            }

            //评论成功
        } else if (requestType == 2) {
            showToast(getResources().getString(R.string.OrderComment_submitSuccess));

            // Sends the same handler message that onError sends to hide the loading dialog shown
            // before uploading.
            mHandler.sendEmptyMessage(1);

            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 请求失败Callback
     **/
    @Override
    public void onError(int requestCode, XaResult<String> errorTypes, Request request, Exception e) {
        // A failed upload or submit ends the chain. The next submit click starts over, because
        // buildOrderCommentImgCondition clears both lists and resets the index.
        super.onError(requestCode, errorTypes, request, e);

        //TODO:隐藏加载进度条
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 切换匿名评价状态
     **/
    @OnClick({R.id.tv_OrderCommentAnonymous})
    public void onClick() {
        // The selected state is the anonymity flag read by buildOrderCommentCondition.
        mTvOrderCommentAnonymous.setSelected(!mTvOrderCommentAnonymous.isSelected());
    }

    /**
     * TODO:提交评论
     **/
    private void submitOrderCommentRequest() {
        //TODO:提交评论
        sendSubmitOrderCommentRequest(buildOrderCommentCondition());
    }

    /**
     * 封装图片请求参数
     **/
    private void buildOrderCommentImgCondition() {

        // Resetting here discards paths from an earlier, interrupted attempt, so a retry
        // re-uploads every photo.
        mUploadImageUriList.clear();
        mUploadImageStrList.clear();
        mUploadImageIndex = 1;

        //上传图片
        for (COrderCommentImgVO orderCommentImgVO : mOrderCommentImgAdapter.getData()) {
            // Skips the "add" placeholder, which carries no image.
            if (orderCommentImgVO.isUploadLogo()) {
                continue;
            }

            mUploadImageUriList.add(UriUtils.getPathFromUri(mContext, orderCommentImgVO.getUri()));
        }

        //显示加载进度条
        showProgressDialog(null, null);

        //没有图片直接上传
        if (mUploadImageUriList.size() > 0) {
            // Equals index 0. Later photos are sent from onResponse.
            sendUploadImageRequest(mUploadImageUriList.get(mUploadImageIndex - 1));
        } else {
            submitOrderCommentRequest();
        }
    }

    /**
     * TODO:封装Request请求参数
     **/
    private COrderCommentParamVO buildOrderCommentCondition() {
        UserInfoVO userInfoVO = getUserInfo();

        //评论数据
        COrderCommentParamVO condition = new COrderCommentParamVO();
        if (!checkObject(userInfoVO)) {
            condition.setTOKEN(userInfoVO.getToken());
        }

        condition.setORDER_CODE(mCOrderCommentVO.getORDER_CODE())
                .setPRODUCT_ID(mCOrderCommentVO.getPRODUCT_ID())
                .setPERCENT(mRating * 2)
                .setANONYMOUS(mTvOrderCommentAnonymous.isSelected() ? 2 : 1);

        // Types 1 and 2 use a fixed store name from resources; type 3 copies the product's own
        // store code and name. Any other type sets neither.
        if (mCOrderCommentVO.getORDER_TYPE() == 1
                || mCOrderCommentVO.getORDER_TYPE() == 2) {
            condition.setSTORE_NAME(getResources().getString(R.string.OrderComment_censh));
        } else if (mCOrderCommentVO.getORDER_TYPE() == 3) {
            condition.setSTORE_CODE(mCOrderCommentVO.getSTORE_CODE());
            condition.setSTORE_NAME(mCOrderCommentVO.getSTORE_NAME());
        }

        // DETAIL is set only when the trimmed text is non-empty; IMAGES below is set only when at
        // least one upload succeeded.
        if (!checkObject(mEtOrderCommentContent.getText().toString().trim())) {
            condition.setDETAIL(mEtOrderCommentContent.getText().toString().trim());
        }

        if (mUploadImageStrList.size() > 0) {
            condition.setIMAGES(mUploadImageStrList);
        }

        return condition;
    }

    /**
     * 检查输入信息
     **/
    private boolean checkInput() {
        String errorMessage = getResources().getString(R.string.OrderComment_contentEmpty);
        // The content field is validated with the "content empty" message; a true result rejects
        // the input.
        if (FormUtils.validate(mContext, new String[]{errorMessage}, new EditText[]{mEtOrderCommentContent})) {
            return true;
        }

        // The trimmed length must be at least 5, e.g. "  abcd " trims to 4 characters and is
        // rejected with a toast.
        if (mEtOrderCommentContent.getText().toString().trim().length() < 5) {
            showToast(getResources().getString(R.string.OrderComment_contentLength));
            return true;
        }

        return false;
    }

    /**
     * 增加评论图片
     **/
    public void addOrderCommentImage() {
        // The picker opens only when the permission is granted; otherwise the user is told that
        // storage and camera access are disabled.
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

    /**
     * 显示图片选择弹窗
     **/
    private void showImageChoiceDialog() {
        //图片可选数
        int maxImageCount = MAX_IMAGE_COUNT - mOrderCommentImgAdapter.getItemCount();
        // The placeholder counts as an item but is not a photo, so one slot is added back. For
        // example, 2 photos plus the placeholder give 3 items: 5 − 3 + 1 = 3 more photos allowed.
        if (mOrderCommentImgAdapter.getItemCount() > 0
                && mOrderCommentImgAdapter.get(mOrderCommentImgAdapter.getItemCount() - 1).isUploadLogo()) {
            maxImageCount = maxImageCount + 1;
        }

        Matisse.from(mActivity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.appshell.FileProvider"))
                .countable(true)
                .maxSelectable(maxImageCount)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(1);
    }

    /**
     * 初始化数据
     */
    private void setOrderCommentImageData(List<Uri> data) {
        // The trailing placeholder is removed first so new photos are appended before it rather
        // than after.
        if (mOrderCommentImgAdapter.getItemCount() > 0) {
            COrderCommentImgVO orderCommentImage = mOrderCommentImgAdapter.get(mOrderCommentImgAdapter.getItemCount() - 1);
            if (orderCommentImage.isUploadLogo()) {
                mOrderCommentImgAdapter.remove(orderCommentImage);
            }
        }

        //初始化图片
        if (!checkObject(data)) {
            for (Uri str : data) {
                mOrderCommentImgAdapter.add(new COrderCommentImgVO().setUri(str));
            }
        }

        //TODO:显示上传图片布局
        if (mOrderCommentImgAdapter.getItemCount() < MAX_IMAGE_COUNT) {
            mOrderCommentImgAdapter.add(new COrderCommentImgVO().setUploadLogo(true));
        }

        mOrderCommentImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRatingChange(float RatingCount) {
        // Casting truncates a fractional rating, e.g. 3.5 becomes 3.
        mRating = (int) RatingCount;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        if (data == null) {
            return;
        }

        switch (requestCode) {
            //选择图片
            case 1:
                setOrderCommentImageData(Matisse.obtainResult(data));
                break;
        }
    }

    /**
     * 设置点击事件
     */
    private void handlerClick() {
    }
}
