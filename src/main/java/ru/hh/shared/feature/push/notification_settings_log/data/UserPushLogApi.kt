package ru.hh.shared.feature.push.notification_settings_log.data

import io.reactivex.Completable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's log of whether this device shows the app's pushes.
 */
interface UserPushLogApi {

    @POST("/push_log")
    fun sendPushLog(@Body log: UserPushLogNetwork): Completable
}

@Serializable
data class UserPushLogNetwork(
    @SerialName("notifications_enabled")
    val notificationsEnabled: Boolean,
)
