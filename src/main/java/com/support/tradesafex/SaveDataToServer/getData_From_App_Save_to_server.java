/*
 * Describes each server call as a Retrofit method. The form-encoded methods POST their @Field
 * values to a path resolved against BASE_URL, while the @GET methods take the whole address from
 * the caller. Retrofit leaves a null @Field out of the body and sends int fields as their decimal
 * text. A Call does nothing until a caller enqueues or executes it.
 */
package com.support.tradesafex.SaveDataToServer;

import com.support.tradesafex.POJO.After_data_save_response_from_server;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.POJO.ServerResponse_forNAC_data;
import com.support.tradesafex.POJO.init_app_Response;
import com.support.tradesafex.POJO.reset_password;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface getData_From_App_Save_to_server {

    /**
     * Sends the phone and password as typed. The status, login_allowed, name and id come back in
     * After_data_save_response_from_server.
     */
    @FormUrlEncoded
    @POST("login.php")
    Call<After_data_save_response_from_server> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("logout.php")
    Call<After_data_save_response_from_server> logout(@Field("phone") String phone, @Field("password") String password);

    /**
     * OTP_auth passes the number without its country code, along with SignUp's role "user".
     */
    @FormUrlEncoded
    @POST("signup.php")
    Call<ServerResponse> signup(@Field("phone") String phone, @Field("password") String password,
                                @Field("name") String name, @Field("registered_as") String registered_as);

    /**
     * The reply type reset_password carries the code and the new password that OTP_auth reads.
     */
    @FormUrlEncoded
    @POST("reset_password.php")
    Call<reset_password> reset_password(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("fetch_all_login.php")
    Call<After_data_save_response_from_server> fetch_all_login(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("fetch_payment.php")
    Call<After_data_save_response_from_server> fetch_payment(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("update_app_login.php")
    Call<After_data_save_response_from_server> update_app_login(@Field("uid") String uid, @Field("expire") String expire);

    @FormUrlEncoded
    @POST("payment_insert.php")
    Call<ServerResponse> payment_insert(@Field("uid") String uid, @Field("months") String months, @Field("price") String price);

    @FormUrlEncoded
    @POST("fetch_subscription.php")
    Call<ServerResponse> fetch_subscription(@Field("plan") String plan);

    @FormUrlEncoded
    @POST("nifty_current_status_api.php")
    Call<ServerResponse> nifty_current_status_api(@Field("id") int id);

    @FormUrlEncoded
    @POST("bank_nifty_current_status_api.php")
    Call<ServerResponse> bank_nifty_current_status_api(@Field("id") int id);

    @GET
    Call<ServerResponse_forNAC_data> nifty_nse_live(@Url String url);

    @GET
    Call<ServerResponse_forNAC_data> bank_nifty_nse_live(@Url String url);

    @GET
    Call<init_app_Response> send_notification(@Url String url);

    /**
     * Takes only uid. The counters it returns are reset one type at a time through
     * notification_counter_update.
     */
    @FormUrlEncoded
    @POST("fetch_notification_counter_api.php")
    Call<ServerResponse> fetch_notification_counter_api(@Field("uid") String uid);

    /**
     * type names the counter to reset: NewsFeed sends "news_feed", Stocks sends "share" and
     * NiftyImageView sends "nifty_50".
     */
    @FormUrlEncoded
    @POST("notification_counter_update.php")
    Call<ServerResponse> notification_counter_update(@Field("uid") String uid, @Field("type") String type);

    @FormUrlEncoded
    @POST("nifty_fetch_api.php")
    Call<ServerResponse> nifty_fetch_api(@Field("date") String date);

    @FormUrlEncoded
    @POST("bank_nifty_fetch_api.php")
    Call<ServerResponse> bank_nifty_fetch_api(@Field("date") String date);

    @FormUrlEncoded
    @POST("intraday_stock_fetch_api.php")
    Call<ServerResponse> intraday_stock_fetch_api(@Field("date") String date, @Field("type") String type);

    @FormUrlEncoded
    @POST("delevery_stock_fetch_api.php")
    Call<ServerResponse> delevery_stock_fetch_api(@Field("date") String date, @Field("type") String type);

    @FormUrlEncoded
    @POST("newsfeed_fetch_api.php")
    Call<ServerResponse> newsfeed_fetch_api(@Field("id") int id);

    @FormUrlEncoded
    @POST("fetch_all_noti.php")
    Call<ServerResponse> fetch_all_noti(@Field("last_checked_date") String last_checked_date);
}
