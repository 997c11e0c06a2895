/*
 * Retrofit declaration of the request for one vacancy by id, returning the raw Response so callers
 * see the HTTP status as well as the parsed body.
 */
package ru.hh.applicant.core.vacancy_network.network

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.applicant.core.vacancy_network.network.full_vacancy.FullVacancyNetwork

/**
 * One vacancy with everything its screen shows.
 */
interface FullVacancyHttpApi {

    /**
     * Retrofit leaves null query values out, so a null hhtmFrom or advContext simply drops that
     * parameter from the URL.
     */
    @GET("vacancies/{id}")
    fun getVacancy(
        @Path("id") vacancyId: String,
        @Query("increment_views_counter") incrementViewsCounter: Boolean,
        @Query("hhtmSource") hhtmSource: String,
        @Query("hhtmFrom") hhtmFrom: String?,
        @Query("adv_context") advContext: String? = null,
    ): Single<Response<FullVacancyNetwork>>
}
