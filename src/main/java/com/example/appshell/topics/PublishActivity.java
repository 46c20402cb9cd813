/*
 * Runs the screen for composing and publishing a topic post made of either one video or up to nine
 * images, plus optional linked products, stores, brands, a location and a label. Launch extras,
 * picker results and a Paper draft all feed the same lists and fields, and each notify* method
 * re-syncs one section of the UI after those are changed. A video that arrives without a path is
 * first composed to a local file with the Aliyun composer, then a cover frame is grabbed before it
 * can be published. Publishing validates the input, builds an upload Single, waits for a
 * sensitive-text check, and then uploads media, creates the topic and binds products, stores and
 * brands in sequence. A three-second timer keeps writing the draft until a publish succeeds or the
 * activity is destroyed.
 */
package com.example.appshell.topics;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.LabelSelectorActivity;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.databinding.ActivityPublishBinding;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CProductImageVO;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.entity.LabelEntity;
import com.example.appshell.entity.Media;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.module.searchstore.SelectStoreActivity;
import com.example.appshell.topics.brand.SelectBrandActivity;
import com.example.appshell.topics.data.AddTopicResult;
import com.example.appshell.topics.data.PublishDraftData;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.data.UploadImageAuth;
import com.example.appshell.topics.data.UploadVideoAuth;
import com.example.appshell.topics.data.param.AddTopicBindBrandParam;
import com.example.appshell.topics.data.param.AddTopicBindSkuParam;
import com.example.appshell.topics.data.param.AddTopicBindStoreParam;
import com.example.appshell.topics.data.param.AddTopicParam;
import com.example.appshell.topics.data.param.GetAliyunImageParam;
import com.example.appshell.topics.data.param.GetAliyunVideoParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.profile.ProfileActivity;
import com.example.appshell.topics.tool.AliyunUploader;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.LoadingViewTransformer;
import com.example.appshell.topics.tool.PoiUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.viewbinder.AddImageViewBinder;
import com.example.appshell.topics.viewbinder.AddMedia;
import com.example.appshell.topics.viewbinder.AddressTagViewBinder;
import com.example.appshell.topics.viewbinder.AvatarViewBinder;
import com.example.appshell.topics.viewbinder.LocalImageViewBinder;
import com.example.appshell.topics.viewbinder.SelectedProductViewBinder;
import com.example.appshell.topics.viewbinder.SelectedStoreViewBinder;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.viewmodel.SensitiveViewModel;
import com.example.appshell.widget.LinesEditView;
import com.example.topoicpublish.LocalImage;
import com.example.topoicpublish.LocalVideo;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * mContext, mActivity, logE, checkObject and setLightModeEnable are not declared here and are used
 * as members inherited from BaseActivity.
 */
public class PublishActivity extends BaseActivity {
    /**
     * Private launch extras written by startWithProduct and startWithStore and read back in
     * fetchIntentData.
     */
    private static final String KEY_PRODUCT = "key_product";
    private static final String KEY_STORE = "key_store";
    /**
     * Of these request codes, onActivityResult handles MEDIA, IMAGE, ADDRESS, BRAND and LABEL; any
     * other code returning RESULT_OK is ignored by the switch.
     */
    public static final int REQUEST_MEDIA = 100;
    public static final int REQUEST_IMAGE = 101;
    public static final int REQUEST_VIDEO_COVER = 102;
    public static final int REQUEST_PRODUCT = 103;
    public static final int REQUEST_STORE = 104;
    public static final int REQUEST_ADDRESS = 105;
    public static final int REQUEST_BRAND = 106;
    public static final int REQUEST_LABEL = 107;

    /**
     * Of these extra keys, only KEY_PARAM_CONFIG, KEY_PARAM_VIDEO_WIDTH and KEY_PARAM_VIDEO_HEIGHT
     * are read here, and only when the incoming video has a null path and still needs composing.
     */
    public static final String KEY_PARAM_VIDEO_RATIO = "key_param_video_ratio";
    public static final String KEY_PARAM_ENTRANCE = "entrance";
    public static final String KEY_PARAM_THUMBNAIL = "svideo_thumbnail";
    public static final String KEY_PARAM_CONFIG = "project_json_path";
    public static final String KEY_PARAM_VIDEO_WIDTH = "key_param_video_width";
    /**
     * Single Paper key shared by the autosave timer (saveDraft), the restore branch of
     * fetchIntentData and the delete after a successful publish.
     */
    public static final String KEY_DRAFT_PARCEL = "key_draft_parcel";

    public static final String KEY_PARAM_VIDEO_HEIGHT = "key_param_video_height";

    // 图片最大最小数量
    public static final int MAX_IMAGE = 9;
    public static final int MIN_IMAGE = 1;

    /**
     * Result extras for REQUEST_ADDRESS; when KEY_NO_ADDRESS is true the location is cleared and
     * KEY_ADDRESS is not read.
     */
    public static final String KEY_ADDRESS = "key_address";
    public static final String KEY_NO_ADDRESS = "key_no_address";

