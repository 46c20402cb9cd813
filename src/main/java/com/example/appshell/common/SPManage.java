/*
 * Stores app settings and cached data in one private SharedPreferences file. Flags, times and
 * plain strings are stored directly. Objects and lists go through putObject and getObject as JSON
 * strings, and a missing key reads back as null, so callers must handle null from every object
 * getter. Every write except the crash message uses apply, which returns at once and writes to
 * disk in the background. The single instance is created from the application context on first
 * use.
 */
package com.example.appshell.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.appshell.entity.CacheProductListVO;
import com.example.appshell.entity.ChannelVo;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.LocalMessageCodeTimeVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.module.searchstore.item.City;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.ChatClient;

import java.util.List;

/**
 * SharedPreferences 管理：对象以 JSON 保存
 */
public class SPManage {
    private static final String SP_NAME = "appshell_sp";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_FIRST_PRIVACY = "first_privacy";
    private static final String KEY_FIRST_GUIDE = "first_guide";
    private static final String KEY_FIRST_PERMISSIONS = "first_permissions";
    private static final String KEY_EXCEPTION = "exception_message";
    private static final String KEY_MESSAGE_CODE_TIME = "message_code_time";
    private static final String KEY_SELECT_STORE = "select_store";
    private static final String KEY_CUSTOMER_SERVICE_TIME = "customer_service_dialog_time";
    private static final String KEY_PROVINCES = "provinces";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_ALIAS = "jpush_alias";
    private static final String KEY_PRODUCT_TYPES = "cache_product_types";
    private static final String KEY_POINT_TYPES = "cache_point_types";
    private static final String KEY_SELECTED_CITY = "selected_city";
    private static final String KEY_CITY_DONOT_CHANGE = "selected_city_donot_change";
    private static final String KEY_REGULAR_MEMBER_PROMPT = "regular_member_prompt";
    private static final String KEY_HOME_ADV_TYPE = "home_adv_type";

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object. The
     * context passed on later calls is ignored.
     */
    private static volatile SPManage instance;
    private final SharedPreferences mSp;

