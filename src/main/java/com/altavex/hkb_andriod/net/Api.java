package com.altavex.hkb_andriod.net;

import cn.droidlover.xdroidmvp.net.XApi;

public class Api {

    public static final String API_BASE_URL = "http://203.0.113.10:8080/WebService/";

    public static final String API_USERAVATAR = "http://203.0.113.10:8080/File/Upload/StaffPhoto/";

    public static final String API_ACTIVITYIMG = "http://203.0.113.20:2004/File/Upload/Activy/";

    //首页的新闻资讯
    public static final String API_HOMENEWS = "home/homeHotNews";

    //课程的地址
    public static final String API_COURSELIST = "course/repositorys/info";

    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (Api.class) {
                if (apiService == null) {
                    apiService = XApi.getInstance().getRetrofit(API_BASE_URL, true)
                            .create(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
