/*
 * Maps one network subscription to the domain NotificationSettingSubscription. Empty names and
 * titles are filled from fallbacks, the description stays nullable, and the enabled flag is copied
 * as it is.
 */
package ru.hh.applicant.feature.notification_settings.domain.converter

import ru.hh.applicant.feature.notification_settings.data.model.NotificationSettingSubscriptionNetwork
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingSubscription
import toothpick.InjectConstructor

/**
 * A subscription without a name or title shows its id.
 */
@InjectConstructor
internal class NotificationSettingSubscriptionConverter {
    /**
     * The title takes the first non-null of title, name and id: a null title with the name
     * Vacancies gives Vacancies, and with everything null and id v it gives v. The name alone
     * falls back only to the id.
     */
    fun convert(item: NotificationSettingSubscriptionNetwork): NotificationSettingSubscription =
        NotificationSettingSubscription(
            id = item.id,
            name = item.name ?: item.id,
            title = item.title ?: item.name ?: item.id,
            description = item.description,
            isEnabled = item.enabled,
        )
}
