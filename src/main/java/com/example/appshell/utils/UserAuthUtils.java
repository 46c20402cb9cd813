/*
 * Wraps member-account API calls as RxJava Singles and chains them with dialogs that bring a
 * member's consent and phone verification up to date. Every call goes through postForm, which
 * serialises the parameters to JSON and posts them, together with the endpoint path, as a form to
 * one relay URL. It then turns the callback into a single success or error. Both login and upgrade
 * first fetch the verify status, then show the clause dialog only if privacy or rule consent is
 * missing, then the account verification dialog only if the phone is unverified.
 */
package com.example.appshell.utils;

import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.example.appshell.dialog.AccountVerificationDialog;
import com.example.appshell.dialog.ClauseConfirmDialog;
import com.example.appshell.entity.MemberCustomerAuthorizationVo;
import com.example.appshell.entity.MemberPolicyInfo;
import com.example.appshell.entity.MemberVerifyStatus;
import com.example.appshell.entity.Status;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.eventbusentity.BaseEB;
import com.example.appshell.eventbusentity.QuickDialogCancelEB;
import com.example.appshell.net.OkHttpErrorHelper;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.utils.gson.JsonUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public final class UserAuthUtils {

    /**
     * 会员未同意协议时弹出协议确认弹窗，未验证手机号时弹出账号验证弹窗
     */
    public static Completable login(FragmentActivity activity, String token) {
        // The clause step runs before the phone step, and both read the one status fetched here.
        return getMemberVerifyStatus(activity, token).flatMap(status -> {
            if (status.isIS_AUTHORIZED_PRIVACY() && status.isIS_AUTHORIZED_RULE()) {
                return Single.just(status);
            } else {
                // The cancel event with requestCode1 is posted only when a dialog is about to be
                // shown, never on the path where nothing is missing.
                EventBus.getDefault().post(new QuickDialogCancelEB(BaseEB.requestCode1));
                // The dialog's emitted integer is discarded and the earlier status is passed on,
                // so the phone check below still uses the status fetched before consent was given.
                return ClauseConfirmDialog.show(token, false, activity.getSupportFragmentManager())
                    .map(integer -> status);
            }
        }).flatMapCompletable(status -> {
            if (!status.isIS_VERIFY_CRM_PHONENO()) {
                EventBus.getDefault().post(new QuickDialogCancelEB(BaseEB.requestCode1));
                return AccountVerificationDialog.show(token, false, activity.getSupportFragmentManager())
                    .ignoreElement();
            }
            // With consent and phone both in place, the chain completes without showing any
            // dialog.
            return Completable.complete();
        });
    }

    /**
     * 依次补全协议确认与账号验证，返回升级所需的参数
     */
    public static Single<UpgradeParam> upgrade(FragmentActivity activity) {
        // With no current user, the method returns an error Single instead of throwing, so the
        // caller sees the failure on subscription.
        UserInfoVO user = ReactiveUser.getUser();
        if (user != null) {
            String token = user.getToken();
            return getMemberVerifyStatus(activity, token).flatMap(status -> {
                if (status.isIS_AUTHORIZED_PRIVACY() && status.isIS_AUTHORIZED_RULE()) {
                    // The Pair carries the status on to the phone check, beside a partial
                    // UpgradeParam whose versionCode is null because no consent was collected.
                    return Single.just(new Pair<>(status, new UpgradeParam(null, null, null)));
                } else {
                    return ClauseConfirmDialog.show(token, true, activity.getSupportFragmentManager())
                        .map(versionCode -> new Pair<>(status, new UpgradeParam(versionCode, null, null)));
                }
            }).flatMap(pair -> {
                if (!pair.first.isIS_VERIFY_CRM_PHONENO()) {
                    return AccountVerificationDialog.show(token, true, activity.getSupportFragmentManager())
                        .map(pair1 -> new UpgradeParam(pair.second.versionCode, pair1.first, pair1.second));
                } else {
                    return Single.just(pair.second);
                }
            });
        } else {
            return Single.error(new IllegalStateException("user == null"));
        }
    }

    /**
     * The action key is sent only when action is non-null, while CLIENTTYPE is always sent as 1.
     */
    public static Single<MemberPolicyInfo> getMemberPolicyInfo(Context context, Integer action) {
        Map<String, Object> map = new HashMap<>();
        if (action != null)
            map.put("action", action);
        map.put("CLIENTTYPE", 1);
        return postForm(context, "Member/GetCRMMemberPolicyInfo", map, MemberPolicyInfo.class);
    }

    public static Single<MemberCustomerAuthorizationVo> getMemberCustomerAuthorization(
        Context context, String token) {
        return postForm(context, "Member/CrmCustomerAuthorization",
            createTokenParams(token), MemberCustomerAuthorizationVo.class);
    }

    public static Single<MemberVerifyStatus> getMemberVerifyStatus(Context context, String token) {
        return postForm(context, "Member/GetMemberVerifyStatus",
            createTokenParams(token), MemberVerifyStatus.class);
    }

    public static Single<UserInfoVO> getMebInfo(Context context, String token) {
        return postForm(context, "Member/GetMebInfo",
            createTokenParams(token), UserInfoVO.class);
    }

    /**
     * TOKEN and CHANNEL_NAME are always sent. Each optional argument that is null is left out of
     * the map entirely rather than sent as null.
     */
    public static Single<Status> userAuthorization(Context context, String token, String mobile,
                                                   String verifyCode, Boolean isAuthorizedPrivacy, Boolean isAuthorizedRule,
                                                   String versionCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("TOKEN", token);
        map.put("CHANNEL_NAME", "StorefrontAPP");
        if (mobile != null)
            map.put("MOBILE", mobile);
        if (verifyCode != null)
            map.put("VERIFY_CODE", verifyCode);
        if (isAuthorizedPrivacy != null)
            map.put("IS_AUTHORIZED_PRIVACY", isAuthorizedPrivacy);
        if (isAuthorizedRule != null)
            map.put("IS_AUTHORIZED_RULE", isAuthorizedRule);
        if (versionCode != null)
            map.put("VERSION_CODE", versionCode);
        return postForm(context, "Member/CRMUserAuthorization", map, Status.class);
    }

    /**
     * This builds the single-entry parameter map shared by the three token-only endpoints.
     */
    private static Map<String, String> createTokenParams(String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("TOKEN", token);
        return map;
    }

    private static <T> Single<T> postForm(
        final Context context,
        final String url,
        final Map<String, ?> params,
        final Class<T> resultType) {
        // Single.create defers the request, so nothing is sent until subscription, and each new
        // subscriber sends its own POST.
        return Single.create(new SingleOnSubscribe<T>() {
            private IResultCallbackListenerIml callbackListener;

            @Override
            public void subscribe(SingleEmitter<T> emitter) throws Exception {
                callbackListener = new IResultCallbackListenerIml() {
                    @Override
                    public void onResponse(int requestCode, String body) {
                        try {
                            // A body that Gson cannot parse into resultType ends the Single with
                            // that parsing exception instead of a success.
                            T t = JsonUtils.getGson().fromJson(body, resultType);
                            emitter.onSuccess(t);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onError(int requestCode, XaResult<String> stringXaResult, Request request, Exception e) {
                        // OkHttpErrorHelper reduces the failure to a message. Only that text
                        // reaches subscribers, wrapped in a RuntimeException, and the original
                        // exception type is not passed on.
                        String message = OkHttpErrorHelper.getMessage(stringXaResult, request, e, context);
                        emitter.onError(new RuntimeException(message));
                    }
                };
                // The real endpoint is nested. The url key holds the relative path, and the param
                // key holds the parameters as one JSON string, for example {"TOKEN":"abc"} for a
                // token-only call.
                final HashMap<String, String> hashMap = new HashMap();
                hashMap.put("url", url);
                hashMap.put("param", JsonUtils.toJson(params));
                // Request code 1 is registered with the listener, but neither callback above reads
                // requestCode.
                new OkHttpRequest.Builder()
                    .url("https://app.storefront.example/storefront/api/callApi/sendPostV3")
                    .params(hashMap)
                    .postValiForm(new IResultCallback<String>(context, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(1, callbackListener));
            }
        });
    }

    /**
     * Each field is null when its step was skipped: versionCode when consent already existed, and
     * phone and pinCode when the phone was already verified.
     */
    public static class UpgradeParam {
        public final String versionCode;
        public final String phone;
        public final String pinCode;

        UpgradeParam(String versionCode, String phone, String pinCode) {
            this.versionCode = versionCode;
            this.phone = phone;
            this.pinCode = pinCode;
        }
    }
}
