package ru.hh.shared.core.push.token.network

import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The server's push subscriptions: a device's token is subscribed with its platform, and
 * unsubscribed by the token alone.
 */
interface PushApi {

    @FormUrlEncoded
    @POST("push_subscriptions")
    fun pushSubscribe(
        @Field("token") token: String,
        @Field("platform") platform: String,
        @Field("device_id") deviceId: String,
        @Field("anonymous_token") anonymousToken: String?,
        @Field("developer_token") developerToken: String?,
    ): Completable

    @DELETE("push_subscriptions/{token}")
    fun pushUnsubscribe(@Path("token") token: String): Completable
}
