/*
 * Shows a store's photos in a three-column grid where the user can reorder or remove them and add
 * new ones from the camera or album. The list starts from the IMG_LIG intent extra. Tapping the
 * bg_edit toggle copies it into mTempPicList and turns on dragging, and tapping again restores
 * that copy. The right title button either saves the current order through endEdit or starts the
 * add flow: permission, source dialog, onActivityResult, upload in uploadAliyunSimpleImage,
 * registration in uploadImg, then a reload in getStoreGallery. Each network step shows the
 * progress dialog and its callbacks dismiss it, and a successful save or add sets RESULT_OK for
 * the caller.
 */
package com.example.appshell.activity.point;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.example.appshell.R;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.adapter.point.SortImgAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.Media;
import com.example.appshell.entity.SimpleVo;
import com.example.appshell.entity.SortImgItem;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.GeneralPictureVO;
import com.example.appshell.entity.request.ImageUploadParamVo;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.StoreDetailVo;
import com.example.appshell.storerelated.interfaces.OnUploadPic;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.UploadImageAuth;
import com.example.appshell.topics.data.param.GetAliyunImageParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.tool.AliyunUploader;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.ImageUtil;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.UriUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.topoicpublish.LocalImage;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import rx.functions.Action1;

/**
 * Desc: 门店相册
 */
public class StoreGalleryActivity extends BaseTbActivity implements OnUploadPic {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Snapshot of mPicList taken when edit mode starts; cancelling edit mode copies it back,
     * undoing drags and deletions made since.
     */
    List mTempPicList = new ArrayList();
    /**
     * Photos shown in the grid, first read from the IMG_LIG extra. Code here changes it in place
     * (remove, clear then addAll) and then calls notifyDataSetChanged on the adapter that was
     * built with it; endEdit sends its current order to the server.
     */
    List<SortImgItem> mPicList;
    SortImgAdapter sortImgAdapter;
    /**
     * Store identifiers from the CODE, TYPE and ID extras: storeCode goes to the add and reload
     * requests, storeType only to the reload, and storeId as PKID in the order save.
     */
    String storeCode;
    int storeType;
    int storeId;
    /**
     * Fixed file path handed to the camera intent; the camera branch of onActivityResult uploads
     * whatever file is at this path.
     */
    private final String cameraImgPath = ImageUtil.getImageCachPath("storeGalleryImg");

    private UserInfoVO mUserInfoVO = null;
    KProgressHUD progressDialog;

