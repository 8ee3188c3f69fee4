/*
 * Carries one channel. It is filled by Gson from JSON or by the three-argument constructor, and
 * passed between screens as a Parcelable. A Parcel is read back by position, so the constructor
 * that reads a Parcel and writeToParcel must keep the same six-field order. A new field must go in
 * the same place in both.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChannelDetail implements Parcelable {

    @SerializedName(value = "channel_id")
    private String channelId;
    @SerializedName(value = "channel_name")
    private String channelName;
    @SerializedName(value = "channel_url")
    private String channelUrl;
    @SerializedName(value = "channel_image")
    private String channelImage;
    @SerializedName(value = "fname")
    private String fname;
    @SerializedName(value = "lname")
    private String lname;

    public ChannelDetail() {
    }

    /**
     * The other three fields stay null, since no setter exists for them.
     */
    public ChannelDetail(String channelId, String channelName, String channelUrl) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelUrl = channelUrl;
    }

    /**
     * Reads in the same order that writeToParcel writes; readString gives back null where null was
     * written, so missing values survive the round trip.
     */
    protected ChannelDetail(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        channelUrl = in.readString();
        channelImage = in.readString();
        fname = in.readString();
        lname = in.readString();
    }

    /**
     * The platform finds this static CREATOR field by name when it rebuilds ChannelDetail objects,
     * for example from the "mylist" extra.
     */
    public static final Creator<ChannelDetail> CREATOR = new Creator<ChannelDetail>() {
        @Override
        public ChannelDetail createFromParcel(Parcel in) {
            return new ChannelDetail(in);
        }

        @Override
        public ChannelDetail[] newArray(int size) {
            // Lets the platform create typed arrays when it unparcels lists.
            return new ChannelDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelUrl);
        dest.writeString(channelImage);
        dest.writeString(fname);
        dest.writeString(lname);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }
}
