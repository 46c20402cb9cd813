/*
 * Retrofit interface for the topic community and store-staff calls. Every method posts a
 * RequestParam body and returns a Single of ResponseData wrapping the payload type. Callers in
 * this code chain .map(new ResponseDataMapper<>()) to unwrap it before use. Calls typed
 * ResponseData<Object> carry no typed payload, so callers only learn whether the operation
 * succeeded or failed.
 */
package com.example.appshell.topics.net.api;

import com.example.appshell.storerelated.data.CustomerTopic;
import com.example.appshell.storerelated.data.MessageDtoVo;
import com.example.appshell.storerelated.data.StoreActivityDetailsVo;
import com.example.appshell.storerelated.data.StoreDetailsStewardVo;
import com.example.appshell.topics.data.AddTopicResult;
import com.example.appshell.topics.data.AttentionState;
import com.example.appshell.topics.data.FiveFriends;
import com.example.appshell.topics.data.HouseKeeper;
import com.example.appshell.topics.data.MySubscribeCustomerTopic;
import com.example.appshell.topics.data.ResponseData;
import com.example.appshell.topics.data.SkuTopicList;
import com.example.appshell.topics.data.Topic;
import com.example.appshell.topics.data.TopicLabelList;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.data.UploadImageAuth;
import com.example.appshell.topics.data.UploadVideoAuth;
import com.example.appshell.topics.data.param.RequestParam;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Community calls. Each @POST value is the gateway operation that RedirectRequestInterceptor
 * sends, AES-encoded, as the url of a form post to the topic gateway.
 */
public interface TopicApi {

    /**
     * ReactiveUser calls this with the user's TOKEN and stores the returned TopicUser as its
     * cache.
     */
    @POST("Topic/GetTopicUser")
    Single<ResponseData<TopicUser>> getTopicUser(@Body RequestParam param);

    @POST("Topic/GetAttentionState")
    Single<ResponseData<AttentionState>> getAttentionState(@Body RequestParam param);

    @POST("Topic/AddFocuson")
    Single<ResponseData<Object>> addFocuson(@Body RequestParam param);

    @POST("Topic/GetFivefollowfriends")
    Single<ResponseData<FiveFriends>> getFiveFriends(@Body RequestParam param);

    /**
     * Returns image upload credentials. AliyunUploader uploads a LocalImage using an
     * UploadImageAuth's address and auth, and reports that auth's image URL as the result.
     */
    @POST("Topic/GetAliyunImage")
    Single<ResponseData<List<UploadImageAuth>>> getAliyunImage(@Body RequestParam param);

    /**
     * The UploadVideoAuth supplies the address, auth and video id that uploadVideoWithCover uses;
     * the video id becomes the Media url.
     */
    @POST("Topic/GetAliyunVideo")
    Single<ResponseData<UploadVideoAuth>> getAliyunVideo(@Body RequestParam param);

    @POST("Topic/AddTopic")
    Single<ResponseData<AddTopicResult>> addTopic(@Body RequestParam param);

    @POST("Topic/AddTopicBindSku")
    Single<ResponseData<Object>> bindSku(@Body RequestParam param);

    @POST("Topic/AddTopicBindStore")
    Single<ResponseData<Object>> bindStore(@Body RequestParam param);

    @POST("Topic/AddTopicBindBrand")
    Single<ResponseData<Object>> addTopicBindBrand(@Body RequestParam param);

    @POST("Topic/GetTopicsBySku")
    Single<ResponseData<SkuTopicList>> getTopicsBySku(@Body RequestParam param);

    @POST("Topic/GetTopicLabelbyIsrecommend")
    Single<ResponseData<TopicLabelList>> getTopicLabelbyIsrecommend(@Body RequestParam param);

    /**
     * Store operations share this interface and its RequestParam body, though their payload types
     * come from the storerelated data package.
     */
    @POST("Store/GetWatchHousekeeperList")
    Single<ResponseData<StoreDetailsStewardVo>> getWatchHousekeeperList(@Body RequestParam param);

    @POST("Store/GetWatchHousekeeperDetail")
    Single<ResponseData<HouseKeeper>> getWatchHousekeeperDetail(@Body RequestParam param);

    @POST("Store/GetStoreStaffThumb")
    Single<ResponseData<MessageDtoVo>> getStoreStaffThumb(@Body RequestParam param);

    @POST("Store/GetStoreActivitDetail")
    Single<ResponseData<StoreActivityDetailsVo>> getStoreActivitDetail(@Body RequestParam param);

    /**
     * ReactiveUser.updateTopicUser sends this with TOKEN set, then reloads the topic user through
     * GetTopicUser.
     */
    @POST("Topic/SetTopicUser")
    Single<ResponseData<Object>> setTopicUser(@Body RequestParam param);

    /**
     * Paged by TopicListDelegate with PAGE_INDEX and PAGE_SIZE, plus filter keys such as KEYWORD,
     * or TOPIC_USER_ID and LIST_TYPE.
     */
    @POST("Topic/GetTopicList")
    Single<ResponseData<List<Topic>>> getTopicList(@Body RequestParam param);

    @POST("Topic/GetTopicDetail")
    Single<ResponseData<Topic>> getTopicDetail(@Body RequestParam param);

    @POST("Topic/GetTopicComments")
    Single<ResponseData<List<CustomerTopic>>> getTopicComments(@Body RequestParam param);

    @POST("Topic/AddTopicComment")
    Single<ResponseData<Object>> addTopicComment(@Body RequestParam param);

    @POST("Topic/AddTopicPraise")
    Single<ResponseData<Object>> addTopicPraise(@Body RequestParam param);

    @POST("Topic/GetAttentionList")
    Single<ResponseData<List<TopicUser>>> getAttentionList(@Body RequestParam param);

    @POST("Topic/GetMySubscribeCustomerTopic")
    Single<ResponseData<List<MySubscribeCustomerTopic>>> getMySubscribeCustomerTopic(@Body RequestParam param);
}
