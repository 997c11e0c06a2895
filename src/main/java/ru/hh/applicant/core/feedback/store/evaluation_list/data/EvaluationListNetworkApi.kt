/*
 * Declares the Retrofit GET request for the employers the applicant can rate, and the JSON shapes
 * kotlinx.serialization reads its reply into. EvaluationListStore builds this API through
 * NetworkApiBuilder, calls getEvaluations and copies each item field by field into
 * EvaluationItemModel.
 */
package ru.hh.applicant.core.feedback.store.evaluation_list.data

import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import ru.hh.shared.core.model.employer.LogoUrls

/**
 * The server's list of the employers the signed-in applicant can rate.
 */
interface EvaluationListNetworkApi {

    @GET("/employer_evaluations")
    fun getEvaluations(): Single<EvaluationListNetwork>
}

/**
 * A reply without items gives an empty list rather than a failure.
 */
@Serializable
data class EvaluationListNetwork(
    val items: List<EvaluationItemNetwork> = emptyList(),
)

/**
 * employer_id and employer_name are required. Every other field falls back to false or null when
 * missing.
 */
@Serializable
data class EvaluationItemNetwork(
    @SerialName("employer_id")
    val employerId: String,
    @SerialName("employer_name")
    val employerName: String,
    @SerialName("has_draft_review")
    val hasDraftReview: Boolean = false,
    val position: String? = null,
    @SerialName("area_id")
    val areaId: Int? = null,
    @SerialName("logo_urls")
    val logoUrls: LogoUrls? = null,
    @SerialName("is_employer_mapped")
    val isEmployerMapped: Boolean = false,
)
