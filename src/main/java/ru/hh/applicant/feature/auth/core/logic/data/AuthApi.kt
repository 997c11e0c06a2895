package ru.hh.applicant.feature.auth.core.logic.data

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The sign-in service: signs in with a login and password (or a code it sent for the login), signs
 * out, tells whether it is open and what kinds of account a login has.
 */
interface AuthApi {

    @POST("/oauth/token")
    fun login(@Body credentials: LoginNetwork): Completable

    @DELETE("/oauth/token")
    fun logout(): Completable

    @GET("/auth/availability")
    fun getAvailability(): Single<AuthAvailabilityNetwork>

    @POST("/auth/code")
    fun requestCode(@Body login: LoginCodeNetwork): Single<CodeInfoNetwork>

    @GET("/auth/user_types")
    fun getUserTypes(@Query("login") login: String): Single<AuthUserTypesNetwork>
}
