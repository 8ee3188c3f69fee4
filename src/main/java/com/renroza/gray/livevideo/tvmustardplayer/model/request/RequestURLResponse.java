/*
 * Gson target for a request list reply: a success code and RequestDetail items under
 * request_detail, null when absent.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestURLResponse {

    @SerializedName(value = "success")
    private Integer success;
    @SerializedName(value = "request_detail")
    private List<RequestDetail> requestDetail;

    public Integer getSuccess() {
        return success;
    }

    public List<RequestDetail> getRequestDetail() {
        return requestDetail;
    }
}
