package com.renroza.gray.livevideo.tvmustardplayer.model.user;

import d.e.e.z.b;

public class LogTableResponse {
    @b(value = "success")
    private Integer success;
    @b(value = "message")
    private String message;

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

}
