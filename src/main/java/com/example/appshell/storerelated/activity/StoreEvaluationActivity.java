/*
 * Store review form. It loads the store scoring items and lets the user set a score per item,
 * write text, pick up to nine images and toggle anonymity. On publish it uploads the images and
 * posts the review. Both requests go through post with an id, and onResponse and onError branch on
 * it: 1 is the config load, 2 the submit. The review is posted only after every image upload
 * succeeds.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.COrderCommentImgVO;
import com.example.appshell.entity.Media;
import com.example.appshell.entity.request.NewOrderCommentParam;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.EvaluateConfigDetailsVo;
import com.example.appshell.storerelated.data.EvaluateConfigVo;
import com.example.appshell.storerelated.interfaces.OnUploadPic;
import com.example.appshell.storerelated.viewbinder.StoreEvaluationImgAdapter;
import com.example.appshell.storerelated.viewbinder.StoreEvaluationViewBinder;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.UploadImageAuth;
import com.example.appshell.topics.data.param.GetAliyunImageParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.tool.AliyunUploader;
import com.example.appshell.utils.UriUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.topoicpublish.LocalImage;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 评价门店：各项评分、内容、图片、是否匿名
 */
public class StoreEvaluationActivity extends BaseTbActivity implements OnUploadPic {
    private static final String KEY_CODE = "key_code";
    private static final String KEY_NAME = "key_name";
    /**
     * Caps the number of picked images; the trailing add tile is shown only while the count is
     * below this cap.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    @BindView(R.id.et_OrderCommentContent)
    EditText mEtOrderCommentContent;
    @BindView(R.id.rv_orderCommentImage)
    RecyclerView mRvOrderCommentImage;
    @BindView(R.id.tv_OrderCommentAnonymous)
    TextView mTvOrderCommentAnonymous;
    @BindView(R.id.rv_store_comment)
    RecyclerView mRvStoreCommnet;
    @BindView(R.id.rv_housekeeper_comments)
    RecyclerView mRvHouseKeeper;
    @BindView(R.id.rv_store_housekeeper_stars)
    RecyclerView mRvHouseKeeperStars;
    @BindView(R.id.switch_housekeeper)
    Switch mSwitchHousekeeper;
    @BindView(R.id.tv_eva_title)
    TextView mTvevaTitle;
    @BindView(R.id.tv_eva_title_number)
    TextView mTvevanNumber;
    @BindView(R.id.tv_store_name)
    TextView mStoreName;

    /**
     * Holds the picked images plus, while fewer than nine are picked, one trailing add tile, which
     * is an item with the upload-logo flag.
     */
    private StoreEvaluationImgAdapter mImgAdapter;
    private final MultiTypeAdapter mConfigAdapter = new MultiTypeAdapter();
    /**
     * The same list object is set on mConfigAdapter, so scores written by the row callback end up
     * in the items submitted later.
     */
    private List<EvaluateConfigDetailsVo> mConfigList = new ArrayList<>();
    /**
     * Created on the first upload and then reused; released in onDestroy.
     */
    private AliyunVodCompose composer;

    public static void start(Activity activity, String storeCode, String storeName) {
        activity.startActivity(new Intent(activity, StoreEvaluationActivity.class).putExtra(KEY_CODE, storeCode).putExtra(KEY_NAME, storeName));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_store_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRxPermission();
        setTitle("评价门店", null, "发布", R.drawable.ic_arrow_back_black_24dp, 0);
        mStoreName.setText(getIntent().getStringExtra(KEY_NAME));
        // The layout also has a steward section, which is hidden here so only store scoring is
        // shown.
        mTvevaTitle.setText("门店评分");
        mTvevanNumber.setVisibility(View.GONE);
        mSwitchHousekeeper.setVisibility(View.GONE);
        mRvHouseKeeper.setVisibility(View.GONE);
        mRvHouseKeeperStars.setVisibility(View.GONE);
        // Writes the row's score into the config item at that position. Positions match because
        // the adapter shows this very list.
        mConfigAdapter.register(EvaluateConfigDetailsVo.class, new StoreEvaluationViewBinder((btn, position, score) -> mConfigList.get(position).userScore = score));
        mRvStoreCommnet.setLayoutManager(new LinearLayoutManager(this));
        mRvStoreCommnet.setAdapter(mConfigAdapter);
        mImgAdapter = new StoreEvaluationImgAdapter(this);
        // The grid starts with just the add tile.
        mImgAdapter.add(new COrderCommentImgVO().setUploadLogo(true));
        // Four images per grid row.
        mRvOrderCommentImage.setLayoutManager(new GridLayoutManager(this, 4));
        mRvOrderCommentImage.setAdapter(mImgAdapter);
        loadConfig();
    }

