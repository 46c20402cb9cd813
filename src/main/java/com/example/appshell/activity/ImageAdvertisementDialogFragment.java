/*
 * A dialog fragment that shows one advertisement image. The image path is given to create and read
 * back through getString() in initView, and Glide loads it. The caller passes the tap action
 * through the three-argument show, which stores it before showing. That action lives only in the
 * field, so a dialog shown through the plain show, or rebuilt by the system, has no action and a
 * tap on the image just closes it.
 */
package com.example.appshell.activity;

import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.common.GlideManage;

/**
 * 首页弹窗广告：一张图片，点击图片执行调用方的跳转，点击关闭按钮关闭
 */
public class ImageAdvertisementDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion();
    @BindView(R.id.iv_adImage)
    ImageView mIvAdImage;
    private Runnable mOnClickImage;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Passes imgPath to newInstance, which returns the dialog instance that later reads the
         * path back through getString().
         */
        public ImageAdvertisementDialogFragment create(String imgPath) {
            return newInstance(ImageAdvertisementDialogFragment.class, imgPath);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_image_advertisement;
    }

    /**
     * Stores the action before show(manager, tag), so the field is already set when the user can
     * first tap the image.
     */
    public void show(FragmentManager manager, String tag, Runnable onClickImage) {
        mOnClickImage = onClickImage;
        show(manager, tag);
    }

    @Override
    public void initView() {
        GlideManage.displayImage(mContext, getString(), mIvAdImage);
    }

    /**
     * When an action exists, it runs and the dialog stays open. Closing the dialog is then up to
     * that action.
     */
    @OnClick(R.id.iv_adImage)
    public void onClickImage() {
        if (mOnClickImage != null)
            mOnClickImage.run();
        else
            dismissAllowingStateLoss();
    }

    @OnClick(R.id.iv_adClose)
    public void onClickClose() {
        dismissAllowingStateLoss();
    }
}
