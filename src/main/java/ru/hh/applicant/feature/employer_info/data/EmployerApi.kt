/*
 * Retrofit description of the server's employer endpoint.
 */
package ru.hh.applicant.feature.employer_info.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.shared.core.network.model.employer.FullEmployerNetwork

/**
 * The employer's page on the server.
 */
interface EmployerApi {

    /**
     * The id fills the path segment, and the flag goes as the with_complaint_about_employer query
     * parameter.
     */
    @GET("employers/{id}")
    fun getEmployer(
        @Path("id") employerId: String,
        @Query("with_complaint_about_employer") withComplaintAboutEmployer: Boolean,
    ): Single<FullEmployerNetwork>
}
