/*
 * Holds the reply to a user registration, which Gson builds from the JSON body using the annotated
 * key names.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.user;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    /**
     * An Integer rather than an int, so it stays null when the reply has no success key.
     */
    @SerializedName(value = "success")
    private Integer success;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "userid")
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
