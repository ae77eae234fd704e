package com.altavex.hkb_andriod.net;

import cn.droidlover.xdroidmvp.net.XApi;

public class Api {

    public static final String API_BASE_URL = server("http://203.0.113.10:8080/WebService/");

    public static final String API_USERAVATAR = server("http://203.0.113.10:8080/File/Upload/StaffPhoto/");

    public static final String API_ACTIVITYIMG = server("http://203.0.113.20:2004/File/Upload/Activy/");

    //首页的新闻资讯
    public static final String API_HOMENEWS = "home/homeHotNews";

    //课程的地址
    public static final String API_COURSELIST = "course/repositorys/info";

    private static ApiService apiService;

    /**
     * The one setting of the server's address: the system property hkb.server (for example
     * "http://127.0.0.1:8080/") replaces the scheme, host and port of the given address and keeps
     * its path. Unset, the given address stays.
     */
    public static String server(String address) {
        String server = System.getProperty("hkb.server");
        if (server == null || server.isEmpty()) {
            return address;
        }
        String path = address.substring(address.indexOf('/', address.indexOf("//") + 2) + 1);
        return (server.endsWith("/") ? server : server + "/") + path;
    }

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
