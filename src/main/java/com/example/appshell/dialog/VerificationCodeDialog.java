/*
 * Shows a slide-to-verify bar: dragging the seek bar to its maximum counts as passing. On reaching
 * the maximum the bar swaps to a check thumb, locks and reveals tvTop. Half a second later it
 * reports to the caller's OnItemClickListener with the seek bar and position 0, then closes.
 * Letting go at any point sends the progress back to zero. The window is stretched to full width
 * with a transparent background.
 */
package com.example.appshell.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.appshell.R;
import com.example.appshell.databinding.DialogVerificationCodeBinding;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.utils.LogUtils;

public class VerificationCodeDialog extends DialogFragment {
    /**
     * Set only through the listener constructor; the success callback calls it without a null
     * check.
     */
    private OnItemClickListener mOnClickListener;
    private DialogVerificationCodeBinding binding;

    /**
     * The listener is held only in this field. If the system recreates the fragment through the
     * no-arg constructor, it is lost and the restored dialog closes itself.
     */
    public VerificationCodeDialog(OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    public VerificationCodeDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mOnClickListener == null) dismissAllowingStateLoss();
    }

    /**
     * Same as calling the listener constructor; no arguments Bundle is used.
     */
    public static VerificationCodeDialog newInstance(OnItemClickListener listener) {
        return new VerificationCodeDialog(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created before initView so the listener can reach sbProgress and tvTop.
        binding = DialogVerificationCodeBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Logs on every progress change, drags and programmatic resets alike.
                LogUtils.e("tag", "onStopTrackingTouch: " + seekBar.getProgress());
                // Using >= covers a drag that lands exactly on the maximum; any lower value does
                // nothing here.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_check_pass);
                    seekBar.setThumb(drawable);
                    seekBar.setThumbOffset(seekBar.getMax());
                    // The bar is already at max, so this setProgress does not call back again.
                    seekBar.setProgress(seekBar.getMax());
                    // Disabling the bar keeps further drags from changing progress before the
                    // callback runs.
                    seekBar.setEnabled(false);
                    binding.tvTop.setVisibility(View.VISIBLE);

                    // Report success and close after a short delay, on the main thread
                    seekBar.postDelayed(() -> {
                        // Position 0 is fixed; the caller tells the event apart by the seek bar
                        // passed in.
                        mOnClickListener.onClick(seekBar, 0);
                        dismiss();
                    }, 500);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Both branches set progress to 0; the first also restores the default thumb and
                // offset after a pass. The 500 ms success callback already posted still runs.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    seekBar.setThumb(getResources().getDrawable(R.drawable.ic_seekbar_thumb));
                    seekBar.setThumbOffset(0);
                    seekBar.setProgress(0);
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Full width and wrapped height; the transparent window background leaves only the
        // layout's own drawing visible.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
