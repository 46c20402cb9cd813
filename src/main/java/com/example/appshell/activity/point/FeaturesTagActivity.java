/*
 * Lets the user pick one store feature tag before moving on to the picture-upload step. The tag
 * list is fetched from the server through a proxy endpoint. Tags whose ids arrive in the launching
 * intent's "list" extra are marked disabled. The rest are shown as wrapping chips, where a tap
 * selects at most one. The title button passes the chosen tag's name and id, plus the incoming
 * "CODE" extra, to FeaturesPicUpActivity. When that screen returns RESULT_OK, this one finishes
 * with RESULT_OK as well.
 */
package com.example.appshell.activity.point;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.FeaturesTagVo;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.HomeSortVo;
import com.example.appshell.storerelated.interfaces.OnStoreItemSelectedListener;
import com.example.appshell.storerelated.viewbinder.StoreTagExViewBinder;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择门店特色标签
 */
public class FeaturesTagActivity extends BaseTbActivity {


    @BindView(R.id.textView29)
    TextView textView29;
    /**
     * Holds the tag chips; it gets its layout manager and adapter only after the tag list has
     * loaded.
     */
    @BindView(R.id.rv_store_tag)
    RecyclerView mRvStoreTag;
    @BindView(R.id.tv_dialog_name)
    TextView tvDialogName;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_features_tag;
    }

    /**
     * Backing list for the chips and the only record of selection state. It is replaced in
     * onResponse, so a tap on the title button before the load finishes sees an empty list and
     * sends empty name and id.
     */
    private List<HomeSortVo> mTagStrList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleName("门店信息特色");
        setRightName("下一步", getResources().getColor(R.color.c_214EF1));

        // The request is asynchronous, so the chips appear only once onResponse runs.
        getData();
    }

    /**
     * 获取特色标签
     */
    private void getData() {
        // The proxy endpoint takes the target API path under "url" and its JSON-encoded arguments
        // under "param"; this call sends an empty argument map.
        HashMap<String, String> map = new HashMap<>();
        HashMap param = new HashMap<>();

        map.put("url", "Store/GetStoreFeatureConfig");
        map.put("param", JsonUtils.toJson(param));

        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<FeaturesTagVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(FeaturesTagVo vo) {
                        if (checkObject(vo))
                            return;
                        mTagStrList = new ArrayList<>();

                        // Ids of tags the store already has; the extra may be absent, which the
                        // checkObject test below guards before iterating.
                        ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra("list");

                        for (FeaturesTagVo.RESULTBean.LISTBean bean : vo.getRESULT().getLIST()) {
                            HomeSortVo id = new HomeSortVo(bean.getOPTION_NAME());
                            // The numeric PKID is kept as a string, and that string is what
                            // onClickRightTitle forwards as "tag_id".
                            id.setId(bean.getPKID() + "");

                            // 已有的标签不可再选
                            if (!checkObject(integerArrayListExtra)) {
                                // Example: with the extra [3, 7], the tag whose PKID is 7 is
                                // disabled and every other tag stays selectable.
                                for (Integer pos : integerArrayListExtra) {
                                    if (pos == bean.getPKID()) {
                                        id.setDisabled(true);
                                        break;
                                    }
                                }
                            }

                            mTagStrList.add(id);
                        }

                        MultiTypeAdapter mAdapter;
                        RecyclerView.LayoutManager mLayoutManager;

                        mAdapter = new MultiTypeAdapter();

                        // Chips flow left to right and wrap onto new rows; vertical scrolling is
                        // switched off for this layout manager.
                        mLayoutManager = new FlexboxLayoutManager(mActivity, FlexDirection.ROW, FlexWrap.WRAP) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        mRvStoreTag.setLayoutManager(mLayoutManager);
                        // Single-choice toggle. Tapping the selected chip clears it; tapping
                        // another chip clears all chips and then selects it; disabled chips ignore
                        // taps. Example: with A selected, tapping B leaves only B selected, and
                        // tapping B again leaves none.
                        mAdapter.register(HomeSortVo.class, new StoreTagExViewBinder(new OnStoreItemSelectedListener() {
                            @Override
                            public void onClick(View view, int position) {
                                HomeSortVo homeSortVo = mTagStrList.get(position);
                                if (!homeSortVo.isDisabled()){
                                    if (homeSortVo.isSelected()){
                                        homeSortVo.setSelected(false);
                                    }else {
                                        for (HomeSortVo item: mTagStrList){
                                            item.setSelected(false);
                                        }
                                        homeSortVo.setSelected(true);
                                    }
                                }
                                // Refreshes every chip because up to two items can change state in
                                // one tap.
                                mAdapter.notifyDataSetChanged();
                            }
                        }));

                        // The adapter takes a List<Object>, so the tags are copied into a new
                        // list. It holds the same HomeSortVo objects as mTagStrList, so selection
                        // changes show up after notifyDataSetChanged.
                        List<Object> mItems = new ArrayList<>();
                        mItems.addAll(mTagStrList);
                        mAdapter.setItems(mItems);

                        mRvStoreTag.setAdapter(mAdapter);
                    }
                });
    }

    @Override
    public void onClickRightTitle() {


        String name = "";
        String id = "";
        // Takes the first tag that is selected and not disabled. If nothing is selected, both
        // extras are sent as empty strings.
        for (HomeSortVo vo : mTagStrList) {
            if (vo.isDisabled())
                continue;

            if (vo.isSelected()) {
                name = vo.getName();
                id = vo.getId();
                break;
            }
        }

        Intent intent = new Intent(mContext, FeaturesPicUpActivity.class);
        intent.putExtra("tag", name);
        intent.putExtra("tag_id", id);
        intent.putExtra("CODE", getIntent().getStringExtra("CODE"));

        // The request code 10888 ties this launch to the check in onActivityResult.
        startActivityForResult(intent, 10888);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A success from the upload step closes this screen too and reports RESULT_OK to its
        // caller; any other result keeps it open.
        if (requestCode == 10888 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            this.finish();
        }
    }
}
