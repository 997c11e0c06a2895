/*
 * Supplies the data-layer NotificationSettingsApi by asking NetworkApiBuilder to create an
 * implementation of that interface.
 */
package ru.hh.applicant.feature.notification_settings.di.provider

import javax.inject.Provider
import ru.hh.applicant.feature.notification_settings.data.NotificationSettingsApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
internal class NotificationSettingsApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<NotificationSettingsApi> {
    /**
     * Each get call runs createApi again, and nothing is held between calls.
     */
    override fun get(): NotificationSettingsApi = apiBuilder.createApi(NotificationSettingsApi::class)
}
