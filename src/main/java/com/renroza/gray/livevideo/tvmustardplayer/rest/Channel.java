package com.renroza.gray.livevideo.tvmustardplayer.rest;

import com.renroza.gray.livevideo.tvmustardplayer.model.channel.GetChannelResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ReportChannelResponse;
import com.renroza.gray.livevideo.tvmustardplayer.model.seachChannel.SearchChannelResponse;

import j.d_2;
import j.m0.c;
import j.m0.e_2;
import j.m0.o;

public interface Channel {
    @SuppressWarnings("SpellCheckingInspection")
    @e_2
    @o("get_channels.php")
    d_2<GetChannelResponse> getChannelResponse(@c("cat_id") String cat_id, @c("loc") String loc);

    @e_2
    @o("get_searchchannels.php")
    d_2<SearchChannelResponse> searchChannelData(@c("channel_name") String search_value);

    @e_2
    @o("insert_report.php")
    d_2<ReportChannelResponse> reportChannel(@c("channel_name") String channel_name, @c("id") String user_id, @c("channel_id") String channel_id);

}
