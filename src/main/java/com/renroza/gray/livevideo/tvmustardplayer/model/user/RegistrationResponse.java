package com.renroza.gray.livevideo.tvmustardplayer.model.user;

import d.e.e.z.b;

public class RegistrationResponse {

    @b(value = "success")
    private Integer success;
    @b(value = "message")
    private String message;
    @b(value = "userid")
    private String userid;

    public String getMessage() {
        return message;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
