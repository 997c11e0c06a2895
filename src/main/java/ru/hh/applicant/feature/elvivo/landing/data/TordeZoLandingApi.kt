package ru.hh.applicant.feature.elvivo.landing.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServiceItemNetwork

/**
 * A paid service on the given site host with what its landing shows: the promo and the packages.
 */
interface TordeZoLandingApi {
    @GET("/applicant_services/{service_id}")
    fun getApplicantService(
        @Path("service_id") serviceId: String,
        @Query("host") host: String,
    ): Single<ApplicantServiceItemNetwork>
}