    @BindView(R.id.bg_edit)
    View bgEdit;
    Drawable sortOk;
    Drawable sortCancel;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * True while reorder mode is on; decides whether the right title button saves the order or
     * adds photos, and is passed to the adapter through setEdit.
     */
    boolean isEdit = false;
    /**
     * Created and attached to rvData once in initList; dragging only starts after onViewClicked
     * hands it to enableDragItem.
     */
    ItemTouchHelper itemTouchHelper;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_store_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRxPermission();
        setTitleName("门店图片");
        setRightName("新增", getResources().getColor(R.color.c_214EF1));
        storeCode = getIntent().getStringExtra("CODE");
        storeType = getIntent().getIntExtra("TYPE", 1);
        storeId = getIntent().getIntExtra("ID", -1);
        mUserInfoVO = SPManage.getInstance(mActivity).getUserInfo();
        sortOk = getResources().getDrawable(R.drawable.ic_sort_ok_white);
        sortCancel = getResources().getDrawable(R.drawable.ic_sort_cancel_white);
        // setCompoundDrawables draws with the drawable's existing bounds, so both icons get bounds
        // of their minimum size here before either is put on the toggle label.
        sortOk.setBounds(0, 0, sortOk.getMinimumWidth(), sortOk.getMinimumHeight());
        sortCancel.setBounds(0, 0, sortCancel.getMinimumWidth(), sortCancel.getMinimumHeight());
        initList();


    }


    /**
     * Builds the grid from the IMG_LIG extra and wires the delete, drag and full-screen viewer
     * handlers.
     */
    private void initList() {
        // Null when the extra is missing; endEdit checks for that case.
        mPicList = getIntent().getParcelableArrayListExtra("IMG_LIG");
        rvData.setLayoutManager(new GridLayoutManager(mContext, 3));
        sortImgAdapter = new SortImgAdapter(mActivity, mPicList, isEdit);
        sortImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removal is local only: cancelling edit mode restores the item from mTempPicList,
                // while saving sends the shortened list.
                mPicList.remove(position);
                sortImgAdapter.notifyDataSetChanged();
            }
        });
        // An empty zero-width footer 48dp tall leaves blank space below the last row of photos.
        View view = new View(mActivity);
        view.setLayoutParams(new FrameLayout.LayoutParams(0, DensityUtils.dp2px(mActivity, 48)));
        sortImgAdapter.addFooterView(view);
        // The touch helper is attached here, but drag stays off until enableDragItem is called on
        // entering edit mode.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(sortImgAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvData);
        sortImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects the source URLs in the current grid order, so the viewer pages through
                // the same sequence as the grid.
                List list = new ArrayList();
                for (SortImgItem sortImgItem : mPicList) {
                    list.add(sortImgItem.getSOURCE_URL());
                }
                Bundle bundle = new Bundle();
                // The viewer gets the tapped position plus one: tapping the first photo sends 1,
                // the third sends 3.
                bundle.putInt("position", position + 1);
                bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) list);
                Intent intent = new Intent(mContext, ScanBigImageActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        sortImgAdapter.setOnItemDragListener(onItemDragListener);
        rvData.setAdapter(sortImgAdapter);
    }

    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        }
    };

    /**
     * Entry point of the add flow: when permission request 5 is granted it opens the
     * camera-or-album dialog, otherwise it shows a toast asking the user to enable storage and
     * camera permissions.
     */
    @Override
    public void addOrderCommentImage() {
        requestPermission(5, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {

                if (permission.granted) {
                    mUploadImageIndex = 1;
                    showUpLoadImageDialog();
                } else {
                    ToastUtil.showMessage(mActivity, "功能所需存储和相机权限被禁用,请打开后尝试");
                }
            }
        });
    }

    /**
     * Saves the current order. Each photo gets a 1-based sort number from its position, e.g. [a,
     * b, c] becomes (1, a), (2, b), (3, c), posted with the token, TYPE "1" and storeId as PKID.
     * On success edit mode ends without restoring mTempPicList, so the new order stays; on error
     * only the dialog closes and edit mode stays on.
     */
    private void endEdit() {
        // With no photos nothing is sent and edit mode stays on.
        if (mPicList == null || mPicList.size() < 1) {
            return;
        }
        List imgList = new ArrayList();
        for (int i = 0; i < mPicList.size(); i++) {
            imgList.add(new GeneralPictureVO(i + 1, mPicList.get(i).getSOURCE_URL()));
        }
        showProgressDialog("加载中...");
        Map<String, String> param = new HashMap<>();
        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("LIST", imgList);
        orderMap.put("TOKEN", getUserInfo().getToken());
        orderMap.put("TYPE", "1");
        orderMap.put("PKID", storeId);

        // The target API name and its JSON body travel as form fields of one relay endpoint, the
        // same pattern every request in this class uses.
        param.put("url", "Store/GeneralPictureEditing");
        param.put("param", JsonUtils.toJson(orderMap));

        OkHttpRequest.Builder builder = new OkHttpRequest.Builder().params(param).url("https://app.mall.example/shop/api/callApi/sendPostV3").tag("https://app.mall.example/shop/api/callApi/sendPostV3");
        builder.postValiForm(new ResultCallback<SimpleVo>(mContext, ResultCallback.APIType.APP) {
            @Override
            public void onResponse(SimpleVo simpleVo) {
                dismissProgressDialog();
                isEdit = false;
                setResult(RESULT_OK);
                sortImgAdapter.disableDragItem();
                mToolTvRight.setText("新增");
                tvEdit.setText("顺序调整");
                bgEdit.setBackgroundColor(getResources().getColor(R.color.blue_transparent_40));
                tvEdit.setCompoundDrawables(sortOk, null, null, null);
                sortImgAdapter.setEdit(false);
                sortImgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(XaResult<SimpleVo> result, Request request, Exception e) {
                super.onError(result, request, e);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The right title reads 完成 in edit mode, where it saves the order, and 新增 otherwise, where it
     * starts adding a photo.
     */
    @Override
    public void onClickRightTitle() {
        if (isEdit) {
            endEdit();
        } else {
            addOrderCommentImage();
        }
    }

    /**
     * Dialog choice 0 opens the camera with request code 1 and choice 1 the album with request
     * code 2; those codes are the values onActivityResult switches on. A denied permission does
     * nothing.
     */
    private void showUpLoadImageDialog() {
        DialogUtils.showImageDialog(mActivity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    requestPermission(1, new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                IntentUtils.openCamera(mActivity, cameraImgPath, 1);
                            }
                        }
                    });

                } else if (position == 1) {
                    requestPermission(2, new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                IntentUtils.openAlbum(mActivity, 2);
                            }
                        }
                    });
                }
            }
        });
    }


    int mUploadImageIndex;

    /**
     * The switched value uses the same numbers given to openCamera (1) and openAlbum (2): 1
     * uploads the file at cameraImgPath, 2 resolves the album Uri to a file path and uploads that;
     * other values and a null album result are ignored.
     */
    @Override
    public void onActivityResult(int resultCode, Intent data) {
        switch (resultCode) {
            case 1:
                uploadAliyunSimpleImage(cameraImgPath);

                break;
            case 2:
                // 图库
                if (data != null) {
                    //图库获取图片，需要获取文件的真实路径
                    Uri uri = data.getData();//获取图片的uri
                    String path = UriUtils.getPathFromUri(mContext, uri); //获取路径
                    uploadAliyunSimpleImage(path);

                }

                break;
            default:
                break;
        }


    }

    /**
     * Upload composer created on the first upload and reused, cancelled when the upload chain
     * fails and released in onDestroy.
     */
    private AliyunVodCompose composer;


    /**
     * Uploads one local image. It asks the topic API for upload credentials for one jpeg, pairs
     * each returned credential with the local path, uploads the pairs through AliyunUploader and
     * collects the resulting Media into a list. The progress dialog opened here stays up until
     * uploadImg's response or the error handler closes it.
     */
    private void uploadAliyunSimpleImage(String path) {
        showProgressDialog("加载中...");
        if (composer == null) {
            composer = AliyunComposeFactory.createAliyunVodCompose();
            composer.init(getApplicationContext());
        }
        GetAliyunImageParam param = new GetAliyunImageParam();
        ArrayList<GetAliyunImageParam.Image> images = new ArrayList<>();
        GetAliyunImageParam.Image image = new GetAliyunImageParam.Image();
        image.setImageExt("jpeg");
        image.setImageType("default");
        images.add(image);
        param.setImages(images);
        ApiProvider.getTopicApi().getAliyunImage(RequestParam.build(param))
                .map(new ResponseDataMapper<List<UploadImageAuth>>())
                .flatMapObservable(new Function<List<UploadImageAuth>, ObservableSource<? extends Pair<LocalImage, UploadImageAuth>>>() {
                    @Override
                    public ObservableSource<? extends Pair<LocalImage, UploadImageAuth>> apply(@NonNull List<UploadImageAuth> uploadImageAuths) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<Pair<LocalImage, UploadImageAuth>>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<Pair<LocalImage, UploadImageAuth>> e) throws Exception {
                                // Each returned credential is paired with the same path; an empty
                                // credential list emits nothing, so toList gives an empty list and
                                // uploadImg posts an empty LIST.
                                for (int i = 0; i < uploadImageAuths.size(); ++i) {
                                    UploadImageAuth auth = uploadImageAuths.get(i);
                                    LocalImage localImage = new LocalImage();
                                    localImage.setPath(path);
                                    e.onNext(new Pair<>(localImage, auth));
                                }
                                e.onComplete();
                            }
                        });
                    }
                }) // 转成多个
                .concatMapSingle(new Function<Pair<LocalImage, UploadImageAuth>, SingleSource<Media>>() {
                    @Override
                    public SingleSource<Media> apply(@NonNull Pair<LocalImage, UploadImageAuth> pair) throws Exception {
                        return AliyunUploader.uploadImage(composer, pair);
                    }
                }) // 上传到阿里云

                .toList()  // 发射出去上传成功的list
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any failure in the chain cancels uploads that are still running.
                        composer.cancelUpload();
                    }
                })  // 失败的话
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Media>>() {
                    @Override
                    public void accept(@NonNull List<Media> medias) throws Exception {

                        uploadImg(medias);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        throwable.printStackTrace();
                        dismissProgressDialog();
                        showToast("上传图片失败");
                    }
                });

    }

    /**
     * Registers uploaded image URLs with the store. Each Media becomes an entry with a 0-based
     * index, e.g. two uploads give 0 and 1, posted with STORE_CODE and the token read in onCreate.
     * Only a response whose RESULT status is 1 triggers the reload and RESULT_OK; any other
     * response just closes the dialog.
     */
    private void uploadImg(List<Media> medias) {

        List<ImageUploadParamVo> uploadParams = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            ImageUploadParamVo uploadParamVo = new ImageUploadParamVo(medias.get(i).getMEDIA_URL(), i);
            uploadParams.add(uploadParamVo);
        }
        Map<String, String> param = new HashMap<>();
        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("STORE_CODE", storeCode);
        orderMap.put("Token", mUserInfoVO.getToken());
        orderMap.put("LIST", uploadParams);
        param.put("url", "Store/AddStoreImg");
        param.put("param", JsonUtils.toJson(orderMap));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder().params(param).url("https://app.mall.example/shop/api/callApi/sendPostV3").tag("https://app.mall.example/shop/api/callApi/sendPostV3");
        builder.postValiForm(new ResultCallback<SimpleVo>(mContext, ResultCallback.APIType.APP) {
            @Override
            public void onResponse(SimpleVo simpleVo) {
                dismissProgressDialog();
                if (simpleVo != null && simpleVo.getRESULT().getSTATUS() == 1) {
                    getStoreGallery();
                    setResult(RESULT_OK);
                }
            }

            @Override
            public void onError(XaResult<SimpleVo> result, Request request, Exception e) {
                super.onError(result, request, e);
                dismissProgressDialog();
            }
        });
    }


    /**
     * Reloads the store detail and replaces the contents of mPicList with its image list, so the
     * grid shows the server's list including the new photo. The update runs only when checkObject
     * returns false for the response.
     */
    private void getStoreGallery() {

        showProgressDialog("加载中...");
        Map<String, String> param = new HashMap<>();
        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("StoreCode", storeCode);
        orderMap.put("StoreType", storeType);
        param.put("url", "Common/GetStoreDetail");
        param.put("param", JsonUtils.toJson(orderMap));

        OkHttpRequest.Builder builder = new OkHttpRequest.Builder().params(param).url("https://app.mall.example/shop/api/callApi/sendPostV3").tag("https://app.mall.example/shop/api/callApi/sendPostV3");
        builder.postValiForm(new ResultCallback<StoreDetailVo>(mContext, ResultCallback.APIType.APP) {
            @Override
            public void onResponse(StoreDetailVo storeListVo) {
                dismissProgressDialog();
                if (!checkObject(storeListVo)) {
                    // Cleared and refilled rather than reassigned, keeping the same list object
                    // the adapter was built with.
                    mPicList.clear();
                    mPicList.addAll(storeListVo.getRESULT().getSTORE_INFO().getSTOREIMGLIST());
                    sortImgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(XaResult<StoreDetailVo> result, Request request, Exception e) {
                super.onError(result, request, e);
                dismissProgressDialog();
            }
        });

    }

    /**
     * Writes each item's 0-based position into SORT_NO, e.g. the third photo gets 2.
     */
    private void resetImgSort() {
        for (int i = 0; i < mPicList.size(); i++) {
            mPicList.get(i).setSORT_NO(i);
        }
    }


    /**
     * Toggles reorder mode. Entering enables dragging with iv_img as the handle and long-press
     * drag off, switches labels to 完成 and 取消, and snapshots the list; leaving by this toggle is a
     * cancel, so it restores the snapshot, which also brings back deleted photos.
     */
    @OnClick(R.id.bg_edit)
    public void onViewClicked() {
        isEdit = !isEdit;
        if (isEdit) {
            sortImgAdapter.enableDragItem(itemTouchHelper, R.id.iv_img, false);
            mToolTvRight.setText("完成");
            tvEdit.setText("取消");
            bgEdit.setBackgroundColor(getResources().getColor(R.color.gray_transparent_40));
            tvEdit.setCompoundDrawables(sortCancel, null, null, null);
            mTempPicList.clear();
            mTempPicList.addAll(mPicList);
        } else {
            sortImgAdapter.disableDragItem();
            mToolTvRight.setText("新增");
            tvEdit.setText("顺序调整");
            bgEdit.setBackgroundColor(getResources().getColor(R.color.blue_transparent_40));
            tvEdit.setCompoundDrawables(sortOk, null, null, null);
            mPicList.clear();
            mPicList.addAll(mTempPicList);
        }
        sortImgAdapter.setEdit(isEdit);
        sortImgAdapter.notifyDataSetChanged();
    }

    /**
     * Releases the composer only if an upload created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (composer != null) {
            composer.release();
        }
    }
}
