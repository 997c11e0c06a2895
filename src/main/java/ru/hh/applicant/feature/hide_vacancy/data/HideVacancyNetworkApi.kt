/*
 * Retrofit endpoints for the hidden lists, whose bodies are kotlinx.serialization classes.
 * Vacancies can be listed and hidden; employers can be listed, hidden and taken off the list. A
 * hide or restore returns only completion, with no body.
 */
package ru.hh.applicant.feature.hide_vacancy.data

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.Serializable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The vacancies and employers the applicant hid, on the server.
 */
interface HideVacancyNetworkApi {

    @GET("/vacancies/blacklisted")
    fun getHiddenVacancies(): Single<HiddenListNetwork>

    @PUT("/vacancies/blacklisted/{id}")
    fun hideVacancy(@Path("id") vacancyId: String): Completable

    @GET("/employers/blacklisted")
    fun getHiddenEmployers(): Single<HiddenListNetwork>

    @PUT("/employers/blacklisted/{id}")
    fun hideEmployer(@Path("id") employerId: String): Completable

    @DELETE("/employers/blacklisted/{id}")
    fun restoreEmployer(@Path("id") employerId: String): Completable
}

/**
 * items defaults to empty, so a body without items reads as an empty list.
 */
@Serializable
data class HiddenListNetwork(
    val items: List<HiddenItemNetwork> = emptyList(),
)

@Serializable
data class HiddenItemNetwork(
    val id: String,
)
