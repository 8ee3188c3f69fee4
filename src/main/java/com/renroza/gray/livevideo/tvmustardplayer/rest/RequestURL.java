/*
 * Declares the URL-request endpoints: one form POST adds a named request for a user, and the other
 * fetches that user's list, both keyed by user_id.
 */
package com.renroza.gray.livevideo.tvmustardplayer.rest;

import com.renroza.gray.livevideo.tvmustardplayer.model.request.AddRequestUrlResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.request.RequestURLResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestURL {
    @SuppressWarnings("SpellCheckingInspection")
    @FormUrlEncoded
    @POST("insert_requesturl.php")
    Call<AddRequestUrlResponse> addRequestURLResponse(@Field("request_name") String request_name, @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("get_userrequestlist.php")
    Call<RequestURLResponse> getRequestURLResponse(@Field("user_id") String user_id);
}
