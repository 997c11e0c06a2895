/*
 * A Retrofit endpoint and its kotlinx.serialization body for asking whether the applicant may
 * create another resume. toModel copies both fields into the domain ResumeCreationAvailability.
 */
package ru.hh.applicant.feature.resume.open_create.data

import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import resume.creation.ResumeCreationAvailability
import retrofit2.http.GET

/**
 * Whether the applicant may create one more resume, and the most resumes allowed.
 */
interface ResumeCreationAvailabilityApi {

    /**
     * The path is relative to the Retrofit base URL; the Single emits one decoded body or an
     * error.
     */
    @GET("resumes/creation_availability")
    fun getCreationAvailability(): Single<ResumeCreationAvailabilityNetwork>
}

/**
 * Missing keys use the defaults, so an empty JSON object decodes as not available, with maxCount
 * null.
 */
@Serializable
data class ResumeCreationAvailabilityNetwork(
    @SerialName("is_available")
    val isAvailable: Boolean = false,
    @SerialName("max_count")
    val maxCount: Int? = null,
) {
    fun toModel() = ResumeCreationAvailability(isAvailable = isAvailable, maxCount = maxCount)
}
