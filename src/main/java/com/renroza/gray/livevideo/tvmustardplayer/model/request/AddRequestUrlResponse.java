/*
 * Parsed reply to adding a request: a boxed success code and a message, which Gson leaves null
 * when the JSON leaves them out.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.request;

import com.google.gson.annotations.SerializedName;

public class AddRequestUrlResponse {

    @SerializedName(value = "success")
    private Integer success;
    @SerializedName(value = "message")
    private String message;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
