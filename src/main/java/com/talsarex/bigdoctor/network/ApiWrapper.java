/*
 * Single entry point to the server API. Every public method turns its arguments into a JSON body
 * with body(), calls the matching ApiService endpoint and passes the result through call(), which
 * unwraps the envelope. The Retrofit service, its OkHttp client and one Gson are built once in the
 * private constructor and reached through getInstance(). An interceptor adds the login token to
 * each outgoing request. The returned Observables are cold: nothing is sent until a caller
 * subscribes.
 */
package com.talsarex.bigdoctor.network;

import com.google.gson.Gson;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.module.ArticleData;
import com.talsarex.bigdoctor.module.ArticleDetailData;
import com.talsarex.bigdoctor.module.AskData;
import com.talsarex.bigdoctor.module.CarouselData;
import com.talsarex.bigdoctor.module.CategoryData;
import com.talsarex.bigdoctor.module.CollectData;
import com.talsarex.bigdoctor.module.CommentData;
import com.talsarex.bigdoctor.module.ExpertListBean;
import com.talsarex.bigdoctor.module.ExpertListData;
import com.talsarex.bigdoctor.module.LessonDetailData;
import com.talsarex.bigdoctor.module.OrderData;
import com.talsarex.bigdoctor.module.OrgBean;
import com.talsarex.bigdoctor.module.OrgData;
import com.talsarex.bigdoctor.module.RecommendData;
import com.talsarex.bigdoctor.module.RemoteReturnData;
import com.talsarex.bigdoctor.module.ReplyData;
import com.talsarex.bigdoctor.module.UserData;
import com.talsarex.bigdoctor.module.WalletData;
import com.talsarex.bigdoctor.module.WalletListData;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 接口封装：把参数组成JSON请求体，带上登录token，拆开RemoteReturnData。
 * 成功时onNext(data)再onCompleted，失败时onError，异常信息为服务端的msg。
 */
public class ApiWrapper {

    /**
     * Content type of every body built by body(); the charset tells the server the JSON is UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Envelope code that call() treats as success; any other value becomes an error.
     */
    private static final int SUCCESS = 0;
    /**
     * Created lazily by getInstance() and kept for the life of the process.
     */
    private static ApiWrapper instance;

    /**
     * Shared by body() for encoding requests and by the Gson converter for decoding responses, so
     * both sides use the same settings.
     */
    private final Gson gson = new Gson();
    private final ApiService service;

