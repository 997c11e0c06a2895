package ru.hh.applicant.feature.complaint.data

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The server's complaints: the reasons a complaint may give, and a complaint sent about an employer or a vacancy.
 */
interface ComplaintNetworkApi {

    @GET("/dictionaries/complaint_reasons")
    fun getReasons(): Single<List<ComplaintReasonNetwork>>

    @POST("/complaints")
    fun sendComplaint(@Body complaint: ComplaintNetwork): Completable
}

@Serializable
data class ComplaintReasonNetwork(
    val id: String,
    val name: String,
)

@Serializable
data class ComplaintNetwork(
    /** "employer" or "vacancy". */
    val type: String,
    val id: String,
    @SerialName("reason_id")
    val reasonId: String,
)
