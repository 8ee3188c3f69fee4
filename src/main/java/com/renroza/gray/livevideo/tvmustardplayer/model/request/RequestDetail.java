/*
 * Describes one link request, built either by Gson from JSON keys such as request_url or by the
 * four-argument constructor. It has no setters, so once built it never changes.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestDetail {

    @SerializedName(value = "request_id")
    private String requestId;
    @SerializedName(value = "request_name")
    private String requestName;
    @SerializedName(value = "request_url")
    private String requestUrl;
    @SerializedName(value = "user_id")
    private String userId;

    /**
     * Arguments go in id, name, URL, user order; all four are String, so the compiler does not
     * catch two swapped arguments.
     */
    public RequestDetail(String requestId, String requestName, String requestUrl, String userId) {
        this.requestId = requestId;
        this.requestName = requestName;
        this.requestUrl = requestUrl;
        this.userId = userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestName() {
        return requestName;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getUserId() {
        return userId;
    }
}
