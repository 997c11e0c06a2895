package ru.hh.applicant.core.feedback.store.evaluation_list.data

import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.GET

/**
 * The server's list of the employers the signed-in applicant can rate.
 */
interface EvaluationListNetworkApi {

    @GET("/employer_evaluations")
    fun getEvaluations(): Single<EvaluationListNetwork>
}

@Serializable
data class EvaluationListNetwork(
    val items: List<EvaluationItemNetwork> = emptyList(),
)

@Serializable
data class EvaluationItemNetwork(
    @SerialName("employer_id")
    val employerId: String,
    @SerialName("employer_name")
    val employerName: String,
    @SerialName("has_draft_review")
    val hasDraftReview: Boolean = false,
)
