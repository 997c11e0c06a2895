/*
 * Turns the subscriptions of one setting id in a loaded state into switch rows.
 * NotificationSettingsUiConverter uses it for push, and OtherNotificationsUiConverter uses it for
 * SMS or email.
 */
package ru.hh.applicant.feature.notification_settings.presentation.converter

import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingSubscription
import ru.hh.applicant.feature.notification_settings.domain.utils.subscriptionsFor
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationItem
import ru.hh.shared.core.ui.alrorix.component.switch_toggle.SwitchSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.text.DescriptionTextRes
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class NotificationUiItemConverter {

    /**
     * There is one item per subscription, in the order subscriptionsFor returns them. Each switch
     * mirrors isEnabled. A setting id with no subscriptions yields an empty list.
     */
    fun toItems(state: NotificationSettingsState.Loaded, settingId: NotificationSettingId): List<NotificationItem> {
        return state.subscriptionsFor(settingId).map {
            NotificationItem(
                id = it.id,
                switchSpec = SwitchSpec(it.isEnabled),
                title = TextResFactory.fromString(it.title),
                subtitle = it.subtitle()
            )
        }
    }

    /**
     * The description is preferred and is rendered through DescriptionTextRes. When the
     * description is null, the subtitle falls back to the subscription's plain name.
     */
    private fun NotificationSettingSubscription.subtitle(): TextRes {
        return if (description == null) TextResFactory.fromString(name) else DescriptionTextRes(description)
    }
}
