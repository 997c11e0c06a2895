package ru.hh.applicant.feature.vacancy_contacts.data

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Tells the server that the contacts of a vacancy opened from an advertisement were shown.
 */
interface ShowContactsAdvApi {

    @POST("/vacancies/{vacancy_id}/contacts_shown")
    fun sendAdvContext(@Query("adv_context") advContext: String, @Path("vacancy_id") vacancyId: String): Completable
}
