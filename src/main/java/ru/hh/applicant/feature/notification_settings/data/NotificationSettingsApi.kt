/*
 * Retrofit calls for the notification settings. A GET loads every setting at once, and a PUT turns
 * one subscription of one setting on or off: setting s, subscription x, enabled true is sent as
 * notification_settings/s/subscriptions/x?enabled=true.
 */
package ru.hh.applicant.feature.notification_settings.data

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.applicant.feature.notification_settings.data.model.NotificationSettingsNetwork

internal interface NotificationSettingsApi {

    @GET("notification_settings")
    fun getSettings(): Single<NotificationSettingsNetwork>

    @PUT("notification_settings/{setting_id}/subscriptions/{subscription_id}")
    fun setSubscription(
        @Path("setting_id") settingId: String,
        @Path("subscription_id") subscriptionId: String,
        @Query("enabled") enabled: Boolean,
    ): Completable
}
