/*
 * Retrofit interface to the applicant's favorite vacancies: a paged read, and a put or delete by
 * vacancy id.
 */
package ru.hh.applicant.feature.favorite.data

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.applicant.core.vacancy_network.network.list.FoundVacanciesNetwork

/**
 * The applicant's favorite vacancies on the server.
 */
interface FavoriteNetworkApi {

    /**
     * With the Response wrapper, a non-success HTTP status arrives as a value, not as an error, so
     * the caller must check it.
     */
    @GET("vacancies/favorited")
    fun getFavoriteVacancies(@Query("page") page: Int, @Query("per_page") perPage: Int): Single<Response<FoundVacanciesNetwork>>

    /**
     * A null advContext leaves the adv_context query parameter out.
     */
    @PUT("vacancies/favorited/{id}")
    fun addVacancyToFavorites(@Path("id") vacancyId: String, @Query("adv_context") advContext: String?): Completable

    @DELETE("vacancies/favorited/{id}")
    fun removeVacancyFromFavorites(@Path("id") vacancyId: String): Completable
}
