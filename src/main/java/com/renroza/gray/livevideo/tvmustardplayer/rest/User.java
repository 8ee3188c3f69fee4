/*
 * Declares the account requests: registration, login, a log-table insert per user id and a fetch
 * of social URLs. All are POSTs whose replies Gson maps to the named response types.
 */
package com.renroza.gray.livevideo.tvmustardplayer.rest;

import com.renroza.gray.livevideo.tvmustardplayer.model.channel.GetUrlResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.user.LogTableResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.user.LoginResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.user.RegistrationResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface User {
    @SuppressWarnings("SpellCheckingInspection")
    @FormUrlEncoded
    @POST("insert_logtable.php")
    Call<LogTableResponse> getLogtableResponse(@Field("userid") String userId);

    @POST("get_socialurl.php")
    Call<GetUrlResponse> getUrlResponse();

    /**
     * The form keys fname and lname come from the annotations, so renaming the Java parameters
     * changes nothing that is sent.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @FormUrlEncoded
    @POST("insert_user.php")
    Call<RegistrationResponse> getRegistrationResponse(@Field("fname") String fname, @Field("lname") String lname, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("login.php")
    Call<LoginResponse> getLoginResponse(@Field("email") String email, @Field("password") String password);

}
