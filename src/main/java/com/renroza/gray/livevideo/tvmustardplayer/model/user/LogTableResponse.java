/*
 * Holds the reply to a log-table insert: Gson fills success and message from the JSON keys named
 * in the annotations, and callers read them through the getters.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.user;

import com.google.gson.annotations.SerializedName;

public class LogTableResponse {
    @SerializedName(value = "success")
    private Integer success;
    @SerializedName(value = "message")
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
