package ru.hh.applicant.feature.notification_settings.data

import io.reactivex.Single
import retrofit2.http.GET
import ru.hh.applicant.feature.notification_settings.data.model.NotificationSettingsNetwork

internal interface NotificationSettingsApi {

    @GET("notification_settings")
    fun getSettings(): Single<NotificationSettingsNetwork>
}
