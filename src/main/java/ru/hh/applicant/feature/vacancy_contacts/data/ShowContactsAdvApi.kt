package ru.hh.applicant.feature.vacancy_contacts.data

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Tells the server that the contacts of a vacancy opened from an advertisement were shown.
 */
interface ShowContactsAdvApi {

    /** Retrofit takes a path's parameter before a query's, so the request has its own order. */
    @POST("/vacancies/{vacancy_id}/contacts_shown")
    fun sendContactsShown(@Path("vacancy_id") vacancyId: String, @Query("adv_context") advContext: String): Completable

    fun sendAdvContext(advContext: String, vacancyId: String): Completable = sendContactsShown(vacancyId, advContext)
}
