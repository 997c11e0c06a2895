/*
 * Declares the Toothpick bindings for the notification settings feature. The API comes from its
 * provider class, while the repositories, cache validator, date factory, converters and MVI
 * feature are each bound to their own class. Every binding is marked singleton. For the classes
 * bound to themselves, this means one instance is created and shared within the scope that
 * installs this module. That sharing lets the cached repository, the converters and the feature
 * work against the same objects.
 */
package app.notificationsettings.di

import ru.hh.applicant.feature.notification_settings.data.NotificationSettingsApi
import ru.hh.applicant.feature.notification_settings.data.converter.NotificationSettingNetworkConverter
import ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached
import ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryImpl
import ru.hh.applicant.feature.notification_settings.data.utils.NotificationSettingsCacheValidator
import ru.hh.applicant.feature.notification_settings.di.provider.NotificationSettingsApiProvider
import ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingConverter
import ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingSubscriptionConverter
import ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature
import ru.hh.shared.core.cache_validator.DateFactory

import toothpick.config.Module
import toothpick.ktp.binding.bind

class NotificationSettingsModule : Module() {
  init {
    bind<NotificationSettingsApi>().toProvider(NotificationSettingsApiProvider::class).singleton()
    bind<NotificationSettingsRepositoryImpl>().singleton()
    bind<NotificationSettingsRepositoryCached>().singleton()
    bind<NotificationSettingsCacheValidator>().singleton()
    bind<DateFactory>().singleton()
    bind<NotificationSettingConverter>().singleton()
    bind<NotificationSettingSubscriptionConverter>().singleton()
    bind<NotificationSettingNetworkConverter>().singleton()
    bind<NotificationSettingsFeature>().singleton()
  }
}
