/*
 * Turns the chat data state and an optional link preview into the chat input's UI model.
 * createInputState derives edit mode, typing, send and loading flags from the state. It asks
 * createPreviewSpec for the banner above the field, then packs everything into ChatInputSpec and
 * the model, taking the length limit from ChatConfig. Whenever an edit request carries new text,
 * that text takes over the field content, focus and preview.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter

import chatconfig.ChatConfig
import app.chat.event.ChatDataState
import chat.message.DeliveryState
import chatresources.ChatInputIcons
import chatresources.MessageTextIds
import chat.ui.ChatInputUiModel
import linkpreview.ChatLinkPreview
import ru.hh.shared.core.chat.alrorix.chat_input.spec.ChatInputPreviewSpec
import ru.hh.shared.core.chat.alrorix.chat_input.spec.ChatInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ChatInputUiConverter(
    private val chatConfig: ChatConfig,
) {
    /**
     * An edit banner beats a link banner. A link banner needs both url and title, so a preview
     * with a url but a null title gives null, meaning no banner.
     */
    private fun createPreviewSpec(
        isEditEnabled: Boolean,
        editingMessageText: String?,
        linkPreview: ChatLinkPreview?
    ): ChatInputPreviewSpec? {
        val linkUrl = linkPreview?.url
        val linkText = linkPreview?.title
        return when {
            isEditEnabled -> ChatInputPreviewSpec(
                label = TextRes.fromRes(MessageTextIds.editingMessage),
                content = TextResFactory.create(editingMessageText.orEmpty()),
                icon = IconRes(ChatInputIcons.editIcon),
            )
            linkUrl != null && linkText != null -> ChatInputPreviewSpec(
                label = TextResFactory.create(linkUrl),
                content = TextResFactory.create(linkText),
                icon = IconRes(ChatInputIcons.linkIcon),
            )
            else -> null
        }
    }

    /**
     * A null state gives empty text, typing off, send hidden, no loading and a disabled input.
     * Only the link preview can still add a banner.
     */
    fun createInputState(state: ChatDataState?, linkPreview: ChatLinkPreview?): ChatInputUiModel {
        val typedInputText = state?.messagesInfo?.title.orEmpty()
        val editingMessageText = state?.messageEditRequest?.messageBodyNew
        val isEditCase = editingMessageText != null
        // An edit in progress turns typing on even when state.isEditAllowed is not true.
        val isTyping = state?.isEditAllowed == true || isEditCase
        // While editing, only the edited text counts. Typing "hi" enables send. Editing a message whose text is
        // blank disables send, even if typed input is present.
        val isSendEnabled = if (isEditCase) !editingMessageText.isNullOrBlank() else typedInputText.isNotBlank() && isTyping
        // While the user's messages are being sent, the input waits for them.
        val isLoading = state?.pendingMessages?.any { it.deliveryStatus is DeliveryState.Sending } ?: false

        val previewState = createPreviewSpec(isEditCase, editingMessageText, linkPreview)

        // In edit mode the field starts with the edited text, never the typed one.
        val inputText = if (isEditCase) editingMessageText.orEmpty() else typedInputText
        return ChatInputUiModel(
            ChatInputSpec(
                inputPreviewSpec = previewState,
                initialContent = TextResFactory.create(inputText),
                placeholder = TextRes.fromRes(MessageTextIds.inputHint),
                enabled = isTyping && !isLoading,
                focused = isEditCase,
                showRightButton = isSendEnabled,
                showLeftButton = isTyping,
            ),
            chatConfig.messageMaxLength,
            text = inputText,
            draftText = typedInputText.takeIf { it.isNotBlank() },
            isEnabled = isTyping && !isLoading,
        )
    }
}
