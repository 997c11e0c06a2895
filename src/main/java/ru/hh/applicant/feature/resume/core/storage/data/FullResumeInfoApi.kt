package ru.hh.applicant.feature.resume.core.storage.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import ru.hh.applicant.core.resume_network.network.model.MiniResumeNetwork

/**
 * One of the applicant's resumes, by its id.
 */
interface FullResumeInfoApi {

    @GET("resumes/{id}")
    fun getResume(@Path("id") resumeId: String): Single<MiniResumeNetwork>
}
