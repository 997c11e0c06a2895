/*
 * Retrofit interface for the server's vacancy search keyword suggestions.
 */
package ru.hh.applicant.feature.search.query.data.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.hh.applicant.feature.search.query.data.api.model.SearchSuggestionsNetwork

/**
 * The search suggestions' network API, made by NetworkApiBuilder.
 */
interface SearchSuggestionApi {

    /**
     * The text goes out as the text query parameter, and the Single emits the parsed response or
     * an error.
     */
    @GET("/suggests/vacancy_search_keyword")
    fun getSearchSuggestions(@Query("text") text: String): Single<SearchSuggestionsNetwork>
}
