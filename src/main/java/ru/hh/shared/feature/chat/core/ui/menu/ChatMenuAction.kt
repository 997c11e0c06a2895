package ru.hh.shared.feature.chat.core.ui.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.hh.android.R
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * Items of a chat's menu in the old action dialog; each is the id of the ActionItem it becomes.
 */
enum class ChatMenuAction(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int = NO_ICON) {
    OpenVacancy(R.string.chat_menu_open_vacancy),
    ShowChatParticipants(R.string.chat_action_show_participants),
    QuitFromChat(R.string.chat_action_quit),
    NotifyAdmin(R.string.chat_action_notify_admin),
    RateSupport(R.string.chat_menu_rate_support);

    fun asActionItem(resources: ResourceSource): ActionItem = ActionItem(id = this, iconRes = iconRes, title = resources.getString(titleRes))
}

/** The menu's items show no icon. */
private const val NO_ICON = 0