    /**
     * Wraps the operation name and the JSON-serialized param in a form under "url" and "param",
     * then posts it to the gateway. The id is handed back to onResponse or onError so they know
     * which request answered.
     */
    private void post(String op, Object param, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("url", op);
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(id, this));
    }

    private void loadConfig() {
        Map<String, Object> param = new HashMap<>();
        // TYPE 1 asks for the store scoring items; the submit also sends TYPE 1.
        param.put("TYPE", 1);
        post("Store/GetStoreEvaluateConfig", param, 1);
    }

    @Override
    public void onResponse(int id, String response) {
        if (id == 1) {
            EvaluateConfigVo vo = JsonUtils.toObject(response, EvaluateConfigVo.class);
            // A null response or a missing LIST keeps the current list, which starts empty. In
            // that case the page shows no scoring items.
            if (vo != null && vo.getLIST() != null) mConfigList = vo.getLIST();
            mConfigAdapter.setItems(mConfigList);
            mConfigAdapter.notifyDataSetChanged();
        } else if (id == 2) {
            // On submit success (id 2), closes the dialog, reports RESULT_OK to the caller and
            // finishes.
            dismissProgressDialog();
            showToast(getResources().getString(R.string.OrderComment_submitSuccess));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(int id, XaResult<String> result, Request request, Exception e) {
        // Covers both ids. No message is shown, and the form stays open.
        dismissProgressDialog();
    }

    @OnClick(R.id.tv_OrderCommentAnonymous)
    public void onClick() {
        // The selected state is the anonymity flag read at submit.
        mTvOrderCommentAnonymous.setSelected(!mTvOrderCommentAnonymous.isSelected());
    }

    @Override
    public void onClickRightTitle() {
        String content = mEtOrderCommentContent.getText().toString().trim();
        // Length is counted after trimming, so "abcd " counts as 4 and is rejected.
        if (content.length() < 5) {
            showToast(getResources().getString(R.string.OrderComment_contentLength));
            return;
        }
        showProgressDialog(null);
        // The result is handled on the main thread because it touches views. A failed upload stops
        // here, and nothing is posted.
        uploadImages().observeOn(AndroidSchedulers.mainThread()).subscribe((medias, throwable) -> {
            if (throwable != null) {
                dismissProgressDialog();
                showToast("上传图片失败");
                return;
            }
            NewOrderCommentParam param = new NewOrderCommentParam();
            param.setTOKEN(getUserInfo().getToken());
            param.setTYPE(1);
            param.setCOMMENT(content);
            // Anonymous is sent as 2, named as 1.
            param.setANONYMOUS(mTvOrderCommentAnonymous.isSelected() ? 2 : 1);
            param.setSTORE_CODE(getIntent().getStringExtra(KEY_CODE));
            List<NewOrderCommentParam.OrderRating> scores = new ArrayList<>();
            // Builds one rating per scoring item, in list order, with userScore parsed as a float.
            for (EvaluateConfigDetailsVo item : mConfigList) {
                NewOrderCommentParam.OrderRating rating = new NewOrderCommentParam.OrderRating();
                rating.setEVALUATE_CONFIG_ID(item.getPKID());
                rating.setSCORE(Float.parseFloat(item.userScore));
                scores.add(rating);
            }
            param.setSCORELIST(scores);
            List<NewOrderCommentParam.CommonUploadImageItem> images = new ArrayList<>();
            for (Media media : medias) {
                NewOrderCommentParam.CommonUploadImageItem image = new NewOrderCommentParam.CommonUploadImageItem();
                // Every image gets sort number 0. Their order is the list order, which matches
                // upload order.
                image.setSORT_NO(0);
                image.setSOURCE_URL(media.getMEDIA_URL());
                images.add(image);
            }
            param.setIMGLIST(images);
            // The reply arrives in onResponse with id 2.
            post("Store/AddStoreEvaluate", param, 2);
        });
    }

    private Single<List<Media>> uploadImages() {
        List<String> paths = new ArrayList<>();
        for (COrderCommentImgVO vo : mImgAdapter.getData()) {
            // The add tile is skipped, and each picked image's uri is turned into a file path.
            if (!vo.isUploadLogo()) paths.add(UriUtils.getPathFromUri(mContext, vo.getUri()));
        }
        // With no images nothing is uploaded and an empty list returns at once, so the review is
        // posted without images.
        if (paths.isEmpty()) return Single.just(new ArrayList<>());
        if (composer == null) {
            composer = AliyunComposeFactory.createAliyunVodCompose();
            composer.init(getApplicationContext());
        }
        GetAliyunImageParam param = new GetAliyunImageParam();
        ArrayList<GetAliyunImageParam.Image> images = new ArrayList<>();
        for (String path : paths) {
            GetAliyunImageParam.Image image = new GetAliyunImageParam.Image();
            int dot = path.lastIndexOf('.');
            // The extension is the text after the last dot, so "/a/b.png" gives "png". A path with
            // no dot, or with a trailing dot, gives "jpeg".
            image.setImageExt(dot < 0 || dot == path.length() - 1 ? "jpeg" : path.substring(dot + 1));
            image.setImageType("default");
            images.add(image);
        }
        param.setImages(images);
        // Requests one upload credential per image, all in a single request.
        return ApiProvider.getTopicApi().getAliyunImage(RequestParam.build(param))
                .map(new ResponseDataMapper<>())
                .flatMapObservable(auths -> {
                    // Credentials are paired with paths by index, so the two counts must match.
                    // Otherwise the chain fails and onClickRightTitle shows the upload error.
                    if (auths.size() != paths.size()) throw new IllegalStateException("获取凭证数量与上传数量不相等");
                    List<Pair<LocalImage, UploadImageAuth>> pairs = new ArrayList<>();
                    for (int i = 0; i < auths.size(); i++) {
                        LocalImage image = new LocalImage();
                        image.setPath(paths.get(i));
                        pairs.add(new Pair<>(image, auths.get(i)));
                    }
                    // concatMapSingle then uploads the pairs one at a time and keeps their order,
                    // so the media list lines up with the picked images. On any failure, the
                    // composer's pending upload is cancelled.
                    return Observable.fromIterable(pairs);
                })
                .concatMapSingle(pair -> AliyunUploader.uploadImage(composer, pair))
                .toList()
                .doOnError(e -> composer.cancelUpload());
    }

    @Override
    public void addOrderCommentImage() {
        // The item count includes the add tile, hence the +1. With 3 images plus the tile (4
        // items), up to 6 more may be picked.
        int max = MAX_IMAGE_COUNT - mImgAdapter.getItemCount() + 1;
        Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(max).forResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        // Only handles the image-picker request (code 1) when it returns data.
        if (requestCode != 1 || data == null) return;
        COrderCommentImgVO last = mImgAdapter.get(mImgAdapter.getItemCount() - 1);
        // The tile is taken off first so new images go before it. It is then added back at the end
        // if the count is under the cap: 8 images get a tile, 9 do not.
        if (last.isUploadLogo()) mImgAdapter.remove(last);
        for (android.net.Uri uri : Matisse.obtainResult(data)) mImgAdapter.add(new COrderCommentImgVO().setUri(uri));
        if (mImgAdapter.getItemCount() < MAX_IMAGE_COUNT) mImgAdapter.add(new COrderCommentImgVO().setUploadLogo(true));
        mImgAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if an upload created it.
        if (composer != null) composer.release();
    }
}
