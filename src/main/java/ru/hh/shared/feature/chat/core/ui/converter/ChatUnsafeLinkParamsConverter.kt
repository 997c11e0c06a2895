package ru.hh.shared.feature.chat.core.ui.converter

import chatresources.MessageTextIds
import ru.hh.android.R
import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId
import ru.hh.shared.feature.chat.core.ui.menu.ChatUnsafeLinkButtonAction
import toothpick.InjectConstructor

/**
 * The sheet that warns of an unsafe link in a message: open it anyway, or stay; with the server's
 * safety tips when it gives them.
 */
@InjectConstructor
class ChatUnsafeLinkParamsConverter {

    /**
     * [onSafetyTipsClick] gets the tips' url to open and the link, which analytics track.
     */
    fun convert(
        chatLinkSafety: ChatLinkSafety,
        messageId: String,
        onSafetyTipsClick: (urlToOpen: String, analyticsUrl: String) -> Unit,
    ): ActionBottomSheetDialogParams {
        val link = chatLinkSafety.url
        val safetyTips = chatLinkSafety.actionLink?.let { actionLink ->
            SafetyTipsButton { onSafetyTipsClick(actionLink.actionUrl, link) }
                .asSecondaryItem(text = actionLink.title, textRes = MessageTextIds.safetyTipsLink)
        }
        val buttons = listOfNotNull(
            ChatUnsafeLinkButtonAction.OpenLink(messageId, link).asPrimaryItem(textRes = R.string.chat_unsafe_link_open),
            ChatUnsafeLinkButtonAction.Close(messageId, link).asOutlineItem(textRes = R.string.chat_unsafe_link_stay),
            safetyTips,
        )
        return ActionBottomSheetDialogParams.ButtonAction.Builder(buttons)
            .title(R.string.chat_unsafe_link_title)
            .build()
    }

    /**
     * The tips' button: the sheet opens them itself, so its press is no result of the sheet.
     */
    class SafetyTipsButton(private val onClick: () -> Unit) : ButtonActionId {
        fun click() = onClick()
    }
}
