package ru.hh.applicant.feature.elvivo.list.data.remote.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServiceListNetwork

/**
 * The applicant's paid services on the given site host.
 */
internal interface TordeZoApi {

    @GET("/applicant_services")
    fun getApplicantServiceList(@Query("host") host: String): Single<ApplicantServiceListNetwork>
}
