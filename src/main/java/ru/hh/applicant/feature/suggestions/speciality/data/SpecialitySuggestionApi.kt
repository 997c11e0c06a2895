/*
 * The speciality suggest request and the response shapes it decodes into.
 * SpecialitySuggestRepository drops any item whose id or name came back missing.
 */
package ru.hh.applicant.feature.suggestions.speciality.data

import io.reactivex.Single
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The specialities whose name holds a text.
 */
interface SpecialitySuggestionApi {

    @GET("suggests/specialities")
    fun getSuggestions(@Query("text") text: String): Single<SpecialitySuggestionsNetwork>
}

/**
 * A response without items decodes as null, which the repository reads as an empty list.
 */
@Serializable
data class SpecialitySuggestionsNetwork(val items: List<SpecialitySuggestionNetwork>? = null)

@Serializable
data class SpecialitySuggestionNetwork(val id: String? = null, val text: String? = null)
