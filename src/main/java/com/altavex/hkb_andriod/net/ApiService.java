/*
 * Declares the Retrofit contract for the app's backend. Each method maps one HTTP endpoint,
 * relative to the base URL of the Retrofit instance that created the proxy, onto an RxJava
 * Flowable of a model class deserialized from the response. Calling a method sends nothing; the
 * request runs only when the returned Flowable is subscribed. Most methods take the session token
 * as an accessToken header argument on every call, so the interface keeps no state of its own.
 * UpdateApi also builds this same interface against a separate base URL, and updateapk carries its
 * query string inline in its path, so it takes no arguments.
 */
package com.altavex.hkb_andriod.net;

import com.altavex.hkb_andriod.model.ActivityData;
import com.altavex.hkb_andriod.model.AliVideoData;
import com.altavex.hkb_andriod.model.CourseData;
import com.altavex.hkb_andriod.model.CourseDetailCommsData;
import com.altavex.hkb_andriod.model.ExamData;
import com.altavex.hkb_andriod.model.FollowsData;
import com.altavex.hkb_andriod.model.HomeData;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.model.Information;
import com.altavex.hkb_andriod.model.LoginData;
import com.altavex.hkb_andriod.model.LoveFollowsData;
import com.altavex.hkb_andriod.model.MyOrgnizeDetailCommsData;
import com.altavex.hkb_andriod.model.MyorganizeData;
import com.altavex.hkb_andriod.model.MyorganizeDetailData;
import com.altavex.hkb_andriod.model.MystudyData;
import com.altavex.hkb_andriod.model.MywelfareData;
import com.altavex.hkb_andriod.model.NewslistData;
import com.altavex.hkb_andriod.model.NormalData;
import com.altavex.hkb_andriod.model.OrgnizeData;
import com.altavex.hkb_andriod.model.OrgnizeDetailCommsData;
import com.altavex.hkb_andriod.model.OrgnizeDetailData;
import com.altavex.hkb_andriod.model.RankModel;
import com.altavex.hkb_andriod.model.RedCoinModel;
import com.altavex.hkb_andriod.model.RepositoryAssortData;
import com.altavex.hkb_andriod.model.RepositorysCategoryData;
import com.altavex.hkb_andriod.model.UpdateData;
import com.altavex.hkb_andriod.model.VideoData;
import com.altavex.hkb_andriod.model.WelfareData;
import com.altavex.hkb_andriod.model.WelfareDetailCommsData;
import com.altavex.hkb_andriod.model.WelfareDetailData;
import com.altavex.hkb_andriod.model.addition.AdditionDetailData;
import com.altavex.hkb_andriod.model.addition.AdditionListData;
import com.altavex.hkb_andriod.model.addition.AdditionLoginData;
import com.altavex.hkb_andriod.model.addition.TreeActivitiesData;
import com.altavex.hkb_andriod.model.addition.TreeOrganizeData;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/regist")
    Flowable<Httpresults> postRegister(@Field("idCard") String idCard,
                                       @Field("password") String password,
                                       @Field("verificationCode") String verificationCode,
                                       @Field("name") String name,
                                       @Field("phone") String phone
    );
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Flowable<LoginData> postLogin(@Field("account") String account,
                                  @Field("password") String password
    );
    /**
     *注册认证验证码
     */
    @POST("user/verificationCode")
    Flowable<Httpresults> postVerificationCode(@Query("name") String name,
            @Query("idCard") String idCard,
            @Query("phone") String phone,
            @Query("type") int type
            );
    /**
     * 加载主页面数据
     */
    @GET("home/homeInfomation")
    Flowable<HomeData> getHomeData(@Header("accessToken") String accessToken
            );
    /**
     * 加载主页面数据分页
     */
    @GET("home/homeHotNewsList")
    Flowable<NewslistData> getHomeNeslistData(@Header("accessToken") String accessToken,
                                          @Query("page") int page,
                                          @Query("per_page") int per_page
    );
    /**
     * 加载主页面数据单个
     */
    @GET("home/homeHotNews")
    Flowable<Httpresults> getHomeData(@Header("accessToken") String accessToken,
                                          @Query("id") int id
    );
    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("user/forgetPassword")
    Flowable<Httpresults> postForgetPassword(  @Field("idCard") String idCard,
                                               @Field("password") String password,
                                               @Field("verificationCode") String verificationCode,
                                               @Field("phone") String phone
    );
    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("user/certification")
    Flowable<Httpresults> postCertification(@Field("idCard") String idCard,
                                            @Field("password") String password,
                                            @Field("name") String name,
                                            @Field("verificationCode") String verificationCode,
                                            @Field("phone") String phone);
    /**
     * 更改资料的实名认证
     */
    @POST("user/certification")
    Flowable<Httpresults> postLogCertification(@Query("idCard") String idCard,
                                            @Header("accessToken") String accessToken,
                                            @Query("name") String name,
                                            @Query("verificationCode") String verificationCode,
                                            @Query("phone") String phone);
    /**
     * 实名认证-身份证
     */
    @POST("user/certification/idCard")
    Flowable<Httpresults> postAuthenIdcard(@Query("idCard") String idCard,
                                           @Query("name") String name);

    /**
     * 一张图片上传
     */
    @Multipart
    @POST("image/upload")
    Flowable<ImageOneModel> UpoOneImage(
            @Header("accessToken") String accessToken,
            @Query("category") int category,
            @Part("file\"; filename=\"image.png\"") RequestBody file);

    /**
     * 多张图片上传
     */
    @Multipart
    @POST("image/upload")
    Flowable<ImageOneModel> UpoMulImage(
            @Header("accessToken") String accessToken,
            @Query("category") int category,
            @PartMap Map<String, RequestBody> params);

    /**
     * 图片上传
     */
    @POST("image/upload")
    Flowable<Httpresults> UploadImage( @Query("category") int category );

    /**
     * 获取文库信息
     */
    @GET("course/repositorys")
    Flowable<CourseData> getRepositorys( @Header("accessToken") String  accessToken,
                                         @Query("page") int page,
                                         @Query("per_page") int per_page);

    /**
     * 获取文库信息详情
     */
    @GET("course/repositorys/info")
    Flowable<CourseData> getRepositorysInfo(@Header("accessToken") String  accessToken,
                                         @Query("repositoryId") String repositoryId);
    /**
     * 获取文库信息详情评论
     */
    @GET("course/repositorys/info/comments")
    Flowable<CourseDetailCommsData> getRepositorysInfoComms(@Header("accessToken") String  accessToken,
                                            @Query("repositoryId") String repositoryId,
                                            @Query("page") int page,
                                            @Query("per_page") int per_page);
    /**
     * 获取文库信息详情评论增加
     */
    @POST("course/repositorys/info/comments/add")
    Flowable<Httpresults> postRepositorysCommsAdd(@Header("accessToken") String  accessToken,
                                               @Query("repositoryId") int repositoryId,
                                               @Query("content") String content,
                                               @Query("isAvaiableTime") int isAvaiableTime);
    /**
     * Posts to the repository comment delete path with the document id and the comment id, both as
     * query values. repositoryId is a String here while postRepositorysCommsAdd takes an int, but
     * both are written as text into the query, so id 42 goes out as repositoryId=42 either way.
     */
    @POST("course/repositorys/info/comments/delete")
    Flowable<Httpresults> getRepositorysCommsDel(@Header("accessToken") String  accessToken,
                                               @Query("repositoryId") String repositoryId,
                                               @Query("commentId") int commentId);

    /**
     * 提交学习时长
     */
    @POST("course/repositorys/time/save")
    Flowable<Httpresults> postRepositorysTimeSave(@Header("accessToken") String  accessToken,
                                               @Query("repositoryId") String repositoryId,
                                               @Query("isSubmitComment") int isSubmitComment);
    /**
     * 获取视频下载(阿里)
     */
    @GET("course/vedio2")
    Flowable<AliVideoData> getAliVideo(@Header("accessToken") String  accessToken,
                                      @Query("category") int cate,
                                      @Query("page") int page,
                                      @Query("per_page") int per_page);
    //获取文库(分类)
    @GET("course/repositorys2")
    Flowable<RepositoryAssortData> getCourse(@Header("accessToken") String  accessToken,
                                      @Query("category") int category,
                                      @Query("page") int page,
                                      @Query("per_page") int per_page);
    /**
     * 获取视频下载
     */
    @GET("course/vedio")
    Flowable<VideoData> getVideo(@Header("accessToken") String  accessToken,
                                 @Query("page") int page,
                                 @Query("per_page") int per_page);
    /**
     * Posts to course/videos/browse with the video id under the query key videosId. The key comes
     * from the annotation, not from the parameter name id, so renaming the Java parameter changes
     * nothing on the wire. The browse, comment add, delete and time save paths use videos, while
     * the list and comment list paths use vedio; each must stay spelled exactly as written.
     */
    @POST("course/videos/browse")
    Flowable<Httpresults> getVideoBrowse(@Header("accessToken") String  accessToken,
                                  @Query("videosId") int id);
    /**
     * 获取视频下载评论
     */
    @GET("course/vedio/info/comments")
    Flowable<Httpresults> getVideoComms(@Header("accessToken") String  accessToken,
                                   @Query("vedioId") String vedioId,
                                   @Query("page") String page,
                                   @Query("per_page") String per_page
    );
    /**
     * 视频评论提交
     */
    @GET("course/videos/info/comments/add")
    Flowable<Httpresults> getVideoCommsAdd(@Header("accessToken") String  accessToken
    );
    /**
     * 获取视频下载评论增加
     */
    @POST("course/videos/info/comments/add")
    Flowable<Httpresults> getVideoCommsAdd(@Header("accessToken") String  accessToken,
                                        @Query("vedioId") String vedioId,
                                        @Query("content") String content,
                                        @Query("isAvaiableTime") String isAvaiableTime);
    /**
     * 获取视频下载评论删除
     */
    @POST("course/videos/info/comments/delete")
    Flowable<Httpresults> getVideoCommsDel(@Header("accessToken") String  accessToken,
                                                 @Query("vedioId") String vedioId,
                                                 @Query("commentId") String commentId);

    /**
     * 添加学习时间
     */
    @POST("course/videos/time/save")
    Flowable<Httpresults> getVideoTimeSave(@Header("accessToken") String  accessToken,
                                        @Query("videoId") int  videoId,
                                        @Query("isSubmitComment") int isSubmitComment);

    /**
     * 获取视频下载分类
     */
    @GET("course/videos/getCategory")
    Flowable<RepositorysCategoryData> getVideoCategory(@Header("accessToken") String  accessToken);
    //获取文库分类
    @GET("course/repositorys/getCategory")
    Flowable<RepositorysCategoryData> getCategory(@Header("accessToken") String  accessToken);

    /**
     * 我的文库历史界面
     *
     */
    @GET("user/myStudyRecord")
    Flowable<MystudyData> getmyStudyRecord(@Header("accessToken") String  accessToken,
                                          @Query("page") int page,
                                          @Query("per_page") int per_page);
    /**
     * 获取用户福利资料
     *
     */
    @GET("user/myWelfares")
    Flowable<MywelfareData> getmyWelfares(@Header("accessToken") String  accessToken,
                                          @Query("page") int page,
                                          @Query("per_page") int per_page);

    /**
     * 获取用户组织
     *
     */
    @GET("user/myOrganizations")
    Flowable<MyorganizeData> getmyOrganizations(@Header("accessToken") String  accessToken,
                                           @Query("page") int page,
                                           @Query("per_page") int per_page);

    /**
     * 修改资料，身份证号
     */
    @POST("user/info/idCard")
    Flowable<Httpresults> modificationIdCard(@Header("accessToken") String  accessToken,
                                                 @Query("idCard") String idCard);
    /**
     * 修改资料，真实姓名
     */
    @POST("user/authentication")
    Flowable<Httpresults> postrealnameauthen(@Header("accessToken") String  accessToken,
                                         @Query("name") String name,
                                         @Query("idCard") String idCard);
    /**
     * 修改资料，手机号
     */
    @POST("user/info/mobilePhone")
    Flowable<Httpresults> modificationmobilePhone(@Header("accessToken") String  accessToken,
                                                  @Query("phone") String phone);

    /**
     * 修改资料，昵称
     */
    @POST("user/info/nickName")
    Flowable<Httpresults> modificationNickName(@Header("accessToken") String  accessToken,
                                             @Query("nickName") String nickName);
    /**
     * 修改资料，头像
     */
    @POST("user/info/avatarImage")
    Flowable<Httpresults> modificationAvatarImage(@Header("accessToken") String  accessToken,
                                               @Query("imageUrl") String imageUrl);
    /**
     * 获取用户信息
     */
    @GET("user/info")
    Flowable<Information> getUserInformation(@Header("accessToken") String  accessToken);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/modifyPassword")
    Flowable<Httpresults> modifyPassword(@Header("accessToken") String  accessToken,
                                                 @Field("odlPassword") String odlPassword,
                                                 @Field("newPassword") String newPassword);
    /**
     * 获取福利信息
     */
    @GET("welfares")
    Flowable<WelfareData> getWelfares(@Header("accessToken") String  accessToken,
                                         @Query("type") int type,
                                         @Query("page") int page,
                                         @Query("per_page") int per_page);
    /**
     * 获取福利详情信息
     */
    @GET("welfares/info")
    Flowable<WelfareDetailData> getWelfaresinfo(@Header("accessToken") String  accessToken,
                                      @Query("welfareId") int welfareId);

    /**
     * 获取福利领取
     */
    @POST("welfares/info/comment/claim")
    Flowable<Httpresults> claimWelfares(@Header("accessToken") String  accessToken,
                                        @Query("type") int type,
                                        @Query("redCoin") int redCoin,
                                        @Query("welfaresId") String welfaresId,
                                        @Query("isCondole") String isCondole);
    /**
     * 获取福利详情评论
     */
    @GET("welfares/info/comments")
    Flowable<WelfareDetailCommsData> getWelfaresinfoComments(@Header("accessToken") String  accessToken,
                                            @Query("welfareId") int welfareId);

    /**
     * 福利详情添加评论
     */
    @POST("welfares/info/comment/add")
    Flowable<Httpresults> WelfareInfoCommsAdd(@Header("accessToken") String  accessToken,
                                              @Query("welfaresId") int welfareId,
                                              @Query("imageUrls") String imageUrls,
                                              @Query("content") String content
                                              );
    //活动中心
    @GET("activities")
    Flowable<ActivityData>getActivites(@Header("accessToken") String  accessToken,
                                      @Query("type") int type,
                                        @Query("page") int page,
                                        @Query("per_page") int per_page);
    //活动中心评论列表
    @GET("activities/follows")
    Flowable<FollowsData> getActivitesFollows(@Header("accessToken") String  accessToken,
                                      @Query("activityId") int activityId,
                                      @Query("page") int page,
                                      @Query("per_page") int per_page);

    //活动中心评论点赞
    @POST("activities/follow/like")
    Flowable<LoveFollowsData> getActivityFollowsLike(@Header("accessToken") String  accessToken,
                                              @Query("redCoin") String redCoin,
                                              @Query("activityId") String activityId,
                                              @Query("followId") String followId);
    /**
     * 组织中心，热门组织
     */
    @GET("organizations")
    Flowable<OrgnizeData> getOrganizations(@Header("accessToken") String  accessToken,
                                           @Query("state") int state,
                                           @Query("page") int page,
                                           @Query("per_page") int per_page);
    //组织中心点击详情
    @GET("organizations/info")
    Flowable<OrgnizeDetailData> getOrganizationsInfo(@Header("accessToken") String  accessToken,
                                                   @Query("organizationId") int organizationId);
    //组织中心点击详情评论
    @GET("organizations/info/comments")
    Flowable<OrgnizeDetailCommsData> getOrganizationsInfoComms(@Header("accessToken") String  accessToken,
                                                              @Query("organizationId") int organizationId,
                                                              @Query("page") int page,
                                                              @Query("per_page") int per_page);

    @POST("organizations/info/comment/add")
    Flowable<Httpresults> OrgnizationInfoCommsAdd(@Header("accessToken") String  accessToken,
                                                  @Query("organizationId") int organizationId,
                                                  @Query("imageUrls") String imageUrls,
                                                  @Query("content") String content
    );
    /**
     * 更新Apk
     */
    @GET("GetAppInfo?projectKey=JBZZB_HKB")
    Flowable<UpdateData> updateapk();




    /**
     * Fetches the detail of one of the user's own organizations. organizeType is a String sent
     * unchanged under the key organizeType. getMyOrganizationsInfoComms sends the same key, so
     * renaming it means changing both. getOrgnizationInfoSign uses the different key
     * organizationType.
     */
    @GET("user/myOrganizationDetail")
    Flowable<MyorganizeDetailData> getMyOrganizationsInfo(@Header("accessToken") String  accessToken,
                                                     @Query("organizationId") int organizationId,
                                                     @Query("organizeType") String organizeType
    );

    /**
     * Pages through feedback for one of the user's organizations. The Java parameter is spelled
     * organizetype, but the annotation decides the wire name, organizeType, which matches
     * getMyOrganizationsInfo. For example, page 2 with per_page 10 appends page=2&per_page=10 to
     * the query.
     */
    @GET("user/myOrganizationsFeedBack")
    Flowable<MyOrgnizeDetailCommsData> getMyOrganizationsInfoComms(@Header("accessToken") String  accessToken,
                                                                  @Query("organizationId") int organizationId,
                                                                  @Query("organizeType") String organizetype,
                                                                  @Query("page") int page,
                                                                  @Query("per_page") int per_page
                                                                  );

    /**
     * Requests the people of an organization but declares the generic Httpresults as its response,
     * so callers see only what that class declares rather than a dedicated model.
     */
    @GET("organizations/info/people")
    Flowable<Httpresults> getOrganizationsInfoPeople(@Header("accessToken") String accessToken,
                                                     @Query("organizationId") int organizationId);

    /**
     * Signs the user up for an organization. Although it is a POST, there is no body: the
     * organization id rides in the query and the token in the header. It returns NormalData, as do
     * the sign call below and postActivitySign, while the organization comment add returns
     * Httpresults.
     */
    @POST("organizations/info/signUp")
    Flowable<NormalData> getOrgnizationInfoSignup(@Header("accessToken") String  accessToken,
                                                 @Query("organizationId") int organizationId
    );
    /**
     * Checks the user in at an organization with a location text. Unlike the other organization
     * calls, organizationId is a String here, and the type goes under organizationType rather than
     * organizeType. address is free text sent in the URL query, so a null address is simply
     * dropped from the request.
     */
    @POST("organizations/info/sign")
    Flowable<NormalData> getOrgnizationInfoSign(@Header("accessToken") String accessToken,
                                                @Query("organizationId") String organizationId,
                                                @Query("organizationType") String organizationType,
                                                @Query("address") String address
    );

    /**
     * Posts a new follow entry on an activity; getActivitesFollows lists these entries from
     * activities/follows. As with the organization and welfare comment adds, the text and the
     * image URL string go as query parameters, and activityId is an int.
     */
    @POST("activities/follow/put")
    Flowable<Httpresults> ActivityInfoCommsAdd(@Header("accessToken") String accessToken,
                                               @Query("activityId") int activityId,
                                               @Query("imageUrls") String imageUrls,
                                               @Query("content") String content
    );

    /**
     *
     * @param activity_id :活动id
     * @param id //组织id
     * @param address //定位地址
     */
    @POST("addition/signIn" )
    Flowable<NormalData> postActivitySign(@Header("accessToken") String accessToken,
                                                @Query("activity_id") String activity_id,
                                                 @Query("id") String id,
                                          @Query("address") String address);

    //---------------------------------------------------------------------------
    @FormUrlEncoded
    @POST("addition/login")
    Flowable<AdditionLoginData> postAdditionLogin(@Field("username") String username,
                                                  @Field("password") String password);
    /**
     * Lists entries of the addition section page by page. Every addition call declared after
     * postAdditionLogin takes the token as the accessToken header, passed in by the caller on each
     * call.
     */
    @GET("addition/lifeList")
    Flowable<AdditionListData> getAdditionList(@Header("accessToken") String accessToken,
                                               @Query("page") int page,
                                               @Query("per_page") int per_page);
    /**
     * Fetches an organization tree from addition/orginzes1. It and getAdditionOrganizes share the
     * TreeOrganizeData response type and differ only in path, so the call a screen picks decides
     * which server list it gets.
     */
    @GET("addition/orginzes1")
    Flowable<TreeOrganizeData> getAdditionOrganizes1(@Header("accessToken") String accessToken);
    /**
     * Same response type as getAdditionOrganizes1; only the path differs, with no trailing 1,
     * spelled orginzes exactly as written.
     */
    @GET("addition/orginzes")
    Flowable<TreeOrganizeData> getAdditionOrganizes(@Header("accessToken") String accessToken);

    /**
     * Fetches an activity tree from addition/activities1. It pairs with getAdditionActivities the
     * same way the two organization tree calls pair, both returning TreeActivitiesData.
     */
    @GET("addition/activities1")
    Flowable<TreeActivitiesData> getAdditionActivities1(@Header("accessToken") String accessToken);
    /**
     * Same as getAdditionActivities1 but on the path without the trailing 1.
     */
    @GET("addition/activities")
    Flowable<TreeActivitiesData> getAdditionActivities(@Header("accessToken") String accessToken);

    /**
     * Loads one addition entry by an id passed as a String. A null id is omitted from the query,
     * so the request then goes out with no id at all.
     */
    @GET("addition/detail")
    Flowable<AdditionDetailData> getAdditionDetail(@Header("accessToken") String accessToken,
                                                   @Query("id") String id);
    /**
     * Sends a new event to addition/add using GET, so all eight fields, including the free-text
     * content and the image URL string, are appended to the URL as query parameters rather than
     * sent in a body. Any argument passed as null is left out. The response is parsed as
     * AdditionDetailData, the same model getAdditionDetail returns.
     */
    @GET("addition/add")
    Flowable<AdditionDetailData> AddEvent(@Header("accessToken") String  accessToken,
                                          @Query("organization") String organization,
                                          @Query("title") String title,
                                          @Query("startTime") String startTime,
                                          @Query("endTime") String endTime,
                                          @Query("category") String category,
                                          @Query("content") String content,
                                          @Query("address") String address,
                                          @Query("imageUrls") String imageUrls);
    //---------------------------------------------------------------------------
    //获取组织排行
    @GET("ranks")
    Flowable<RankModel>getRankInformation(@Header("accessToken") String accessToken,
                                          @Query("rankType") int rankType,
                                          @Query("month") int month,
                                          @Query("year") int year,
                                          @Query("page") int page,
                                          @Query("per_page") int per_page);
    //红豆弹窗
    @GET("home/getRedCoin")
    Flowable<RedCoinModel>getRedCoin(@Header("accessToken") String accessToken);
    //------------------------------考试-----------------------------------------
    @GET("examination")
    Flowable<ExamData>getExamination(@Header("accessToken") String accessToken);
    /**
     * Reports a finished exam with a GET to examination/complete. The score is an int and the
     * result id a String. The key TestQuestionScoreId keeps its capital T exactly as annotated, so
     * a score of 85 with id abc sends examScore=85&TestQuestionScoreId=abc.
     */
    @GET("examination/complete")
    Flowable<Httpresults>completeExam(@Header("accessToken") String accessToken,
                                                @Query("examScore") int examScore,
                                                @Query("TestQuestionScoreId") String TestQuestionScoreId);


}
