package ru.hh.applicant.feature.suggestions.select.subposition.data.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.hh.applicant.feature.suggestions.select.subposition.data.network.model.PositionSuggestionsNetwork

/**
 * The subposition suggestions' network API, made by NetworkApiBuilder.
 */
interface SuggestionPositionApi {

    /**
     * The positions whose name holds [text], each with its professional roles.
     */
    @GET("suggests/positions")
    fun getPositions(@Query("text") text: String): Single<PositionSuggestionsNetwork>
}