    /**
     * Drives the remaining-characters counter next to the title; for example a 7-character title
     * shows 13.
     */
    public static final int TITLE_MAX_SIZE = 20;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.tv_title_size)
    TextView tvTitleSize;

    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    @BindView(R.id.group_video)
    Group groupVideo;

    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @BindView(R.id.rv_product)
    RecyclerView rvProduct;

    @BindView(R.id.rv_store)
    RecyclerView rvStore;

    @BindView(R.id.btn_select_video_cover)
    LinearLayout btnSelectVideoCover;

    @BindView(R.id.tv_video_select_cover_hint)
    TextView tvVideoSelectCoverHint;

    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;

    @BindView(R.id.divider3)
    View divider3;

    @BindView(R.id.rv_brands)
    RecyclerView rvBrands;

    @BindView(R.id.tv_select_product_hint)
    TextView tvSelectProductHint;
    @BindView(R.id.btn_select_product)
    LinearLayout btnSelectProduct;

    @BindView(R.id.tv_select_store_hint)
    TextView tvSelectStoreHint;
    @BindView(R.id.btn_select_store)
    LinearLayout btnSelectStore;

    @BindView(R.id.compose_progress_view)
    View mComposeProgressView;
    @BindView(R.id.compose_progress_text)
    TextView mComposeProgress;

    @BindView(R.id.btn_select_address)
    LinearLayout btnSelectAddress;
    @BindView(R.id.et_content)
    LinesEditView etContent;
    @BindView(R.id.scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_selected_address)
    TextView tvSelectedAddress;

    /**
     * Mixes LocalImage entries with the AddMedia.INSTANCE placeholder tile; notifyMediaChanged
     * keeps the placeholder at the end while fewer than MAX_IMAGE items remain, so size counts
     * include it.
     */
    private List<Object> images = new ArrayList<>();
    private MultiTypeAdapter imageAdapter = new MultiTypeAdapter(images);

    /**
     * Each adapter wraps its list directly, so code mutates the list and then calls the matching
     * notify* method to refresh both the rows and the hint text.
     */
    private List<CacheProductVO> products = new ArrayList<>();
    private MultiTypeAdapter productAdapter = new MultiTypeAdapter(products);

    private List<WRetailStoreVO> stores = new ArrayList<>();
    private MultiTypeAdapter storeAdapter = new MultiTypeAdapter(stores);

    private List<PoiInfo> addressTags = new ArrayList<>();
    private MultiTypeAdapter addressTagAdapter = new MultiTypeAdapter(addressTags);

    /**
     * Null means image mode; non-null with a null path means composition is still running;
     * non-null with a path means a composed or ready video with a cover.
     */
    private LocalVideo video;
    /**
     * Fixed output file on external storage, overwritten by every composition and later read by
     * the thumbnail fetcher and the uploader.
     */
    private String videoOutputPath = Environment.getExternalStorageDirectory() + File.separator + "output_compose_video.mp4";
    /**
     * Created lazily and used both to compose video and, in submit, as the handle passed to
     * AliyunUploader and cancelled on upload errors.
     */
    private AliyunVodCompose composer;

    /**
     * Replaced by each fetchVideoCover call and released once a frame is saved, on error, on video
     * removal and in onDestroy.
     */
    private AliyunIThumbnailFetcher fetcher;
    private AddressTagViewBinder addressTagViewBinder;

    /**
     * Composition inputs taken from the launch intent only for a path-less video; width and height
     * also size the thumbnail and set the aspect ratio.
     */
    private String videoProjectJsonFilePath;
    private int videoWidth;
    private int videoHeight;
    /**
     * Chosen location; null shows the default address text and sends no GPS values on publish.
     */
    private PoiInfo selectedPoi;

    /**
     * Holds brand logo URL strings built by notifySelectBrandChanged, not the brand objects
     * themselves.
     */
    private MultiTypeAdapter brandsAdapter;

    /**
     * Reassigned wholesale by REQUEST_BRAND results and filled from the draft; its CODE values go
     * to SelectBrandActivity as the current selection.
     */
    private List<CBrandVO> selectedBrands = new ArrayList<>();

    /**
     * Holds the autosave timer subscription; clearing it stops further draft writes.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private LabelEntity label;
    /**
     * Replaced by every publish call so the single LiveData observer always saves the newest
     * request, title and content.
     */
    private Runnable onTextPassed;

    ActivityPublishBinding binding;

    /**
     * Opens the screen with one product preselected; fetchIntentData checks video and image extras
     * before this one, and the draft is not restored.
     */
    public static void startWithProduct(Context context, CacheProductVO product) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(KEY_PRODUCT, product);
        context.startActivity(intent);
    }

    /**
     * Same as startWithProduct but preselects one store.
     */
    public static void startWithStore(Context context, WRetailStoreVO store) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra(KEY_STORE, store);
        context.startActivity(intent);
    }

    /**
     * Set to the live products and stores lists in onCreate and reset to null in onDestroy, so
     * code outside this instance can reach the current selections.
     */
    static List<CacheProductVO> staticProducts;
    public static List<WRetailStoreVO> staticStores;

    @Override
    public void onBackPressed() {
        // Back asks for confirmation; the leave button exits without deleting the autosaved draft,
        // so a later launch with none of the media, product or store extras restores it.
        new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen)
                .setMessage("是否放弃当前已编辑内容?")
                .setNegativeButton("暂存并退出", (di, i) -> {
                    super.onBackPressed();
                })
                .setPositiveButton("继续编辑", null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any list is filled so the static references point at the same lists the
        // adapters show.
        staticProducts = products;
        staticStores = stores;
        setLightModeEnable(true);
        binding = ActivityPublishBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        // The counter is visible only while the title has focus; losing focus blanks it.
        etTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvTitleSize.setText(String.valueOf(TITLE_MAX_SIZE - etTitle.getText().length()));
            } else {
                tvTitleSize.setText("");
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTitleSize.setText(String.valueOf(TITLE_MAX_SIZE - etTitle.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.setNestedScrollingEnabled(false);

        // Removing an image goes through notifyMediaChanged so the add-tile placeholder comes back
        // once the count drops below MAX_IMAGE.
        imageAdapter.register(LocalImage.class, new LocalImageViewBinder((v, position) -> {
            images.remove(position);
            notifyMediaChanged();
        }));
        imageAdapter.register(AddMedia.class, new AddImageViewBinder((v, position) -> {
            // Size above 1 means at least one real image sits next to the placeholder; the
            // remaining slots are MAX_IMAGE minus real images, e.g. 3 images plus the tile gives 9
            // - (4 - 1) = 6.
            if (images.size() > 1) {
                RecordRouter.startRecordTutu(this, MAX_IMAGE - (images.size() - 1));
            } else {
                RecordRouter.startRecordTutu(this);
            }
        }));

        rvImage.setAdapter(imageAdapter);
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setNestedScrollingEnabled(false);

        productAdapter.register(CacheProductVO.class, new SelectedProductViewBinder((v, position) -> {
            products.remove(position);
            notifyProductChanged();
        }));

        rvProduct.setAdapter(productAdapter);
        rvStore.setLayoutManager(new LinearLayoutManager(this));
        rvStore.setNestedScrollingEnabled(false);

        storeAdapter.register(WRetailStoreVO.class, new SelectedStoreViewBinder((v, position) -> {
            stores.remove(position);
            notifyStoreChanged();
        }));

        rvStore.setAdapter(storeAdapter);

        rvAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvAddress.setNestedScrollingEnabled(false);
        addressTagViewBinder = new AddressTagViewBinder();
        // Tapping a nearby tag makes it the selected location, which updates the address text and
        // the highlighted tag.
        addressTagViewBinder.setOnItemClickListener((v, position) -> {
            selectedPoi = addressTags.get(position);
            notifySelectedAddressChanged();
        });
        addressTagAdapter.register(PoiInfo.class, addressTagViewBinder);
        rvAddress.setAdapter(addressTagAdapter);

        // Reverse horizontal layout puts adapter position 0 at the end edge;
        // notifySelectBrandChanged reverses its URL list to match.
        LinearLayoutManager reverseLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
        rvBrands.setLayoutManager(reverseLayoutManager);
        brandsAdapter = new MultiTypeAdapter();
        brandsAdapter.register(String.class, new AvatarViewBinder());
        rvBrands.setAdapter(brandsAdapter);
        // After any relayout, if position 0 has scrolled out of view the row is snapped back to it
        // on the next frame.
        rvBrands.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (reverseLayoutManager.findFirstVisibleItemPosition() > 0) rvBrands.post(() -> {
                rvBrands.scrollToPosition(0);
            });
        });

        // Intent or draft data is applied before nearby places load, so a restored selectedPoi is
        // already set when the tags arrive and is highlighted by later refreshes.
        fetchIntentData(getIntent());
        loadPoiData();
        // View.setOnScrollChangeListener exists only from API 23; scrolling drops title focus,
        // which also blanks the counter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    etTitle.clearFocus();
                }
            });
        }
        // Ticks immediately and then every 3000 ms; observeOn moves each saveDraft call onto the
        // main thread, where it reads the views.
        mCompositeDisposable.add(Observable.interval(0, 3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getDraftObserver()));

        binding.btnSelectTag.setOnClickListener(v -> {
            LabelSelectorActivity.Companion.start(this, REQUEST_LABEL);
        });
        // Passing null hides the label row and clears the label that publish would send.
        binding.removeLabel.setOnClickListener(v -> {
            handlerSelectLabel(null);
        });
        etContent.setHintText("说出你的故事...");
    }

    /**
     * Shows the chosen place name or the default prompt, and tells the tag binder which POI to
     * highlight before redrawing every tag.
     */
    private void notifySelectedAddressChanged() {
        if(this.selectedPoi != null) {
            tvSelectedAddress.setText(this.selectedPoi.name);
        }else{
            tvSelectedAddress.setText("发布位置");
        }
        addressTagViewBinder.setSelectedPoi(selectedPoi);
        addressTagAdapter.notifyDataSetChanged();
    }

    /**
     * Builds at most 10 avatar URLs, taking the first image of each brand; a brand with no images
     * or a null IMG_SRC contributes an empty string so positions stay aligned with brands.
     */
    private void notifySelectBrandChanged() {
        // Capacity is the smaller of the brand count and 10, e.g. 14 brands gives 10.
        ArrayList<String> urls = new ArrayList<>(selectedBrands.size() < 10 ? selectedBrands.size() : 10);
        for (int i = 0; i < selectedBrands.size() && i < 10; i++) {
            CBrandVO brand = selectedBrands.get(i);
            List<CProductImageVO> imgs = brand.getBRAND_IMGS();
            if (imgs != null && !imgs.isEmpty()) {
                CProductImageVO img = imgs.get(0);
                String url = "";
                if (img.getIMG_SRC() != null) {
                    url = img.getIMG_SRC();
                }
                urls.add(url);
            } else {
                urls.add("");
            }
        }

        // Reversing here offsets the reversed layout manager, so the brands read in selection
        // order with the last kept brand at position 0.
        Collections.reverse(urls);
        brandsAdapter.setItems(urls);
        brandsAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the horizontal tag row with nearby places; the subscription is tied to this activity's
     * lifecycle through AutoDisposableUtils.
     */
    private void loadPoiData() {
        PoiUtils.autoNearby()
                .as(AutoDisposableUtils.bindLifecycle(this))
                .subscribe(list -> {
                    rvAddress.setVisibility(View.VISIBLE);
                    addressTags.clear();
                    addressTags.addAll(list);
                    addressTagAdapter.notifyDataSetChanged();
                });
    }

    /**
     * Uses only the first matching extra in the order video, images, product, store; with none of
     * them it restores the saved draft. It also handles picker results and onNewIntent, so the
     * image branch appends to what is already selected.
     */
    private void fetchIntentData(Intent intent) {
        if (intent.hasExtra("key_video")) {
            video = intent.getParcelableExtra("key_video");
            // A path-less video is an unrendered project, so the project JSON path and output size
            // are captured here for notifyMediaChanged to compose.
            if (video.getPath() == null) {
                videoProjectJsonFilePath = intent.getStringExtra(KEY_PARAM_CONFIG);
                videoWidth = intent.getIntExtra(KEY_PARAM_VIDEO_WIDTH, 0);
                videoHeight = intent.getIntExtra(KEY_PARAM_VIDEO_HEIGHT, 0);
            }
            notifyMediaChanged();
        } else if (intent.hasExtra("key_image")) {
            ArrayList<LocalImage> parcelables = intent.getParcelableArrayListExtra("key_image");
            images.addAll(parcelables);
            notifyMediaChanged();
        } else if (intent.hasExtra(KEY_PRODUCT)) {
            CacheProductVO cache = intent.getParcelableExtra(KEY_PRODUCT);
            products.add(cache);
            notifyProductChanged();
        } else if (intent.hasExtra(KEY_STORE)) {
            WRetailStoreVO store = intent.getParcelableExtra(KEY_STORE);
            stores.add(store);
            notifyStoreChanged();
        } else {
            // The draft restore touches each section only when it has data, but title, content,
            // label and location are always set from the draft, including null values.
            PublishDraftData draftData = Paper.book().read(KEY_DRAFT_PARCEL);
            if (!QMUtil.isEmpty(draftData)) {
                if (!QMUtil.isEmpty(draftData.getImages())) {
                    images.addAll(draftData.getImages());
                    notifyMediaChanged();
                }
                if (!QMUtil.isEmpty(draftData.getProducts())) {
                    products.addAll(draftData.getProducts());
                    notifyProductChanged();
                }
                if (!QMUtil.isEmpty(draftData.getStores())) {
                    stores.addAll(draftData.getStores());
                    notifyStoreChanged();
                }
                etTitle.setText(draftData.getTitle());
                etContent.setContentText(draftData.getContent());
                if (!QMUtil.isEmpty(draftData.getSelectedBrands())) {
                    selectedBrands.clear();
                    selectedBrands.addAll(draftData.getSelectedBrands());
                    notifySelectBrandChanged();
                }
                handlerSelectLabel(draftData.getLabelEntity());
                selectedPoi = draftData.getSelectedPoi();
                notifySelectedAddressChanged();
            }
        }
    }

    /**
     * Empty selections show the prompt hint and hide the list; otherwise the already-selected hint
     * is shown with the list.
     */
    private void notifyStoreChanged() {
        storeAdapter.notifyDataSetChanged();
        if (stores.isEmpty()) {
            tvSelectStoreHint.setText("请选择关联门店（支持多个）");
            rvStore.setVisibility(View.GONE);
        } else {
            tvSelectStoreHint.setText("已选择（可多选）");
            rvStore.setVisibility(View.VISIBLE);
        }
    }

    private void notifyProductChanged() {
        productAdapter.notifyDataSetChanged();
        if (products.isEmpty()) {
            tvSelectProductHint.setText("请选择关联表款（支持多个）");
            rvProduct.setVisibility(View.GONE);
        } else {
            tvSelectProductHint.setText("已选择（可多选）");
            rvProduct.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the media area between video and image mode; in video mode with a null path it
     * starts composition, and in image mode it resets the add-tile placeholder.
     */
    private void notifyMediaChanged() {
        if (video != null) {
            rvImage.setVisibility(View.GONE);
            groupVideo.setVisibility(View.VISIBLE);
            if (video.getPath() == null) {
                btnSelectVideoCover.setVisibility(View.GONE);
                divider3.setVisibility(View.GONE);
                //合成视频
                if (composer == null) {
                    // The composer is created and initialised once and reused by later
                    // compositions and by the uploads in submit.
                    composer = AliyunComposeFactory.createAliyunVodCompose();
                    composer.init(getApplicationContext());
                }
                mComposeProgressView.setVisibility(View.VISIBLE);
                // Composition is asynchronous: a non-zero return means it failed to start,
                // otherwise progress, errors and completion arrive through these callbacks.
                int ret = composer.compose(videoProjectJsonFilePath, videoOutputPath, new AliyunIComposeCallBack() {
                    @Override
                    public void onComposeError(int errorCode) {
                        logE("视频合成失败" + errorCode);
                        // Error handling runs on the UI thread, drops the video and calls
                        // notifyMediaChanged again, which falls into image mode.
                        runOnUiThread(() -> {
                            ToastUtil.showMessage(mContext, "视频合成失败");
                            video = null;
                            notifyMediaChanged();
                            mComposeProgressView.setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void onComposeProgress(int progress) {
                        runOnUiThread(() -> {
                            mComposeProgress.setText(progress + "%");
                        });
                    }

                    @Override
                    public void onComposeCompleted() {
                        // Composition leaves the video path null; only a successfully saved cover
                        // frame sets the path, and the path is what submit checks.
                        fetchVideoCover(0L);
                    }
                });
                // A failed start falls back to image mode at once, the same way a callback error
                // does.
                if (ret != 0) {
                    ToastUtil.showMessage(mContext, "视频合成失败");
                    video = null;
                    notifyMediaChanged();
                }
            } else {
                mComposeProgressView.setVisibility(View.GONE);
                btnSelectVideoCover.setVisibility(View.VISIBLE);
                divider3.setVisibility(View.VISIBLE);
                // Memory and disk caches are skipped, so a cover written to the same file path
                // again is reloaded instead of served from cache.
                Glide.with(this).load(video.getCoverPath()).
                        apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivVideo);
            }
        } else {
            groupVideo.setVisibility(View.GONE);
            rvImage.setVisibility(View.VISIBLE);
            btnSelectVideoCover.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
            // Removing and re-adding the placeholder keeps exactly one at the end, and leaves it
            // out at the limit: 9 images give no add tile, 8 give one.
            images.remove(AddMedia.INSTANCE);
            if (images.size() < MAX_IMAGE) {
                images.add(AddMedia.INSTANCE);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Grabs one frame at pos milliseconds from the composed file, saves it as the cover JPEG and
     * completes the video; a null or recycled frame makes it try 100 ms later with a new fetcher.
     */
    private void fetchVideoCover(long pos) {
        fetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        fetcher.addVideoSource(videoOutputPath, 0, Integer.MAX_VALUE, 0);
        fetcher.setParameters(videoWidth, videoHeight, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.FILL, 1);
        fetcher.requestThumbnailImage(new long[]{pos}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap bitmap, long time) {
                // 取帧失败时往后 100 再试
                if (bitmap == null || bitmap.isRecycled()) {
                    fetchVideoCover(pos + 100);
                    return;
                }
                String cacheCoverPath = getExternalFilesDir(null) + "thumbnail.jpeg";
                FileOutputStream foCache = null;
                try {
                    foCache = new FileOutputStream(cacheCoverPath);
                    // JPEG quality 80; an IOException is only logged, and the video is still
                    // marked composed with this cover path.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, foCache);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (foCache != null) {
                        try {
                            foCache.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Released in finally so the fetcher is freed whether or not the write
                    // succeeds.
                    fetcher.release();
                }
                video.setPath(videoOutputPath);
                // Float division keeps the fraction, e.g. 720 by 1280 gives 0.5625 rather than
                // integer 0.
                video.setAspectRatio(videoWidth / (float) videoHeight);
                video.setCoverPath(cacheCoverPath);
                // The path is now set, so this call takes the ready-video branch and shows the
                // cover and the cover-picker row.
                notifyMediaChanged();
                mComposeProgressView.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code) {
                // Without a cover the video is dropped and the screen returns to image mode.
                fetcher.release();
                ToastUtil.showMessage(mContext, "获取封面失败");
                video = null;
                notifyMediaChanged();
            }
        });
    }

    @OnClick(R.id.btn_publish)
    public void onBtnPublishClicked() {
        UserInfoVO userInfo = ReactiveUser.getUser();
        if (userInfo != null && userInfo.isHousekeeper()) {
            if (Paper.book().contains("asked_show_housekeeper_card")) {
                submit();
            } else {
                new HousekeeperProtocolDialog()
                        .show(getSupportFragmentManager(), "HousekeeperProtocolDialog");
            }
            return;
        }
        submit();
    }

    @OnClick(R.id.btn_close)
    public void onBtnCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.iv_video)
    public void onIvVideoClicked() {
        if (video != null && video.getPath() != null) {
            VideoPreviewActivity.start(this, video.getPath());
        }
    }

    @OnClick(R.id.btn_remove_video)
    public void onBtnRemoveVideoClicked() {
        if (composer != null) {
            composer.cancelCompose();
        }
        if (fetcher != null) {
            fetcher.release();
        }
        video = null;
        notifyMediaChanged();
        ivVideoCover.setImageDrawable(null);
        ivVideoCover.setVisibility(View.GONE);
        tvVideoSelectCoverHint.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_select_product)
    public void onBtnSelectProductClicked() {
        BrandFilterActivity.startForResult(this, true);
    }

    @OnClick(R.id.btn_select_store)
    public void onBtnSelectStoreClicked() {
        SelectStoreActivity.startFormTopic(this);
    }

    @OnClick(R.id.btn_select_brand)
    public void onSelectBrandClicked() {
        ArrayList<String> brandCodes = new ArrayList<>();
        for (CBrandVO brand : selectedBrands) {
            brandCodes.add(brand.getCODE());
        }
        SelectBrandActivity.startForResult(this, brandCodes, REQUEST_BRAND);
    }

    @OnClick(R.id.btn_select_address)
    public void onBtnSelectAddressClicked() {
        PoiSearchActivity.startForResult(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_MEDIA:
            case REQUEST_IMAGE:
                // Media and image picker results reuse fetchIntentData, which appends images or
                // sets the video.
                fetchIntentData(data);
                break;
            case REQUEST_ADDRESS:
                if (data.getBooleanExtra(KEY_NO_ADDRESS, false)) {
                    selectedPoi = null;
                } else {
                    selectedPoi = data.getParcelableExtra(KEY_ADDRESS);
                }
                notifySelectedAddressChanged();
                break;
            case REQUEST_BRAND:
                // The returned list replaces the field instead of being copied into it, and the
                // avatar row is rebuilt from it.
                selectedBrands = SelectBrandActivity.obtainResult(data);
                notifySelectBrandChanged();
                break;
            case REQUEST_LABEL:
                handlerSelectLabel(LabelSelectorActivity.Companion.fromResult(data));
                break;
        }
    }

    /**
     * Stores the label sent with the topic; null hides the label row with INVISIBLE, which keeps
     * its layout space.
     */
    private void handlerSelectLabel(LabelEntity label) {
        this.label = label;
        if (label == null) {
            binding.labelContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.tvSelectedTag.setText(label.getTITLE());
            binding.labelContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent for this running instance goes through the same extra handling as launch,
        // adding to the current state.
        super.onNewIntent(intent);
        fetchIntentData(intent);
    }

    /**
     * content URIs are resolved through the ContentResolver; other URIs use the lower-cased file
     * extension, e.g. a path ending in .WEBP maps through webp to image/webp. Returns null when
     * neither source knows the type.
     */
    public String getMimeType(Uri uri) {
        String mimeType;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = getApplicationContext().getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Validates, then builds a cold Single that uploads the media and returns its Media list, and
     * passes it to publish; nothing is subscribed here, and the upload runs only when save
     * subscribes after the text check.
     */
    @SuppressLint("CheckResult")
    public void submit() {
        String title = etTitle.getText().toString();
        String content = etContent.getContentText();
        if (video == null && this.images != null && this.images.size() > 0) {//没有视频的情况下，先验证下图片类型
            // WebP images block the submit; with more than one entry in the list the message gives
            // the 1-based position j + 1, e.g. index 2 reports the third image.
            for (int j = 0; j < this.images.size(); j++) {
                Object o = this.images.get(j);
                if (o instanceof LocalImage) {
                    String path = ((LocalImage) o).getPath();
                    String mimeType = getMimeType(Uri.fromFile(new File(path)));
                    if (mimeType != null && mimeType.contains("webp")) {
                        if (this.images.size() > 1) {
                            ToastUtil.showMessage(this, String.format("第%d张图片为不支持的格式", j + 1));
                        } else {
                            ToastUtil.showMessage(this, "不支持的图片格式");
                        }
                        return;
                    }
                }
            }
        }
        // The checks run in order (title, content, media, composition), and the first failure
        // shows a toast and stops.
        if (title.isEmpty()) {
            ToastUtil.showMessage(this, "请输入标题");
            return;
        }
        if (content.isEmpty()) {
            ToastUtil.showMessage(this, "请输入内容");
            return;
        }

        // The list holds the add-tile placeholder, so size 1 or less means no real image was
        // picked.
        if (video == null && images.size() <= 1) {
            ToastUtil.showMessage(this, "请选择视频或图片");
            return;
        }

        // A video whose path is still null is mid-composition and has no file to upload yet.
        if (video != null && video.getPath() == null) {
            ToastUtil.showMessage(this, "视频合成中");
            return;
        }

        // The composer is needed as the upload handle even for image posts, so it is created here
        // if no composition ran.
        if (composer == null) {
            composer = AliyunComposeFactory.createAliyunVodCompose();
            composer.init(PublishActivity.this);
        }
        if (video == null) {
            GetAliyunImageParam param = new GetAliyunImageParam();
            ArrayList<GetAliyunImageParam.Image> paramImages = new ArrayList<>();
            // Drops the placeholder so every upload credential can be matched by index to a real
            // image.
            List<LocalImage> localImages = new ArrayList<>(images.size());
            for (Object image : images) {
                if (image instanceof LocalImage) {
                    localImages.add(((LocalImage) image));
                }
            }
            for (Iterator<LocalImage> iterator = localImages.iterator();
                 iterator.hasNext(); ) {
                LocalImage localImage = iterator.next();
                GetAliyunImageParam.Image image = new GetAliyunImageParam.Image();
                String path = localImage.getPath();
                String extension;
                // The extension is the text after the last dot, defaulting to jpeg when there is
                // no dot or it is the last character, e.g. a.png gives png and a or a. gives jpeg.
                int index = path.lastIndexOf(".");
                if (index < 0 || (index == path.length() - 1)) {
                    extension = "jpeg";
                } else {
                    extension = path.substring(index + 1);
                }
                image.setImageExt(extension);
                image.setImageType("default");
                paramImages.add(image);
            }
            param.setImages(paramImages);
            Single<List<Media>> req = ApiProvider.getTopicApi()
                    .getAliyunImage(RequestParam.build(param))
                    .map(new ResponseDataMapper<>())
                    .flatMapObservable(uploadImageAuths -> {
                        //一一对应，得上传成功才有图片，才能进入发帖流程
                        if (uploadImageAuths.size() != localImages.size()) {
                            // Throwing inside flatMapObservable turns a count mismatch into an
                            // error of the Single, which cancels uploads through doOnError.
                            throw new IllegalStateException("获取凭证数量与上传数量不相等");
                        }
                        return Observable.create(emitter -> {
                            for (int i = 0; i < uploadImageAuths.size(); i++) {
                                UploadImageAuth auth = uploadImageAuths.get(i);
                                LocalImage image = localImages.get(i);
                                emitter.onNext(new Pair<>(image, auth));
                            }
                            emitter.onComplete();
                        });
                    })
                    .concatMapSingle((Function<Object, SingleSource<Media>>) pairObj -> {
                        Pair<LocalImage, UploadImageAuth> pair = (Pair<LocalImage, UploadImageAuth>) pairObj;
                        return AliyunUploader.uploadImage(composer, pair);
                    })
                    .toList()
                    .doOnError(e -> {
                        composer.cancelUpload();
                    });
            publish(req, title, content);
        } else {
            GetAliyunImageParam imgParam = new GetAliyunImageParam();

            GetAliyunImageParam.Image coverImg = new GetAliyunImageParam.Image();
            coverImg.setImageType("default");
            coverImg.setImageExt("jpeg");
            imgParam.setImages(Collections.singletonList(coverImg));

            GetAliyunVideoParam videoParam = new GetAliyunVideoParam();
            // The upload file name is the part after the last separator, e.g.
            // /storage/output_compose_video.mp4 gives output_compose_video.mp4.
            videoParam.setFileName(video.getPath().substring(video.getPath().lastIndexOf(File.separator) + 1));
            videoParam.setTITLE(title);

            // The cover credential (one jpeg entry, first item taken) and the video credential are
            // requested in parallel on io threads and paired once both arrive.
            Single<List<Media>> req = Single.zip(ApiProvider.getTopicApi().getAliyunImage(RequestParam.build(imgParam))
                            .map(new ResponseDataMapper<>())
                            .map(list -> list.get(0)).subscribeOn(Schedulers.io()),
                    ApiProvider.getTopicApi().getAliyunVideo(RequestParam.build(videoParam))
                            .map(new ResponseDataMapper<>()).subscribeOn(Schedulers.io()),
                    Pair::new
            ).flatMap((Function<Pair<UploadImageAuth, UploadVideoAuth>, SingleSource<Media>>) pair -> {
                Pair<LocalVideo, UploadVideoAuth> videoPair = new Pair<>(video, pair.second);
                LocalImage coverLocalImage = new LocalImage();
                coverLocalImage.setPath(video.getCoverPath());
                Pair<LocalImage, UploadImageAuth> coverPair = new Pair<>(coverLocalImage, pair.first);
                return AliyunUploader.uploadVideoWithCover(composer, videoPair, coverPair);
            }).map(Collections::singletonList).doOnError(e -> {
                composer.cancelUpload();
            });
            publish(req, title, content);
        }
    }

    /**
     * Sends title and content to the sensitive-text filter and saves only when the result message
     * is the pass value; any other message is shown in a dialog and publishing stops.
     */
    private void publish(Single<List<Media>> req, String title, String content) {
        // ViewModelProvider returns the same ViewModel for this activity on every call, so
        // repeated publishes share one message LiveData.
        SensitiveViewModel viewModel = new ViewModelProvider(this).get(SensitiveViewModel.class);
        List<String> texts = new ArrayList<>();
        texts.add(title);
        texts.add(content);
        viewModel.getSensitiveFilter(texts);
        // One observer is added on the first publish call; it saves the latest call's texts.
        onTextPassed = () -> save(req, title, content);
        if (!viewModel.getMessage().hasObservers()) viewModel.getMessage().observe(this, s -> {
            if (checkObject(s)) {
                // A message flagged by checkObject is treated as a server failure and nothing is
                // saved.
                ToastUtil.showMessage(this, "服务器忙，请重试");
                return;
            }
            if ("符合要求".equals(s)) {
                onTextPassed.run();
            } else {
                new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen)
                        .setTitle("提示")
                        .setMessage(s)
                        .setCancelable(true)
                        .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).show();
            }
        });
    }

    /**
     * Subscribes to the media Single, creates the topic from its results, then binds products,
     * stores and brands in that order, each step passing the same AddTopicResult on.
     */
    private void save(Single<List<Media>> req, String title, String content) {
        req.flatMap((Function<List<Media>, SingleSource<AddTopicResult>>) medias -> {
            AddTopicParam topicParam = new AddTopicParam();
            topicParam.setMEDIA(medias);
            topicParam.setTITLE(title);
            topicParam.setDESC(content);
            if (label != null) {
                topicParam.setLABELNAME(label.getTITLE());
            }
            //1视频，2图文
            topicParam.setTYPE(video == null ? 2 : 1);
            // GPS is sent only when a place is selected and has a location; coordinates go as
            // strings.
            if (selectedPoi != null) {
                if (selectedPoi.location != null) {
                    topicParam.setGPS_LAT("" + selectedPoi.location.latitude);
                    topicParam.setGPS_LNG("" + selectedPoi.location.longitude);
                }
            }
            return ApiProvider.getTopicApi().addTopic(RequestParam.build(topicParam))
                    .map(new ResponseDataMapper<>());
        }).flatMap((Function<AddTopicResult, SingleSource<AddTopicResult>>) addTopicResult -> {
            // An empty selection skips its bind call and passes the result straight on.
            if (products.isEmpty()) {
                return Single.just(addTopicResult);
            }
            AddTopicBindSkuParam skuParam = new AddTopicBindSkuParam();
            skuParam.setTOPIC_ID(addTopicResult.getTOPIC());
            ArrayList<AddTopicBindSkuParam.SKUCODESBean> skuCodes = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                CacheProductVO product = products.get(i);
                AddTopicBindSkuParam.SKUCODESBean bean = new AddTopicBindSkuParam.SKUCODESBean();
                bean.setSKU_CODE(product.getCode());
                // Product and store sort values are 1-based strings, e.g. two products give "1"
                // and "2".
                bean.setSORT(String.valueOf(i + 1));
                skuCodes.add(bean);
            }
            skuParam.setSKU_CODES(skuCodes);
            // A failed bind call is replaced by the topic result, so a published topic is still
            // reported as a success.
            return ApiProvider.getTopicApi().bindSku(RequestParam.build(skuParam))
                    .map(list -> addTopicResult)
                    .onErrorReturnItem(addTopicResult);
        }).flatMap((Function<AddTopicResult, SingleSource<AddTopicResult>>) addTopicResult -> {
            if (stores.isEmpty()) {
                return Single.just(addTopicResult);
            }
            AddTopicBindStoreParam storeParam = new AddTopicBindStoreParam();
            storeParam.setTOPIC_ID(addTopicResult.getTOPIC());
            ArrayList<AddTopicBindStoreParam.STORECODEBean> storeCodes = new ArrayList<>();
            for (int i = 0; i < stores.size(); i++) {
                WRetailStoreVO store = stores.get(i);
                AddTopicBindStoreParam.STORECODEBean bean = new AddTopicBindStoreParam.STORECODEBean();
                bean.setSTORE_CODE(store.getStoreCode());
                bean.setSORT(String.valueOf(i + 1));
                storeCodes.add(bean);
            }
            storeParam.setSTORE_CODE(storeCodes);
            return ApiProvider.getTopicApi().bindStore(RequestParam.build(storeParam))
                    .map(list -> addTopicResult)
                    .onErrorReturnItem(addTopicResult);
        }).flatMap((Function<AddTopicResult, SingleSource<AddTopicResult>>) addTopicResult -> {
            if (selectedBrands.isEmpty()) {
                return Single.just(addTopicResult);
            }
            AddTopicBindBrandParam bindBrandParam = new AddTopicBindBrandParam();
            bindBrandParam.setTOPIC_ID(addTopicResult.getTOPIC());
            ArrayList<AddTopicBindBrandParam.BRANDCODESBean> brandCodes = new ArrayList<>();
            for (int i = 0; i < selectedBrands.size(); i++) {
                CBrandVO brand = selectedBrands.get(i);
                AddTopicBindBrandParam.BRANDCODESBean bean = new AddTopicBindBrandParam.BRANDCODESBean();
                bean.setBRAND_CODE(brand.getCODE());
                // Brand sort values are 0-based ints, unlike the 1-based strings used for products
                // and stores.
                bean.setSORT(i);
                brandCodes.add(bean);
            }
            bindBrandParam.setBRAND_CODES(brandCodes);
            return ApiProvider.getTopicApi().addTopicBindBrand(RequestParam.build(bindBrandParam))
                    .map(list -> addTopicResult)
                    .onErrorReturnItem(addTopicResult);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(withLoadingView("发布中"))
                .as(AutoDisposableUtils.bindLifecycle(this))
                .subscribe(o -> {
                    // The autosave timer is stopped before the draft is deleted so a later tick
                    // cannot write it back.
                    if (mCompositeDisposable != null) {
                        mCompositeDisposable.clear();
                    }
                    Paper.book().delete(KEY_DRAFT_PARCEL);
                    ToastUtil.showMessage(this, "发布成功");
                    TopicUser user = ReactiveUser.getTopicUser();
                    // After success the author's profile opens when the topic user is available;
                    // either way the screen finishes.
                    if (!checkObject(user)) {
                        ProfileActivity.start(this, user.getTOPIC_USER_ID());
                    } else {
                        ToastUtil.showMessage(mActivity, "种草用户数据加载失败");
                    }
                    finish();
                });
    }

    /**
     * Wraps a chain so a DialogLoadingView with the given message is used for its duration through
     * LoadingViewTransformer.
     */
    private <T> LoadingViewTransformer<T> withLoadingView(String message) {
        return new LoadingViewTransformer<>(new DialogLoadingView(this), message);
    }

    /**
     * Each timer tick writes the draft; errors and completion are ignored.
     */
    private DisposableObserver getDraftObserver() {
        return new DisposableObserver<Object>() {
            @Override
            public void onNext(Object object) {
                saveDraft();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Snapshots the current title, content, real images (placeholder filtered out), selections,
     * location and label into Paper under KEY_DRAFT_PARCEL, replacing the last draft; video state
     * is not part of the draft.
     */
    private void saveDraft() {
        PublishDraftData draftData = new PublishDraftData();
        draftData.setTitle(etTitle.getText().toString());
        draftData.setContent(etContent.getContentText());
        List<LocalImage> list = new ArrayList<>();
        for (Object obj : images) {
            if (obj instanceof LocalImage) {
                list.add((LocalImage) obj);
            }
        }
        draftData.setImages(list);
        draftData.setProducts(products);
        draftData.setStores(stores);
        draftData.setSelectedBrands(selectedBrands);
        draftData.setSelectedPoi(selectedPoi);
        draftData.setLabelEntity(label);
        Paper.book().write(KEY_DRAFT_PARCEL, draftData);
    }

    @Override
    protected void onDestroy() {
        // Clears the static list references, frees the composer and fetcher, and stops the
        // autosave timer.
        super.onDestroy();
        staticProducts = null;
        staticStores = null;
        if (composer != null) {
            composer.release();
        }
        if (fetcher != null) {
            fetcher.release();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @OnClick(R.id.btn_select_video_cover)
    public void onBtnSelectVideoCoverClicked() {


    }
}
