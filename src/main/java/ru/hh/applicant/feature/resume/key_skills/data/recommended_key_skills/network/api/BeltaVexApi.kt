package ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.api

import io.reactivex.Single
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.model.BeltaVexRequestNetwork
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.model.BeltaVexResponseNetwork
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The recommended key skills' network API, made by NetworkApiBuilder.
 */
internal interface BeltaVexApi {

    /** Up to the request's limit of skills recommended for the resume, other than the chosen ones. */
    @POST("skills/recommended")
    fun getBeltaVex(@Body request: BeltaVexRequestNetwork): Single<BeltaVexResponseNetwork>
}
