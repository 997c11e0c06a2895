package ru.hh.applicant.feature.skills_gap.data.network

import io.reactivex.Single
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The skills gap's analysis on the server: the key skills a professional role's vacancies ask for at a grade.
 */
interface TelsaRioNetworkApi {

    @GET("skills_gap")
    fun getGapData(@Query("professional_role_id") subroleId: Int, @Query("grade") grade: String): Single<TelsaRioNetwork>

    @Serializable
    data class TelsaRioNetwork(val skills: List<String>? = null)
}
