/*
 * Adds the notification settings rows to a lazy list from a Content UI state. It reports taps
 * through callbacks and changes nothing itself. notificationSettingsContent emits a push section
 * and an other-channels section, each headed by sectionTitle and each skipped when its list is
 * empty. The push rows come from notificationItems, which draws a title, a subtitle and a switch
 * for each subscription. Every emitted item carries a key and a test tag.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.notification_settings.presentation.main.StringResources
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationItem
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationSettingsUiState
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The notification settings list: the push subscriptions, switched off while the device blocks
 * the app's notifications (a row then opens the system settings), then the rows of the channels
 * with their own screens.
 */
internal fun LazyListScope.notificationSettingsContent(
    state: NotificationSettingsUiState.Content,
    onSwitchClick: (subscriptionId: String, isActivated: Boolean) -> Unit,
    onSettingsSectionItemClicked: (OtherNotificationItemType) -> Unit,
    onLinkClick: (String) -> Unit,
    onOpenSystemSettingsClick: () -> Unit,
) {
    // An empty push list emits no header, no notice and no rows.
    if (state.pushNotificationItems.isNotEmpty()) {
        sectionTitle("notification_settings_push_notification_section", StringResources.pushNotificationsTitle)
        // The notice sits between the header and the push rows and appears only while push
        // switches are disabled. Tapping it calls onOpenSystemSettingsClick.
        if (state.isPushSwitchDisabled) {
            item(key = "notification_settings_push_disabled") {
                AlrorixText(
                    spec = MTextSpec(TextRes.fromRes(StringResources.pushDisabled), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Accent),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onOpenSystemSettingsClick)
                        .padding(vertical = 12.dp)
                        .testTag("notification_settings_push_disabled"),
                )
            }
        }
        // The rows stay visible while disabled. With isPushSwitchDisabled true, isEnabled is
        // false, and each switch shows its state but ignores taps.
        notificationItems(state.pushNotificationItems, onLinkClick, onSwitchClick, isEnabled = !state.isPushSwitchDisabled)
    }
    if (state.otherNotificationItems.isNotEmpty()) {
        sectionTitle("notification_settings_other_notifications_section", StringResources.otherNotificationsTitle)
        // Keys use the enum name, so each type can appear only once. A click hands the cell's type
        // back to the caller instead of navigating here.
        items(state.otherNotificationItems, key = { it.type.name }) { cell ->
            AlrorixCell(
                spec = cell.spec,
                modifier = Modifier.testTag("notification_settings_other_${cell.type.name}"),
                onClick = { onSettingsSectionItemClicked(cell.type) },
            )
        }
    }
}

/**
 * One row a subscription: its title and subtitle, and the switch that turns it on or off. A tap
 * on the row follows the link its subtitle holds, when it holds one.
 */
internal fun LazyListScope.notificationItems(
    items: List<NotificationItem>,
    onLinkClicked: (String) -> Unit,
    onNotificationIsEnabledChanged: (subscriptionId: String, isActivated: Boolean) -> Unit,
    isEnabled: Boolean = true,
) {
    // Compose requires every key in one lazy list to be unique. Fixed section keys, subscription
    // ids and enum names all share this list.
    items(items, key = { it.id }) { item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .testTag("notification_settings_item_${item.id}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text column the width left over after the switch, which keeps
            // the switch at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                AlrorixText(spec = MTextSpec(item.title, AlrorixTextTypography.LabelRegular2))
                val subtitle = item.subtitle.asString()
                // Only the first http or https match in the subtitle's string form is used. Only
                // the subtitle text gets the click handler, and a subtitle without a link is not
                // clickable.
                val link = LINK.find(subtitle)?.value
                AlrorixText(
                    spec = MTextSpec(item.subtitle, AlrorixTextTypography.LabelRegular4, MTextSpec.Style.Secondary),
                    modifier = if (link != null) Modifier.clickable { onLinkClicked(link) } else Modifier,
                )
            }
            // The switch is driven by item.switchSpec.isEnabled and does not flip itself. It
            // reports the requested value with the subscription id, and its look changes only when
            // an item with a different value is composed.
            Switch(
                checked = item.switchSpec.isEnabled,
                onCheckedChange = { isActivated -> onNotificationIsEnabledChanged(item.id, isActivated) },
                enabled = isEnabled,
                modifier = Modifier.testTag("notification_settings_switch_${item.id}"),
            )
        }
    }
}

/**
 * The tag serves as both the lazy item key and the test tag.
 */
private fun LazyListScope.sectionTitle(tag: String, title: Int) {
    item(key = tag) {
        AlrorixText(
            spec = MTextSpec(TextRes.fromRes(title), AlrorixTextTypography.LabelRegular2, MTextSpec.Style.Secondary),
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag(tag),
        )
    }
}

private val LINK = Regex("https?://\\S+")
