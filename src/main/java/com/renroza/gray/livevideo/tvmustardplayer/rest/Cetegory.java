/*
 * Declares the category-list request: an empty POST to get_category.php whose JSON reply Gson maps
 * to CategoryResponse.
 */
package com.renroza.gray.livevideo.tvmustardplayer.rest;

import com.renroza.gray.livevideo.tvmustardplayer.model.categoty.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface Cetegory {
    @POST("get_category.php")
    Call<CategoryResponse> getCategoryResponse();
}
