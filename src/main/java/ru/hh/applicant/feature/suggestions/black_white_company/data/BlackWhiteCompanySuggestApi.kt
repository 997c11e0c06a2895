package ru.hh.applicant.feature.suggestions.black_white_company.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.hh.applicant.feature.suggestions.employers.data.network.SuggestionEmployersListNetwork

/**
 * The network API of the companies' suggest of the resume's black and white lists, made by NetworkApiBuilder.
 */
interface BlackWhiteCompanySuggestApi {

    /** The companies whose name holds [text]. */
    @GET("suggests/companies")
    fun getSuggestions(@Query("text") text: String): Single<SuggestionEmployersListNetwork>
}
