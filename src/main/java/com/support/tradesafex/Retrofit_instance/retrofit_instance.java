/*
 * Gives every caller a Retrofit aimed at BASE_URL. All of them share one OkHttpClient and deliver
 * callbacks through a main-thread Handler, so the callbacks may touch views.
 */
package com.support.tradesafex.Retrofit_instance;

import android.os.Handler;
import android.os.Looper;

import com.support.tradesafex.Names_and_codes.Names_and_Codes;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class retrofit_instance {
    private static final HttpUrl SERVER = HttpUrl.get(Names_and_Codes.SERVER_URL);
    // Calls made with a full URL reach the configured server too, keeping their path
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
            chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(SERVER.scheme()).host(SERVER.host()).port(SERVER.port()).build()).build())).build();

    public static Retrofit getRetrofit() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(Names_and_Codes.BASE_URL)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }
}
