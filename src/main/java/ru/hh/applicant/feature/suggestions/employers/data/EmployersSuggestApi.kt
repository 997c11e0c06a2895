package ru.hh.applicant.feature.suggestions.employers.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.hh.applicant.feature.suggestions.employers.data.network.SuggestionEmployersListNetwork

/**
 * The employer suggest's network API, made by NetworkApiBuilder.
 */
interface EmployersSuggestApi {

    /** The employers whose name holds [text]. */
    @GET("suggests/companies")
    fun getSuggestions(@Query("text") text: String): Single<SuggestionEmployersListNetwork>
}
