package ru.hh.applicant.feature.suggestions.faculty.data

import io.reactivex.Single
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The faculties whose name holds a text, of one university when its id is known.
 */
interface FacultySuggestionApi {

    @GET("suggests/faculties")
    fun getSuggestions(
        @Query("text") text: String,
        @Query("university_id") universityId: String?,
    ): Single<FacultySuggestionsNetwork>
}

@Serializable
data class FacultySuggestionsNetwork(val items: List<FacultySuggestionNetwork>? = null)

@Serializable
data class FacultySuggestionNetwork(val id: String? = null, val text: String? = null)
