/*
 * Contract for reading the signed-in user and for gating a target screen on login.
 */
package com.example.appshell.base.api;

import android.os.Bundle;

import com.example.appshell.entity.UserInfoVO;

public interface IUser {
    UserInfoVO getUserInfo();

    boolean checkUserLogin(String targetClassName, Bundle bundle);
}
