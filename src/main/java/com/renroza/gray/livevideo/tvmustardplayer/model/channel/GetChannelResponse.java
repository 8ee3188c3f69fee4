/*
 * Gson target for a channel list reply: a success code and ChannelDetail items, each null when the
 * reply leaves out its key.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.channel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetChannelResponse {

    @SerializedName(value = "success")
    private Integer success;
    @SerializedName(value = "channel_detail")
    private List<ChannelDetail> channelDetail;

    public Integer getSuccess() {
        return success;
    }

    public List<ChannelDetail> getChannelDetail() {
        return channelDetail;
    }
}
