/*
 * Parses a search reply into a success code and a ChannelDetail list, the same shape as the
 * channel list reply, so the list can go straight into SearchChannelAdapter.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.seachChannel;

import com.google.gson.annotations.SerializedName;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import java.util.List;

public class SearchChannelResponse {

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
