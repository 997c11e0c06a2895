/*
 * Turns the combined chat state into the screen's view state by branching on the chat data
 * resource. On success it assembles a Data state from the navigation bar, vacancy header, message
 * cells, input and quick replies, each produced by its own converter. Failure, loading and empty
 * map to the error state, the loading state and Initial.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.state.ChatCompoundState
import resource.Resource
import ru.hh.applicant.feature.chat.chat_screen.presentation.ChatViewState
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatInputUiConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatQuickRepliesConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessagesConverter
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatUiStateConverter(
    private val navigationBarConverter: ApplicantChatNavigationBarConverter,
    private val vacancyUiConverter: ApplicantChatVacancyUiConverter,
    private val messagesConverter: ChatMessagesConverter,
    private val inputUiConverter: ChatInputUiConverter,
    private val quickRepliesConverter: ChatQuickRepliesConverter,
    private val errorConverter: ApplicantChatErrorConverter,
    private val loadingConverter: ApplicantChatLoadingConverter,
    private val writeBlockReasonConverter: ApplicantChatWriteBlockReasonConverter,
    private val emptyChatConverter: ApplicantChatEmptyChatConverter
) {
    /**
     * Only the Success branch reads the link-preview and quick-reply sub-states; the other
     * branches ignore them.
     */
    fun toUiState(state: ChatCompoundState): ChatViewState = when (val chatDataResource = state.chatState.chatData) {
        is Resource.Success -> {
            val chatData = chatDataResource.data
            val navigationBar = navigationBarConverter.convertChatState(state.chatState)
            val vacancy = vacancyUiConverter.toVacancyUiState(chatData)
            // The converted messages are copied into a mutable list so extra cells can go at its
            // end. The empty-chat cell is added first, then the write-block cell, and each is
            // added only when its converter returns non-null.
            val messages = messagesConverter.convert(chatState = state.chatState, chatDataState = chatData).toMutableList()
                .apply {
                    emptyChatConverter
                        .createEmptyChatState(chatData)?.let(::add)
                    writeBlockReasonConverter
                        .convert(chatData)?.let(::add)
                }
            // The input state combines the chat data with the current link preview taken from the
            // separate preview sub-state.
            val input = inputUiConverter.createInputState(chatData, state.chatLinkPreviewState.preview)
            val quickReplies = quickRepliesConverter.toQuickRepliesState(state.quickReplyState.quickReplies)

            ChatViewState.Data(
                navigationBar = navigationBar,
                vacancy = vacancy,
                messagesCells = messages,
                input = input,
                quickReplies = quickReplies
            )
        }
        is Resource.Failure -> errorConverter.toErrorState(chatDataResource.exception, state.chatState)
        is Resource.Empty -> ChatViewState.Initial
        is Resource.Loading -> loadingConverter.toLoadingState()
    }
}
