/*
 * Collects feedback text, a contact phone and up to three pictures, then posts them as a form. The
 * add button opens a camera or album dialog, and the chosen picture comes back through
 * onActivityResult. It is then compressed and uploaded as request type 1, and the UploadImageVO
 * the server returns is appended to the adapter. The title's right button validates the form and
 * submits it as request type 2, sending the uploaded pictures' server paths rather than the files.
 * The adapter's item count is the shared state that caps pictures at three and drives the add
 * button's visibility.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.adapter.mine.FeedbackImgAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.UploadImageVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.ImageUtil;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.UriUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import rx.functions.Action1;

public class FeedbackActivity extends BaseTbActivity {

    @BindView(R.id.et_feedback_content)
    EditText mEtFeedbackContent;
    @BindView(R.id.et_feedback_phone)
    EditText mEtFeedbackPhone;
    @BindView(R.id.rv_feedback)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_feedback_add)
    ImageView mIvFeedbackAdd;
    private FeedbackImgAdapter mAdapter = null;
    /**
     * Fixed camera output path. Every capture writes here and onActivityResult uploads from this
     * same path, so a new capture replaces the previous file.
     */
    private final String cameraImgPath = ImageUtil.getImageCachPath("feedbackImg");

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_feedback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈", "", "提交", 0, 0);
        initRxPermission();
        initView();
    }

    @Override
    public void initView() {
        mAdapter = new FeedbackImgAdapter(mActivity);
        // Three columns match the three-picture limit, so the uploaded pictures always fit in one
        // row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mAdapter);
        setEmojiInputFilter(new int[]{300}, mEtFeedbackContent);
    }

    @OnClick({R.id.iv_feedback_add})
    public void onClick() {
        // The limit is checked by adapter count before the dialog opens, and once three images are
        // in the adapter setImgAddVisibility also hides this button.
        if (mAdapter.getItemCount() >= 3) {
            showToast("最多只能上传三张图片");
        } else {
            showUpLoadImageDialog();
        }
    }


    @Override
    public void onClickRightTitle() {
        //提交
        if (check()){
            return;
        }
        sendFeedbackRequest();
    }

    private boolean check() {
        // The label array pairs by position with the view array, and a true result from validate
        // is treated as a failure that ends the check.
        if (FormUtils.validate(mContext, new String[]{"反馈内容", "联系方式"}, new EditText[]{mEtFeedbackContent, mEtFeedbackPhone})) {
            return true;
        }
        //手机号正则校验
        if (FormUtils.validate(mContext, new String[]{"(\\+\\d+)?1[123456789]\\d{9}$"}, new String[]{"联系方式"}, mEtFeedbackPhone)) {
            return true;
        }
        return false;
    }

    private void showUpLoadImageDialog() {
        DialogUtils.showImageDialog(mActivity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the camera and 1 the album. Each opens only after its permission
                // is granted, and a denial does nothing. The codes 1 and 2 given to openCamera and
                // openAlbum return as the request codes in onActivityResult.
                if (position==0){
                    requestPermission(1, new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted){
                                IntentUtils.openCamera(mActivity,cameraImgPath, 1);
                            }
                        }
                    });
                }else if (position==1){
                    requestPermission(2, new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted){
                                IntentUtils.openAlbum(mActivity,2);
                            }
                        }
                    });
                }
            }
        });
    }

    private void sendUploadImageRequest(String imgPath) {
        // The picture is compressed into the shared ImageUtil.tempPath, and that file rather than
        // the original is uploaded under the part name photoFile. The reply reaches onResponse as
        // request type 1.
        ImageUtil.compressImage(imgPath,ImageUtil.tempPath,80);
        Map<String, File> map = new HashMap<>();
        map.put("photoFile", new File(ImageUtil.tempPath));
        new OkHttpRequest.Builder().files(map)
                .url("https://app.shop.example/store/api/feedback/photoUpload")
                .upload(new IResultCallback(mActivity, true,
                        ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    private void sendFeedbackRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone",mEtFeedbackPhone.getText().toString().trim());
        params.put("content",mEtFeedbackContent.getText().toString().trim());
        // Only the first three adapter items are sent, as img1 to img3. Each carries the server
        // path from its upload, and an item that checkObject rejects leaves its key out.
        if (mAdapter.getItemCount()>0){
            UploadImageVO imageVO = mAdapter.get(0);
            if (!checkObject(imageVO)) {
                params.put("img1", imageVO.getPicturePath());
            }
        }
        if (mAdapter.getItemCount()>1){
            UploadImageVO imageVO = mAdapter.get(1);
            if (!checkObject(imageVO)) {
                params.put("img2", imageVO.getPicturePath());
            }
        }
        if (mAdapter.getItemCount()>2){
            UploadImageVO imageVO = mAdapter.get(2);
            if (!checkObject(imageVO)) {
                params.put("img3", imageVO.getPicturePath());
            }
        }
        params.put("type", "1");
        // The reply to this submit reaches onResponse as request type 2.
        new OkHttpRequest.Builder().params(params).url("https://app.shop.example/store/api/feedback/saveFeedback").
                postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP,
                        ResultCallback.ErrorType.NONE).setResultCallbackListener(2, this));
    }


    @Override
    public void onResponse(int requestType, String response) {
        // Type 1 is a finished upload. A reply that checkObject rejects is dropped; otherwise the
        // image joins the adapter and the add button is re-evaluated, so the third upload hides
        // it. Type 2 is a successful submit, which closes the screen.
        if (requestType == 1) {
            UploadImageVO imageVO = JsonUtils.toObject(response, UploadImageVO.class);
            if (checkObject(imageVO)) {
                return;
            }
            logI("https://app.shop.example/store/"+imageVO.getPicturePath());
            mAdapter.add(imageVO);
            mAdapter.notifyDataSetChanged();
            setImgAddVisibility();
        }else if (requestType == 2){
            showToast("提交成功，感谢您的反馈");
            finish();
        }
    }

    @Override
    public void onError(int requestType, XaResult<String> resultRes, Request request, Exception e) {
        // The base handler runs first, and this override only adds a toast for each request type.
        super.onError(requestType, resultRes, request, e);
        if (requestType == 1){
            showToast("上传图片失败");
        }else if (requestType == 2){
            showToast("提交失败");
        }
    }


    public void setImgAddVisibility() {
        // The button is visible with 0 to 2 images and gone at 3.
        mIvFeedbackAdd.setVisibility(mAdapter.getItemCount() < 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Code 1 uploads from cameraImgPath without reading data, because the camera wrote to that
        // fixed path. Code 2 needs the returned Uri, resolved to a file path, and null data is
        // ignored.
        if (requestCode == 1) {
            sendUploadImageRequest(cameraImgPath);
        } else if (requestCode == 2){
            if (data != null) {
                Uri uri = data.getData();
                sendUploadImageRequest(UriUtils.getPathFromUri(mContext, uri));
            }
        }
    }

    @Override
    public void sendMessageByHandler() {

    }
}
