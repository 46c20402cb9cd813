/*
 * Base for single-layout RecyclerView adapters over a list mData. onCreateViewHolder inflates the
 * subclass layout into a BaseRvViewHolder. The framework's onBindViewHolder attaches click and
 * long-click listeners, then passes the holder, position and item to the subclass's three-argument
 * onBindViewHolder. The adapter can be built from an Activity or a Fragment; with a Fragment,
 * openActivity launches through that fragment. add, addAll and clear change mData without
 * notifying, and only clearAndNotifyDataSetChanged refreshes the list.
 */
package com.example.appshell.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.utils.QMUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseRvViewHolder> {

    protected Activity mActivity;
    protected Context mContext;
    /**
     * Null when the adapter is built from an Activity; openActivity uses it to decide which object
     * starts the intent.
     */
    protected Fragment mFragment;
    protected List<T> mData = new ArrayList<>();
    protected onItemClickListener<T> mOnItemClickListener;
    protected onItemLongClickListener<T> mOnItemLongClickListener;

    public interface onItemClickListener<T> {
        void onItemCLick(BaseRvViewHolder holder, int position, T data);
    }

    public interface onItemLongClickListener<T> {
        void onItemLongClick(BaseRvViewHolder holder, int position, T data);
    }

    public BaseRvAdapter(Activity activity) {
        mActivity = activity;
        mContext = activity;
    }

    public BaseRvAdapter(Fragment fragment) {
        mFragment = fragment;
        // Build this only after the fragment is attached: before that both calls return null,
        // which would leave openActivity without a context.
        mActivity = fragment.getActivity();
        mContext = fragment.getContext();
    }

    protected abstract int getLayoutResourceId();

    public abstract void onBindViewHolder(BaseRvViewHolder holder, int position, T data);

    @NonNull
    @Override
    public BaseRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRvViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutResourceId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRvViewHolder holder, int position) {
        final T data = mData.get(position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row is bound, so after
            // inserts or removals the listener gets the item's current index; NO_POSITION, for a
            // row being removed, is skipped.
            int p = holder.getAdapterPosition();
            if (null != mOnItemClickListener && p != RecyclerView.NO_POSITION)
                mOnItemClickListener.onItemCLick(holder, p, mData.get(p));
        });
        holder.itemView.setOnLongClickListener(v -> {
            int p = holder.getAdapterPosition();
            // Returning false when no listener is set, or the row is gone, leaves the long press
            // unconsumed.
            if (null == mOnItemLongClickListener || p == RecyclerView.NO_POSITION)
                return false;
            mOnItemLongClickListener.onItemLongClick(holder, p, mData.get(p));
            return true;
        });
        onBindViewHolder(holder, position, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public void add(T t) {
        mData.add(t);
    }

    public void addAll(List<T> list) {
        if (null != list)
            mData.addAll(list);
    }

    public void clear() {
        mData.clear();
    }

    public void clearAndNotifyDataSetChanged() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(onItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Extras are copied from bundle when one is given; the fragment launches the intent if the
     * adapter has one, otherwise mContext does.
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (null != bundle)
            intent.putExtras(bundle);
        if (null != mFragment)
            mFragment.startActivity(intent);
        else
            mContext.startActivity(intent);
    }

    /**
     * Delegates to QMUtil.isEmpty, so true means the object is empty, not that it passed a check.
     */
    protected boolean checkObject(Object o) {
        return QMUtil.isEmpty(o);
    }

    protected String checkStr(String str) {
        return QMUtil.checkStr(str);
    }
}
