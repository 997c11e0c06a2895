package ru.hh.applicant.feature.profile.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import ru.hh.applicant.feature.profile.network.model.ProfileResponseNetwork
import ru.hh.applicant.feature.profile.network.model.UpdateProfileRequestNetwork

/**
 * The applicant's profile on the server: read it, or change the fields the request carries.
 */
internal interface ProfileNetworkApi {

    @GET("profile")
    fun getProfile(): Single<ProfileResponseNetwork>

    @PUT("profile")
    fun updateProfile(@Body request: UpdateProfileRequestNetwork): Single<ProfileResponseNetwork>
}
