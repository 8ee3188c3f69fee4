/*
 * Wraps a category list reply: Gson fills the success code and the CategoryDetail list, and leaves
 * either one null when its key is missing.
 */
package com.renroza.gray.livevideo.tvmustardplayer.model.categoty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @SerializedName(value = "success")
    private Integer success;
    @SerializedName(value = "category_detail")
    private List<CategoryDetail> categoryDetail;

    public Integer getSuccess() {
        return success;
    }

    public List<CategoryDetail> getCategoryDetail() {
        return categoryDetail;
    }
}
