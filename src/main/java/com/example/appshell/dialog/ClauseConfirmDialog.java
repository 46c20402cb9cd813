/*
 * Shows the user agreement and privacy policy as two tappable links and returns the privacy URL
 * when the user agrees. The text is built at once with default titles and empty URLs. It is
 * rebuilt when getMemberPolicyInfo delivers real titles and URLs. onCommit either reports
 * agreement right away or first submits it with userAuthorization. The dialog reports agreement
 * only after that call succeeds.
 */
package com.example.appshell.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.entity.MemberPolicyInfo;
import com.example.appshell.utils.UserAuthUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 用户协议和隐私政策确认；同意后返回所同意的协议版本（隐私政策地址）。
 * 有 token 且 confirmOnly 为 false 时，同意结果直接提交给会员中心。
 */
public class ClauseConfirmDialog extends RxConfirmDialog {

    private String token;
    private boolean confirmOnly;
    private String privacyTitle = "隐私政策", privacyUrl = "", ruleTitle = "用户协议", ruleUrl = "";

    public static Single<String> show(String token, boolean confirmOnly, FragmentManager manager) {
        ClauseConfirmDialog dialog = new ClauseConfirmDialog();
        dialog.token = token;
        dialog.confirmOnly = confirmOnly;
        // token and confirmOnly are assigned before showForResult, so onCommit sees them.
        return dialog.showForResult(manager);
    }

    @Override
    public void initView() {
        // super.initView is called first so the inherited views are ready before their text is set
        // below.
        super.initView();
        tvTitle.setText("用户协议和隐私政策");
        tvCancel.setText("不同意");
        tvCommit.setText("同意");
        showClause();
        // A failed policy request is ignored. The default titles and empty URLs stay, and their
        // links do nothing when tapped.
        UserAuthUtils.getMemberPolicyInfo(mContext, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPolicyInfo, e -> {
                });
    }

    private void onPolicyInfo(MemberPolicyInfo info) {
        if (info.getPRIVACY() != null) {
            // A fetched title replaces the default only when checkObject rejects neither. The URL
            // is always replaced by whatever checkStr returns.
            privacyTitle = checkObject(info.getPRIVACY().getPRIVACY_TITLE()) ? privacyTitle : info.getPRIVACY().getPRIVACY_TITLE();
            privacyUrl = checkStr(info.getPRIVACY().getPRIVACY_URL());
        }
        if (info.getRULE() != null) {
            ruleTitle = checkObject(info.getRULE().getRULE_TITLE()) ? ruleTitle : info.getRULE().getRULE_TITLE();
            ruleUrl = checkStr(info.getRULE().getRULE_URL());
        }
        // Rebuilds the text so the new titles and the URLs captured by each link take effect. The
        // check skips the rebuild when tvContent is null.
        if (tvContent != null) showClause();
    }

    private void showClause() {
        SpannableStringBuilder text = new SpannableStringBuilder("请您务必审慎阅读、充分理解");
        appendLink(text, ruleTitle, ruleUrl);
        text.append("和");
        appendLink(text, privacyTitle, privacyUrl);
        text.append("各条款。我们会按照上述协议收集、使用您的信息，以便向您提供商品浏览、下单、门店查询等服务。点击\"同意\"即表示您已阅读并同意全部条款。");
        tvContent.setText(text);
        // LinkMovementMethod is what passes taps to the ClickableSpan objects. Without it the
        // links would not react.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, String title, String url) {
        // Recording start before appending makes both spans cover the brackets too. Example: after
        // the 13-character prefix, 《用户协议》 spans 13 to 19.
        int start = text.length();
        text.append("《").append(title).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // url is the value captured when showClause ran. An empty URL makes the tap do
                // nothing.
                if (!url.isEmpty()) UrlConfigurationActivity.startByUrl(mContext, title, url);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#c0986b")), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected String result() {
        // This returns whatever privacyUrl holds at commit time. It stays empty if the policy info
        // never arrived.
        return privacyUrl;
    }

    @Override
    protected void onCommit() {
        // Without a token, or with confirmOnly set, agreement is reported right away with no
        // server call.
        if (token == null || confirmOnly) {
            super.onCommit();
            return;
        }
        // Agreement is reported only after the server call succeeds. An error shows a toast and
        // leaves the dialog open. The two true flags and the privacy URL go to userAuthorization
        // in place of a phone number and code.
        UserAuthUtils.userAuthorization(mContext, token, null, null, true, true, result())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> super.onCommit(), e -> showToast(e.getMessage()));
    }
}
