package ru.hh.applicant.feature.resume.core.network.api

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.json.JsonObject
import ru.hh.applicant.core.resume_network.network.model.FieldConditionsNetwork
import ru.hh.applicant.core.resume_network.network.model.ResumeCompletionStepsNetwork
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Actions on one of the applicant's resumes.
 */
interface ResumeNetworkApi {

    @POST("resumes/{id}/publish")
    fun publishResume(@Path("id") resumeId: String): Completable

    @DELETE("resumes/{id}")
    fun deleteResume(@Path("id") resumeId: String): Completable

    @DELETE("resumes/{id}/video")
    fun deleteVideo(@Path("id") resumeId: String): Completable

    /**
     * Makes a new resume of [fields]; the server answers with its id.
     */
    @POST("resumes")
    fun createResume(@Body fields: JsonObject): Single<JsonObject>

    /**
     * Saves the fields of [changes] on the resume.
     */
    @PUT("resumes/{id}")
    fun updateResume(@Path("id") resumeId: String, @Body changes: JsonObject): Completable

    /**
     * The conditions of the fields of a resume that is yet to be created, keyed by field name.
     */
    @GET("resume_conditions")
    fun getNewResumeConditions(): Single<Map<String, FieldConditionsNetwork>>

    /**
     * The conditions of the fields of the resume [resumeId], keyed by field name.
     */
    @GET("resumes/{id}/conditions")
    fun getResumeConditions(@Path("id") resumeId: String): Single<Map<String, FieldConditionsNetwork>>

    /**
     * The steps of the resume wizard for the resume [resumeId].
     */
    @GET("resumes/{id}/completion_steps")
    fun getCompletionSteps(@Path("id") resumeId: String): Single<ResumeCompletionStepsNetwork>

    /**
     * The steps of the resume wizard for a resume that is yet to be created.
     */
    @GET("resume_completion_steps")
    fun getNewResumeCompletionSteps(): Single<ResumeCompletionStepsNetwork>
}
