package com.example.appshell.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.activity.home.NewsDetailActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.fragment.BaseFragment;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CSNewsItemListVO;
import com.example.appshell.entity.CSNewsItemVO;
import com.example.appshell.entity.CSNewsTypeVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

/**
 * 资讯分类页：按分类列出资讯，点击进入资讯详情
 */
public class NewsFragment extends BaseFragment {
    @BindView(R.id.rv_news)
    RecyclerView mRecyclerView;
    private NewsAdapter mAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);
        initButterKnife();
        initView();
        initData();
        return mView;
    }

    @Override
    public void initView() {
        mAdapter = new NewsAdapter(this);
        mAdapter.setOnItemClickListener((holder, position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(CSNewsItemVO.class.getSimpleName(), data);
            openActivity(NewsDetailActivity.class, bundle);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        CSNewsTypeVO type = args == null ? null : args.getParcelable(CSNewsTypeVO.class.getSimpleName());
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("num", "20");
        params.put("type", String.valueOf(args == null ? 2 : args.getInt("type", 2)));
        if (!checkObject(type)) params.put("alias", type.getAlias());
        params.put("style", "0");
        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://www.shop.example/news/Api/news/getAppPageIndex")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CMS, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        CSNewsItemListVO vo = JsonUtils.toObject(response, CSNewsItemListVO.class);
        mAdapter.clear();
        if (!checkObject(vo) && !checkObject(vo.getList())) mAdapter.addAll(vo.getList());
        mAdapter.notifyDataSetChanged();
    }

    static class NewsAdapter extends BaseRvAdapter<CSNewsItemVO> {
        NewsAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_news;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, CSNewsItemVO data) {
            holder.setText(R.id.tv_newsTitle, checkStr(data.getTitle()))
                    .setText(R.id.tv_newsDate, checkStr(data.getStart()));
            GlideManage.displayImage(mFragment, data.getImage(), (ImageView) holder.getView(R.id.iv_newsImage));
        }
    }
}
