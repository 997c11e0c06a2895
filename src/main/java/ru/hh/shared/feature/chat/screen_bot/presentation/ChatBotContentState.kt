package ru.hh.shared.feature.chat.screen_bot.presentation

import cells.base.BaseCell
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.core.ui.design_system.organisms.zero_state.ZeroStateView

/**
 * What the bot chat screen shows under its bar: loading, a failure's zero state, or the chat's
 * cells with its draft and menus (the old dialog's items and the new menu's actions).
 */
sealed class ChatBotContentState {

    class Loading : ChatBotContentState()

    data class Error(val params: ZeroStateView.Params) : ChatBotContentState()

    data class Content(
        val messages: List<BaseCell>,
        val inputText: String,
        val menuActions: List<ActionItem>,
        val newMenuActions: List<ChatMenuAction>,
        val isInputMenuVisible: Boolean,
    ) : ChatBotContentState()
}
