/*
 * Declares Retrofit routes for skills verification and returns RxJava types. Saving levels sends a
 * body and expects no result. Loading the verifiable skills and loading a page of methods each
 * emit one response or fail.
 */
package ru.hh.applicant.feature.skills_verification.data.network

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.hh.applicant.feature.skills_verification.data.network.model.DalleNorMethodsPageNetwork
import ru.hh.applicant.feature.skills_verification.data.network.model.VerifiableSkillsNetwork
import ru.hh.applicant.feature.skills_verification.data.network.model.VerificationLevelsNetwork

/**
 * The server's skills verification routes.
 */
internal interface DalleNorNetworkApi {

    /**
     * Completable: it completes with no body or fails; the levels are sent as the request body.
     */
    @PUT("/skills_verification/levels")
    fun updateVerificationLevels(@Body levels: VerificationLevelsNetwork): Completable

    /**
     * A Single that emits the applicant's verifiable skills once.
     */
    @GET("/skills_verification/skills")
    fun getVerifiableSkills(): Single<VerifiableSkillsNetwork>

    /**
     * page and perPage go into the query as page and per_page; the converter reads paging fields
     * from the response.
     */
    @GET("/skills_verification/methods")
    fun getMethods(@Query("page") page: Int, @Query("per_page") perPage: Int): Single<DalleNorMethodsPageNetwork>
}
