/*
 * Retrofit interface that fetches the list of the applicant's own resumes.
 */
package ru.hh.applicant.feature.resume.core.storage.data

import io.reactivex.Single
import retrofit2.http.GET

/**
 * The applicant's own resumes.
 */
interface MineResumesApi {

    @GET("resumes/mine")
    fun getMineResumes(): Single<MineResumesNetwork>
}
