/*
 * Binds saved delivery addresses and wires each row's three actions, set-default, edit and delete,
 * back to the hosting AddressManageActivity. Every bind casts mActivity to that activity, so the
 * adapter works only inside it. No request is made here; the activity's send methods carry out
 * each action.
 */
package com.example.appshell.adapter.mine;

import android.app.Activity;
import android.os.Bundle;

import com.example.appshell.R;
import com.example.appshell.activity.mine.AddressAddOrEditActivity;
import com.example.appshell.activity.mine.AddressManageActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.WAddressManageVO;
import com.example.appshell.utils.dialog.DialogUtils;

/**
 * 收货地址：设为默认、编辑、删除（删除前确认），操作交给 AddressManageActivity
 */
public class AddressManageAdapter extends BaseRvAdapter<WAddressManageVO> {

    public AddressManageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_address;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, WAddressManageVO data) {
        AddressManageActivity activity = (AddressManageActivity) mActivity;
        holder.setText(R.id.tv_name, checkStr(data.getName()));
        holder.setText(R.id.tv_phone, checkStr(data.getTelephone()));
        // The address line joins region, city, district and street with no separator between them.
        holder.setText(R.id.tv_address, checkStr(data.getRegion()) + checkStr(data.getCity()) + checkStr(data.getDistrict()) + checkStr(data.getStreet()));
        // A flag of 1 marks the default address and selects its label. A tap on the current
        // default does nothing, so only non-default rows send a request.
        boolean isDefault = data.getIs_Default_Address() == 1;
        holder.getView(R.id.tv_default).setSelected(isDefault);
        holder.getView(R.id.tv_default).setOnClickListener(v -> {
            if (!isDefault) activity.sendSetDefaultRequest(data);
        });
        holder.getView(R.id.tv_edit).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(WAddressManageVO.class.getSimpleName(), data);
            // The address travels as a Parcelable keyed by the class's simple name, and the edit
            // screen is opened with request code 1.
            activity.openActivity(AddressAddOrEditActivity.class, bundle, 1);
        });
        holder.getView(R.id.tv_delete).setOnClickListener(v -> DialogUtils.showAlertDeleteDialog(mActivity, (o, which) -> {
            // The delete dialog reports the position of the pressed button, and only position 1
            // sends the delete request.
            if (which == 1) activity.sendDeleteRequest(data);
        }));
    }
}
