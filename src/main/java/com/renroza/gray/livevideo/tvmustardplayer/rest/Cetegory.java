package com.renroza.gray.livevideo.tvmustardplayer.rest;

import com.renroza.gray.livevideo.tvmustardplayer.model.categoty.CategoryResponse;

import j.d_2;
import j.m0.o;

public interface Cetegory {
    @o("get_category.php")
    d_2<CategoryResponse> getCategoryResponse();
}
