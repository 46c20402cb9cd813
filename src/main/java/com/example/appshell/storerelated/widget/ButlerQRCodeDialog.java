/*
 * Shows a QR code card for a steward or a store. newInstance writes every value into the fragment
 * arguments and initView reads them back. The store flag only changes the hint text. An empty head
 * photo hides the avatar, and the QR image is generated on the device from the qr string.
 */
package com.example.appshell.storerelated.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.common.GlideManage;
import com.example.appshell.utils.QrCodeUtils;

/**
 * 管家或门店的二维码名片
 */
public class ButlerQRCodeDialog extends BaseDialogFragment {

    /**
     * The keys written here must match those read in initView. Keeping the values in the arguments
     * lets the dialog rebuild its content after being recreated.
     */
    public static ButlerQRCodeDialog newInstance(String qrCodeUrl, String name, String headPhoto, String address, String phone, boolean isStore) {
        Bundle bundle = new Bundle();
        bundle.putString("qr", qrCodeUrl);
        bundle.putString("name", name);
        bundle.putString("head", headPhoto);
        bundle.putString("address", address);
        bundle.putString("phone", phone);
        bundle.putBoolean("store", isStore);
        return newInstance(ButlerQRCodeDialog.class, bundle);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_butler_qr_code;
    }

    @Override
    public void initView() {
        Bundle args = requireArguments();
        mView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        ((TextView) mView.findViewById(R.id.tv_qr_name)).setText(checkStr(args.getString("name")));
        ((TextView) mView.findViewById(R.id.tv_qr_address)).setText(checkStr(args.getString("address")));
        ((TextView) mView.findViewById(R.id.tv_qr_phone)).setText(checkStr(args.getString("phone")));
        ((TextView) mView.findViewById(R.id.tv_qr_tip)).setText(args.getBoolean("store") ? "扫码查看门店" : "扫码添加管家");
        ImageView head = mView.findViewById(R.id.iv_qr_head);
        if (TextUtils.isEmpty(args.getString("head"))) {
            head.setVisibility(View.GONE);
        } else {
            GlideManage.displayAvaterWithRound(mContext, args.getString("head"), head);
        }
        String qr = args.getString("qr");
        // A null or empty qr string skips encoding, and setImageBitmap(null) then leaves the code
        // view blank.
        Bitmap bitmap = TextUtils.isEmpty(qr) ? null : QrCodeUtils.encodeAsBitmap(qr, mContext);
        ((ImageView) mView.findViewById(R.id.iv_qr_code)).setImageBitmap(bitmap);
    }
}
