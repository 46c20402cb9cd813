/*
 * Second step of adding a store feature: the user picks one image for the tag named in the Intent,
 * the image is uploaded, and then the feature is saved for the store. Both calls go through post,
 * which wraps them for the sendPostV3 gateway, shows a progress dialog and tags them 1 for the
 * upload and 2 for the save. onResponse keeps the uploaded file path from request 1 in mImageUrl,
 * which submit requires before it sends request 2. Success of request 2 returns RESULT_OK and
 * closes the screen.
 */
package com.example.appshell.activity.point;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.CUploadImageVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.EncodeUtils;
import com.example.appshell.utils.FileUtils;
import com.example.appshell.utils.UriUtils;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

/**
 * 门店特色 第二步：为选中的特色标签上传一张图片并保存
 */
public class FeaturesPicUpActivity extends BaseTbActivity {
    private static final int REQUEST_PICK = 1;
    /**
     * Server path of the last successful upload. It is null until an upload succeeds, and is reset
     * to null when an upload response cannot be parsed.
     */
    private String mImageUrl;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_features_pic_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("上传特色图片");
        ((TextView) findViewById(R.id.tv_feature_tag)).setText(checkStr(getIntent().getStringExtra("tag")));
        findViewById(R.id.iv_feature_pic).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
        findViewById(R.id.btn_feature_submit).setOnClickListener(v -> submit());
    }

    private void post(int id, String op, HashMap<String, Object> condition) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", op);
        params.put("param", JsonUtils.toJsonDisableHtml(condition));
        // Each post shows the dialog, and onAfter dismisses it for both request ids.
        showProgressDialog(null);
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(id, this));
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Ignores other request codes and cancelled picks, which arrive with no data or no Uri.
        if (requestCode != REQUEST_PICK || data == null || data.getData() == null)
            return;
        String path = UriUtils.getPathFromUri(mContext, data.getData());
        if (checkObject(path))
            return;
        displayImage(path, (ImageView) findViewById(R.id.iv_feature_pic));
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("FILE_TYPE", 21);
        // The whole file is sent inline as Base64 together with its suffix, so the request size
        // grows with the picked image.
        condition.put("FILE", EncodeUtils.encodeBase64File(path));
        condition.put("FILE_EXTENSION", FileUtils.getFileSuffix(path));
        post(1, "Common/UploadFiles", condition);
    }

    private void submit() {
        UserInfoVO userInfo = getUserInfo();
        // A missing user and a missing upload both show the same toast, and no save is sent.
        if (checkObject(userInfo) || checkObject(mImageUrl)) {
            showToast("请先上传图片");
            return;
        }
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("TOKEN", userInfo.getToken());
        condition.put("STORE_CODE", getIntent().getStringExtra("CODE"));
        condition.put("FEATURE_ID", getIntent().getStringExtra("tag_id"));
        condition.put("IMG_URL", mImageUrl);
        post(2, "Store/AddStoreFeature", condition);
    }

    @Override
    public void onResponse(int id, String response) {
        if (id == 1) {
            CUploadImageVO imageVO = JsonUtils.toObject(response, CUploadImageVO.class);
            mImageUrl = imageVO == null ? null : imageVO.getFilePath();
        } else if (id == 2) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onAfter(int id) {
        dismissProgressDialog();
    }
}
