package ru.hh.applicant.feature.jaltavio.data

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.hh.applicant.core.vacancy_network.network.list.FoundVacanciesNetwork
import ru.hh.shared.core.network.model.employer.FoundEmployersListNetwork

/**
 * The employers and vacancies the applicant hid, on the server, a page at a time.
 */
interface SoldeZoApi {

    @GET("/employers/blacklisted")
    fun getHiddenEmployers(@Query("page") page: Int, @Query("per_page") perPage: Int): Single<FoundEmployersListNetwork>

    @GET("/vacancies/blacklisted")
    fun getHiddenVacancies(@Query("page") page: Int, @Query("per_page") perPage: Int): Single<Response<FoundVacanciesNetwork>>
}
