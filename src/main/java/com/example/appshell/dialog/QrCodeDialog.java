/*
 * Displays a QR code built from a string passed in the arguments, and saves it to the pictures
 * folder when the image is long-pressed. newInstance stores the string in the argument bundle,
 * onViewCreated reads it back, encodes it to a bitmap and installs the long-press handler. The
 * save writes the bitmap to a timestamped file, asks the media scanner to index it, then shows a
 * toast and closes the dialog. Binding is done in onCreateView and undone in onDestroyView.
 */
package com.example.appshell.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.appshell.R;
import com.example.appshell.utils.QrCodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrCodeDialog extends DialogFragment {

    /**
     * Argument key shared by newInstance and onViewCreated; both must use the same key.
     */
    private static final String KEY_CONTENT = "key_content";

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    Unbinder unbinder;

    /**
     * Arguments survive fragment recreation, so the content is passed through the bundle rather
     * than a field.
     */
    public static QrCodeDialog newInstance(String QrContent) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, QrContent);
        QrCodeDialog qrCodeDialog = new QrCodeDialog();
        qrCodeDialog.setArguments(bundle);
        return qrCodeDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_qr_code, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // With no arguments, a null string or a failed encoding, the dialog shows an empty image
        // and no long-press handler.
        if (getArguments() != null) {
            String qrCode = getArguments().getString(KEY_CONTENT);
            if (qrCode == null) {
                return;
            }

            Bitmap bitmap = QrCodeUtils.encodeAsBitmap(qrCode, view.getContext());
            if (bitmap == null) {
                return;
            }

            ivQrCode.setImageBitmap(bitmap);

            // The lambda captures the local bitmap, so the saved image is exactly the one on
            // screen.
            ivQrCode.setOnLongClickListener(v -> {
                // 将图片保存到外部存储的图片目录
                File files = new File(Environment.getExternalStorageDirectory()
                        + File.separator + Environment.DIRECTORY_PICTURES, "ShopApp");
                // 如果路径不存在则创建
                if (!files.exists()) {
                    // The result of mkdirs is not checked; if it fails, opening the stream throws
                    // and the user is told the save failed.
                    files.mkdirs();
                }
                // Declared outside the try so the finally block can close it whether or not
                // writing succeeded.
                FileOutputStream stream = null;
                try {
                    // 创建照片文件，files为路径
                    File imagePath = new File(files, "商城-" + System.currentTimeMillis() + ".jpeg");
                    stream = new FileOutputStream(imagePath);
                    // 将图片存到文件
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // 插入图库
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(imagePath);
                    // 发送广播告之图库哪里有新图片
                    intent.setData(uri);
                    // requireActivity throws if the dialog is no longer attached when the press is
                    // handled.
                    requireActivity().sendBroadcast(intent);

                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure the dialog stays open so the user can retry.
                    Toast.makeText(requireContext(), "二维码保存失败", Toast.LENGTH_SHORT).show();
                    // Returning true consumes the long press in both outcomes, so no click is
                    // fired after it.
                    return true;
                } finally {
                    if (stream != null) {
                        try {
                            // A close failure is only logged; it does not change the success
                            // toast.
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // This toast and the dismiss run only when opening the file did not fail.
                Toast.makeText(requireContext(), "二维码已保存到您的相册", Toast.LENGTH_SHORT).show();
                dismiss();
                return true;
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, clearing the bound fields and the close button's listener.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        // Close button simply dismisses; nothing is saved.
        dismiss();
    }
}
