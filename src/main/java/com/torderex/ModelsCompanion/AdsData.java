package com.torderex.ModelsCompanion;

import d.e.e.z.b;

import java.util.List;

public class AdsData {

    @b("success")
    private Integer success;
    @b("adsIds_List")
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