    private ApiWrapper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read for every request as it is sent, not once at build
                        // time, so a login or logout takes effect on the next call without
                        // rebuilding the client. OkHttp rejects a null header value, so getToken()
                        // must return a non-null string.
                        return chain.proceed(chain.request().newBuilder()
                                .header("token", BigDoctorApplication.getToken()).build());
                    }
                })
                .build();
        // The base URL string resource is read once, here, and Retrofit throws
        // IllegalArgumentException unless it ends with a slash.
        service = new Retrofit.Builder()
                .baseUrl(BigDoctorApplication.getInstance().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads calling at once cannot build two clients. The first call
     * needs BigDoctorApplication.getInstance() ready, because the constructor reads the base URL
     * from it.
     */
    public static synchronized ApiWrapper getInstance() {
        if (instance == null) {
            instance = new ApiWrapper();
        }
        return instance;
    }

    /**
     * 按 key, value, key, value... 组成JSON请求体
     */
    private RequestBody body(Object... keyValues) {
        // LinkedHashMap keeps the keys in argument order in the JSON; a repeated key keeps its
        // first position but takes the later value.
        Map<String, Object> map = new LinkedHashMap<>();
        // keyValues must hold an even count, with a String at each even index. An odd count throws
        // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Values keep their runtime type, so currPage 2 is written as the number 2, isPage as true
        // or false and price 9.9 as 9.9, while Gson's default settings leave out keys whose value
        // is null. For example, body("mobile", "m", "type", "1") yields {"mobile":"m","type":"1"}.
        return RequestBody.create(JSON, gson.toJson(map));
    }

    /**
     * 拆开返回体：code不为成功时以msg报错；成功而data为空时发出msg，好让onNext里的成功处理照常执行。
     */
    @SuppressWarnings("unchecked")
    private <T> Observable<T> call(Observable<RemoteReturnData<T>> request) {
        // Network and parsing failures from Retrofit bypass the envelope check and reach onError
        // as they are. subscribeOn(io) runs the HTTP call off the main thread, and observeOn
        // delivers every callback on the main thread, so subscribers may touch views directly.
        return request.flatMap(new Func1<RemoteReturnData<T>, Observable<T>>() {
            @Override
            public Observable<T> call(RemoteReturnData<T> result) {
                if (result.code != SUCCESS) {
                    // For example, code 1 with msg "bad code" gives onError with an Exception
                    // whose getMessage() is "bad code".
                    return Observable.error(new Exception(result.msg));
                }
                // With both data and msg null, the emitted item is the empty string.
                return Observable.just(result.data != null ? result.data : (T) (result.msg == null ? "" : result.msg));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserData> loginauth(String mobile, String password) {
        return call(service.loginauth(body("mobile", mobile, "password", password)));
    }

    public Observable<Object> register(String mobile, String password, String code) {
        return call(service.register(body("mobile", mobile, "password", password, "code", code)));
    }

    /**
     * register and updatepwd send the same three keys and differ only in the endpoint.
     */
    public Observable<Object> updatepwd(String mobile, String password, String code) {
        return call(service.updatepwd(body("mobile", mobile, "password", password, "code", code)));
    }

    /**
     * Sends newPassword and oldPassword keys, unlike the single password key of register.
     */
    public Observable<Object> chengepwd(String mobile, String newPassword, String oldPassword) {
        return call(service.chengepwd(body("mobile", mobile, "newPassword", newPassword, "oldPassword", oldPassword)));
    }

    /**
     * No body is built; the request relies on the token header the interceptor adds.
     */
    public Observable<UserData> myDetail() {
        return call(service.myDetail());
    }

    /**
     * @param type 1 找回密码，3 注册
     */
    public Observable<String> sendSms(String mobile, String type) {
        return call(service.sendSms(body("mobile", mobile, "type", type)));
    }

    public Observable<CarouselData> carouselList(String location) {
        return call(service.carouselList(body("location", location)));
    }

    public Observable<OrgData> orgList(int currPage, String categoryId) {
        return call(service.orgList(body("currPage", currPage, "categoryId", categoryId)));
    }

    public Observable<OrgBean> orgDetail(String id) {
        return call(service.orgDetail(body("id", id)));
    }

    public Observable<CollectData> orgSourceList(int currPage, String sourceType, String orgId) {
        return call(service.orgSourceList(body("currPage", currPage, "sourceType", sourceType, "orgId", orgId)));
    }

    public Observable<CollectData> myBought(int currPage, String targetType) {
        return call(service.myBought(body("currPage", currPage, "targetType", targetType)));
    }

    /**
     * myBought, viewList and followList all send the same currPage and targetType keys.
     */
    public Observable<CollectData> viewList(int currPage, String targetType) {
        return call(service.viewList(body("currPage", currPage, "targetType", targetType)));
    }

    public Observable<CategoryData> categoryList(String type) {
        return call(service.categoryList(body("type", type)));
    }

    public Observable<RecommendData> recommendList(String location) {
        return call(service.recommendList(body("location", location)));
    }

    /**
     * Filters by category and name; the four-argument overload below hits the same endpoint with
     * pageSize and isPage instead of categoryId.
     */
    public Observable<ExpertListData> expertList(String categoryId, int currPage, String expertName) {
        return call(service.expertList(body("categoryId", categoryId, "currPage", currPage, "expertName", expertName)));
    }

    /**
     * @param isPage false 只取一页预览，true 分页加载
     */
    public Observable<ExpertListData> expertList(int currPage, int pageSize, String expertName, boolean isPage) {
        return call(service.expertList(body("currPage", currPage, "pageSize", pageSize, "expertName", expertName, "isPage", isPage)));
    }

    public Observable<ExpertListBean> expertDetail(String id) {
        return call(service.expertDetail(body("id", id)));
    }

    public Observable<ReplyData> replyList(String commentId, int currPage) {
        return call(service.replyList(body("commentId", commentId, "currPage", currPage)));
    }

    /**
     * commentId is the same key that replyList filters by.
     */
    public Observable<Object> replySave(String userId, String toUserId, String type, String linkId, String content, String commentId) {
        return call(service.replySave(body("userId", userId, "toUserId", toUserId, "type", type, "linkId", linkId,
                "content", content, "commentId", commentId)));
    }

    public Observable<CommentData> commentList(int currPage, String type, String linkId) {
        return call(service.commentList(body("currPage", currPage, "type", type, "linkId", linkId)));
    }

    public Observable<Object> commentSave(String userId, String type, String linkId, String content, int score) {
        return call(service.commentSave(body("userId", userId, "type", type, "linkId", linkId, "content", content, "score", score)));
    }

    public Observable<Object> collectAdd(String sourceId, String sourceType) {
        return call(service.collectAdd(body("sourceId", sourceId, "sourceType", sourceType)));
    }

    public Observable<Object> collectDelete(String sourceId) {
        return call(service.collectDelete(body("sourceId", sourceId)));
    }

    public Observable<CollectData> collectList(int currPage, String sourceType) {
        return call(service.collectList(body("currPage", currPage, "sourceType", sourceType)));
    }

    public Observable<Object> followAdd(String targetId, String targetType) {
        return call(service.followAdd(body("targetId", targetId, "targetType", targetType)));
    }

    public Observable<Object> followDelete(String targetId) {
        return call(service.followDelete(body("targetId", targetId)));
    }

    public Observable<CollectData> followList(int currPage, String targetType) {
        return call(service.followList(body("currPage", currPage, "targetType", targetType)));
    }

    /**
     * Sends no body; walletDetailList then takes the walletId as an argument.
     */
    public Observable<WalletData> walletGet() {
        return call(service.walletGet());
    }

    public Observable<WalletListData> walletDetailList(int currPage, String walletId) {
        return call(service.walletDetailList(body("currPage", currPage, "walletId", walletId)));
    }

    public Observable<Object> qesAsk(String expertId, String content) {
        return call(service.qesAsk(body("expertId", expertId, "content", content)));
    }

    public Observable<AskData> qesList(int currPage, String expertId) {
        return call(service.qesList(body("currPage", currPage, "expertId", expertId)));
    }

    public Observable<AskData> answerlist(int currPage, String expertId, String questionId) {
        return call(service.answerlist(body("currPage", currPage, "expertId", expertId, "questionId", questionId)));
    }

    public Observable<ArticleData> articleList(String expertId, int currPage, String articleName, String categoryId) {
        return call(service.articleList(body("expertId", expertId, "currPage", currPage, "articleName", articleName,
                "categoryId", categoryId)));
    }

    public Observable<ArticleDetailData> articleDetail(String id) {
        return call(service.articleDetail(body("id", id)));
    }

    /**
     * @param id 直播（目录）ID
     */
    public Observable<Object> appointSave(String lessonId, String id) {
        // Both ids go into one body; appointDelete sends the same two keys.
        return call(service.appointSave(body("lessonId", lessonId, "id", id)));
    }

    public Observable<Object> appointDelete(String lessonId, String id) {
        return call(service.appointDelete(body("lessonId", lessonId, "id", id)));
    }

    public Observable<OrgData> getLiveByExpertId(int currPage, String expertId) {
        return call(service.getLiveByExpertId(body("currPage", currPage, "expertId", expertId)));
    }

    public Observable<OrgData> getLessonByExpertId(int currPage, String expertId, String isStore) {
        return call(service.getLessonByExpertId(body("currPage", currPage, "expertId", expertId, "isStore", isStore)));
    }

    public Observable<OrgData> liveList(int currPage, String orgId) {
        return call(service.liveList(body("currPage", currPage, "orgId", orgId)));
    }

    public Observable<OrgData> lessonList(int currPage, String orgId) {
        return call(service.lessonList(body("currPage", currPage, "orgId", orgId)));
    }

    public Observable<OrgData> lessonList2(int currPage, String lessonName, String category1Id, String lessonType,
                                           String isVipOrPrice, String category2Id) {
        // Six filters go into one body; Gson drops the null ones, so unset filters are simply
        // absent from the JSON.
        return call(service.lessonList2(body("currPage", currPage, "lessonName", lessonName, "category1Id", category1Id,
                "lessonType", lessonType, "isVipOrPrice", isVipOrPrice, "category2Id", category2Id)));
    }

    public Observable<LessonDetailData> lessonDetail(String id) {
        return call(service.lessonDetail(body("id", id)));
    }

    public Observable<Object> saveAnswer(String expertId, String questionId, String content) {
        return call(service.saveAnswer(body("expertId", expertId, "questionId", questionId, "content", content)));
    }

    public Observable<OrderData> orderList(int currPage) {
        return call(service.orderList(body("currPage", currPage)));
    }

    /**
     * @param type 2 购买课程，4 订阅专家
     */
    public Observable<Object> buyPay(String waresId, String waresName, double price, String type) {
        // price is a double and is written as a JSON number; for example, 19.0 is written as 19.0.
        return call(service.buyPay(body("waresId", waresId, "waresName", waresName, "price", price, "type", type)));
    }
}
