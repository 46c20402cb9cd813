/*
 * Shows the installed version and, when the download button is tapped, hands the update check to
 * UpdateDelegate.check. Results come back as VersionUpdateEB events on the main thread; an event
 * with requestCode1 dismisses the progress dialog and shows the event's message.
 */
package com.example.appshell.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.UpdateDelegate;
import com.example.appshell.eventbusentity.VersionUpdateEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.AppUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 版本更新
 */
public class VersionUpdateActivity extends BaseTbActivity {

    @BindView(R.id.tv_versionName)
    TextView mTvVersionName;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEventBus();
        setTitleName("设置");
        mTvVersionName.setText("v" + AppUtils.getVersionName(mContext));

    }

    /**
     * The generated binding calls this with no arguments, so the tapped view is not passed in.
     */
    @OnClick({R.id.tv_versionDownload})
    public void onClick(){
        UpdateDelegate.check(this);

    }

    private void initVersionUpdate() {
        HashMap<String, String> map = new HashMap<>();
        // Sends form field type=1; the reply would reach onResponse with request code 1, which
        // takes no action.
        map.put("type", "1");
        new OkHttpRequest.Builder().params(map).url("https://app.vendor.example/shop/api/versionUpdate/findVersionInfo")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.EXCEPTION)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
    }

    /**
     * 版本更新
     */
    private void showVersionUpdateDialog() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVersion(VersionUpdateEB eb) {
        // Other status codes are ignored, and any progress dialog stays open.
        if (eb.getStatus() == VersionUpdateEB.requestCode1) {
            dismissProgressDialog();
            showToast(eb.getMessage());
        }
    }
}
