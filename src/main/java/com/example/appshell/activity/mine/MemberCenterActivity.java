/*
 * Shows the member card from the stored user info: avatar, name, level, card number, and the list
 * of all grades with the current one marked. initData then asks the server for the point balance,
 * and onResponse writes it into the point view. Tapping that view opens MineIntegralActivity.
 * initView must run only once, because each call appends a row per grade.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.CVipPointVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

/**
 * 会员中心：会员卡信息、积分与会员等级
 */
public class MemberCenterActivity extends BaseTbActivity {
    @BindView(R.id.iv_memberHead)
    ImageView mIvHead;
    @BindView(R.id.tv_memberName)
    TextView mTvName;
    @BindView(R.id.tv_memberLevel)
    TextView mTvLevel;
    @BindView(R.id.tv_memberNo)
    TextView mTvNo;
    @BindView(R.id.tv_memberPoint)
    TextView mTvPoint;
    @BindView(R.id.ll_memberGrades)
    LinearLayout mLlGrades;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MemberCenterActivity.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("会员中心");
        initView();
        initData();
    }

    @Override
    public void initView() {
        UserInfoVO userInfoVO = getUserInfo();
        // level is what the grade rows are compared against. Without user info, the header views
        // keep their layout values.
        String level = checkObject(userInfoVO) ? "" : checkStr(userInfoVO.getMemberLevelText());
        if (!checkObject(userInfoVO)) {
            displayAvaterWithRound(userInfoVO.getHead(), mIvHead);
            // A nickname that checkObject does not flag is shown; otherwise the phone number
            // stands in for the name.
            mTvName.setText(checkObject(userInfoVO.getNickname()) ? checkStr(userInfoVO.getPhone()) : userInfoVO.getNickname());
            mTvLevel.setText(checkStr(userInfoVO.getMemberLevelText()));
            mTvNo.setText(String.format("卡号：%s", checkStr(userInfoVO.getMemberNo())));
        }
        // 列出全部等级，当前等级加粗选中
        String[] grades = getResources().getStringArray(R.array.Membership_Grade);
        // Matching uses exact string equality with the level text from user info, so a grade is
        // marked only when the array entry and that text agree character for character. Each row
        // gets 16 px of padding above and below.
        for (int i = 0; i < grades.length; i++) {
            TextView tv = new TextView(this);
            tv.setText(grades[i]);
            tv.setPadding(0, 16, 0, 16);
            tv.setSelected(grades[i].equals(level));
            tv.getPaint().setFakeBoldText(grades[i].equals(level));
            mLlGrades.addView(tv);
        }
    }

    @Override
    public void initData() {
        UserInfoVO userInfoVO = getUserInfo();
        // Without user info no request is made, and the point view keeps its layout value.
        if (checkObject(userInfoVO)) return;
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", userInfoVO.getToken());
        params.put("url", "Member/GetIntergral");
        params.put("param", JsonUtils.toJson(param));
        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // The request code is not checked, since initData sends the only request here. A body that
        // checkObject flags after parsing leaves the points unchanged.
        CVipPointVO vo = JsonUtils.toObject(response, CVipPointVO.class);
        if (!checkObject(vo))
            mTvPoint.setText(String.valueOf(vo.getIntergral()));
    }

    @OnClick(R.id.tv_memberPoint)
    public void onClickPoint() {
        MineIntegralActivity.start(this);
    }
}
