package ru.hh.shared.core.chat.chat_screen.presentation.converter

import chatconfig.ChatConfig
import app.chat.event.ChatDataState
import chattexts.MessageTextIds
import chat.ui.ChatInputUiModel
import linkpreview.LinkPreview
import ru.hh.shared.core.chat.alrorix.chat_input.spec.ChatInputPreviewSpec
import ru.hh.shared.core.chat.alrorix.chat_input.spec.ChatInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ChatInputUiConverter(
    private val chatConfig: ChatConfig,
) {
    private fun createPreviewSpec(
        isEditEnabled: Boolean,
        editingMessageText: String?,
        linkPreview: LinkPreview?
    ): ChatInputPreviewSpec? {
        val linkUrl = linkPreview?.url
        val linkText = linkPreview?.text
        // An edit preview takes priority over a link preview. A link preview is shown only when
        // both its URL and its text are present.
        return when {
            isEditEnabled -> ChatInputPreviewSpec(
                author = TextRes.fromRes(MessageTextIds.editingMessage),
                text = TextResFactory.create(editingMessageText.orEmpty()),
                authorColor = AlrorixTheme.colors.previewAuthor,
                onCloseClick = null,
            )
            linkUrl != null && linkText != null -> ChatInputPreviewSpec(
                author = TextResFactory.create(linkUrl),
                text = TextResFactory.create(linkText),
                authorColor = AlrorixTheme.colors.previewAuthor,
                onCloseClick = null,
            )
            else -> null
        }
    }

    /**
     * A null state gives empty input, no loading, and sending turned off.
     */
    fun createInputState(state: ChatDataState?, linkPreview: LinkPreview?): ChatInputUiModel {
        val typedInputText = state?.input?.text.orEmpty()
        val editingMessageText = state?.editingMessage?.text
        // Edit mode depends only on the text being non-null, so an empty edited text still counts
        // as editing.
        val isEditCase = editingMessageText != null
        // Editing counts as typing, so attachments and typing events stay on while editing.
        val isTyping = state?.isTyping == true || isEditCase
        // && binds tighter than ||. Typing "hi" enables send. Editing a message whose text is
        // blank disables send, even if typed input is present.
        val isSendEnabled = typedInputText.isNotBlank() && isTyping || isEditCase && !editingMessageText.isNullOrBlank()
        val isLoading = state?.isLoading ?: false
        val isEditEnabled = isTyping

        val previewState = createPreviewSpec(isEditEnabled, editingMessageText, linkPreview)

        return ChatInputUiModel(
            ChatInputSpec(
                preview = previewState,
                inputText = TextResFactory.create(typedInputText),
                hint = TextRes.fromRes(MessageTextIds.inputHint),
                isImageAttachmentEnabled = isTyping,
                isSendTypingEnabled = isTyping,
                isSendEnabled = isSendEnabled,
                isLoading = isLoading
            ),
            chatConfig.messageMaxLength
        )
    }
}
