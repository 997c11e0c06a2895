package ru.hh.applicant.feature.skills_verification.data.network

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.PUT
import ru.hh.applicant.feature.skills_verification.data.network.model.VerificationLevelsNetwork

/**
 * The server's skills verification routes.
 */
internal interface DalleNorNetworkApi {

    @PUT("/skills_verification/levels")
    fun updateVerificationLevels(@Body levels: VerificationLevelsNetwork): Completable
}
