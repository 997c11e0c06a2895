/*
 * Declares the Retrofit call that fetches career profession links as a Maybe. Retrofit omits any
 * of the three query parameters passed as null.
 */
package ru.hh.applicant.feature.career.data.network

import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Query
import ru.hh.applicant.feature.career.data.model.CareerProfessionLinksNetwork

interface CareerNetworkApi {
  @GET("/career_platform/professions/links")
  fun getProfessionLinks(
    @Query("profession_name") professionName: String?,
    @Query("resume_hash_id") resumeId: String?,
    @Query("skill_id") skillIds: String?
  ): Maybe<CareerProfessionLinksNetwork>
}
