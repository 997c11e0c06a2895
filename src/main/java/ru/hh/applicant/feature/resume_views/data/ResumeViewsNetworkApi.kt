/*
 * Declares the Retrofit call for a resume's views and the kotlinx serialization models of its JSON
 * reply.
 */
package ru.hh.applicant.feature.resume_views.data

import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The employers who viewed a resume, the latest view first.
 */
interface ResumeViewsNetworkApi {

    @GET("resumes/{id}/views")
    fun getViews(@Path("id") resumeId: String): Single<ResumeViewsNetwork>
}

/**
 * Every field is nullable with a null default, so absent keys decode to null;
 * ResumeViewedListFragment drops views that have no employer or no employer id.
 */
@Serializable
data class ResumeViewsNetwork(val items: List<ResumeViewNetwork>? = null)

@Serializable
data class ResumeViewNetwork(
    val employer: ResumeViewEmployerNetwork? = null,
    @SerialName("created_at") val createdAt: String? = null,
)

@Serializable
data class ResumeViewEmployerNetwork(val id: String? = null, val name: String? = null)
