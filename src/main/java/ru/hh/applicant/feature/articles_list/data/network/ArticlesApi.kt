package ru.hh.applicant.feature.articles_list.data.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.hh.applicant.feature.articles_list.data.network.model.ArticlesNetwork

interface ArticlesApi {

    /**
     * One page (from 0) of the journal's articles of a topic.
     */
    @GET("articles")
    fun getArticles(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("topic") topic: String,
    ): Single<ArticlesNetwork>
}
