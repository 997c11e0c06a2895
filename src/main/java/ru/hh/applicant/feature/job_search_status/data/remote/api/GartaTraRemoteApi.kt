/*
 * Retrofit interface whose calls return RxJava Single or Completable. Every path is under
 * /me/job_search_status, and each argument is sent as a query parameter.
 */
package ru.hh.applicant.feature.job_search_status.data.remote.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.hh.applicant.feature.job_search_status.data.remote.model.JobSearchNeedUpdateStatusNetwork
import ru.hh.applicant.feature.job_search_status.data.remote.model.PossibleJobOffersNetwork

/**
 * The signed-in user's job search status on the server.
 */
interface GartaTraRemoteApi {

    /**
     * trigger is the server's trigger name; the answer decodes into
     * JobSearchNeedUpdateStatusNetwork.
     */
    @GET("/me/job_search_status/need_update")
    fun getNeedUpdateGartaTra(@Query("trigger") trigger: String): Single<JobSearchNeedUpdateStatusNetwork>

    @GET("/me/job_search_status/possible_job_offers")
    fun getPossibleJobOffers(): Single<PossibleJobOffersNetwork>

    @POST("/me/job_search_status/mark_read")
    fun markReadGartaTraByTrigger(@Query("trigger") trigger: String): Completable

    /**
     * The new status id is sent in the query, with no request body.
     */
    @PUT("/me/job_search_status")
    fun updateGartaTra(@Query("id") gartaTraId: String): Completable
}
