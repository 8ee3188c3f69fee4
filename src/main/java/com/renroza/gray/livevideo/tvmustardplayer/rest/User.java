package com.renroza.gray.livevideo.tvmustardplayer.rest;

import com.renroza.gray.livevideo.tvmustardplayer.model.channel.GetUrlResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.user.LogTableResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.user.LoginResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.user.RegistrationResponse;

import j.d_2;
import j.m0.c;
import j.m0.e_2;
import j.m0.o;

public interface User {
    @SuppressWarnings("SpellCheckingInspection")
    @e_2
    @o("insert_logtable.php")
    d_2<LogTableResponse> getLogtableResponse(@c("userid") String userId);

    @o("get_socialurl.php")
    d_2<GetUrlResponse> getUrlResponse();

    @SuppressWarnings("SpellCheckingInspection")
    @e_2
    @o("insert_user.php")
    d_2<RegistrationResponse> getRegistrationResponse(@c("fname") String fname, @c("lname") String lname, @c("email") String email, @c("password") String password);

    @e_2
    @o("login.php")
    d_2<LoginResponse> getLoginResponse(@c("email") String email, @c("password") String password);

}
