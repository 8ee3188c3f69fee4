/*
 * Gson target for a reply that carries a message and a url string; both can only be read, and each
 * is null when absent.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.channel;

import com.google.gson.annotations.SerializedName;

public class GetUrlResponse {

    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "url")
    private String url;

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
