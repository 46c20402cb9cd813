/*
 * Signs in through the phone-and-password screen and returns the user the app stored, failing the
 * test if no user was stored. member() and housekeeper() pair the two account phones with their
 * passwords, so store tests can switch accounts by a single call.
 */
package com.example.appshell.storerelated;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.MpLoginActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;

/** Logs in through the app's login screen, as a user does, for the store tests. */
public final class StoreTestLogin extends AppTestBase {
    public static final String MEMBER = "13800000001";
    public static final String HOUSEKEEPER = "13900000002";

    public static UserInfoVO login(String phone, String password) {
        MpLoginActivity login = launch(MpLoginActivity.class, new Intent(app(), MpLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        // The confirmation box is ticked together with both fields before the tap; the tap comes
        // only after all three are set.
        click(login.findViewById(R.id.tv_login));
        settle();
        // settle() above lets the login round trip finish before the stored user is read.
        UserInfoVO user = SPManage.getInstance(app()).getUserInfo();
        assertNotNull("not logged in as " + phone, user);
        return user;
    }

    public static UserInfoVO member() {
        return login(MEMBER, "abc12345");
    }

    public static UserInfoVO housekeeper() {
        return login(HOUSEKEEPER, "staff2024");
    }
}
