/*
 * Shows a form where the user rates a store staff member on rating items supplied by the server,
 * writes a comment, can mark it anonymous and can attach up to nine images, then submits it. On
 * creation the activity reads the staff id, store code and name from its intent and requests the
 * rating items as request id 3, which fill the upper list. Pressing the release button validates
 * the text and runs it through a sensitive-word filter. It then uploads the picked images to
 * Aliyun one by one, and only after that posts the evaluation as request id 2. A successful post
 * finishes the activity with RESULT_OK, while setOrderCommentImageData keeps an add tile at the
 * end of the image grid while it holds fewer than nine items.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.COrderCommentImgVO;
import com.example.appshell.entity.COrderCommentVO;
import com.example.appshell.entity.Media;
import com.example.appshell.entity.SortImgItem;
import com.example.appshell.entity.request.NewOrderCommentParam;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.EvaluateConfigDetailsVo;
import com.example.appshell.storerelated.data.EvaluateConfigVo;
import com.example.appshell.storerelated.interfaces.OnStoreHousekeeperEvaluationListener;
import com.example.appshell.storerelated.interfaces.OnUploadPic;
import com.example.appshell.storerelated.viewbinder.StoreEvaluationImgAdapter;
import com.example.appshell.storerelated.viewbinder.StoreEvaluationViewBinder;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.UploadImageAuth;
import com.example.appshell.topics.data.param.GetAliyunImageParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.tool.AliyunUploader;
import com.example.appshell.utils.Glide4Engine;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.UriUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.viewmodel.SensitiveViewModel;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.example.topoicpublish.LocalImage;
import com.jakewharton.rxbinding.view.RxView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import rx.functions.Action1;

public class StoreHousekeeperEvaluationActivity extends BaseTbActivity implements OnUploadPic {

    /**
     * Intent extra keys written by start and read back in initData; KEY_PKID carries a long, the
     * other two carry strings.
     */
    public static final String KEY_PKID = "key_pkid";
    public static final String KEY_CODE = "key_code";
    public static final String KEY_NAME = "key_name";
    /**
     * Staff id held as the decimal text of the long extra, "-1" when the extra is absent;
     * buildOrderComment parses it back with Integer.parseInt.
     */
    String pkId;
    String storeCode;
    String mName;
    // 评分项列表
    @BindView(R.id.rv_store_comment)
    RecyclerView mRvStoreComment;

    /**
     * 评语
     */
    @BindView(R.id.et_OrderCommentContent)
    EditText mEtOrderCommentContent;
    /**
     * 订单评论图片
     */
    @BindView(R.id.rv_orderCommentImage)
    RecyclerView mRvOrderCommentImage;
    /**
     * 是否匿名
     */
    @BindView(R.id.tv_OrderCommentAnonymous)
    CheckBox mTvOrderCommentAnonymous;
    /**
     * 订单评论对象
     */
    private COrderCommentVO mCOrderCommentVO = null;
    /**
     * 订单评论图片适配器
     */
    private StoreEvaluationImgAdapter mStoreEvaluationImgAdapter = null;
    /**
     * 上传图片集合
     */
    private List<String> mUploadImageStrList = new ArrayList<>();
    /**
     * 上传图片地址
     */
    private List<String> mUploadImageUriList = new ArrayList<>();
    /**
     * 常量-最多上传图片9张
     */
    private static final int MAX_IMAGE_COUNT = 9;
    /**
     * 上传图片计数
     */
    private int mUploadImageIndex = 1;

    /**
     * Rating items from the config response; null until request 3 returns a non-empty list, and
     * the rating listener overwrites each item's userScore.
     */
    private List<EvaluateConfigDetailsVo> mEvaluateConfigDetail;
    /**
     * Aliyun upload composer, created and initialised lazily on the first upload and reused by
     * later ones; cancelUpload is called on it when an upload chain fails.
     */
    private AliyunVodCompose composer;
    private KProgressHUD progressDialog;
    private MultiTypeAdapter mEvalutionTypeAdapter;
    private int mRating = 5;

    /**
     * 打开用户评价界面activity跳转
     */
    public static void start(Context context, long pkId, String code, String name) {
        Intent intent = new Intent(context, StoreHousekeeperEvaluationActivity.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_PKID, pkId);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRxPermission();
        //设置分割线
        setDividerVisibility(View.GONE);
        //设置返回按钮资源
        setLeftIcon(R.drawable.ic_arrow_back_black_24dp);

        initToolBarView();

        // initView must run before initData, because initData starts the config request whose
        // response is handed to mEvalutionTypeAdapter, which initView creates.
        initView();
        initData();
    }

    private void initToolBarView() {
        //加载视图布局
        View mToolBarView = LayoutInflater.from(mContext).inflate(R.layout.include_store_evaluation, null, false);
        //发布按钮
        TextView ivInclude = mToolBarView.findViewById(R.id.tv_release);
        // throttleFirst passes the first click and drops further clicks for 600 ms, so a double
        // tap starts only one submission attempt.
        RxView.clicks(ivInclude)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // checkInput returns true when the input is rejected and has already shown
                        // its own message, so nothing further happens.
                        if (checkInput()) {
                            return;
                        }
                        // ViewModelProvider hands back the same SensitiveViewModel for this
                        // activity on every click, so the message LiveData observed below is
                        // shared across clicks.
                        SensitiveViewModel sensitiveViewModel = new ViewModelProvider(StoreHousekeeperEvaluationActivity.this).get(SensitiveViewModel.class);
                        List<String> contentList = new ArrayList<>();
                        contentList.add(mEtOrderCommentContent.getText().toString().trim());
                        sensitiveViewModel.getSensitiveFilter(contentList);
                        // The observer is attached only on the first click and later clicks reuse
                        // it, so each filter result triggers one callback rather than one per
                        // earlier click.
                        if (!sensitiveViewModel.getMessage().hasObservers()) sensitiveViewModel.getMessage().observe(StoreHousekeeperEvaluationActivity.this, s -> {
                            // A result that checkObject flags is treated as a server problem; the
                            // exact text 符合要求 ("meets requirements") starts upload and submission;
                            // any other text is shown in a dialog as the reason for rejection.
                            if (checkObject(s)) {
                                ToastUtil.showMessage(StoreHousekeeperEvaluationActivity.this, "服务器忙，请重试");
                            } else if ("符合要求".equals(s)) {
                                buildOrderCommentImgCondition();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(StoreHousekeeperEvaluationActivity.this, R.style.Theme_Dialog_BuyJiFen);
                                builder.setTitle("提示").setMessage(s)
                                        .setCancelable(true)
                                        .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                                        .show();
                            }
                        });
                    }
                });
        //设置toolbar视图
        mFlRight.addView(mToolBarView);
    }

    @Override
    public void initView() {
        // Four-column grid for the picked images; the null call below seeds it with just the add
        // tile.
        mRvOrderCommentImage.setLayoutManager(new NoGridLayoutManager(mContext, 4));
        mStoreEvaluationImgAdapter = new StoreEvaluationImgAdapter(mActivity);
        mRvOrderCommentImage.setAdapter(mStoreEvaluationImgAdapter);
        setOrderCommentImageData(null);

        mRvStoreComment.setLayoutManager(new LinearLayoutManager(this));
        mEvalutionTypeAdapter = new MultiTypeAdapter();
        // Each rating row reports its position and chosen score here, and the score is stored on
        // the matching config item so buildOrderComment can send it.
        mEvalutionTypeAdapter.register(EvaluateConfigDetailsVo.class, new StoreEvaluationViewBinder(new OnStoreHousekeeperEvaluationListener() {
            @Override
            public void onSelected(View btnRating, int position, String userScore) {
                // An item the user never rates keeps its starting score of 5.
                mEvaluateConfigDetail.get(position).userScore = userScore;
            }
        }));

        mRvStoreComment.setAdapter(mEvalutionTypeAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        storeCode = intent.getStringExtra(KEY_CODE);
        pkId = String.valueOf(intent.getLongExtra(KEY_PKID, -1));
        mName = intent.getStringExtra(KEY_NAME);
        this.setTitleName(mName);
        this.getStoreEvaluateConfig();
    }


    /**
     * Asks the sendPostV3 gateway to call Store/GetStoreEvaluateConfig with TYPE 2, the same TYPE
     * buildOrderComment sends; setResultCallbackListener(3, this) makes the reply arrive in
     * onResponse as id 3.
     */
    private void getStoreEvaluateConfig() {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> postParams = new HashMap<String, Object>();
        postParams.put("TYPE", 2);
        params.put("url", "Store/GetStoreEvaluateConfig");
        params.put("param", JsonUtils.toJson(postParams));

        new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, false, ResultCallback
                        .APIType
                        .CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(3, this));
    }

    @Override
    public void onResponse(int msgWhat, String content) {
        super.onResponse(msgWhat, content);
        // msgWhat is the id given to setResultCallbackListener: 3 for the rating config, 2 for the
        // submitted evaluation.
        switch (msgWhat) {
            case 3:
                EvaluateConfigVo configVo = JsonUtils.toObject(content, EvaluateConfigVo.class);
                // An unparseable reply, or one with no rating items, leaves the list empty and
                // mEvaluateConfigDetail null; a submission then sends an empty score list.
                if (checkObject(configVo)) {
                    break;
                }

                if (configVo.getLIST() == null || configVo.getLIST().size() == 0) {
                    break;
                }
                // The adapter receives the same list object the rating listener writes into, so
                // row positions and list indexes match.
                mEvaluateConfigDetail = configVo.getLIST();
                mEvalutionTypeAdapter.setItems(mEvaluateConfigDetail);
                mEvalutionTypeAdapter.notifyDataSetChanged();
                break;

            // Submission accepted: toast, send message 1 on the base handler as the failure paths
            // also do, report RESULT_OK to the caller and close.
            case 2:
                showToast(getResources().getString(R.string.OrderComment_submitSuccess));
                mHandler.sendEmptyMessage(1);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Any failed request, config or submission, ends by sending message 1 on the base handler, the
     * same signal the success path of request 2 sends.
     */
    @Override
    public void onError(int id, XaResult<String> result, Request request, Exception e) {
        super.onError(id, result, request, e);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 处理点击事件
     */
    @OnClick(R.id.tv_OrderCommentAnonymous)
    public void onClick() {
        // The anonymous flag lives in the view's selected state, not its checked state;
        // buildOrderComment reads isSelected to choose the ANONYMOUS value.
        mTvOrderCommentAnonymous.setSelected(!mTvOrderCommentAnonymous.isSelected());
    }


    /**
     * Uploads every path in mUploadImageUriList and emits the resulting Media list in the same
     * order. It first asks the topic API for one upload credential per image, described by
     * extension and type "default". It then pairs credential i with path i, uploads the pairs
     * strictly one after another with concatMapSingle and collects the results with toList. A
     * mismatched credential count or any failed upload errors the Single and cancels the
     * composer's upload; with no paths the request carries an empty image list.
     */
    private Single<List<Media>> uploadAliyunImage() {
        if (composer == null) {
            composer = AliyunComposeFactory.createAliyunVodCompose();
            composer.init(getApplicationContext());
        }
        GetAliyunImageParam acquireParam = new GetAliyunImageParam();
        ArrayList<GetAliyunImageParam.Image> images = new ArrayList<>();
        // Wraps each path in a SortImgItem; blockingGet returns at once because the source is an
        // in-memory list.
        List<SortImgItem> mAllSortImgItemList = Observable
                .fromIterable(mUploadImageUriList)
                .map(uri -> {
                    SortImgItem item = new SortImgItem();
                    item.setSOURCE_URL(uri);
                    return item;
                }).toList().blockingGet();
        for (SortImgItem item : mAllSortImgItemList) {
            GetAliyunImageParam.Image param = new GetAliyunImageParam.Image();
            String sourceUrl = item.getSOURCE_URL();
            // The extension is the text after the last dot, so "/x/a.png" gives "png", while a
            // path with no dot or one ending in a dot falls back to "jpeg".
            int lpos = sourceUrl.lastIndexOf(".");
            String ext;
            if (lpos < 0 || lpos == sourceUrl.length() - 1) {
                ext = "jpeg";
            } else {
                ext = sourceUrl.substring(lpos + 1);
            }
            param.setImageExt(ext);
            param.setImageType("default");
            images.add(param);
        }
        acquireParam.setImages(images);
        return ApiProvider.getTopicApi().getAliyunImage(RequestParam.build(acquireParam))
                .map(new ResponseDataMapper<>())
                .flatMapObservable(params -> {
                    // Credential i is used for path i, so both lists must have equal length;
                    // otherwise the chain fails here before any upload starts.
                    if (params.size() != mAllSortImgItemList.size()) {
                        throw new IllegalStateException("获取凭证数量与上传数量不相等");
                    }
                    return Observable.create(emitter -> {
                        for (int i = 0; i < params.size(); i++) {
                            UploadImageAuth param = params.get(i);
                            LocalImage image = new LocalImage();
                            image.setPath(mAllSortImgItemList.get(i).getSOURCE_URL());
                            emitter.onNext(new Pair<>(image, param));
                        }
                        emitter.onComplete();
                    });
                }).concatMapSingle(pair -> AliyunUploader.uploadImage(composer, pair)).toList()
                .doOnError(throwable -> composer.cancelUpload());
    }

    /**
     * 构建订单评论图片条件
     * -先调用上传图片:成功之后调用提交订单评论, 失败提示"上传图片失败"
     */
    private void buildOrderCommentImgCondition() {
        showProgressDialog(null, null);
        // The upload list is rebuilt from the grid on every attempt, so a retry after a failure
        // sends every picked image again; the add tile carries no image and is skipped, and every
        // other item's content Uri is turned into a file path for the uploader.
        mUploadImageUriList.clear();
        for (COrderCommentImgVO vo : mStoreEvaluationImgAdapter.getData()) {
            if (vo.isUploadLogo()) {
                continue;
            }
            mUploadImageUriList.add(UriUtils.getPathFromUri(mContext, vo.getUri()));
        }
        // Exactly one of the two arguments is non-null: an error shows a toast and sends message
        // 1, while a Media list is turned into the request body and posted.
        uploadAliyunImage().subscribe(new BiConsumer<List<Media>, Throwable>() {
            @Override
            public void accept(List<Media> medias, Throwable throwable) throws Exception {
                if (throwable != null) {
                    showToast("上传图片失败");
                    mHandler.sendEmptyMessage(1);
                } else {
                    NewOrderCommentParam param = buildOrderComment(medias);
                    sendSubmitOrderCommentRequest(param);
                }
            }
        });
    }


    /**
     * 发送提交订单评论请求
     */
    private void sendSubmitOrderCommentRequest(NewOrderCommentParam param) {
        // Posts the evaluation through the same gateway as the config request, naming
        // Store/AddStoreEvaluate; the reply comes back to onResponse as id 2, or to onError.
        Map<String, String> params = new HashMap<>();
        params.put("url", "Store/AddStoreEvaluate");
        params.put("param", JsonUtils.toJson(param));

        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("Store/AddStoreEvaluate")
                .postValiForm(new IResultCallback<>(mActivity, false, ResultCallback
                        .APIType
                        .CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(2, this));
    }


    /**
     * 构建订单评论条件
     *
     * @param img 已上传的图片
     */
    private NewOrderCommentParam buildOrderComment(List<Media> img) {
        // Builds the body for sendSubmitOrderCommentRequest from the current screen state and the
        // already uploaded images.
        NewOrderCommentParam param = new NewOrderCommentParam();
        param.setTOKEN(getUserInfo().getToken());
        param.setTYPE(2);
        param.setCOMMENT(mEtOrderCommentContent.getText().toString().trim());
        // ANONYMOUS is 1 when the anonymous box is not selected and 2 when it is.
        param.setANONYMOUS(!mTvOrderCommentAnonymous.isSelected() ? 1 : 2);
        param.setSTAFF_ID(Integer.parseInt(pkId));
        param.setSTORE_CODE(storeCode);
        // One score entry per rating item, keyed by the item's PKID; the stored userScore text is
        // parsed as a float, so "4" becomes 4.0, and with no config loaded the list is empty.
        param.setSCORELIST(Observable.fromIterable(mEvaluateConfigDetail == null
                ? new ArrayList<EvaluateConfigDetailsVo>() : mEvaluateConfigDetail).map(item -> {
            NewOrderCommentParam.OrderRating orderRating = new NewOrderCommentParam.OrderRating();
            orderRating.setEVALUATE_CONFIG_ID(item.getPKID());
            orderRating.setSCORE(Float.parseFloat(item.userScore));
            return orderRating;
        }).toList().blockingGet());
        param.setIMGLIST(Observable
                .fromIterable(img)
                .map(media -> {
                    NewOrderCommentParam.CommonUploadImageItem uploadImageItem =
                            new NewOrderCommentParam.CommonUploadImageItem();
                    // Each image is sent with SORT_NO 0, in upload order, with the URL returned by
                    // the upload as SOURCE_URL.
                    uploadImageItem.setSORT_NO(0);
                    uploadImageItem.setSOURCE_URL(media.getMEDIA_URL());
                    return uploadImageItem;
                }).toList().blockingGet());
        return param;
    }

    /**
     * 检查输入合法性方法
     */
    private boolean checkInput() {
        // Returns true when submission must stop: FormUtils.validate gets the empty-content
        // message for the comment box and a true result aborts, and a trimmed comment under five
        // characters, such as "good" with 4, also aborts with a length toast.
        String contentEmpty = getResources().getString(R.string.OrderComment_contentEmpty);
        //非法性
        boolean validate = FormUtils.validate(mContext, new String[]{contentEmpty}, new
                EditText[]{mEtOrderCommentContent});
        if (validate) {
            return true;
        }
        //输入评论内容字数限制
        if (mEtOrderCommentContent.getText().toString().trim().length() < 5) {
            showToast(getResources().getString(R.string.OrderComment_contentLength));
            return true;
        }

        SPManage.getInstance(this).getUserInfo().isHousekeeper();

        return false;
    }

    /**
     * 添加订单评论图片
     */
    @Override
    public void addOrderCommentImage() {
        // Request code 5 asks for the permission the picker needs; the picker opens only when it
        // is granted, otherwise a toast asks the user to enable storage access.
        requestPermission(5, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    showImageChoiceDialog();
                } else {
                    ToastUtil.showMessage(mActivity, "功能所需存储权限被禁用,请打开后尝试");
                }
            }
        });

    }

    private void showImageChoiceDialog() {
        // How many more images may be picked is nine minus the grid items, plus one back if the
        // last item is the add tile; with 3 photos and the tile that is 9 - 4 + 1 = 6.
        int max = MAX_IMAGE_COUNT - mStoreEvaluationImgAdapter.getItemCount();
        if (mStoreEvaluationImgAdapter.getItemCount() > 0) {
            COrderCommentImgVO item = mStoreEvaluationImgAdapter.get(mStoreEvaluationImgAdapter.getItemCount() - 1);
            if (item.isUploadLogo()) {
                max += 1;
            }
        }
        // Opens the picker for JPEG and PNG, with camera capture through the app FileProvider; the
        // chosen Uris come back to onActivityResult under request code 1.
        Matisse.from(mActivity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.appshell.FileProvider"))
                .countable(true)
                .maxSelectable(max)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(1);
    }

    /**
     * 设置订单评论图片数据
     */
    private void setOrderCommentImageData(List<Uri> paths) {
        // Appends newly picked Uris while keeping the add tile last: the trailing tile is removed,
        // the Uris are added, and a fresh tile goes back only while fewer than nine items remain.
        // For example, 8 photos plus 1 new one gives 9 items and no tile, and a null argument, as
        // from initView, only restores the tile.
        if (mStoreEvaluationImgAdapter.getItemCount() > 0) {
            COrderCommentImgVO item = mStoreEvaluationImgAdapter.get(mStoreEvaluationImgAdapter.getItemCount() - 1);
            if (item.isUploadLogo()) {
                mStoreEvaluationImgAdapter.remove(item);
            }
        }
        if (!checkObject(paths)) {
            for (Uri orderCommentImgPath : paths) {
                mStoreEvaluationImgAdapter.add(new COrderCommentImgVO().setUri(orderCommentImgPath));
            }
        }
        //如果没超过上传图片最大值,则添加一个上传按钮item
        if (mStoreEvaluationImgAdapter.getItemCount() < MAX_IMAGE_COUNT) {
            mStoreEvaluationImgAdapter.add(new COrderCommentImgVO().setUploadLogo(true));
        }
        mStoreEvaluationImgAdapter.notifyDataSetChanged();
    }

    /**
     * 处理图片选择结果
     */
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        // Only results for request code 1, the picker, are handled, and a null intent is ignored.
        if (data != null && requestCode == 1) {
            setOrderCommentImageData(Matisse.obtainResult(data));
        }

    }

    @Override
    protected int getLayoutResourceId() {
        // Layout for this screen; it must contain the four view ids the binding class looks up,
        // since each lookup is a required one.
        return R.layout.activity_store_evaluation_housekeeper;
    }
}
