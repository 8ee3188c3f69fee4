/*
 * Holds an ads reply: Gson fills success and the adsIds_List array, and the list stays null when
 * that key is missing.
 */
package com.torderex.ModelsCompanion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsData {

    @SerializedName("success")
    private Integer success;
    @SerializedName("adsIds_List")
    private List<AdsIdsList> adsIdsList = null;

    public List<AdsIdsList> getAdsIdsList() {
        return adsIdsList;
    }

    public void setAdsIdsList(List<AdsIdsList> adsIdsList) {
        this.adsIdsList = adsIdsList;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
