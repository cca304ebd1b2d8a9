package com.talsarex.bigdoctor.network;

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

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @desc API
 */

public interface ApiService {

    /**
     * 登录
     */
    @POST("api/login/loginauth")
    Observable<RemoteReturnData<UserData>> loginauth(@Body RequestBody body);

    /**
     * 注册
     */
    @POST("api/login/register")
    Observable<RemoteReturnData<Object>> register(@Body RequestBody body);

    /**
     * 找回密码
     */
    @POST("api/login/updatepwd")
    Observable<RemoteReturnData<Object>> updatepwd(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("api/login/chengepwd")
    Observable<RemoteReturnData<Object>> chengepwd(@Body RequestBody body);

    /**
     * 用户信息
     */
    @POST("api/my/detail")
    Observable<RemoteReturnData<UserData>> myDetail();

    /**
     * 发送短信
     */
    @POST("api/login/sendSms")
    Observable<RemoteReturnData<String>> sendSms(@Body RequestBody body);

    /**
     * 轮播
     */
    @POST("api/carousel/list")
    Observable<RemoteReturnData<CarouselData>> carouselList(@Body RequestBody body);

    /**
     * 列表
     */
    @POST("api/org/list")
    Observable<RemoteReturnData<OrgData>> orgList(@Body RequestBody body);

    /**
     * 详情
     */
    @POST("api/org/detail")
    Observable<RemoteReturnData<OrgBean>> orgDetail(@Body RequestBody body);

    /**
     * 资源列表
     */
    @POST("api/org/sourceList")
    Observable<RemoteReturnData<CollectData>> orgSourceList(@Body RequestBody body);

    /**
     * 我的购买
     */
    @POST("api/my/bought")
    Observable<RemoteReturnData<CollectData>> myBought(@Body RequestBody body);

    /**
     * 历史浏览
     */
    @POST("api/view/list")
    Observable<RemoteReturnData<CollectData>> viewList(@Body RequestBody body);


    /**
     * 分类接口
     */
    @POST("api/category/list")
    Observable<RemoteReturnData<CategoryData>> categoryList(@Body RequestBody body);


    /**
     * 推荐-首页
     */
    @POST("api/recommend/list")
    Observable<RemoteReturnData<RecommendData>> recommendList(@Body RequestBody body);

    /**
     * 专家列表
     */
    @POST("api/expert/list")
    Observable<RemoteReturnData<ExpertListData>> expertList(@Body RequestBody body);


    /**
     * 专家详情
     */
    @POST("api/expert/detail")
    Observable<RemoteReturnData<ExpertListBean>> expertDetail(@Body RequestBody body);


    /**
     * 回复列表
     */
    @POST("api/reply/list")
    Observable<RemoteReturnData<ReplyData>> replyList(@Body RequestBody body);

    /**
     * 回复添加
     */
    @POST("api/reply/save")
    Observable<RemoteReturnData<Object>> replySave(@Body RequestBody body);


    /**
     * 评论列表
     */
    @POST("api/comment/list")
    Observable<RemoteReturnData<CommentData>> commentList(@Body RequestBody body);


    /**
     * 评论添加
     */
    @POST("api/comment/save")
    Observable<RemoteReturnData<Object>> commentSave(@Body RequestBody body);

    /**
     * 收藏添加
     */
    @POST("api/collect/add")
    Observable<RemoteReturnData<Object>> collectAdd(@Body RequestBody body);

    /**
     * 收藏取消
     */
    @POST("api/collect/delete")
    Observable<RemoteReturnData<Object>> collectDelete(@Body RequestBody body);

    /**
     * 收藏列表
     */
    @POST("api/collect/list")
    Observable<RemoteReturnData<CollectData>> collectList(@Body RequestBody body);

    /**
     * 关注添加
     */
    @POST("api/follow/add")
    Observable<RemoteReturnData<Object>> followAdd(@Body RequestBody body);

    /**
     * 关注取消
     */
    @POST("api/follow/delete")
    Observable<RemoteReturnData<Object>> followDelete(@Body RequestBody body);

    /**
     * 关注列表
     */
    @POST("api/follow/list")
    Observable<RemoteReturnData<CollectData>> followList(@Body RequestBody body);

    /**
     * 我的钱包
     */
    @POST("api/wallet/get")
    Observable<RemoteReturnData<WalletData>> walletGet();

    /**
     * 钱包列表
     */
    @POST("api/wallet/detailList")
    Observable<RemoteReturnData<WalletListData>> walletDetailList(@Body RequestBody body);

    /**
     * 提问
     */
    @POST("api/qes/ask")
    Observable<RemoteReturnData<Object>> qesAsk(@Body RequestBody body);

    /**
     * 问题列表
     */
    @POST("api/qes/list")
    Observable<RemoteReturnData<AskData>> qesList(@Body RequestBody body);

    /**
     * 所有解答
     */
    @POST("api/qes/answerlist")
    Observable<RemoteReturnData<AskData>> answerlist(@Body RequestBody body);



    /**
     * 文章列表
     */
    @POST("api/book/articlelist")
    Observable<RemoteReturnData<ArticleData>> articleList(@Body RequestBody body);

    /**
     * 文章详情
     */
    @POST("api/book/articleDetail")
    Observable<RemoteReturnData<ArticleDetailData>> articleDetail(@Body RequestBody body);


    /**
     * 添加预约
     */
    @POST("api/appoint/save")
    Observable<RemoteReturnData<Object>> appointSave(@Body RequestBody body);


    /**
     * 专家直播列表
     */
    @POST("api/lesson/getLiveByExpertId")
    Observable<RemoteReturnData<OrgData>> getLiveByExpertId(@Body RequestBody body);

    /**
     * 专家课程列表
     */
    @POST("api/lesson/getLessonByExpertId")
    Observable<RemoteReturnData<OrgData>> getLessonByExpertId(@Body RequestBody body);

    /**
     * 直播列表
     */
    @POST("api/org/liveList")
    Observable<RemoteReturnData<OrgData>> liveList(@Body RequestBody body);

    /**
     * 课程列表
     */
    @POST("api/org/lessonList")
    Observable<RemoteReturnData<OrgData>> lessonList(@Body RequestBody body);

    /**
     * 课程列表
     */
    @POST("api/lesson/list")
    Observable<RemoteReturnData<OrgData>> lessonList2(@Body RequestBody body);

    /**
     * 课程详情
     */
    @POST("api/lesson/detail")
    Observable<RemoteReturnData<LessonDetailData>> lessonDetail(@Body RequestBody body);

    /**
     * 回复解答
     */
    @POST("api/qes/saveAnswer")
    Observable<RemoteReturnData<Object>> saveAnswer(@Body RequestBody body);

    /**
     * 订单列表
     */
    @POST("api/order/getPage")
    Observable<RemoteReturnData<OrderData>> orderList(@Body RequestBody body);

    /**
     * 删除预约
     */
    @POST("api/appoint/delete")
    Observable<RemoteReturnData<Object>> appointDelete(@Body RequestBody body);

    /**
     * 购买
     */
    @POST("api/buy/pay")
    Observable<RemoteReturnData<Object>> buyPay(@Body RequestBody body);
}