    private SPManage(Context context) {
        // Using the application context keeps the singleton from holding an Activity alive.
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPManage getInstance(Context context) {
        if (null == instance) {
            synchronized (SPManage.class) {
                if (null == instance)
                    instance = new SPManage(context);
            }
        }
        return instance;
    }

    private void putObject(String key, Object value) {
        // A null value stores null, which SharedPreferences treats as removing the key, so a later
        // getObject returns null.
        mSp.edit().putString(key, null == value ? null : JsonUtils.toJson(value)).apply();
    }

    private <T> T getObject(String key, Class<T> cls) {
        String json = mSp.getString(key, null);
        // Decoding by Class fits only non-generic types. Lists use a TypeToken instead, as
        // getProvinces does.
        return null == json ? null : JsonUtils.toObject(json, cls);
    }

    public UserInfoVO getUserInfo() {
        return getObject(KEY_USER_INFO, UserInfoVO.class);
    }

    public void setUserInfo(UserInfoVO userInfo) {
        putObject(KEY_USER_INFO, userInfo);
    }

    /** 退出登录：会员的客服会话一起退出 */
    public void clearUserInfo() {
        mSp.edit().remove(KEY_USER_INFO).apply();
        ChatClient.getInstance().logout(true, null);
    }

    /**
     * The privacy, guide and permission flags default to true, so each reads as a first time until
     * it is set to false.
     */
    public boolean getFirstPrivacy() {
        return mSp.getBoolean(KEY_FIRST_PRIVACY, true);
    }

    public void setFirstPrivacy(boolean first) {
        mSp.edit().putBoolean(KEY_FIRST_PRIVACY, first).apply();
    }

    public boolean getFirstGuide() {
        return mSp.getBoolean(KEY_FIRST_GUIDE, true);
    }

    public void setFirstGuide(boolean first) {
        mSp.edit().putBoolean(KEY_FIRST_GUIDE, first).apply();
    }

    public boolean getFirstPermissions() {
        return mSp.getBoolean(KEY_FIRST_PERMISSIONS, true);
    }

    public void setFirstPermissions(boolean first) {
        mSp.edit().putBoolean(KEY_FIRST_PERMISSIONS, first).apply();
    }

    public String getExceptionMessage() {
        return mSp.getString(KEY_EXCEPTION, null);
    }

    public void setExceptionMessage(String message) {
        // commit writes synchronously, unlike the apply used elsewhere, so the crash record
        // reaches disk before the process goes away.
        mSp.edit().putString(KEY_EXCEPTION, message).commit();
    }

    public void clearExceptionMessage() {
        mSp.edit().remove(KEY_EXCEPTION).apply();
    }

    public LocalMessageCodeTimeVO getMessageCodeTime() {
        return getObject(KEY_MESSAGE_CODE_TIME, LocalMessageCodeTimeVO.class);
    }

    public void setMessageCodeTime(LocalMessageCodeTimeVO vo) {
        putObject(KEY_MESSAGE_CODE_TIME, vo);
    }

    public String getSelectStore() {
        // Returns an empty string rather than null when no store has been chosen.
        return mSp.getString(KEY_SELECT_STORE, "");
    }

    public void setSelectStore(String storeCode) {
        mSp.edit().putString(KEY_SELECT_STORE, storeCode).apply();
    }

    public long getCustomerServiceDialogShowTime() {
        // Returns 0 when no time has been recorded.
        return mSp.getLong(KEY_CUSTOMER_SERVICE_TIME, 0);
    }

    public void setCustomerServiceDialogShowTime(long time) {
        mSp.edit().putLong(KEY_CUSTOMER_SERVICE_TIME, time).apply();
    }

    public List<ProvinceVO> getProvinces() {
        String json = mSp.getString(KEY_PROVINCES, null);
        // A TypeToken carries the List<ProvinceVO> element type, which a plain Class cannot
        // express.
        return null == json ? null : JsonUtils.toObject(json, new TypeToken<List<ProvinceVO>>() {
        }.getType());
    }

    public void setProvinces(List<ProvinceVO> provinces) {
        putObject(KEY_PROVINCES, provinces);
    }

    public ChannelVo getChannelName() {
        return getObject(KEY_CHANNEL, ChannelVo.class);
    }

    public void setChannelName(ChannelVo channel) {
        putObject(KEY_CHANNEL, channel);
    }

    public void setAliasValue(String alias) {
        mSp.edit().putString(KEY_ALIAS, alias).apply();
    }

    public void clearAliasValue() {
        mSp.edit().remove(KEY_ALIAS).apply();
    }

    public void setCacheProductTypes(CacheProductListVO vo) {
        putObject(KEY_PRODUCT_TYPES, vo);
    }

    public void setCachePointTypes(CacheProductListVO vo) {
        putObject(KEY_POINT_TYPES, vo);
    }

    public City getSelectedCity() {
        String json = mSp.getString(KEY_SELECTED_CITY, null);
        return null == json ? null : JsonUtils.toObject(json, City.class);
    }

    public void setSelectedCity(City city) {
        putObject(KEY_SELECTED_CITY, city);
    }

    public void clearSelectedCity() {
        // Removes the city and its keep-unchanged flag together, so isSelectedCityDonotChange
        // falls back to false.
        mSp.edit().remove(KEY_SELECTED_CITY).remove(KEY_CITY_DONOT_CHANGE).apply();
    }

    public boolean isSelectedCityDonotChange() {
        return mSp.getBoolean(KEY_CITY_DONOT_CHANGE, false);
    }

    public boolean getRegularMemberPrompt() {
        return mSp.getBoolean(KEY_REGULAR_MEMBER_PROMPT, true);
    }

    /** 首页广告标签，读取方自行解析 JSON */
    public String getHomeAdvType() {
        // Returns the raw JSON that setHomeAdvType wrote, a list of HAdvertisementVO, or null if
        // it was never set.
        return mSp.getString(KEY_HOME_ADV_TYPE, null);
    }

    public void setHomeAdvType(List<HAdvertisementVO> types) {
        putObject(KEY_HOME_ADV_TYPE, types);
    }
}
