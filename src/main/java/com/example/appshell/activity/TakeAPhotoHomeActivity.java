/*
 * Takes a watch photo with the camera or picks one from the gallery, then searches products by
 * image. Both buttons go through open, which warns when no app can handle the intent.
 * onActivityResult decodes the returned image into mPhoto and shows it in the preview. The search
 * button compresses mPhoto to JPEG, sends it as Base64 to Product/SearchByImage, and opens
 * HSearchActivity with the KEYWORD the server returns.
 */
package com.example.appshell.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 拍照识表：拍照或从相册选图，上传识别后用识别出的关键词搜索商品
 */
public class TakeAPhotoHomeActivity extends BaseTbActivity {
    public static final Companion Companion = new Companion();
    private static final int REQUEST_CAMERA = 1, REQUEST_ALBUM = 2;
    @BindView(R.id.iv_photoPreview)
    ImageView mIvPreview;
    /**
     * The last photo taken or picked. It is set in onActivityResult and becomes null when decoding
     * fails. Search refuses to run while it is null.
     */
    private Bitmap mPhoto;

    public static final class Companion {
        private Companion() {
        }

        public void start(Activity activity) {
            activity.startActivity(new Intent(activity, TakeAPhotoHomeActivity.class));
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_take_a_photo_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("拍照识表");
        initRxPermission();
    }

    @OnClick(R.id.tv_takePhoto)
    public void onClickTakePhoto() {
        requestPermission(1, permission -> {
            // The camera opens only when the permission is granted. A denied permission does
            // nothing here.
            if (permission.granted) open(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        });
    }

    @OnClick(R.id.tv_pickPhoto)
    public void onClickPickPhoto() {
        open(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM);
    }

    private void open(Intent intent, int requestCode) {
        // resolveActivity returns null when no installed app handles the intent, so the app shows
        // a toast instead of starting an activity that does not exist.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的应用");
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // A null result, as from a cancelled pick, leaves the previous photo and preview as they
        // are.
        if (data == null) return;
        try {
            if (requestCode == REQUEST_CAMERA) {
                // A camera intent without an output URI returns only a small thumbnail in the
                // "data" extra, so that thumbnail is what gets searched.
                mPhoto = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    mPhoto = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            // Any error while reading the image clears the photo, and the next line then clears
            // the preview too.
            mPhoto = null;
        }
        mIvPreview.setImageBitmap(mPhoto);
    }

    @OnClick(R.id.tv_searchPhoto)
    public void onClickSearch() {
        if (mPhoto == null) {
            showToast("请先拍照或选择图片");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80. NO_WRAP keeps the Base64 text free of line breaks, so it stays a
        // single JSON string value.
        mPhoto.compress(Bitmap.CompressFormat.JPEG, 80, out);
        HashMap<String, Object> param = new HashMap<>();
        param.put("FILE", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        param.put("FILE_EXTENSION", "jpg");
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Product/SearchByImage");
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        Map<String, String> result = JsonUtils.toObject(response, new com.google.gson.reflect.TypeToken<Map<String, String>>() {
        }.getType());
        String keyword = result == null ? null : result.get("KEYWORD");
        // A missing response map, a missing KEYWORD, or a value that checkObject rejects all lead
        // to the "not recognised" toast instead of a search.
        if (checkObject(keyword)) {
            showToast("未识别出相关商品");
            return;
        }
        openActivity(HSearchActivity.class, keyword);
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // Shows the server's message when there is one, and the generic retry text otherwise.
        showToast(checkObject(result) || checkObject(result.getMessage()) ? "识别失败，请重试" : result.getMessage());
    }
}
