/*
 * Fills StoreSignUpStatusActivity's sign-up detail screen each time the observed value changes. A
 * SignUpInformationVo sets the title, time, name, address and map rows, the check-in QR code and
 * the lucky-draw entry. Any other value is shown as a toast and the activity closes. All views
 * come from activity.binding, and the launch intent is read and edited, so the observer must only
 * receive values while the activity is alive.
 */
package com.example.appshell.storerelated.activity

import android.view.View

import androidx.lifecycle.Observer

import com.example.appshell.ttpapi.analysis.ZhugePointManage
import com.example.appshell.ttpapi.share.WeChatManage
import com.example.appshell.utils.QMUtil
import com.example.appshell.utils.QrCodeUtils
import com.example.appshell.utils.ToastUtil

/**
 * activityId is used only to tag the lucky-draw analytics event.
 */
internal class InitDataObserver(private val activity: StoreSignUpStatusActivity,val activityId: Int) : Observer<Any?> {
    override fun onChanged(signUp: Any?) {
        if (signUp is SignUpInformationVo) {
            val obj: SignUpInformationVo = signUp
            activity.binding.tvStoreAddress.setText(obj.TITLE)
            activity.binding.tvStoreAddressTime.setText(
                (String.format(
                    "活动时间：%s",
                    obj.ACTIVITY_DATE
                ))
            )
            // A null or empty TRUE_NAME hides the name row instead of leaving a blank line.
            if (obj.TRUE_NAME.isNullOrEmpty()) {
                activity.binding.tvDetailSignUpName.visibility = View.GONE
            } else {
                activity.binding.tvDetailSignUpName.visibility = View.VISIBLE
                activity.binding.tvDetailSignUpName.setText(obj.TRUE_NAME)
            }
            activity.binding.tvDetailSignUpAddress.setText(obj.ADDRESS)
            activity.binding.tvSignUpMap.setOnClickListener(MapClickListener(obj, this))
            activity.binding.tvDetailSignUpTime.setText(obj.TIMEINTERVAL_DATE)
            // The check-in block shows only when IS_OPEN_CHECK_UP equals 1 and GUID is non-empty.
            // The GUID is encoded as a 200 by 200 QR bitmap, and the block is hidden again if
            // encoding returns null.
            if (obj.IS_OPEN_CHECK_UP == 1) {
                activity.binding.llDetailSignUpCode.visibility = View.VISIBLE
                if (obj.GUID.isNullOrEmpty())
                    activity.binding.llDetailSignUpCode.visibility = View.GONE
                else{
                    activity.binding.llDetailSignUpCode.visibility = View.VISIBLE
                    val mBitmap = QrCodeUtils.encodeAsBitmap(
                        obj.GUID,
                        activity,
                        200,
                        200
                    )
                    if (mBitmap != null)
                        activity.binding.ivDetailSignUpCode.setImageBitmap(mBitmap)
                    else
                        activity.binding.llDetailSignUpCode.visibility = View.GONE
                }
            } else {
                activity.binding.llDetailSignUpCode.visibility = View.GONE
            }
            // The lucky-draw entry appears only for a non-empty MINI_PAGEPATH. A tap first logs
            // the event with activityId and TURNTABLE_ID, then opens the mini program at that
            // path.
            if (QMUtil.isNotEmpty(obj.MINI_PAGEPATH)) {
                activity.binding.llDetailLuckyDraw.visibility = View.VISIBLE
                activity.binding.llDetailLuckyDraw.setOnClickListener {
                    ZhugePointManage.getInstance(activity)
                        .signUpToMini(activityId.toString(), QMUtil.checkStr(obj.TURNTABLE_ID.toString()))
                    WeChatManage.getInstance(activity).run {
                        app2MiniProgram(
                            activity,
                            QMUtil.checkStr(obj.MINI_PAGEPATH),
                            "YOUR_MINI_PROGRAM_ID"
                        )
                    }
                }
            } else {
                activity.binding.llDetailLuckyDraw.visibility = View.GONE
            }
            // A path passed in the launch intent opens the mini program straight away, unless
            // checkObject rejects it. The path is taken out of the intent once used, so a repeated
            // emission does not launch it again.
            val mPath: String? = activity.getIntent().getStringExtra("key_mini_path")
            if (!activity.checkObject(mPath)) {
                activity.getIntent().removeExtra("key_mini_path")
                WeChatManage.getInstance(activity).run {
                    app2MiniProgram(
                        activity,
                        QMUtil.checkStr(mPath),
                        "YOUR_MINI_PROGRAM_ID"
                    )
                }
            }
        } else {
            /*获取失败*/
            ToastUtil.showMessage(activity, signUp as String)
            // With no sign-up data to show, the screen closes after the message.
            activity.finish()
        }
    }
}
