package ru.hh.applicant.core.user.data

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The user's data on the server: who is signed in, the job search status, the phone and e-mail.
 */
interface UserApi {

    @GET("/me")
    fun getMe(): Single<UserNetwork>

    @PUT("/me")
    fun updateMe(@Body update: UserUpdateNetwork): Completable

    @GET("/me/statuses")
    fun getStatuses(): Single<UserStatusesNetwork>

    /**
     * Sends an SMS with a confirmation code to the phone.
     */
    @POST("/me/phone/sms_code")
    fun requestSmsCode(@Body phone: PhoneNetwork): Completable

    @POST("/me/phone/confirm")
    fun confirmPhone(@Body phone: PhoneNetwork): Completable

    @POST("/me/email/verify")
    fun verifyEmail(): Completable

    @POST("/me/email/resend")
    fun resendEmail(): Completable
}
