package ru.hh.applicant.feature.elvivo.faq.data.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.applicant.feature.elvivo.faq.data.remote.model.ApplicantServiceFAQNetwork

/**
 * A paid service's FAQ on the given site host: its picture, how it works and its questions.
 */
interface ApplicantServiceFAQApi {
    @GET("/applicant_services/{service_id}/faq")
    fun getApplicantServiceFAQ(
        @Path("service_id") serviceId: String,
        @Query("host") host: String,
    ): Single<ApplicantServiceFAQNetwork>
}
