/*
 * Maps the feature's MVI state to the main notification settings screen's UI state. Loading and
 * Initial both give Empty, and Failed gives Error through PlaceholderMapper. Loaded gives Content:
 * its push rows come from NotificationUiItemConverter, and up to two navigation cells for SMS and
 * email come from cellItem. cellItem returns null for a setting that fails hasOnlySubscriptions,
 * and listOfNotNull drops those nulls, so the other-notifications list holds zero, one or two
 * cells, always SMS before mailings.
 */
package ru.hh.applicant.feature.notification_settings.presentation.converter

import app.notificationsettings.NotificationSetting
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.applicant.feature.notification_settings.domain.utils.settingFor
import ru.hh.applicant.feature.notification_settings.domain.mvi.element.NotificationSettingsState
import ru.hh.applicant.feature.notification_settings.presentation.main.StringResources
import ru.hh.applicant.feature.notification_settings.presentation.model.CellItem
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationSettingsUiState
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderMapper
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class NotificationSettingsUiConverter(
    private val resourceSource: ResourceSource,
    private val innerUiConverter: NotificationUiItemConverter
) {

    /**
     * The push switch is disabled exactly when isPushEnabled is false. Example: if the SMS setting
     * has a requirement and email has only subscriptions, otherNotificationItems is just the
     * mailings cell, which keeps showDivider false.
     */
    fun convert(state: NotificationSettingsState): NotificationSettingsUiState =
        when (state) {
            is NotificationSettingsState.Loading,
            is NotificationSettingsState.Initial -> NotificationSettingsUiState.Empty
            is NotificationSettingsState.Loaded -> NotificationSettingsUiState.Content(
                isPushSwitchDisabled = state.isPushEnabled().not(),
                pushNotificationItems = innerUiConverter.toItems(state, NotificationSettingId.PUSH),
                otherNotificationItems = listOfNotNull(
                    cellItem(
                        state.settingFor(NotificationSettingId.SMS),
                        resourceSource.getString(StringResources.SMS),
                        showDivider = true,
                        OtherNotificationItemType.SMS
                    ),
                    cellItem(
                        state.settingFor(NotificationSettingId.EMAIL),
                        resourceSource.getString(StringResources.MAILINGS),
                        showDivider = false,
                        OtherNotificationItemType.Mailings
                    )
                )
            )
            is NotificationSettingsState.Failed -> NotificationSettingsUiState.Error(
                errorPlaceholderState = PlaceholderMapper.fromError(state.error)
            )
        }

    /**
     * Returns null when the setting is null or hasOnlySubscriptions rejects it. The title arrives
     * already resolved and is wrapped with TextResFactory.fromString. The right side is always a
     * Detail spec.
     */
    private fun cellItem(
        notificationSetting: NotificationSetting?,
        titleText: String,
        showDivider: Boolean,
        type: OtherNotificationItemType
    ): CellItem? = notificationSetting
        ?.takeIf { it.hasOnlySubscriptions() }
        ?.let {
            CellItem(
                spec = CellSpec(
                    content = CellSpec.Content.TitleSubtitle(
                        title = CellSpec.Content.TextSpec(TextResFactory.fromString(titleText))
                    ),
                    right = CellSpec.Right.Detail(),
                    paddings = CellSpec.Paddings.Vertical,
                    hasSeparator = showDivider
                ),
                type = type
            )
        }

    /**
     * The null check comes first, so requirements and subscriptions are read only on a non-null
     * receiver. Example: requirements empty and subscriptions [a] gives true. Any requirement
     * gives false, whatever the subscriptions.
     */
    private fun NotificationSetting?.hasOnlySubscriptions(): Boolean =
        this != null && requirements.isEmpty() && subscriptions.isNotEmpty()
}
