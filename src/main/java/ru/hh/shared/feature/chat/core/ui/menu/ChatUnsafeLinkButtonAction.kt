package ru.hh.shared.feature.chat.core.ui.menu

import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId

/**
 * The buttons of the unsafe link sheet, with the message and the link they are about.
 */
sealed class ChatUnsafeLinkButtonAction : ButtonActionId {
    abstract val messageId: String
    abstract val link: String

    data class OpenLink(override val messageId: String, override val link: String) : ChatUnsafeLinkButtonAction()

    data class Close(override val messageId: String, override val link: String) : ChatUnsafeLinkButtonAction()
}
