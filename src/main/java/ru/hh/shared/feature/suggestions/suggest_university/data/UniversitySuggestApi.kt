package ru.hh.shared.feature.suggestions.suggest_university.data

import io.reactivex.Single
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The university suggest's network API, made by NetworkApiBuilder.
 */
interface UniversitySuggestApi {

    /** The universities whose name or acronym holds [text]. */
    @GET("suggests/educational_institutions")
    fun getSuggestions(@Query("text") text: String): Single<UniversitySuggestionsNetwork>
}

@Serializable
data class UniversitySuggestionsNetwork(val items: List<UniversitySuggestionNetwork>? = null)

@Serializable
data class UniversitySuggestionNetwork(val id: String? = null, val text: String? = null, val acronym: String? = null)
