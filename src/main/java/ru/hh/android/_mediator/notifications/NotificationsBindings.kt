/*
 * Registers the notification features' dependency implementations in a Toothpick module, so that
 * asking for each interface yields the class bound to it.
 */
package ru.hh.android._mediator.notifications

import notification_banner.NotificationBannerSource
import ru.hh.android._mediator.notification_settings.NotificationSettingsDepsImpl
import ru.hh.applicant.feature.notifications_list.facade.NotificationsListDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind
import tortelio.UrlHandler

fun Module.bindNotificationsDeps() {
    bind<NotificationsListDeps>().toClass<NotificationsListDepsImpl>()
    bind<NotificationBannerSource>().toClass<NotificationBannerDepsImpl>()
    // UrlHandler resolves to the notification settings implementation, not to a class from this
    // package.
    bind<UrlHandler>().toClass<NotificationSettingsDepsImpl>()
}
