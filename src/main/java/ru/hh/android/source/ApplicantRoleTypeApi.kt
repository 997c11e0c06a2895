package ru.hh.android.source

import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.GET

/**
 * The server's view of the signed-in applicant's professional role: its group and its collar type.
 */
interface ApplicantRoleTypeApi {

    @GET("/me/prof_role_info")
    fun getProfRoleInfo(): Single<ApplicantProfRoleInfoNetwork>
}

@Serializable
data class ApplicantProfRoleInfoNetwork(
    val group: String? = null,
    @SerialName("collar_type")
    val collarType: String? = null,
)
