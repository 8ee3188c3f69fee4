package com.renroza.gray.livevideo.tvmustardplayer.rest;

import com.renroza.gray.livevideo.tvmustardplayer.model.request.AddRequestUrlResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.request.RequestURLResponse;

import j.d_2;
import j.m0.c;
import j.m0.e_2;
import j.m0.o;

public interface RequestURL {
    @SuppressWarnings("SpellCheckingInspection")
    @e_2
    @o("insert_requesturl.php")
    d_2<AddRequestUrlResponse> addRequestURLResponse(@c("request_name") String request_name, @c("user_id") String user_id);

    @e_2
    @o("get_userrequestlist.php")
    d_2<RequestURLResponse> getRequestURLResponse(@c("user_id") String user_id);
}
