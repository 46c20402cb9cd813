/*
 * Holds the logged-in user and a cached topic user. getUser reads SPManage on every call. Each
 * successful topic-user load, made with the user's token, is stored in sTopicUser.
 * getTopicUserSingle reuses the cache, getTopicUserAttention always refetches, and updateTopicUser
 * clears the cache after a save and reloads it.
 */
package com.example.appshell.topics.tool;

import com.example.appshell.BaseApplication;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.data.param.GetTopicUserParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.data.param.SetTopicUserParam;
import com.example.appshell.topics.net.ApiProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 当前登录用户与其种草用户信息（种草用户缓存到退出登录，资料修改后重新获取）
 */
public final class ReactiveUser {
    /**
     * volatile because it is written in doOnSuccess on whatever thread the request completes on,
     * and read from callers' threads.
     */
    private static volatile TopicUser sTopicUser;

    private ReactiveUser() {
    }

    public static UserInfoVO getUser() {
        return SPManage.getInstance(BaseApplication.getInstance()).getUserInfo();
    }

    private static String getToken() {
        UserInfoVO user = getUser();
        // Null when logged out, so requests then go out with a null TOKEN.
        return user == null ? null : user.getToken();
    }

    public static TopicUser getTopicUser() {
        return sTopicUser;
    }

    public static void clearTopicUserCache() {
        sTopicUser = null;
    }

    private static Single<TopicUser> loadTopicUser() {
        GetTopicUserParam param = new GetTopicUserParam();
        param.setTOKEN(getToken());
        return ApiProvider.getTopicApi().getTopicUser(RequestParam.build(param))
                .map(new ResponseDataMapper<>())
                .doOnSuccess(user -> sTopicUser = user);
    }

    public static Single<TopicUser> getTopicUserSingle() {
        TopicUser user = sTopicUser;
        // The volatile field is read once, so the null check and Single.just use the same value.
        return (user != null ? Single.just(user) : loadTopicUser()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关注数、粉丝数、获赞数每次重新获取
     */
    public static Single<TopicUser> getTopicUserAttention() {
        return loadTopicUser().observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<Object> updateTopicUser(SetTopicUserParam param) {
        param.setTOKEN(getToken());
        // A failed reload after a successful save still emits the save result and leaves the cache
        // null until the next load. A failed save leaves the old cache untouched.
        return ApiProvider.getTopicApi().setTopicUser(RequestParam.build(param))
                .map(new ResponseDataMapper<>())
                .doOnSuccess(o -> clearTopicUserCache())
                .flatMap(o -> loadTopicUser().map(user -> o).onErrorReturnItem(o));
    }
}
