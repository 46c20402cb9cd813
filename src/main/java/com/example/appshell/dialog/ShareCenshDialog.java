/*
 * Shares a fixed web page to WeChat. It builds a web-page message with the app name as title and a
 * summary string, then passes it with the chosen share target to the WeChat manager inherited from
 * ShareDialog.
 */
package com.example.appshell.dialog;

import com.example.appshell.R;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 把品牌商城首页分享到微信好友或朋友圈
 */
public class ShareCenshDialog extends ShareDialog {

    /**
     * Package-private, so other classes in this package can use the same shared address.
     */
    static final String HOME_URL = "https://m.shop.example/?share_from_app=1";

    @Override
    protected void shareWithWeChat(WeChatManage.ShareType shareType) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = HOME_URL;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = getString(R.string.app_name);
        msg.description = getString(R.string.share_summary1);
        // Both result callbacks are empty, so the share outcome has no effect here.
        mWeChatManage.share(shareType, msg, new WeChatManage.WeChatResultListener() {
            @Override
            public void onSuccess(BaseResp baseResp) {
            }

            @Override
            public void onFailure(BaseResp baseResp) {
            }
        });
    }
}
