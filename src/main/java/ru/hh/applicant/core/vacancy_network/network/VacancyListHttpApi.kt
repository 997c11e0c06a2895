/*
 * Both requests take the whole URL from the caller, so every search parameter lives in that string
 * and none in this interface.
 */
package ru.hh.applicant.core.vacancy_network.network

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import ru.hh.applicant.core.vacancy_network.network.list.FoundVacanciesNetwork
import ru.hh.applicant.core.vacancy_network.network.list.GeoClusterVacanciesNetwork

/**
 * Vacancy lists by a ready search URL (see VacancyUrlConverter).
 */
interface VacancyListHttpApi {

    @GET
    fun getVacancies(@Url url: String): Single<Response<FoundVacanciesNetwork>>

    @GET
    fun getMapVacancies(@Url url: String): Single<Response<GeoClusterVacanciesNetwork>>
}
