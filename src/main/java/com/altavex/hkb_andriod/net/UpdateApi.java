/*
 * Lazily builds one shared ApiService proxy from API_UPDATEAPK. Double-checked locking means
 * concurrent first calls create it only once, and later calls skip the lock.
 */
package com.altavex.hkb_andriod.net;

import cn.droidlover.xdroidmvp.net.XApi;

public class UpdateApi {
    public static final String API_UPDATEAPK = Api.server("http://203.0.113.10:1002/WebService/AppVersions.asmx/");

    private static ApiService apiService;

    public static ApiService getApiUpdateService() {
        if (apiService == null) {
            synchronized (UpdateApi.class) {
                if (apiService == null)
                    apiService = XApi.getInstance().getRetrofit(API_UPDATEAPK, true).create(ApiService.class);
            }
        }
        return apiService;
    }

}
