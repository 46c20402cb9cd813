/*
 * Shows a single "session expired" dialog and, on confirm, signs the user out and sends them to
 * the quick-login screen. A static flag shared by all instances lets only the first instance built
 * while none is pending actually show. The flag is set in the constructor and cleared on confirm
 * and in onDestroyView. Confirming clears stored user data, posts events so listeners refresh, and
 * finishes every open activity except the main and login screens.
 */
package com.example.appshell.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.example.appshell.BaseApplication;
import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.storerelated.event.AttentionEvent;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.dialog.DialogFragmentUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TokenInvalidDialog extends BaseDialogFragment {

    /**
     * Fixed at construction; show() checks it so that a duplicate instance never appears.
     */
    private boolean canBeShow = false;
    /**
     * Shared by all instances and read and written only under the class lock. Example: the first
     * instance sees false and gets canBeShow true; a second one built before the first is
     * destroyed gets canBeShow false.
     */
    private static boolean showing = false;

    public TokenInvalidDialog() {
        // Only the first instance created while none is showing may be shown
        synchronized (TokenInvalidDialog.class) {
            canBeShow = !showing;
            showing = true;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_tokeninvalid;
    }

    @Override
    public void initView() {
        initBackPress();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A silent no-op for instances built while another was pending, so callers can always call
     * show().
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (canBeShow) {
            super.show(manager, tag);
        }
    }

    @Override
    protected int getAnimationStyle() {
        return 0;
    }

    /**
     * Centres the window and sets its width to 70% of the screen: 1080 pixels wide gives 756.
     */
    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        params.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.7);
        window.setAttributes(params);
    }

    /**
     * The flag is cleared first so a new expiry dialog can appear after this one. User data and
     * caches are cleared before the login screen opens and the events are posted, so listeners see
     * the signed-out state.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        synchronized (TokenInvalidDialog.class) {
            showing = false;
        }
        SPManage.getInstance(mContext).clearUserInfo();
        ReactiveUser.clearTopicUserCache();
        openActivity(QuickLoginActivity.class);
        EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
        EventBus.getDefault().post(new AttentionEvent());
        dismiss();
        clearActivityStack();
        DialogFragmentUtils.onDestroyTokenValidDialog();
    }

    /**
     * Works only when the application context is a BaseApplication; MainActivity,
     * QuickLoginActivity and activities already finishing are skipped.
     */
    public void clearActivityStack() {
        Context context = mContext.getApplicationContext();
        if (context instanceof BaseApplication) {
            List<Activity> activityList = ((BaseApplication) context).getAllActivities();
            for (Activity activity : activityList) {
                if (!(activity instanceof MainActivity) && !(activity instanceof QuickLoginActivity) && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Clears the flag on any teardown, not only on confirm, so a dialog dismissed another way
     * still lets a later one show.
     */
    @Override
    public void onDestroyView() {
        DialogFragmentUtils.onDestroyTokenValidDialog();
        super.onDestroyView();
        synchronized (TokenInvalidDialog.class) {
            showing = false;
        }
    }
}
