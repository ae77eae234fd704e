// Stand-in for XDroidMvp's XApi (cn.droidlover:xdroidmvp), which no registry serves:
// one Retrofit (OkHttp, Gson, RxJava 2) per base address, and the transformers the requests use.
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import org.reactivestreams.Publisher;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XApi {
    private static final XApi instance = new XApi();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static XApi getInstance() {
        return instance;
    }

    public synchronized Retrofit getRetrofit(String baseUrl, boolean log) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            if (log) {
                client.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response = chain.proceed(request);
                        Log.d("XApi", request.method() + " " + request.url() + " -> " + response.code());
                        return response;
                    }
                });
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /** Turns any failure of the request into a NetError. */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        // Unlike XDroidMvp's transformer, which also checks each item as an IModel and fails the
        // stream when an item reports no data, an auth error or a business error, this stub passes
        // every item through. It only turns upstream failures into a NetError through
        // NetError.from.
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(Throwable e) {
                        return Flowable.error(NetError.from(e));
                    }
                });
            }
        };
    }

    /** The request on an io thread, the result on the main thread. */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
