/*
 * Holds one category as Gson reads it from JSON; Gson sets the fields by reflection, and other
 * code can only read them through getters.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.categoty;

import com.google.gson.annotations.SerializedName;

public class CategoryDetail {

    @SerializedName(value = "cat_id")
    private String catId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "image")
    private String image;

    public String getCatId() {
        return catId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
